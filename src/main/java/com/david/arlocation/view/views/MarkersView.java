package com.david.arlocation.view.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.david.arlocation.aritems.model.ArItem;
import com.david.arlocation.cluster.model.CameraPosition;
import com.david.arlocation.view.boundary.ArView;
import com.david.arlocation.view.components.OnArItemClickListener;
import com.david.arlocation.view.components.OnClusterClickListener;
import com.david.arlocation.view.model.Marker;
import com.david.arlocation.view.model.MarkerOptions;
import com.david.arlocation.view.model.MarkerRenderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

/**
 * Overlay over the camera preview that draws the markers at their CameraPosition and sends taps
 * to the click listeners: one-item markers to OnArItemClickListener, grouped ones to
 * OnClusterClickListener.
 */
public class MarkersView<T extends ArItem> extends View implements ArView<T> {

    private final List<Marker<T>> markers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF iconBounds = new RectF();
    private final float density;
    private MarkerRenderer<T> markerRenderer;
    private OnArItemClickListener<T> arItemClickListener;
    private OnClusterClickListener<T> clusterClickListener;
    private Marker<T> pressedMarker;

    public MarkersView(Context context) {
        this(context, null);
    }

    public MarkersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * density);
        paint.setShadowLayer(2 * density, 0, 0, Color.BLACK);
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

    /**
     * Runs the MarkerRenderer hook of each marker before it is first drawn.
     */
    @Override
    public void addMarkers(Set<? extends Marker<T>> newMarkers) {
        for (Marker<T> marker : newMarkers) {
            if (markerRenderer != null && marker.isGrouped()) {
                markerRenderer.onBeforeClusterMarkerRenderer(marker.getCluster(), marker.getOptions());
            } else if (markerRenderer != null) {
                markerRenderer.onBeforeArItemMarkerRenderer(marker.getItem(), marker.getOptions());
            }
            markers.add(marker);
        }
        // Farthest first, so that nearer markers are drawn on top.
        Collections.sort(markers, new Comparator<Marker<T>>() {
            @Override
            public int compare(Marker<T> a, Marker<T> b) {
                return Float.compare(b.getCluster().getPosition().getDistance(),
                        a.getCluster().getPosition().getDistance());
            }
        });
    }

    @Override
    public void clearMarkers() {
        markers.clear();
        pressedMarker = null;
    }

    @Override
    public void drawMarkers() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Marker<T> marker : markers) {
            CameraPosition position = marker.getCluster().getPosition();
            if (!position.isVisible()) {
                continue;
            }
            MarkerOptions options = marker.getOptions();
            float x = position.getX();
            float y = position.getY();
            float radius = radius(marker);
            if (options.getIcon() != null) {
                iconBounds.set(x - radius, y - radius, x + radius, y + radius);
                canvas.drawBitmap(options.getIcon(), null, iconBounds, paint);
            } else {
                paint.setColor(options.getColor());
                canvas.drawCircle(x, y, radius, paint);
            }
            paint.setColor(Color.WHITE);
            if (marker.isGrouped()) {
                canvas.drawText(String.valueOf(marker.getCluster().getSize()), x,
                        y + paint.getTextSize() / 3, paint);
            }
            if (options.getTitle() != null) {
                canvas.drawText(options.getTitle(), x, y + radius + paint.getTextSize(), paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedMarker = markerAt(event.getX(), event.getY());
                return pressedMarker != null;
            case MotionEvent.ACTION_UP:
                Marker<T> marker = markerAt(event.getX(), event.getY());
                if (marker != null && marker == pressedMarker) {
                    performClick();
                    onMarkerClick(marker);
                }
                pressedMarker = null;
                return true;
            case MotionEvent.ACTION_CANCEL:
                pressedMarker = null;
                return false;
            default:
                return pressedMarker != null;
        }
    }

    private void onMarkerClick(Marker<T> marker) {
        if (marker.isGrouped() && clusterClickListener != null) {
            clusterClickListener.onClusterClick(marker.getCluster());
        } else if (!marker.isGrouped() && arItemClickListener != null) {
            arItemClickListener.onClusterItemClick(marker.getItem());
        }
    }

    /**
     * The top-most shown marker under the point, or null.
     */
    private Marker<T> markerAt(float x, float y) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            if (markers.get(i).contains(x, y, radius(markers.get(i)))) {
                return markers.get(i);
            }
        }
        return null;
    }

    private float radius(Marker<T> marker) {
        return marker.getOptions().getSize() * density / 2;
    }
}
