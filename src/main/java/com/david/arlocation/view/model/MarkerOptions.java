package com.david.arlocation.view.model;

import android.graphics.Bitmap;

/**
 * What a marker is drawn with: a circle of the colour (or the icon, when set) of the given size in
 * dp, with the title under it. Grouped markers also show their item count.
 */
public class MarkerOptions {

    private int color = 0xFF3F51B5;
    private String title;
    private Bitmap icon;
    private float size = 40;

    public int getColor() {
        return color;
    }

    public MarkerOptions setColor(int color) {
        this.color = color;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public MarkerOptions setTitle(String title) {
        this.title = title;
        return this;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public MarkerOptions setIcon(Bitmap icon) {
        this.icon = icon;
        return this;
    }

    public float getSize() {
        return size;
    }

    public MarkerOptions setSize(float size) {
        this.size = size;
        return this;
    }
}
