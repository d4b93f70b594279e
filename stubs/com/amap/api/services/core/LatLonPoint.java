/*
 * Stand-in for AMap's LatLonPoint (AMap search SDK, replaced: its search server can't be had
 * here): a latitude/longitude pair used by searches and their results.
 */
package com.amap.api.services.core;

public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
