/*
 * Stand-in for AMap's BitmapDescriptor (AMap 3D map SDK, replaced: its renderer can't be had
 * here): a marker icon reduced to what the stand-in map needs, its size in pixels (used to tell
 * whether a tap hits the marker).
 */
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    private final int width;
    private final int height;

    BitmapDescriptor(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
