/*
 * Stand-in for AMap's CameraUpdateFactory (AMap 3D map SDK, replaced: its renderer can't be had
 * here): the camera changes the code asks for. Zoom in/out change the zoom by one level; a bounds
 * update centres the box and takes the largest zoom at which it fits inside the padding.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * Each update is worked out when applied, against the camera and view size at that time. A bounds
 * update's zoom is log2 of the smaller pixel-to-box ratio: 1000 free pixels across a box 0.001 of
 * the world wide give about 11.9.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            CameraPosition applyTo(CameraPosition current, int width, int height) {
                return position;
            }
        };
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition applyTo(CameraPosition current, int width, int height) {
                return new CameraPosition(target, zoom, current.tilt, current.bearing);
            }
        };
    }

    public static CameraUpdate zoomIn() {
        return zoomBy(1);
    }

    public static CameraUpdate zoomOut() {
        return zoomBy(-1);
    }

    private static CameraUpdate zoomBy(final float amount) {
        return new CameraUpdate() {
            @Override
            CameraPosition applyTo(CameraPosition current, int width, int height) {
                return new CameraPosition(current.target, current.zoom + amount, current.tilt, current.bearing);
            }
        };
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition applyTo(CameraPosition current, int width, int height) {
                double left = Projection.worldX(bounds.southwest.longitude);
                double right = Projection.worldX(bounds.northeast.longitude);
                double top = Projection.worldY(bounds.northeast.latitude);
                double bottom = Projection.worldY(bounds.southwest.latitude);
                double fitWidth = Math.max(1, width - 2 * padding) / (256 * (right - left));
                double fitHeight = Math.max(1, height - 2 * padding) / (256 * (bottom - top));
                float zoom = (float) (Math.log(Math.min(fitWidth, fitHeight)) / Math.log(2));
                LatLng center = new LatLng(Projection.latitudeOf((top + bottom) / 2),
                        Projection.longitudeOf((left + right) / 2));
                return new CameraPosition(center, zoom, 0, 0);
            }
        };
    }
}
