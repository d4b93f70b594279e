package huic.com.xcc.ui.map;

import android.Manifest;
import android.app.Activity;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.tencent.smtt.sdk.WebView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import huic.com.xcc.Screens;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helper of the map and web screens: the map's markers, taps on them, the loaded page. */
public final class Maps {

    private Maps() {
    }

    public static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static MapView mapView(Activity activity) {
        return find(activity.getWindow().getDecorView(), MapView.class);
    }

    /** The objects of the markers shown on screen that are of this class. */
    public static <T> List<T> shown(Activity activity, Class<T> cls) {
        List<T> out = new ArrayList<>();
        for (Marker m : mapView(activity).getMap().getMapScreenMarkers()) {
            if (cls.isInstance(m.getObject())) {
                out.add(cls.cast(m.getObject()));
            }
        }
        return out;
    }

    /** Taps the icon of the shown marker carrying this object, as a finger on the map would. */
    public static void tap(Activity activity, Object object) throws Exception {
        MapView view = mapView(activity);
        AMap map = view.getMap();
        Marker marker = null;
        for (Marker m : map.getMapScreenMarkers()) {
            if (m.getObject() == object) {
                marker = m;
            }
        }
        assertNotNull("no marker shows " + object, marker);
        Point p = map.getProjection().toScreenLocation(marker.getPosition());
        float x = p.x + (0.5f - marker.getAnchorU()) * marker.getIcon().getWidth();
        float y = p.y + (0.5f - marker.getAnchorV()) * marker.getIcon().getHeight();
        assertTrue("the map is not shown", view.isShown());
        assertTrue("the marker lies off the map", x >= 0 && y >= 0 && x < view.getWidth() && y < view.getHeight());
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Waits until markers of this class show, and returns their objects. */
    public static <T> List<T> await(Activity activity, Class<T> cls) throws Exception {
        Screens.until("markers of " + cls.getSimpleName(), () -> !shown(activity, cls).isEmpty());
        return shown(activity, cls);
    }

    /** The address the web view of the activity (the first X5 web view) loaded last. */
    public static String loadedUrl(Activity activity) {
        return find(activity.getWindow().getDecorView(), WebView.class).getUrl();
    }

    /** The object page script reaches as window.android on the activity's web view. */
    public static Object bridge(Activity activity) {
        WebView web = find(activity.getWindow().getDecorView(), WebView.class);
        return shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface("android");
    }

    static <T> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
