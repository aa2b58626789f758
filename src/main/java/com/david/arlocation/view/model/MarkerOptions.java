/*
 * Drawing options a renderer can set on a marker; setTitle returns this so calls can be chained.
 */
package com.david.arlocation.view.model;

public class MarkerOptions {

    private String title;

    public String getTitle() {
        return title;
    }

    public MarkerOptions setTitle(String title) {
        this.title = title;
        return this;
    }
}
