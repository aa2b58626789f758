/*
 * Draws a round radar centred in the view with one dot per item, rotated so the device's azimuth
 * points up and scaled so the farthest item sits on the rim. setArItems and setLocation recompute
 * that farthest distance, while setAzimuth only rotates. Until a location is set, only the
 * background disc is drawn.
 */
package com.david.arlocation.view.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.david.arlocation.aritems.model.ArItem;
import com.david.arlocation.aritems.model.GeoLocation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Radar of the items around the user: heading up, the farthest item on the edge. */
public class RadarView extends View {

    private final List<ArItem> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotRadius;
    private GeoLocation location;
    private float azimuth;
    /**
     * Distance in metres to the farthest item; 0 when there are no items or no location.
     */
    private double range;

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotRadius = 3 * getResources().getDisplayMetrics().density;
    }

    public void setArItems(Collection<? extends ArItem> arItems) {
        items.clear();
        items.addAll(arItems);
        // Recomputes range for the new items at the current location.
        setLocation(location);
    }

    /** The user's location, null while unknown. */
    public void setLocation(GeoLocation location) {
        this.location = location;
        range = 0;
        for (ArItem item : items) {
            // With a null location the range stays 0, and dotPosition then returns no dots at all.
            range = location == null ? 0 : Math.max(range, location.distanceTo(item.getLocation()));
        }
        invalidate();
    }

    public void setAzimuth(float azimuth) {
        this.azimuth = azimuth;
        invalidate();
    }

    /** Where an item's dot goes, null while the location is unknown. */
    PointF dotPosition(ArItem item) {
        if (location == null) {
            return null;
        }
        // Bearing relative to the heading: an item at bearing 90 with azimuth 90 appears straight
        // up.
        double angle = Math.toRadians(location.bearingTo(item.getLocation()) - azimuth);
        double distance =
                range > 0 ? location.distanceTo(item.getLocation()) / range * radius() : 0;
        // Sine for x and minus cosine for y put 0 degrees at the top and 90 to the right, because
        // screen y grows downward.
        return new PointF((float) (getWidth() / 2f + distance * Math.sin(angle)),
                (float) (getHeight() / 2f - distance * Math.cos(angle)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(0x80000000);
        // The disc is one dot radius wider than the area dots can occupy, so dots on the rim stay
        // inside it.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius() + dotRadius, paint);
        paint.setColor(0xFFFF5722);
        for (ArItem item : items) {
            PointF dot = dotPosition(item);
            if (dot != null) {
                canvas.drawCircle(dot.x, dot.y, dotRadius, paint);
            }
        }
    }

    private float radius() {
        // Leaves one dot radius of margin so a dot on the rim is not cut off by the view's edge.
        return Math.min(getWidth(), getHeight()) / 2f - dotRadius;
    }
}
