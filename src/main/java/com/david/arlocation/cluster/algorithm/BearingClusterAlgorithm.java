/*
 * Groups items by their bearing from the user's position. Each item first becomes a one-item
 * cluster with its bearing and distance, and these are sorted by bearing. The walk then starts
 * just after the widest gap between neighbours around the circle, so a tight group is never split
 * at north. Consecutive items join the current group while they stay within MAX_ANGLE of the
 * group's first item. Each group is merged into one cluster at the middle of its span and at the
 * distance of its nearest member.
 */
package com.david.arlocation.cluster.algorithm;

import com.david.arlocation.aritems.model.ArItem;
import com.david.arlocation.aritems.model.GeoLocation;
import com.david.arlocation.cluster.model.CameraPosition;
import com.david.arlocation.cluster.model.Cluster;
import com.david.arlocation.cluster.model.ClusterImp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Groups items by direction from the user: each cluster spans at most MAX_ANGLE degrees of
 * bearing, also across north; it stands at their middle bearing and the nearest one's distance.
 */
public class BearingClusterAlgorithm<T extends ArItem> {

    /**
     * Largest clockwise span in degrees from a group's first item; an item exactly MAX_ANGLE away
     * still joins.
     */
    private static final float MAX_ANGLE = 10;

    public Set<Cluster<T>> cluster(Collection<T> items, GeoLocation origin) {
        List<Cluster<T>> singles = new ArrayList<>();
        for (T item : items) {
            singles.add(new ClusterImp<>(Collections.singletonList(item), new CameraPosition(
                    (float) origin.bearingTo(item.getLocation()),
                    (float) origin.distanceTo(item.getLocation()))));
        }
        singles.sort((a, b) -> Float.compare(a.getPosition().getBearing(),
                b.getPosition().getBearing()));

        int count = singles.size();
        int start = 0;
        // Finds the largest clockwise gap between neighbours, counting the wrap-around gap from
        // the last item to the first; start ends on the item just after that gap. For sorted
        // bearings 5, 350, 355, the gap 5→350 of 345 degrees wins, so start is 1.
        for (int i = 1; i < count; i++) {
            if (span(singles.get(i - 1), singles.get(i))
                    > span(singles.get((start + count - 1) % count), singles.get(start))) {
                start = i;
            }
        }

        Set<Cluster<T>> clusters = new LinkedHashSet<>();
        List<Cluster<T>> group = new ArrayList<>();
        // Visits every item once, beginning at start and wrapping the index. Bearings 5, 350, 355
        // are walked as 350, 355, 5, giving groups {350, 355} and {5}, because 5 lies 15 degrees
        // past 350.
        for (int k = 0; k < count; k++) {
            Cluster<T> single = singles.get((start + k) % count);
            if (!group.isEmpty() && span(group.get(0), single) > MAX_ANGLE) {
                clusters.add(merge(group));
                group = new ArrayList<>();
            }
            group.add(single);
        }
        if (!group.isEmpty()) {
            clusters.add(merge(group));
        }
        // Empty input gives an empty set, and a single item gives one cluster of one.
        return clusters;
    }

    private Cluster<T> merge(List<Cluster<T>> group) {
        Cluster<T> first = group.get(0);
        // The midpoint is measured clockwise from the first item and wraps at 360. With first 350
        // and last 4 the span is 14, so the bearing is 357.
        float bearing = (first.getPosition().getBearing()
                + span(first, group.get(group.size() - 1)) / 2) % 360;
        // The cluster stands at its nearest member's distance.
        float distance = Float.MAX_VALUE;
        List<T> items = new ArrayList<>();
        for (Cluster<T> single : group) {
            distance = Math.min(distance, single.getPosition().getDistance());
            items.addAll(single.getItems());
        }
        return new ClusterImp<>(items, new CameraPosition(bearing, distance));
    }

    private static float span(Cluster<?> a, Cluster<?> b) {
        return (b.getPosition().getBearing() - a.getPosition().getBearing() + 360) % 360;
    }
}
