/*
 * The constructor registers the overlay as the map's camera listener and marker-click listener,
 * then draws once. After that, setClusterRenderer, updateClusterItems and each settled camera move
 * redraw through assignClusters. Every redraw first removes the markers in mMarkers, so that list
 * holds just the markers this overlay now shows. Each marker carries its cluster's items as its
 * object, and onMarkerClick hands that object to the listener.
 */
package huic.com.xcc.ui.maputil;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Gravity;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Gathers the points lying within clusterSize pixels of each other on screen into one marker
 * (showing how many it holds), and gathers them again whenever the camera settles. A tap on a
 * cluster's marker reports its points to the click listener.
 */
public class ClusterOverlay implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {

    private final AMap mAMap;
    private final Context mContext;
    private final int mClusterSize;
    private List<ClusterItem> mClusterItems;
    private ClusterRender mClusterRender;
    private ClusterClickListener mClusterClickListener;
    private final List<Marker> mMarkers = new ArrayList<>();

    public ClusterOverlay(AMap amap, List<ClusterItem> clusterItems, int clusterSize, Context context) {
        mAMap = amap;
        mClusterItems = clusterItems == null ? new ArrayList<ClusterItem>() : clusterItems;
        mClusterSize = clusterSize;
        mContext = context;
        amap.setOnCameraChangeListener(this);
        amap.setOnMarkerClickListener(this);
        // This first draw happens before any renderer is set, so these markers have no background
        // until setClusterRenderer redraws.
        assignClusters();
    }

    public void setClusterRenderer(ClusterRender render) {
        mClusterRender = render;
        assignClusters();
    }

    public void setOnClusterClickListener(ClusterClickListener listener) {
        mClusterClickListener = listener;
    }

    public void updateClusterItems(List<ClusterItem> clusterItems) {
        mClusterItems = clusterItems;
        assignClusters();
    }

    public void onDestroy() {
        for (Marker marker : mMarkers) {
            marker.remove();
        }
        mMarkers.clear();
    }

    /**
     * Groups in one greedy pass. An item joins the first cluster whose centre is strictly under
     * mClusterSize pixels away; otherwise it starts a new cluster centred on its own screen point.
     * Centres never move, so the grouping depends on item order. For example, with size 100 and
     * items at (0,0), (30,40) and (150,0), the distances from the first centre are 50 and 150,
     * giving clusters {first, second} and {third}.
     */
    private void assignClusters() {
        onDestroy();
        Projection projection = mAMap.getProjection();
        List<Point> centres = new ArrayList<>();
        List<List<ClusterItem>> clusters = new ArrayList<>();
        for (ClusterItem item : mClusterItems) {
            Point point = projection.toScreenLocation(item.getPosition());
            List<ClusterItem> cluster = null;
            for (int i = 0; i < centres.size(); i++) {
                Point centre = centres.get(i);
                if (Math.hypot(point.x - centre.x, point.y - centre.y) < mClusterSize) {
                    cluster = clusters.get(i);
                    break;
                }
            }
            if (cluster == null) {
                cluster = new ArrayList<>();
                centres.add(point);
                clusters.add(cluster);
            }
            cluster.add(item);
        }
        for (List<ClusterItem> cluster : clusters) {
            TextView textView = new TextView(mContext);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            // A lone item gets no count text, only the background.
            if (cluster.size() > 1) {
                textView.setText(String.valueOf(cluster.size()));
            }
            // With no renderer, or a null drawable, the count text has no background.
            if (mClusterRender != null && mClusterRender.getDrawAble(cluster.size()) != null) {
                textView.setBackground(mClusterRender.getDrawAble(cluster.size()));
            }
            // The marker sits on the first item's point, which is the cluster's centre, and the
            // 0.5 anchor centres the icon on it.
            Marker marker = mAMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromView(textView))
                    .position(cluster.get(0).getPosition()));
            marker.setObject(cluster);
            mMarkers.add(marker);
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    /**
     * Regrouping waits until the camera stops. A zoom changes screen distances, so clusters split
     * or merge here.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        assignClusters();
    }

    /**
     * The cast holds because only markers in mMarkers are handled, and assignClusters sets a list
     * of ClusterItem as the object of each of them.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean onMarkerClick(Marker marker) {
        // A tap on any other marker, or any tap with no listener set, returns false and is left to
        // the map; returning true consumes the tap.
        if (mClusterClickListener != null && mMarkers.contains(marker)) {
            mClusterClickListener.onClick(marker, (List<ClusterItem>) marker.getObject());
            return true;
        }
        return false;
    }
}
