package com.david.arlocation.aritems.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GeoLocationTest {

    private final GeoLocation origin = new GeoLocation(0, 0, 0);

    @Test
    public void bearingIsClockwiseFromNorthWithinZeroTo360() {
        assertEquals(0, origin.bearingTo(new GeoLocation(1, 0, 0)), 1e-9);
        assertEquals(90, origin.bearingTo(new GeoLocation(0, 1, 0)), 1e-9);
        assertEquals(180, origin.bearingTo(new GeoLocation(-1, 0, 0)), 1e-9);
        assertEquals(270, origin.bearingTo(new GeoLocation(0, -1, 0)), 1e-9);
        assertEquals(315, origin.bearingTo(new GeoLocation(0.001, -0.001, 0)), 0.01);
    }

    @Test
    public void distanceIsTheGreatCircleInMetres() {
        assertEquals(111195, origin.distanceTo(new GeoLocation(0, 1, 0)), 1);
        GeoLocation paris = new GeoLocation(48.8566, 2.3522, 35);
        GeoLocation london = new GeoLocation(51.5074, -0.1278, 11);
        assertEquals(343_500, paris.distanceTo(london), 1000);
    }
}
