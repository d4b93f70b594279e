/*
 * Stand-in for AMap's MyLocationStyle (AMap 3D map SDK, replaced: its renderer can't be had
 * here): how the own-position dot would be shown; kept, not drawn.
 */
package com.amap.api.maps.model;

public class MyLocationStyle {
    public static final int LOCATION_TYPE_SHOW = 0;

    private int myLocationType = LOCATION_TYPE_SHOW;
    private BitmapDescriptor myLocationIcon;

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        myLocationIcon = icon;
        return this;
    }
}
