/*
 * Custom view that draws each visible marker as a circle with an optional title beneath it, and
 * turns taps into item or cluster clicks. addMarkers lets the renderer fill in each marker's
 * options, then keeps the list sorted farthest first. onDraw therefore paints nearer markers last
 * and on top, and onTouchEvent walks the list backwards so the topmost marker under the finger
 * wins. Positions come from each cluster's CameraPosition, which the view controller updates
 * before calling drawMarkers.
 */
package com.david.arlocation.view.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.david.arlocation.aritems.model.ArItem;
import com.david.arlocation.cluster.model.CameraPosition;
import com.david.arlocation.view.boundary.ArView;
import com.david.arlocation.view.components.OnArItemClickListener;
import com.david.arlocation.view.components.OnClusterClickListener;
import com.david.arlocation.view.model.Marker;
import com.david.arlocation.view.model.MarkerRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Draws the markers, nearer ones on top, and sends taps on them to the click listeners. */
public class MarkersView<T extends ArItem> extends View implements ArView<T> {

    private final List<Marker<T>> markers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Circle radius in pixels (20 dp), also used as the tap radius.
     */
    private final float radius;
    private MarkerRenderer<T> markerRenderer;
    private OnArItemClickListener<T> arItemClickListener;
    private OnClusterClickListener<T> clusterClickListener;

    public MarkersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 20 * density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * density);
    }

    @Override
    public void setMarkerRenderer(MarkerRenderer<T> markerRenderer) {
        this.markerRenderer = markerRenderer;
    }

    @Override
    public void setOnArItemClickListener(OnArItemClickListener<T> arItemClickListener) {
        this.arItemClickListener = arItemClickListener;
    }

    @Override
    public void setOnClusterClickListener(OnClusterClickListener<T> clusterClickListener) {
        this.clusterClickListener = clusterClickListener;
    }

    @Override
    public void addMarkers(Set<? extends Marker<T>> newMarkers) {
        for (Marker<T> marker : newMarkers) {
            // The renderer is called once per marker, when it is added, so setting a renderer
            // later leaves markers already shown unchanged.
            if (markerRenderer != null && marker.isGrouped()) {
                markerRenderer.onBeforeClusterMarkerRenderer(marker.getCluster(),
                        marker.getOptions());
            } else if (markerRenderer != null) {
                markerRenderer.onBeforeArItemMarkerRenderer(marker.getItem(), marker.getOptions());
            }
            markers.add(marker);
        }
        // Sorts by descending distance: markers at 50 m and 10 m are kept as [50 m, 10 m], so the
        // 10 m one is drawn over the other.
        markers.sort((a, b) -> Float.compare(b.getCluster().getPosition().getDistance(),
                a.getCluster().getPosition().getDistance()));
    }

    @Override
    public void clearMarkers() {
        markers.clear();
    }

    @Override
    public void drawMarkers() {
        // Only schedules a redraw; positions are read when onDraw runs.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Marker<T> marker : markers) {
            CameraPosition position = marker.getCluster().getPosition();
            if (position.isVisible()) {
                paint.setColor(0xFF3F51B5);
                canvas.drawCircle(position.getX(), position.getY(), radius, paint);
                paint.setColor(Color.WHITE);
                String title = marker.getOptions().getTitle();
                // An untitled group is labelled with its item count; an untitled single item gets
                // no label.
                if (title == null && marker.isGrouped()) {
                    title = String.valueOf(marker.getCluster().getSize());
                }
                if (title != null) {
                    // The text baseline sits one text size below the circle's bottom edge.
                    canvas.drawText(title, position.getX(), position.getY() + radius
                            + paint.getTextSize(), paint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Checks the last-drawn marker first, so overlapping circles resolve to the nearest
        // cluster.
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker<T> marker = markers.get(i);
            CameraPosition position = marker.getCluster().getPosition();
            if (position.isVisible() && Math.hypot(event.getX() - position.getX(),
                    event.getY() - position.getY()) <= radius) {
                // Clicks fire only on ACTION_UP. Every event inside a marker is consumed, so the
                // view keeps receiving the gesture until the finger lifts.
                boolean up = event.getActionMasked() == MotionEvent.ACTION_UP;
                if (up && marker.isGrouped() && clusterClickListener != null) {
                    clusterClickListener.onClusterClick(marker.getCluster());
                } else if (up && !marker.isGrouped() && arItemClickListener != null) {
                    arItemClickListener.onClusterItemClick(marker.getItem());
                }
                return true;
            }
        }
        // A touch outside every marker is not consumed.
        return false;
    }
}
