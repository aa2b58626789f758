/*
 * Test helpers shared by the AR tests: draining the Robolectric main looper, a synthetic tap, and
 * a minimal ArItem fixed at a latitude and longitude with zero altitude.
 */
package com.david.arlocation;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.david.arlocation.aritems.model.ArItem;
import com.david.arlocation.aritems.model.GeoLocation;

public class ArFixtures {

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(View view, float x, float y) {
        // A tap is an ACTION_DOWN at time 0 and an ACTION_UP at 10 ms on the same point,
        // dispatched straight to the view.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    public static class Place implements ArItem {
        private final GeoLocation location;

        public Place(double latitude, double longitude) {
            location = new GeoLocation(latitude, longitude, 0);
        }

        @Override
        public GeoLocation getLocation() {
            return location;
        }
    }
}
