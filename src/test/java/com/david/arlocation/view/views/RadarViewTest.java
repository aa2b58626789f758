/*
 * Checks where RadarView draws item dots on a 206 by 206 view, whose centre is at 103, 103.
 */
package com.david.arlocation.view.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.david.arlocation.ArFixtures.Place;
import com.david.arlocation.aritems.model.GeoLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RadarViewTest {

    @Test
    public void dotsStandByBearingAgainstHeadingAndByDistance() {
        RadarView radar = new RadarView(RuntimeEnvironment.getApplication(), null);
        radar.layout(0, 0, 206, 206);
        Place north = new Place(0.02, 0);
        Place east = new Place(0, 0.01);
        radar.setArItems(Arrays.asList(north, east));
        // Without a location there is no position to draw.
        assertNull(radar.dotPosition(north));

        radar.setLocation(new GeoLocation(0, 0, 0));
        radar.setAzimuth(90);
        // Facing east (azimuth 90), the northern place is drawn to the left and the eastern one
        // straight up. North is twice as far away as east, so it sits 100 px from the centre,
        // against 50 px for east.
        assertEquals(3, radar.dotPosition(north).x, 0.01);
        assertEquals(103, radar.dotPosition(north).y, 0.01);
        assertEquals(103, radar.dotPosition(east).x, 0.01);
        assertEquals(53, radar.dotPosition(east).y, 0.01);
    }
}
