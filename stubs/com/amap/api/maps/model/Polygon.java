/*
 * Stand-in for AMap's Polygon (AMap 3D map SDK, replaced: its renderer can't be had here): a
 * polygon the stand-in AMap keeps; once removed the map drops it.
 */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private final List<LatLng> points;
    private boolean removed;

    public Polygon(PolygonOptions options) {
        points = new ArrayList<>(options.getPoints());
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void remove() {
        removed = true;
    }
}
