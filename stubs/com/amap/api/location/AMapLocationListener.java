/*
 * Stand-in for AMap's AMapLocationListener (AMap location SDK, replaced: no positioning device
 * here): receives the fix the AMapLocationClient stand-in reports.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
