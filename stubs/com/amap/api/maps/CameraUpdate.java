/*
 * Stand-in for AMap's CameraUpdate (AMap 3D map SDK, replaced: its renderer can't be had here): a
 * change of the camera, worked out against the current camera and the map view's size.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {
    CameraUpdate() {
    }

    abstract CameraPosition applyTo(CameraPosition current, int width, int height);
}
