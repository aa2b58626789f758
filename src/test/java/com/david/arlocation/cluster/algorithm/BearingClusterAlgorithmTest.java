package com.david.arlocation.cluster.algorithm;

import static org.junit.Assert.assertEquals;

import com.david.arlocation.ArShadows.Place;
import com.david.arlocation.aritems.model.GeoLocation;
import com.david.arlocation.cluster.model.Cluster;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BearingClusterAlgorithmTest {

    private final BearingClusterAlgorithm<Place> algorithm = new BearingClusterAlgorithm<>(10);

    /** A place at the given bearing from (0, 0), about km kilometres away. */
    private static Place at(double bearing, double km) {
        double degrees = km / 111.195;
        return new Place(degrees * Math.cos(Math.toRadians(bearing)), degrees * Math.sin(Math.toRadians(bearing)));
    }

    @Test
    public void groupsItemsInNearlyTheSameDirectionAcrossNorth() {
        Place west = at(355, 2), north = at(3, 0.5), east = at(90, 1), eastSouth = at(95, 3), south = at(180, 1);
        List<Cluster<Place>> clusters = new ArrayList<>(algorithm.cluster(
                Arrays.asList(east, south, north, west, eastSouth), new GeoLocation(0, 0, 0)));

        assertEquals(3, clusters.size());
        Cluster<Place> acrossNorth = clusters.get(0);
        assertEquals(Arrays.asList(west, north), new ArrayList<>(acrossNorth.getItems()));
        assertEquals(359, acrossNorth.getPosition().getBearing(), 0.01);
        assertEquals(500, acrossNorth.getPosition().getDistance(), 1);
        assertEquals(Arrays.asList(east, eastSouth), new ArrayList<>(clusters.get(1).getItems()));
        assertEquals(92.5, clusters.get(1).getPosition().getBearing(), 0.01);
        assertEquals(Arrays.asList(south), new ArrayList<>(clusters.get(2).getItems()));
    }

    @Test
    public void aClusterSpansAtMostTheThresholdFromItsFirstItem() {
        List<Cluster<Place>> clusters = new ArrayList<>(algorithm.cluster(
                Arrays.asList(at(40, 1), at(48, 1), at(56, 1)), new GeoLocation(0, 0, 0)));

        assertEquals(2, clusters.size());
        assertEquals(2, clusters.get(0).getSize());
        assertEquals(56, clusters.get(1).getPosition().getBearing(), 0.01);
    }
}
