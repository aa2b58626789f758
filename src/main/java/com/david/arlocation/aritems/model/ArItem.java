/*
 * Contract for items handled by the AR code; each one supplies a GeoLocation.
 */
package com.david.arlocation.aritems.model;

public interface ArItem {

    GeoLocation getLocation();

}
