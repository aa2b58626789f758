package com.david.arlocation.view.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.david.arlocation.ArShadows;
import com.david.arlocation.ArShadows.Place;
import com.david.arlocation.cluster.model.CameraPosition;
import com.david.arlocation.cluster.model.Cluster;
import com.david.arlocation.cluster.model.ClusterImp;
import com.david.arlocation.view.controller.ArViewControllerImp;
import com.david.arlocation.view.model.MarkerOptions;
import com.david.arlocation.view.model.MarkerRenderer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MarkersViewTest {

    @Test
    public void rendererRunsPerMarkerAndTapsReachTheRightListener() {
        MarkersView<Place> view = new MarkersView<>(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 600, 600);
        ArViewControllerImp<Place> controller = new ArViewControllerImp<>(view);
        List<Object> rendered = new ArrayList<>();
        List<Object> clicked = new ArrayList<>();
        controller.setMarkerRenderer(new MarkerRenderer<Place>() {
            @Override
            public void onBeforeClusterMarkerRenderer(Cluster<Place> cluster, MarkerOptions options) {
                rendered.add(cluster);
            }

            @Override
            public void onBeforeArItemMarkerRenderer(Place item, MarkerOptions options) {
                rendered.add(item);
                options.setSize(10);
            }
        });
        controller.setOnArItemClickListener(clicked::add);
        controller.setOnClusterClickListener(clicked::add);

        Place single = new Place(0, 1);
        Cluster<Place> one = new ClusterImp<>(Collections.singletonList(single), new CameraPosition(0, 50));
        Cluster<Place> group = new ClusterImp<>(Arrays.asList(new Place(1, 0), new Place(2, 0)),
                new CameraPosition(20, 80));
        controller.createMarkers(new LinkedHashSet<>(Arrays.asList(one, group)));
        assertEquals(Arrays.asList(single, group), rendered);

        ArShadows.tap(view, 300, 300);
        ArShadows.tap(view, 300, 312);
        ArShadows.tap(view, 515, 300);
        ArShadows.tap(view, 100, 300);
        assertEquals(2, clicked.size());
        assertSame(single, clicked.get(0));
        assertSame(group, clicked.get(1));
    }
}
