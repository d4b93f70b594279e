/*
 * Shows a city map with two marker layers: district markers labelled with a high-school count, and
 * school markers labelled with a school name. Setup configures the map, moves the camera to a
 * starting point and fetches districts for the stored city code. When a camera move finishes, the
 * layers switch at zoom 14.01, and schools are fetched whenever no school marker exists yet.
 * Tapping a marker zooms to a district or, at school zoom, opens the school's web route. nowZoom
 * and both marker lists are shared by the camera listener, the tap handler and the network
 * callbacks, and the MapView must receive the activity lifecycle calls.
 */
package huic.com.xcc.ui.map;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.orhanobut.logger.Logger;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.core.Constant;
import huic.com.xcc.entity.AreaListBean;
import huic.com.xcc.entity.SchoolForMapListBean;
import huic.com.xcc.entity.request.GetAreaEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.FileUtils;
import huic.com.xcc.utils.Model2JsonTool;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 高中地图
 */
@Route(path = "/map/high/school")
public class HeightSchoolMapActivity extends BaseSupportActivity implements AMap.OnMarkerClickListener,
        AMap.OnMapLoadedListener, AMap.OnCameraChangeListener {

    /**
     * Needs onCreate, onResume, onPause and onDestroy forwarded from the activity.
     */
    @BindView(R.id.map_view_height)
    MapView mapview;
    @BindView(R.id.img_back)
    ImageView imgBack;

    /**
     * Null until initMap runs; the null check makes map setup happen once.
     */
    private AMap mAMap;
    private MyLocationStyle myLocationStyle;
    private UiSettings uiSettings;

    //当前缩放数字
    private float nowZoom;
    //市一级加载清空 缩放条件
    private final float SCHOOL_ZOOM_NUM = 14.01f;


    /**
     * Holds the last school reply; each reply replaces it with the reply's own list.
     */
    List<SchoolForMapListBean.SchoolForMapBean> schoolForMapBeanArrayList = new ArrayList<>();

    //覆盖物区县集合
    private List<Marker> areaMarkerList = new ArrayList<>();
    //覆盖物学校集合
    private List<Marker> schoolMarkerList = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_high_school_map;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The MapView has to be created before getMap is called in initMap.
        mapview.onCreate(savedInstanceState);//地图初始化
        initMap();
    }

    private void initMap() {
        if (mAMap == null) {
            mAMap = mapview.getMap();
            mAMap.setOnMapLoadedListener(this);
            // 不显示缩放控件
            uiSettings = mAMap.getUiSettings();
            // Zoom buttons, tilt and rotation are turned off, and the camera positions used here
            // set tilt and bearing to 0.
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setTiltGesturesEnabled(false);
            uiSettings.setRotateGesturesEnabled(false);
            uiSettings.setMyLocationButtonEnabled(true);
            mAMap.setOnMarkerClickListener(this);
            mAMap.setOnCameraChangeListener(this);
            //自定义当前位置图标
            myLocationStyle = new MyLocationStyle();
            // Draws the user's position with a custom icon.
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW).myLocationIcon(BitmapDescriptorFactory
                    .fromResource(R.drawable.comm_map_icon_currentlocation));
            mAMap.setMyLocationStyle(myLocationStyle);
            //自定义地图样式
            mAMap.setMyLocationEnabled(true);
            // The style path is set only in the copy's success callback, so the custom style is
            // applied after the asset copy succeeds; on failure the map keeps its default look.
            mAMap.setMapCustomEnable(true);
            FileUtils fileUtils = FileUtils.getInstance(this);
            //复制assets目录下的文件到sd目录
            fileUtils.copyAssetsToSD("style.data", "custom_config").setFileOperateCallback(new FileUtils.FileOperateCallback() {
                @Override
                public void onSuccess() {
                    // 传入指定目录下的自定义地图样式文件
                    mAMap.setCustomMapStylePath("/sdcard/custom_config");
                }

                @Override
                public void onFailed(String error) {
                }
            });

        }
        //初始默认南昌经纬度
        changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(Constant.南昌, 12f, 0, 0)));
        // The starting zoom of 12 is below 14.01, so when the first camera move finishes the
        // district layer is shown and no schools are requested.
        getGetAreaList();//地图加载完成 加载区县覆盖物

    }

    /**
     * 加载当前城市所有高中覆盖物
     */
    private void getAllHeightSchool() {
        // Uses the same city code as the district request; the reply lists the schools to draw.
        GetAreaEntity getAreaEntity = new GetAreaEntity(AccountPref.getCityCode(this));
        Map<Object, String> request = Model2JsonTool.Model2Json(getAreaEntity);

        ProgressObserver progressObserver = new ProgressObserver(this, new OnResultCallBack<SchoolForMapListBean>() {
            @Override
            public void onSuccess(SchoolForMapListBean data, String msg, int pageCount, String param1) {
                schoolForMapBeanArrayList.clear();
                schoolForMapBeanArrayList = data.getDatalist();
                // An empty reply adds no markers, so schoolMarkerList stays empty and the next
                // zoom past the threshold requests the schools again.
                if (schoolForMapBeanArrayList.size() > 0) {
                    addClusterToMap(schoolForMapBeanArrayList);
                }
            }

            @Override
            public void onError(String errCode, String msg) {
                // Failures are only logged, and no markers are added.
                Logger.d(msg, errCode);
            }
        });
        HttpManager.getInstance().getHighSchoolListForMap(request, progressObserver);
    }

    /**
     * 移动镜头到当前的视角。
     */
    private void changeCamera(CameraUpdate update) {
        // The move is animated; when it ends, onCameraChangeFinish updates nowZoom and the visible
        // layer.
        mAMap.animateCamera(update);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The current zoom decides how the tapped marker is read. District markers are hidden at
        // or above 14.01, so a tap there is taken as a school marker.
        if (nowZoom >= SCHOOL_ZOOM_NUM) {
            SchoolForMapListBean.SchoolForMapBean schoolForMapBean = (SchoolForMapListBean.SchoolForMapBean) marker.getObject();
            if (schoolForMapBean != null) {
                // Opens the web route with the school id and a fixed "periodCode".
                ARouter.getInstance().build("/school/web")
                        .withString("webTitle", "http://203.0.113.14:807/#/organization_info?id=")
                        .withString("schoolID", schoolForMapBean.getF_id())
                        .withString("periodCode", "03")
                        .navigation();
            }
        } else {
            AreaListBean.AreaBean areaBean = (AreaListBean.AreaBean) marker.getObject();
            if (areaBean != null) {

                LatLng latLng = new LatLng(areaBean.getLat(), areaBean.getLng());

                // Zooms to exactly 14.01. Because the check uses >=, the finished move switches to
                // the school layer.
                changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, SCHOOL_ZOOM_NUM, 0, 0)));
            }
        }

        // Returning false leaves the event unconsumed, so the map's default marker handling also
        // runs.
        return false;
    }


    /**
     * 添加学校的覆盖物。
     */
    private void addClusterToMap(List<SchoolForMapListBean.SchoolForMapBean> mList) {

        for (SchoolForMapListBean.SchoolForMapBean schoolForMapBean : mList) {

            // Y is taken as latitude and X as longitude; a school missing either value gets no
            // marker.
            Double Lat = schoolForMapBean.getY();
            Double Lng = schoolForMapBean.getX();
            if (Lat != null && Lng != null) {
                LatLng latLng = new LatLng(Lat, Lng);
                MarkerOptions markerOptions = new MarkerOptions();
                // The label is centred on the school's point.
                markerOptions.anchor(0.5f, 0.5f).icon(getBitmapDes(schoolForMapBean))
                        .position(latLng);
                Marker marker = mAMap.addMarker(markerOptions);
                // The bean is attached to the marker so onMarkerClick can read it back.
                marker.setObject(schoolForMapBean);
                schoolMarkerList.add(marker);
            }
        }

    }

    /**
     * 学校覆盖物
     */
    private BitmapDescriptor getBitmapDes(SchoolForMapListBean.SchoolForMapBean info) {
        // The label TextView is drawn into a marker bitmap. It allows at most 2 lines and 8 ems of
        // width, and size unit 2 is scaled pixels, so the text is 13sp.
        TextView textView = new TextView(mContext);
        textView.setMaxLines(2);
        textView.setMaxEms(8);
        textView.setText(info.getName());

        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(2, 13);
        textView.setBackgroundResource(R.drawable.dt_pic_townpoint_blue);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(textView);
        return bitmapDescriptor;
    }

    @Override
    public void onMapLoaded() {

    }


    /**
     * 获取区县列表
     */
    private void getGetAreaList() {
        GetAreaEntity getAreaEntity = new GetAreaEntity(AccountPref.getCityCode(this));
        Map<Object, String> request = Model2JsonTool.Model2Json(getAreaEntity);
        ProgressObserver progressObserver = new ProgressObserver(this, new OnResultCallBack<AreaListBean>() {
            @Override
            public void onSuccess(AreaListBean data, String msg, int pageCount, String param1) {
                List<AreaListBean.AreaBean> objectList = data.getDatalist();
                // Each district gets one marker holding its bean, used by onMarkerClick.
                for (AreaListBean.AreaBean areaBean : objectList) {
                    LatLng markLaLn = new LatLng(areaBean.getLat(), areaBean.getLng());
                    MarkerOptions backMarkerOptions = new MarkerOptions()
                            .icon(getDistrictBitmapDes(areaBean))
                            .position(markLaLn);
                    Marker backMarker = mAMap.addMarker(backMarkerOptions);
                    backMarker.setObject(areaBean);
                    areaMarkerList.add(backMarker);
                }

            }

            @Override
            public void onError(String errCode, String msg) {
                Logger.d(msg, errCode);
            }
        });
        HttpManager.getInstance().getAreaList(request, progressObserver);

    }

    /**
     * 区县覆盖物
     */
    private BitmapDescriptor getDistrictBitmapDes(AreaListBean.AreaBean areaBean) {
        TextView textView = new TextView(mContext);
        // Example: for name "ABC" with count 5, str is "ABC\n5所高中", 8 characters long. The span
        // covers indexes 3 to 8, so the newline and the count line are drawn at 0.8 size.
        String str = areaBean.getF_FullName() + "\n" + areaBean.getHighschoolcount() + "所高中";
        SpannableString numberSpan = new SpannableString(str);
        numberSpan.setSpan(new RelativeSizeSpan(0.8F), areaBean.getF_FullName().length(), str.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(numberSpan);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        // 11 scaled pixels, smaller than the 13sp school labels.
        textView.setTextSize(2, 11);
        textView.setBackgroundResource(R.drawable.dt_pic_citypoint_green);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(textView);
        return bitmapDescriptor;

    }


    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the activity's own teardown.
        mapview.onDestroy();
        super.onDestroy();
    }


    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // nowZoom changes only when a move finishes, so taps during an animation use the previous
        // zoom.
        nowZoom = cameraPosition.zoom;//更新当前缩放级数
        // At or above 14.01 the district markers are hidden, and the school markers are shown, or
        // fetched if none exist yet.
        if (nowZoom >= SCHOOL_ZOOM_NUM) {

            for (Marker marker : areaMarkerList) {
                marker.setVisible(false);
            }

            if (schoolMarkerList.size() > 0) {
                for (Marker marker : schoolMarkerList) {
                    marker.setVisible(true);
                }
            } else {
                getAllHeightSchool();
            }

        } else {
            // Below the threshold the layers swap back: schools are hidden and districts shown.
            for (Marker marker : schoolMarkerList) {
                marker.setVisible(false);
            }
            for (Marker marker : areaMarkerList) {
                marker.setVisible(true);
            }
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }
}
