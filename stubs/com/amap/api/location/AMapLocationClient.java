/*
 * Stand-in for AMap's AMapLocationClient (AMap location SDK, replaced: no positioning device
 * here). startLocation reports one fix to the listener on the main looper, unless stopped first.
 * The position comes from Java system properties: xcc.location.lat (default 28.674020),
 * xcc.location.lng (115.905340), xcc.location.city (南昌市), xcc.location.adcode (360102) and
 * xcc.location.address (江西省南昌市东湖区八一大道); the defaults are Nanchang's Bayi Square, in the
 * city the app's maps start on.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private Runnable pending;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        final AMapLocation fix = new AMapLocation(
                Double.parseDouble(System.getProperty("xcc.location.lat", "28.674020")),
                Double.parseDouble(System.getProperty("xcc.location.lng", "115.905340")),
                System.getProperty("xcc.location.city", "南昌市"),
                System.getProperty("xcc.location.adcode", "360102"),
                System.getProperty("xcc.location.address", "江西省南昌市东湖区八一大道"));
        pending = new Runnable() {
            @Override
            public void run() {
                pending = null;
                if (listener != null) listener.onLocationChanged(fix);
            }
        };
        main.post(pending);
    }

    public void stopLocation() {
        if (pending != null) {
            main.removeCallbacks(pending);
            pending = null;
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
