/*
 * Stand-in for AMap's Projection (AMap 3D map SDK, replaced: its renderer can't be had here):
 * converts between map coordinates and view pixels for the kept camera, in the Web Mercator
 * projection with 256-pixel tiles that AMap uses (tilt and bearing are not applied).
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

public class Projection {
    private final double centerX;
    private final double centerY;
    private final double scale;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        centerX = worldX(camera.target.longitude);
        centerY = worldY(camera.target.latitude);
        scale = 256 * Math.pow(2, camera.zoom);
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng latLng) {
        return new Point((int) Math.round((worldX(latLng.longitude) - centerX) * scale + width / 2.0),
                (int) Math.round((worldY(latLng.latitude) - centerY) * scale + height / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        return new LatLng(latitudeOf(centerY + (point.y - height / 2.0) / scale),
                longitudeOf(centerX + (point.x - width / 2.0) / scale));
    }

    public VisibleRegion getVisibleRegion() {
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        LatLngBounds bounds = new LatLngBounds.Builder().include(farLeft).include(farRight)
                .include(nearLeft).include(nearRight).build();
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }

    /** Longitude as a fraction of the world's width, 0 at -180. */
    static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Latitude as a fraction of the world's height, 0 at the top. */
    static double worldY(double latitude) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitudeOf(double worldX) {
        return worldX * 360 - 180;
    }

    static double latitudeOf(double worldY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY))));
    }
}
