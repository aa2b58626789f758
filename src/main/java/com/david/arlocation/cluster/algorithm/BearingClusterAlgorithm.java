package com.david.arlocation.cluster.algorithm;

import com.david.arlocation.aritems.model.ArItem;
import com.david.arlocation.aritems.model.GeoLocation;
import com.david.arlocation.cluster.model.CameraPosition;
import com.david.arlocation.cluster.model.Cluster;
import com.david.arlocation.cluster.model.ClusterImp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Groups items that stand in nearly the same direction from the user: each cluster spans at most
 * maxAngle degrees of bearing, also across north (359 and 1 degrees are 2 degrees apart).
 */
public class BearingClusterAlgorithm<T extends ArItem> {

    private final float maxAngle;

    public BearingClusterAlgorithm(float maxAngle) {
        this.maxAngle = maxAngle;
    }

    /**
     * A cluster stands at the middle bearing of its items and at the distance of the nearest one.
     */
    public Set<Cluster<T>> cluster(Collection<T> items, GeoLocation origin) {
        List<Entry<T>> entries = new ArrayList<>();
        for (T item : items) {
            entries.add(new Entry<>(item, (float) origin.bearingTo(item.getLocation()),
                    (float) origin.distanceTo(item.getLocation())));
        }
        Collections.sort(entries, new Comparator<Entry<T>>() {
            @Override
            public int compare(Entry<T> a, Entry<T> b) {
                return Float.compare(a.bearing, b.bearing);
            }
        });

        // Start the sweep after the widest gap, so that no group straddles it.
        int count = entries.size();
        int start = 0;
        float widest = -1;
        for (int i = 0; i < count; i++) {
            float gap = span(entries.get((i + count - 1) % count), entries.get(i));
            if (gap > widest) {
                widest = gap;
                start = i;
            }
        }

        Set<Cluster<T>> clusters = new LinkedHashSet<>();
        List<Entry<T>> group = new ArrayList<>();
        for (int k = 0; k < count; k++) {
            Entry<T> entry = entries.get((start + k) % count);
            if (!group.isEmpty() && span(group.get(0), entry) > maxAngle) {
                clusters.add(toCluster(group));
                group = new ArrayList<>();
            }
            group.add(entry);
        }
        if (!group.isEmpty()) {
            clusters.add(toCluster(group));
        }
        return clusters;
    }

    private Cluster<T> toCluster(List<Entry<T>> group) {
        Entry<T> first = group.get(0);
        float bearing = (first.bearing + span(first, group.get(group.size() - 1)) / 2) % 360;
        float distance = Float.MAX_VALUE;
        List<T> items = new ArrayList<>();
        for (Entry<T> entry : group) {
            distance = Math.min(distance, entry.distance);
            items.add(entry.item);
        }
        return new ClusterImp<>(items, new CameraPosition(bearing, distance));
    }

    /**
     * Clockwise angle from a's bearing to b's, in [0, 360).
     */
    private static float span(Entry<?> a, Entry<?> b) {
        return (b.bearing - a.bearing + 360) % 360;
    }

    private static final class Entry<T> {
        final T item;
        final float bearing;
        final float distance;

        Entry(T item, float bearing, float distance) {
            this.item = item;
            this.bearing = bearing;
            this.distance = distance;
        }
    }
}
