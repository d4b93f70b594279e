/*
 * Its getters return the values it was built with, unchanged. isClick starts false and changes
 * only through setIsClick. As a ClusterItem, its position is the point that ClusterOverlay
 * projects to the screen when grouping.
 */
package huic.com.xcc.ui.maputil;

import com.amap.api.maps.model.LatLng;

import huic.com.xcc.entity.TestEntity;

import java.util.List;

/**
 * A school on the cluster map: its point, name, district outline and the estates in it.
 */
public class RegionItem implements ClusterItem {
    private LatLng mLatLng;
    private String mTitle;
    private List<TestEntity.SchoolBean.AppschoollineBean> allArealine;
    private List<TestEntity.SchoolBean.HourseBean> hourseBeanList;
    private String address;
    private String resume;
    private String periodCode;
    private boolean isClick;

    public RegionItem(LatLng latLng, String title, List<TestEntity.SchoolBean.AppschoollineBean> allArealine,
                      List<TestEntity.SchoolBean.HourseBean> hourseBeanList, String address, String resume,
                      String parentId, String periodCode, String lineDes) {
        this.mLatLng = latLng;
        this.mTitle = title;
        this.allArealine = allArealine;
        this.hourseBeanList = hourseBeanList;
        this.address = address;
        this.resume = resume;
        this.periodCode = periodCode;
    }

    @Override
    public LatLng getPosition() {
        return mLatLng;
    }

    @Override
    public RegionItem getRegionItem() {
        return this;
    }

    @Override
    public List<TestEntity.SchoolBean.AppschoollineBean> getAllArealine() {
        // Hands out the stored list itself, so a caller's changes show up in this item;
        // getHourseBeanList behaves the same way.
        return allArealine;
    }

    @Override
    public List<TestEntity.SchoolBean.HourseBean> getHourseBeanList() {
        return hourseBeanList;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getAddress() {
        return address;
    }

    public String getResume() {
        return resume;
    }

    public String getPeriodCode() {
        return periodCode;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setIsClick(boolean isClick) {
        this.isClick = isClick;
    }
}
