/*
 * Declares setup, adding a collection of items, and release, on top of the marker and click
 * configuration calls it inherits.
 */
package com.david.arlocation.aritems.boundary;

import com.david.arlocation.aritems.model.ArItem;

import java.util.Collection;

public interface ArManager<T extends ArItem> extends ConfigManager<T> {

    void init();

    void addArItems(Collection<T> items);

    void release();

}
