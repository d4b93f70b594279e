/*
 * Stand-in for AMap's BitmapDescriptorFactory (AMap 3D map SDK, replaced: its renderer can't be
 * had here). A view icon is measured for its size, as the SDK measures it before drawing it; a
 * resource icon is not decoded (nothing is drawn) and has no size.
 */
package com.amap.api.maps.model;

import android.view.View;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(0, 0);
    }

    public static BitmapDescriptor fromView(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        return new BitmapDescriptor(view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
