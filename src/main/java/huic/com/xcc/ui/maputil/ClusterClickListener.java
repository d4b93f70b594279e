package huic.com.xcc.ui.maputil;

import com.amap.api.maps.model.Marker;

import java.util.List;

/**
 * Told which points a tapped cluster marker holds.
 */
public interface ClusterClickListener {
    void onClick(Marker marker, List<ClusterItem> clusterItems);
}
