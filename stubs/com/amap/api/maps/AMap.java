/*
 * Stand-in for AMap's AMap (AMap 3D map SDK, replaced: its renderer can't be had here; the served
 * jar returns no Marker under Robolectric). Nothing is drawn: the map keeps the markers, polygons,
 * camera and listeners the code sets. A camera change takes effect at once (no animation) and is
 * reported to the OnCameraChangeListener (onCameraChange, then onCameraChangeFinish) on the main
 * looper; the zoom is kept within 3..20. The map reports itself loaded once, on the main looper,
 * when a load listener is first set. A tap on the MapView goes to the topmost visible marker whose
 * icon it hits (OnMarkerClickListener), else to OnMapClickListener with the tapped coordinates
 * (dragging does not pan: there is no renderer). The start camera is AMap's default (Beijing, zoom 10).
 */
package com.amap.api.maps;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AMap {
    private static final float MIN_ZOOM = 3;
    private static final float MAX_ZOOM = 20;

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);

    private OnCameraChangeListener cameraChangeListener;
    private OnMapClickListener mapClickListener;
    private OnMapLoadedListener mapLoadedListener;
    private OnMarkerClickListener markerClickListener;
    private boolean loadReported;

    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private boolean mapCustomEnabled;
    private String customMapStylePath;

    private float downX;
    private float downY;

    AMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        return polygon;
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update);
    }

    public void animateCamera(CameraUpdate update) {
        changeCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, width(), height());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** The markers not removed, visible and standing inside the map view. */
    public List<Marker> getMapScreenMarkers() {
        Projection projection = getProjection();
        List<Marker> shown = new ArrayList<>();
        for (Marker marker : liveMarkers()) {
            Point point = projection.toScreenLocation(marker.getPosition());
            if (marker.isVisible() && point.x >= 0 && point.x <= width() && point.y >= 0 && point.y <= height()) {
                shown.add(marker);
            }
        }
        return shown;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
        if (!loadReported && listener != null) {
            loadReported = true;
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (mapLoadedListener != null) mapLoadedListener.onMapLoaded();
                }
            });
        }
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMapCustomEnable(boolean enabled) {
        mapCustomEnabled = enabled;
    }

    public void setCustomMapStylePath(String path) {
        customMapStylePath = path;
    }

    void restoreCamera(CameraPosition position) {
        camera = position;
    }

    void destroy() {
        markers.clear();
        polygons.clear();
        cameraChangeListener = null;
        mapClickListener = null;
        mapLoadedListener = null;
        markerClickListener = null;
    }

    void onTouch(MotionEvent event, int touchSlop) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.hypot(event.getX() - downX, event.getY() - downY) <= touchSlop) {
            tap(event.getX(), event.getY());
        }
    }

    private void tap(float x, float y) {
        Projection projection = getProjection();
        List<Marker> shown = getMapScreenMarkers();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Marker marker = shown.get(i);
            Point point = projection.toScreenLocation(marker.getPosition());
            // A marker with no icon, or with one from fromResource (size 0 by 0), can only be hit
            // by a tap on its exact anchor pixel. In the SDK, a marker with no icon gets a default
            // pin that can be tapped.
            int w = marker.getIcon() == null ? 0 : marker.getIcon().getWidth();
            int h = marker.getIcon() == null ? 0 : marker.getIcon().getHeight();
            float left = point.x - marker.getAnchorU() * w;
            float top = point.y - marker.getAnchorV() * h;
            if (x >= left && x <= left + w && y >= top && y <= top + h) {
                // The listener's boolean result is ignored here. In the SDK, returning false lets
                // the map run its default marker-click reaction.
                if (markerClickListener != null) markerClickListener.onMarkerClick(marker);
                return;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(projection.fromScreenLocation(new Point(Math.round(x), Math.round(y))));
        }
    }

    private void changeCamera(CameraUpdate update) {
        CameraPosition next = update.applyTo(camera, width(), height());
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom));
        camera = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
        final CameraPosition reported = camera;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChange(reported);
                    cameraChangeListener.onCameraChangeFinish(reported);
                }
            }
        });
    }

    private List<Marker> liveMarkers() {
        for (Iterator<Marker> it = markers.iterator(); it.hasNext(); ) {
            if (it.next().isRemoved()) it.remove();
        }
        for (Iterator<Polygon> it = polygons.iterator(); it.hasNext(); ) {
            if (it.next().isRemoved()) it.remove();
        }
        return markers;
    }

    private int width() {
        return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
    }

    private int height() {
        return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
    }

    public interface OnCameraChangeListener {
        /** Called while the camera moves; here once per change, just before onCameraChangeFinish. */
        default void onCameraChange(CameraPosition position) {
        }

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }
}
