package huic.com.xcc.ui.maputil;

import com.amap.api.maps.model.LatLng;

import huic.com.xcc.entity.TestEntity;

import java.util.List;

/**
 * A point that the cluster overlay gathers with its neighbours.
 */
public interface ClusterItem {
    LatLng getPosition();

    RegionItem getRegionItem();

    List<TestEntity.SchoolBean.AppschoollineBean> getAllArealine();

    List<TestEntity.SchoolBean.HourseBean> getHourseBeanList();
}
