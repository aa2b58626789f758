package com.david.arlocation.view.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.PointF;

import com.david.arlocation.ArShadows.Place;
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
        RadarView radar = new RadarView(RuntimeEnvironment.getApplication());
        radar.layout(0, 0, 206, 206);
        Place north = new Place(0.02, 0);
        Place east = new Place(0, 0.01);
        radar.setArItems(Arrays.asList(north, east));
        assertNull(radar.dotPosition(north));

        radar.setLocation(new GeoLocation(0, 0, 0));
        assertDot(103, 3, radar.dotPosition(north));
        assertDot(153, 103, radar.dotPosition(east));

        radar.setAzimuth(90);
        assertDot(3, 103, radar.dotPosition(north));
        assertDot(103, 53, radar.dotPosition(east));
    }

    private static void assertDot(float x, float y, PointF dot) {
        assertEquals(x, dot.x, 0.01);
        assertEquals(y, dot.y, 0.01);
    }
}
