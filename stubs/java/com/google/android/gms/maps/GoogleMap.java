package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Stand-in for play-services-maps' GoogleMap: draws what the app adds on a plain view. */
public class GoogleMap implements Marker.Owner, Polyline.Owner {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final View view;
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2;
    private Marker infoWindowMarker;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;

    GoogleMap(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(14 * density);
        view = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                GoogleMap.this.draw(canvas);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                // Any touch is consumed and only its release acts as a tap, so dragging or
                // pinching never pans or zooms the camera as on the library's map.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    tap(event.getX(), event.getY());
                }
                return true;
            }
        };
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        view.invalidate();
        return polyline;
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        zoom = update.zoom;
        view.invalidate();
    }

    /**
     * Jumps at once, whereas the library moves the camera through an animation that ends after
     * this call returns.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /**
     * Only zoom is set, whereas the library's position also gives target, tilt and bearing.
     */
    public CameraPosition getCameraPosition() {
        return new CameraPosition(zoom);
    }

    public Projection getProjection() {
        return new Projection(target, 256 * density * Math.pow(2, zoom), view);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    /** Stand-in only: the markers shown. */
    public List<Marker> getMarkers() {
        return markers;
    }

    /** Stand-in only: the lines shown. */
    public List<Polyline> getPolylines() {
        return polylines;
    }

    @Override
    public void remove(Marker marker) {
        markers.remove(marker);
        showInfoWindow(infoWindowMarker == marker ? null : infoWindowMarker);
    }

    @Override
    public void showInfoWindow(Marker marker) {
        infoWindowMarker = marker;
        view.invalidate();
    }

    @Override
    public void remove(Polyline polyline) {
        polylines.remove(polyline);
        view.invalidate();
    }

    View getView() {
        return view;
    }

    private void draw(Canvas canvas) {
        canvas.drawColor(0xFFE8E4D8);
        Projection projection = getProjection();
        for (Polyline line : polylines) {
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            List<LatLng> points = line.getPoints();
            for (int i = 1; i < points.size(); i++) {
                Point a = projection.toScreenLocation(points.get(i - 1));
                Point b = projection.toScreenLocation(points.get(i));
                canvas.drawLine(a.x, a.y, b.x, b.y, paint);
            }
        }
        paint.setColor(Color.RED);
        for (Marker marker : markers) {
            Point p = projection.toScreenLocation(marker.getPosition());
            canvas.drawCircle(p.x, p.y, 10 * density, paint);
        }
        if (infoWindowMarker != null) {
            RectF box = infoWindow(projection);
            paint.setColor(Color.WHITE);
            canvas.drawRect(box, paint);
            paint.setColor(Color.BLACK);
            canvas.drawText(infoWindowMarker.getTitle() + " " + Objects.toString(
                    infoWindowMarker.getSnippet(), ""), box.left, box.centerY(), paint);
        }
    }

    private void tap(float x, float y) {
        Projection projection = getProjection();
        if (infoWindowMarker != null && infoWindow(projection).contains(x, y)) {
            if (infoWindowClickListener != null) {
                infoWindowClickListener.onInfoWindowClick(infoWindowMarker);
            }
            return;
        }
        showInfoWindow(null);
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            Point p = projection.toScreenLocation(marker.getPosition());
            if (Math.hypot(x - p.x, y - p.y) <= 10 * density) {
                // With no listener, or one returning false, the info window opens but the camera
                // stays put, whereas the library also centres the camera on the marker.
                if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                    showInfoWindow(marker);
                }
                return;
            }
        }
    }

    private RectF infoWindow(Projection projection) {
        Point p = projection.toScreenLocation(infoWindowMarker.getPosition());
        return new RectF(p.x - 100 * density, p.y - 60 * density, p.x + 100 * density,
                p.y - 20 * density);
    }
}
