/*
 * Shows a map of school districts that switches display mode by zoom level. Below SCHOOL_ZOOM_NUM
 * it shows one labelled marker per district from an area-list request. At or above it, it requests
 * the schools inside the visible bounds and draws one marker per school. Each finished camera move
 * drives these loads, and the shared fields nowZoom, moveType and nowMapDisplayStatus decide
 * whether a load runs at all. Tapping a school marker, or receiving a SelectSchoolEvent over
 * EventBus, focuses one school: its catchment polygons, housing markers, a red marker and a bottom
 * sheet with a web detail page replace the school markers until an empty-map tap or a tab change
 * releases the focus.
 */
package huic.com.xcc.ui.map;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.LruCache;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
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
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.VisibleRegion;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import huic.com.xcc.R;
import huic.com.xcc.adapter.TestMapDetailsAdapter;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.core.Constant;
import huic.com.xcc.entity.AreaListBean;
import huic.com.xcc.entity.PublicSearchBean;
import huic.com.xcc.entity.TestEntity;
import huic.com.xcc.entity.event.SelectSchoolEvent;
import huic.com.xcc.entity.request.GetAreaEntity;
import huic.com.xcc.entity.request.GetSchoolListEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.map.bean.HouseAndOrgListBean;
import huic.com.xcc.ui.map.bean.req.SchoolAndOrgReq;
import huic.com.xcc.ui.widget.scrolllayout.ScrollLayout;
import huic.com.xcc.ui.widget.scrolllayout.content.ContentRecyclerView;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.FileUtils;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.ScreenUtil;
import huic.com.xcc.utils.SnackbarUtils;
import huic.com.xcc.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own listener for map load, map click, marker click, camera change, district
 * search, location updates and the radio group, so all callbacks share the state fields below.
 */
public class MapSchoolDistrict2Activity extends BaseSupportActivity implements AMap.OnMapLoadedListener,
        AMap.OnMapClickListener,
        AMap.OnMarkerClickListener,
        AMap.OnCameraChangeListener,
        DistrictSearch.OnDistrictSearchListener, AMapLocationListener, RadioGroup.OnCheckedChangeListener {

    /**
     * MOVE_TYPE_CLICK means a single school is focused, and while it is set the bounds-based
     * getSchoolRegion() does nothing, so camera moves do not redraw the viewport list over the
     * focused school; MOVE_NORMAL allows reloading.
     */
    private static final String MOVE_TYPE_CLICK = "move_type_click";
    private static final String MOVE_NORMAL = "move_normal";
    /**
     * nowMapDisplayStatus holds one of these two values or the empty string; DISPLAY_AREA_MAP
     * stops district markers from being rebuilt on every camera stop while zoomed out, and the
     * empty string forces a rebuild at the next stop.
     */
    private static final String DISPLAY_SCHOOL_MAP = "display_school_map";
    private static final String DISPLAY_AREA_MAP = "display_area_map";

    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_area)
    TextView tvArea;

    private AMap mAMap;
    private DistrictSearch districtSearch;
    private DistrictSearchQuery query;
    private UiSettings uiSettings;
    private MyLocationStyle myLocationStyle;
    private ProgressObserver progressObserver;

    private LatLng localLatLng;
    private Marker schoolClickMarker;
    @BindView(R.id.img_map_plus)
    ImageView imgMapPlus;
    @BindView(R.id.img_map_redue)
    ImageView imgMapRedue;
    @BindView(R.id.img_map_position)
    ImageView imgMapPosition;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.lin_layout)
    RelativeLayout linLayout;
    @BindView(R.id.rg_period)
    TabLayout rgPeriod;
    /**
     * Period code sent with every bounds-based school request and used to pick which count the
     * district labels show; tab 0 sets "01" and tab 1 sets "02".
     */
    private String mPeriodCode = "01";
    /**
     * Zoom of the last finished camera move; it stays 0 until the first onCameraChangeFinish, so
     * until then every zoom comparison treats the map as district level.
     */
    private float nowZoom;
    private List<Marker> schoolMarkerList = new ArrayList<>();
    private List<Marker> districtMarkerList = new ArrayList<>();
    private LruCache<String, BitmapDescriptor> mLruCache;
    /**
     * Zoom threshold: at or above it the map is in school mode, below it in district mode; a
     * second tap on an outlined district animates exactly to this zoom so the next camera finish
     * enters school mode.
     */
    private final float SCHOOL_ZOOM_NUM = 14.01f;
    /**
     * Viewport bounds in degrees, written only in school mode by onCameraChangeFinish; they stay 0
     * before that, and getSchoolRegion() skips its request while any of them is 0.
     */
    private double minLng;
    private double maxLng;
    private double minLat;
    private double maxLat;
    private String nowCity = "南昌市";
    /**
     * Id and name of the focused school, set by a school-marker tap or a search event and sent by
     * getSchoolOrOrg(); the empty defaults are sent as they are if no school was focused yet.
     */
    private String schoolID = "";
    private String schoolName = "";
    private String moveType = MOVE_NORMAL;
    private String nowMapDisplayStatus = "";
    /**
     * Location client and its options, built in initLocation() and stopped and destroyed in
     * onDestroy().
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    @BindView(R.id.scroll_down_layout)
    ScrollLayout mScrollLayout;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_map_school_district2;
    }

    /**
     * Order matters: MapView.onCreate must run before the map is read in initMap(), and
     * initScrollLayout() creates the web view that showSchoolDetail() later loads into.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mapview.onCreate(savedInstanceState);
        initLocation();
        // Registered here and unregistered in onDestroy(), so schoolInfoEvent receives selections
        // only while the activity exists.
        EventBus.getDefault().register(this);
        StatusBarUtil.setPaddingSmart(this, linLayout);
        initScrollLayout();
        initMap();

        // Switching the school period hides the sheet, drops any focused school and redraws the
        // current mode with the new period code.
        rgPeriod.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mScrollLayout.setVisibility(View.GONE);
                switch (tab.getPosition()) {
                    case 0:
                        mPeriodCode = "01";
                        break;
                    case 1:
                        mPeriodCode = "02";
                        break;
                }
                // clearPolygon() also hides the sheet and removes the focused-school marker;
                // resetting moveType to MOVE_NORMAL is what lets getSchoolRegion() send its
                // request.
                clearPolygon();
                moveType = MOVE_NORMAL;
                // In school mode the viewport list is fetched again with the new period code; in
                // district mode the markers are rebuilt from the cached areaBeanList, with no
                // request, because their label text depends on mPeriodCode.
                if (nowZoom >= SCHOOL_ZOOM_NUM) {
                    getSchoolRegion();
                } else {
                    //清除已有区域marker
                    for (Marker marker : districtMarkerList) {
                        marker.remove();

                    }
                    // Old district markers must be removed before the list is cleared, or they
                    // would stay on the map with no reference left to remove them.
                    districtMarkerList.clear();
                    //显示新数据marker
                    for (AreaListBean.AreaBean mAreaBean : areaBeanList) {
                        // Area beans carry latitude and longitude directly, unlike school beans,
                        // which use y for latitude and x for longitude.
                        LatLng latLng = new LatLng(mAreaBean.getLat(), mAreaBean.getLng());
                        MarkerOptions markerOption = new MarkerOptions();
                        markerOption.icon(getDistrictBitmapDes(mAreaBean)).position(latLng);

                        Marker marker = mAMap.addMarker(markerOption);
                        // The bean is attached so onMarkerClick can tell a district marker from
                        // other markers through instanceof.
                        marker.setObject(mAreaBean);
                        districtMarkerList.add(marker);
                    }

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The radio group picks between the area and organization views; only the organization
        // choice sends a request.
        rgMapSelect.setOnCheckedChangeListener(this);
    }

    /**
     * Starts continuous high-accuracy location with address lookup and mock locations disabled;
     * each result only updates localLatLng in onLocationChanged, which the position button then
     * uses.
     */
    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        // 设置定位参数
        mLocationOption = new AMapLocationClientOption();
// 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
// 设置是否需要显示地址信息
        mLocationOption.setNeedAddress(true);
// 设置是否单次定位
        mLocationOption.setOnceLocation(false);
// 设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
// 设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
// 设置是否获取最近的高精度定位结果
        mLocationOption.setOnceLocationLatest(true);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Adapter for the bottom-sheet list; showSchoolDetail() gives it exactly one school.
     */
    private TestMapDetailsAdapter mapDetailsAdapter;
    @BindView(R.id.rcy_list)
    ContentRecyclerView rcyList;

    @BindView(R.id.rg_map_select)
    RadioGroup rgMapSelect;

    /**
     * Scroll callbacks are registered but have no effect on the sheet.
     */
    private ScrollLayout.OnScrollChangedListener mOnScrollChangedListener = new ScrollLayout.OnScrollChangedListener() {
        public void onScrollProgressChanged(float currentProgress) {
        }

        public void onScrollFinished(ScrollLayout.Status currentStatus) {
        }

        public void onChildScroll(int top) {

        }

    };


    /**
     * The sheet can open up to half the screen height, for example 960 px on a 1920 px tall
     * screen, and exits at 75 dp from the bottom. It starts in the exit state and hidden, and
     * stays so until showSchoolDetail() shows it.
     */
    private void initScrollLayout() {
        mapDetailsAdapter = new TestMapDetailsAdapter(null);
        rcyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcyList.setAdapter(mapDetailsAdapter);
        // The footer holds the web view, so creating it here also runs initWebView() before any
        // URL is loaded.
        mapDetailsAdapter.addFooterView(getFootView());
        mScrollLayout.setMinOffset(0);
        mScrollLayout.setMaxOffset((int) (ScreenUtil.getScreenHeight(this) * 0.5));
        mScrollLayout.setExitOffset(ScreenUtil.dip2px(this, 75));
        mScrollLayout.setIsSupportExit(true);
        mScrollLayout.setAllowHorizontalScroll(true);
        mScrollLayout.setOnScrollChangedListener(mOnScrollChangedListener);
        mScrollLayout.setToExit();
        mScrollLayout.setVisibility(View.GONE);

    }

    private WebView webview;


    /**
     * Inflated with the list's parent for layout parameters but not attached (false), because the
     * adapter adds it as a footer itself.
     */
    private View getFootView() {
        View inflate = getLayoutInflater().inflate(R.layout.item_foot_webview, (ViewGroup) rcyList.getParent(), false);
        webview = inflate.findViewById(R.id.scroll_web_view);
        initWebView();
        return inflate;
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // The null check keeps listeners and UI settings from being set twice if initMap runs
        // again; the initial camera move below still runs each time.
        if (mAMap == null) {
            mAMap = mapview.getMap();
            mAMap.setOnMapLoadedListener(this);
            uiSettings = mAMap.getUiSettings();

            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setTiltGesturesEnabled(false);
            // Tilt and rotation are disabled, which keeps the visible region an upright rectangle;
            // onCameraChangeFinish relies on that when it reads the bounds from only two corners.
            uiSettings.setRotateGesturesEnabled(false);
            uiSettings.setMyLocationButtonEnabled(false);

            mAMap.setOnMapClickListener(this);
            mAMap.setOnMarkerClickListener(this);
            // 添加移动地图监听
            mAMap.setOnCameraChangeListener(this);
            //设置定位
            myLocationStyle = new MyLocationStyle();
            // Shows the device position with a custom icon; the position button uses the
            // coordinates from the location client, not this layer.
            mAMap.setMyLocationStyle(myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW).myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.comm_map_icon_currentlocation)));
            mAMap.setMyLocationEnabled(true);
            //设置自定义地图
            mAMap.setMapCustomEnable(true);
            // Copies the bundled style asset to external storage, and the style path is applied
            // only from the success callback, so a failed copy leaves the default map style.
            FileUtils.getInstance(this).copyAssetsToSD("style.data", "custom_config").setFileOperateCallback(new FileUtils.FileOperateCallback() {
                @Override
                public void onSuccess() {
                    mAMap.setCustomMapStylePath("/sdcard/custom_config");
                }

                @Override
                public void onFailed(String error) {

                }
            });
        }
        // Starts at zoom 12, below the 14.01 threshold, so the first camera finish builds the
        // district markers.
        changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(Constant.南昌, 12, 0, 0)));

    }

    @Override
    public void onMapLoaded() {

    }

    /**
     * An empty-map tap only matters while a school is focused: it releases the focus, hides the
     * sheet and, in school mode, reloads the viewport list.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        if (moveType.equals(MOVE_TYPE_CLICK)) {
            //点击空白处，恢复学校列表
            moveType = MOVE_NORMAL;
            clearPolygon();
            mScrollLayout.setVisibility(View.GONE);
            if (nowZoom >= SCHOOL_ZOOM_NUM) {
                getSchoolRegion();
            }
        }
    }


    /**
     * marker点击事件
     *
     * @param marker
     * @return
     */
    @Override
    public boolean onMarkerClick(Marker marker) {

        /** 根据缩放层级进行判断
         * 如果当前缩放级别为 区级>多边形绘制
         *
         * 如果当前缩放级别为 学校>schoolMarker>多边形绘制
         */
        if (nowZoom < SCHOOL_ZOOM_NUM) {
            // District mode: any tap first clears school overlays and resets moveType; only
            // markers carrying an AreaBean do more, and other markers are ignored.
            clearPolygon();
            moveType = MOVE_NORMAL;
            Object areaObject = marker.getObject();
            AreaListBean.AreaBean areaBean = areaObject instanceof AreaListBean.AreaBean ? (AreaListBean.AreaBean) areaObject : null;

            if (areaBean != null) {
                LatLng nowLatLngLat = new LatLng(areaBean.getLat(), areaBean.getLng());
                // A first tap on a district draws its outline and animates to the area's own zoom.
                // A second tap on the same district, while the outline is still shown, animates to
                // SCHOOL_ZOOM_NUM, so the camera finish removes the outline and loads schools.
                if (areaPolygonList.size() > 0 && nowCheckArea.equals(areaBean.getF_FullName())) {
                    changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(nowLatLngLat, SCHOOL_ZOOM_NUM, 0, 0)));
                } else {
                    // Remembered so a later tap on the same district is recognised as the second
                    // one.
                    nowCheckArea = areaBean.getF_FullName();
                    drawAreaPolygon(areaBean.getArealine(), areaBean.getBackcolor(), areaBean.getLinecolor());
                    changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(nowLatLngLat, areaBean.getZoom(), 0, 0)));
                }


            }
        } else if (nowZoom >= SCHOOL_ZOOM_NUM) {
            // School mode: a housing marker opens its web page, and a school marker focuses that
            // school; markers carrying other objects are consumed with no action.
            Object object = marker.getObject();
            TestEntity.SchoolBean.HourseBean housesItem = null;
            if (object instanceof TestEntity.SchoolBean.HourseBean) {
                housesItem = (TestEntity.SchoolBean.HourseBean) object;
            }

            if (housesItem != null) {
                // Routes to the web page with the housing id and period code; the address is
                // passed under the "webTitle" key.
                ARouter.getInstance().
                        build("/school/web").
                        withString("webTitle", "http://203.0.113.10:807#/houses_info?id=").
                        withString("schoolID", housesItem.getF_id()).
                        withString("periodCode", housesItem.getPeriodcode())
                        .navigation();
            } else if (object instanceof TestEntity.SchoolBean) {
                TestEntity.SchoolBean schoolBean = (TestEntity.SchoolBean) object;
                // Stored for getSchoolOrOrg(), which sends this id and name with the organization
                // request.
                schoolID = schoolBean.getF_Id();
                schoolName = schoolBean.getName();
                // moveType is set to MOVE_TYPE_CLICK before the camera moves in
                // addSingleClusterToMap(), so the resulting camera finish calls getSchoolRegion()
                // but no request is sent. Then the school markers are removed, the catchment is
                // drawn, one red marker is added, and the sheet is filled.
                if (schoolBean != null) {
                    //不能全部清除，需留存数据，画区域
                    moveType = MOVE_TYPE_CLICK;
                    //清除学校
                    if (schoolMarkerList != null && schoolMarkerList.size() != 0) {
                        for (Marker marker1 : schoolMarkerList) {
                            if (!marker1.isRemoved())
                                marker1.remove();
                        }
                        // schoolBeanList is cleared so the next viewport load does not merge with
                        // the objects it held.
                        schoolBeanList.clear();
                    }

                    //点击只获取一个学校经纬度，画区域
                    drawPolygon(schoolBean.getAppschoolline(), schoolBean.getHourseBeans());
                    //添加一个标记
                    addSingleClusterToMap(schoolBean);
                    //赋值adapter的数据
                    showSchoolDetail(schoolBean);
                } else {
                    // Reached only if the cast gave null, and it mirrors the empty-map-tap reset.
                    moveType = MOVE_NORMAL;
                    clearPolygon();
                    mScrollLayout.setVisibility(View.GONE);
                    if (nowZoom >= SCHOOL_ZOOM_NUM) {
                        getSchoolRegion();
                    }
                }

            }
        }
        // Returning true consumes the tap, so the map's default marker-click behaviour does not
        // run on top of this handling.
        return true;
    }

    /**
     * District beans from the last successful area request; they are reused when the user zooms
     * back out, so no new request is needed.
     */
    private List<AreaListBean.AreaBean> areaBeanList = new ArrayList<>();

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    /**
     * Runs after every camera move, whether from gestures, zoom buttons or changeCamera, and is
     * the single place that switches between school and district display.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        nowZoom = cameraPosition.zoom;
        if (nowZoom >= SCHOOL_ZOOM_NUM) {
            // Entering school mode removes the district outline, so a district tapped after
            // zooming back out is treated as a first tap again.
            clearAreaPolygon();

            VisibleRegion visibleRegion = mAMap.getProjection().getVisibleRegion();
            LatLng farLeft = visibleRegion.farLeft;
            LatLng nearRight = visibleRegion.nearRight;

            // The far-left corner gives the west and north edges, and the near-right corner gives
            // the east and south edges. For example, farLeft (28.70, 115.80) and nearRight (28.60,
            // 115.95) give longitudes 115.80 to 115.95 and latitudes 28.60 to 28.70.
            minLng = farLeft.longitude;
            maxLng = nearRight.longitude;
            maxLat = farLeft.latitude;
            minLat = nearRight.latitude;

            if (districtMarkerList != null && districtMarkerList.size() > 0) {
                for (Marker marker : districtMarkerList) {
                    marker.remove();
                }
                districtMarkerList.clear();
            }

            // Called on every camera stop in school mode, so each pan or zoom re-queries the
            // viewport unless a school is focused.
            getSchoolRegion();
            if (!nowMapDisplayStatus.equals(DISPLAY_SCHOOL_MAP)) {
                nowMapDisplayStatus = DISPLAY_SCHOOL_MAP;
            }

        } else {
            // The rebuild runs once per switch into district mode; while the status stays
            // DISPLAY_AREA_MAP, further stops below the threshold change nothing.
            if (!nowMapDisplayStatus.equals(DISPLAY_AREA_MAP)) {

                // The school markers are removed from the map but kept in schoolMarkerList;
                // addClusterToMap() later removes them again and clears the list.
                schoolBeanList.clear();
                if (schoolMarkerList != null && schoolMarkerList.size() != 0) {
                    for (Marker marker : schoolMarkerList) {
                        if (!marker.isRemoved())
                            marker.remove();
                    }
                }

                // Cached districts are redrawn at once; with an empty cache a request is sent
                // instead, and its markers appear when it succeeds.
                if (areaBeanList != null && areaBeanList.size() > 0) {
                    for (Marker marker : districtMarkerList) {
                        marker.remove();
                    }
                    districtMarkerList.clear();

                    for (AreaListBean.AreaBean mAreaBean : areaBeanList) {
                        LatLng latLng = new LatLng(mAreaBean.getLat(), mAreaBean.getLng());
                        MarkerOptions markerOption = new MarkerOptions();
                        markerOption.icon(getDistrictBitmapDes(mAreaBean)).position(latLng);
                        Marker marker = mAMap.addMarker(markerOption);
                        marker.setObject(mAreaBean);
                        districtMarkerList.add(marker);
                    }
                } else {
                    getGetAreaList();
                }
                // Set before the area request answers; that request's onError resets it to the
                // empty string, so the next camera stop below the threshold retries.
                nowMapDisplayStatus = DISPLAY_AREA_MAP;
            }
        }
    }

    /**
     * 获取区域信息
     */
    private void getGetAreaList() {
        // The area list is requested for the city code stored in the account preferences.
        GetAreaEntity getAreaEntity = new GetAreaEntity(AccountPref.getCityCode(this));
        Map<String, Object> getAreaListMap = Model2JsonTool.Model2Json(getAreaEntity);

        // The cache is emptied at once and replaced by the response list on success, so a failed
        // request leaves it empty and the next district entry asks again.
        areaBeanList.clear();
        ProgressObserver areaObserver = new ProgressObserver(this, new OnResultCallBack<AreaListBean>() {
            @Override
            public void onSuccess(AreaListBean areaListBean, String message, int code, String otherMessage) {
                areaBeanList = areaListBean.getDatalist();
                //添加数据
                districtMarkerList.clear();
                for (AreaListBean.AreaBean mAreaBean : areaBeanList) {
                    LatLng latLng = new LatLng(mAreaBean.getLat(), mAreaBean.getLng());
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.icon(getDistrictBitmapDes(mAreaBean)).position(latLng);
                    Marker marker = mAMap.addMarker(markerOption);
                    marker.setObject(mAreaBean);
                    districtMarkerList.add(marker);
                }
            }

            @Override
            public void onError(String code, String message) {
                // Resetting the status lets the next camera finish in district mode retry the
                // request.
                nowMapDisplayStatus = "";
            }
        });
        HttpManager.getInstance().getAreaList(getAreaListMap, areaObserver);
    }


    /**
     * 获取学校区域信息
     */
    private void getSchoolRegion() {
        // Only runs when no school is focused. A previous request still in flight is unsubscribed
        // first, so an older viewport's answer cannot draw over a newer one.
        if (moveType.equals(MOVE_NORMAL)) {
            if (progressObserver != null) {
                progressObserver.unSubscribe();
            }

            // Zero bounds mean no school-mode camera finish has happened yet, so there is nothing
            // to query.
            if (minLat == 0 || minLng == 0 || maxLng == 0 || maxLat == 0) {
                return;
            }

            Model2JsonTool.Model2Json(new GetSchoolListEntity(1, 15, "",
                    "", mPeriodCode, "", minLng, maxLng, minLat, maxLat));

            // Asks for page 1 with 15 schools inside the current bounds for the selected period.
            RequestBody requestBody = Model2JsonTool.fromDataBody(new GetSchoolListEntity(1,
                    15, "", "",
                    mPeriodCode, "", minLng, maxLng, minLat, maxLat));
            // Kept in the field so the next call, or getSchoolOrOrg(), can unsubscribe it.
            progressObserver = new ProgressObserver(this, new OnResultCallBack<TestEntity>() {
                @Override
                public void onSuccess(TestEntity schoolBeanPage, String message, int code, String otherMessage) {
                    List<TestEntity.SchoolBean> mSchoolBeanList = schoolBeanPage.getDatalist();
                    // An empty result keeps the current markers and shows a snackbar asking the
                    // user to move or zoom out.
                    if (mSchoolBeanList.size() > 0) {

                        // 已显示的学校沿用原有对象，保留其状态
                        if (schoolBeanList != null && schoolBeanList.size() > 0) {
                            // For each new school whose F_Id matches a school already shown, the
                            // shown object replaces the new one, keeping its state, such as
                            // isClick, which getBitmapDes() reads for the marker colour. With 15
                            // results and 15 shown, that is at most 225 comparisons.
                            for (int i = 0; i < mSchoolBeanList.size(); i++) {
                                for (int j = 0; j < schoolBeanList.size(); j++) {
                                    if (mSchoolBeanList.get(i).getF_Id().equals(
                                            schoolBeanList.get(j).getF_Id()
                                    )) {
                                        mSchoolBeanList.set(i, schoolBeanList.get(j));
                                        break;
                                    }
                                }
                            }
                        }

                        addClusterToMap(mSchoolBeanList);
                    } else {
                        SnackbarUtils.Short(linLayout, "可视范围内没有找到学校，请移动或缩小地图").backColor(Color.WHITE).messageColor(Color.RED).messageCenter().bellow(linLayout, 0, 32, 32).show();
                    }

                }


                @Override
                public void onError(String code, String message) {
                }
            });
            HttpManager.getInstance().getSchoolRegion(requestBody, progressObserver);
        }
    }

    /**
     * School objects currently drawn as markers; addClusterToMap() replaces the reference, and the
     * merge in getSchoolRegion() reads it.
     */
    List<TestEntity.SchoolBean> schoolBeanList = new ArrayList<>();

    /**
     * Removes every school marker, then draws one centre-anchored marker per school, using y as
     * latitude and x as longitude, and attaches the bean for onMarkerClick.
     */
    private void addClusterToMap(final List<TestEntity.SchoolBean> mSchoolBeanList) {
        if (schoolMarkerList != null && schoolMarkerList.size() != 0) {
            for (Marker marker : schoolMarkerList) {
                marker.remove();
            }
            schoolMarkerList.clear();
        }

        // The given list becomes the shown list itself, so later merges compare against exactly
        // these objects.
        schoolBeanList = mSchoolBeanList;
        //添加新的数据,学校全部marker都重新绘制
        for (TestEntity.SchoolBean schoolBean : mSchoolBeanList) {
            LatLng latLng = new LatLng(schoolBean.getY(), schoolBean.getX());
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.anchor(0.5f, 0.5f).icon(getBitmapDes(schoolBean)).position(latLng);
            Marker marker = mAMap.addMarker(markerOption);
            marker.setObject(schoolBean);
            schoolMarkerList.add(marker);
        }
    }


    /**
     * Renders the school name, at most two lines and 8 ems wide, on a red background when the
     * school is marked as clicked and on a blue one otherwise; the view is turned into a bitmap
     * for the marker icon.
     */
    private BitmapDescriptor getBitmapDes(TestEntity.SchoolBean schoolBean) {

        TextView textView = new TextView(mContext);
        textView.setMaxLines(2);
        textView.setMaxEms(8);
        textView.setText(schoolBean.getName());

        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        if (schoolBean.isClick()) {
            textView.setBackgroundResource(R.drawable.dt_pic_townpoint_red);
        } else {
            textView.setBackgroundResource(R.drawable.dt_pic_townpoint_blue);
        }
        return BitmapDescriptorFactory.fromView(textView);
    }

    private BitmapDescriptor getDistrictBitmapDes(DistrictItem cityItem) {
        TextView textView = new TextView(mContext);
        textView.setMaxLines(2);
        textView.setMaxEms(8);
        textView.setText(cityItem.getName());

        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setBackgroundResource(R.drawable.dt_pic_citypoint_green);
        return BitmapDescriptorFactory.fromView(textView);
    }

    /**
     * The label shows the district name on one line and, on a second line, the primary-school
     * count for period "01" or the middle-school count for any other code.
     */
    private BitmapDescriptor getDistrictBitmapDes(AreaListBean.AreaBean cityItem) {
        TextView textView = new TextView(mContext);
        String allString;
        if (mPeriodCode.equals("01")) {
            allString = cityItem.getF_FullName() + "\n" + cityItem.getSmallschoolcount() + "所小学";
        } else {
            allString = cityItem.getF_FullName() + "\n" + cityItem.getMiddleschoolcount() + "所初中";
        }
        SpannableString spannableString = new SpannableString(allString);
        RelativeSizeSpan ab = new RelativeSizeSpan(0.8f);
        // The span starts right after the name, so the newline and the count are drawn at 0.8
        // times the size; for a three-character name the span covers index 3 to the end of the
        // string.
        spannableString.setSpan(ab, cityItem.getF_FullName().length(), allString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);

        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        textView.setBackgroundResource(R.drawable.dt_pic_citypoint_green);
        return BitmapDescriptorFactory.fromView(textView);
    }

    //绘制学区多边形及楼盘标记
    private void drawPolygon(List<TestEntity.SchoolBean.AppschoollineBean> appSchoolLine, List<TestEntity.SchoolBean.HourseBean> housesItemList) {
        // Draws one polygon per catchment ring, using y as latitude and x as longitude, then adds
        // a housing marker with name and average price for each house. It clears the previous
        // focus first so overlays do not pile up.
        clearPolygon();
        for (TestEntity.SchoolBean.AppschoollineBean appschoollineBean : appSchoolLine) {
            List<TestEntity.SchoolBean.AppschoollineBean.ArealineBean> arealineBeanList = appschoollineBean.getArealine();
            List<LatLng> latLngList = new ArrayList<>();
            for (TestEntity.SchoolBean.AppschoollineBean.ArealineBean arealineBean :
                    arealineBeanList) {
                double x = arealineBean.getX();
                double y = arealineBean.getY();
                latLngList.add(new LatLng(y, x));
            }

            PolygonOptions polygonOptions = new PolygonOptions();
            polygonOptions.strokeWidth(5f).strokeColor(ContextCompat.getColor(this, R.color.table_line_red)).fillColor(ContextCompat.getColor(this, R.color.table_red));
            polygonOptions.addAll(latLngList);
            Polygon polygon = mAMap.addPolygon(polygonOptions);

            polygonList.add(polygon);
        }


        // The price row is hidden when the average price is null, so the marker shows only the
        // name.
        for (TestEntity.SchoolBean.HourseBean housesItem : housesItemList) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_map_windows, mapview, false);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvPrice = view.findViewById(R.id.tv_price);

            tvName.setText(housesItem.getName());
            if (housesItem.getAverageprice() != null) {
                tvPrice.setText(housesItem.getAverageprice() + "元/平");
            } else {
                tvPrice.setVisibility(View.GONE);
            }

            Marker housesMarker = mAMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromView(view))
                    .position(new LatLng(housesItem.getY(), housesItem.getX()))
                    .draggable(false));

            // The HourseBean object is what makes onMarkerClick open the housing page for this
            // marker.
            housesMarker.setObject(housesItem);
            housesMarkerList.add(housesMarker);
        }

    }

    /**
     * Replaces the current district outline with one polygon per ring of the area. The colours go
     * through Color.parseColor, which throws IllegalArgumentException for strings that are not
     * colour values such as "#RRGGBB".
     */
    private void drawAreaPolygon(List<AreaListBean.AreaBean.AppAreaLine> appSchoolLine, String backColor, String lineColor) {
        for (Polygon polygon : areaPolygonList) {
            polygon.remove();
        }
        areaPolygonList.clear();

        for (AreaListBean.AreaBean.AppAreaLine appschoollineBean : appSchoolLine) {
            List<AreaListBean.AreaBean.AppAreaLine.ArealineBean> arealineBeanList = appschoollineBean.getArealine();
            List<LatLng> latLngList = new ArrayList<>();
            for (AreaListBean.AreaBean.AppAreaLine.ArealineBean arealineBean :
                    arealineBeanList) {
                double x = arealineBean.getX();
                double y = arealineBean.getY();
                latLngList.add(new LatLng(y, x));
            }

            PolygonOptions polygonOptions = new PolygonOptions();
            polygonOptions.strokeWidth(5f).strokeColor(Color.parseColor(lineColor)).fillColor(Color.parseColor(backColor));
            polygonOptions.addAll(latLngList);
            Polygon polygon = mAMap.addPolygon(polygonOptions);

            areaPolygonList.add(polygon);
        }
    }

    /**
     * polygonList and housesMarkerList hold the overlays of the focused school, removed by
     * clearPolygon(); areaPolygonList holds the district outline; nowCheckArea is the full name of
     * the outlined district.
     */
    private List<Polygon> polygonList = new LinkedList<>();
    private List<Marker> housesMarkerList = new LinkedList<>();
    private List<Polygon> areaPolygonList = new LinkedList<>();
    private String nowCheckArea = "";

    /**
     * 清除多边形
     **/
    private void clearPolygon() {
        // Hides the sheet, removes the school catchment polygons and the housing or organization
        // markers, and removes the focused-school marker.
        if (mScrollLayout.getVisibility() == View.VISIBLE) {
            mScrollLayout.setVisibility(View.GONE);
        }
        for (Polygon polygon : polygonList) {
            polygon.remove();
        }
        for (Marker marker : housesMarkerList) {
            marker.remove();
        }
        if (schoolClickMarker != null) {
            schoolClickMarker.remove();
            schoolClickMarker = null;
        }
    }


    /**
     * Used when entering school mode so the district outline does not stay drawn over the school
     * view.
     */
    private void clearAreaPolygon() {
        if (areaPolygonList.size() > 0) {
            for (Polygon polygon : areaPolygonList) {
                polygon.remove();
            }
            areaPolygonList.clear();
        }
    }

    /**
     * Every use animates, and the resulting camera finish drives the next data load.
     */
    private void changeCamera(CameraUpdate update) {
        mAMap.animateCamera(update);
    }

    @Override
    public void onDistrictSearched(DistrictResult result) {

    }

    /**
     * The MapView must receive the activity's lifecycle calls; the same holds for onPause,
     * onDestroy and onSaveInstanceState below.
     */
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


    /**
     * Stops and destroys the location client, the map and the web view, and unregisters from
     * EventBus to match the registration in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        schoolMarkerList.clear();
        districtMarkerList.clear();
        //停止定位
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mapview.onDestroy();
        if (webview != null) {
            webview.destroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapview.onSaveInstanceState(outState);
    }

    /**
     * The zoom buttons move the camera without animation, which still ends in
     * onCameraChangeFinish. The position button keeps the current zoom and does nothing before the
     * first location fix. Search opens with the current period code and the click type "select".
     */
    @OnClick({R.id.img_back, R.id.tv_search, R.id.img_map_position, R.id.img_map_plus, R.id.img_map_redue})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_map_plus:
                mAMap.moveCamera(CameraUpdateFactory.zoomIn());
                break;
            case R.id.img_map_redue:
                mAMap.moveCamera(CameraUpdateFactory.zoomOut());
                break;
            case R.id.img_map_position:
                if (localLatLng != null) {
                    mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(localLatLng, nowZoom));
                }

                break;
            case R.id.tv_search:
                ARouter.getInstance().
                        build("/search/activity").
                        withString("objectCode", mPeriodCode).
                        withString("clickType", "select").
                        navigation();
                break;
        }
    }

    /**
     * Enables JavaScript and registers this activity under the name "android", which exposes
     * loadWebErr to the loaded detail page; file access and DOM storage are off.
     */
    private void initWebView() {
        WebSettings setting = webview.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setAllowFileAccess(false);
        setting.setSupportZoom(false);
        setting.setBuiltInZoomControls(false);
        setting.setUseWideViewPort(true);
        setting.setSupportMultipleWindows(true);
        // 设置编码
        setting.setDefaultTextEncodingName("utf-8");
        setting.setCacheMode(0);
        setting.setAppCacheEnabled(true);
        setting.setDomStorageEnabled(false);
        setting.setNeedInitialFocus(true);
        webview.setWebViewClient(new WebViewClient());

        webview.setWebChromeClient(new WebChromeClient());
        //JS注册
        webview.addJavascriptInterface(this, "android");

    }

    /**
     * Loads the detail page for the school's id into the footer web view, gives the list the
     * single school and shows the sheet in its exit position.
     */
    private void showSchoolDetail(TestEntity.SchoolBean schoolBean) {
        schoolID = schoolBean.getF_Id();
        webview.loadUrl("http://203.0.113.10:807/#/gps_school_hourse?id=" + schoolID);
        List<TestEntity.SchoolBean> schoolBeanList = new ArrayList<>();
        schoolBeanList.add(schoolBean);
        mapDetailsAdapter.setNewData(schoolBeanList);
        mScrollLayout.setVisibility(View.VISIBLE);
        mScrollLayout.scrollToExit();
    }

    /**
     * Adds the red focused marker, kept in schoolClickMarker so clearPolygon() can remove it. The
     * camera uses the school's own centre and zoom when all three values are present, and
     * otherwise zoom 16.2 at the school's point.
     */
    private void addSingleClusterToMap(TestEntity.SchoolBean schoolBean) {
        LatLng latLng = new LatLng(schoolBean.getY(), schoolBean.getX());
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.visible(true);
        markerOption.anchor(0.5f, 0.5f).icon(clickBitmapDes(schoolBean)).position(latLng);

        schoolClickMarker = mAMap.addMarker(markerOption);
        if (schoolBean.getCenter_x() != null && schoolBean.getCenter_y() != null && schoolBean.getZoom() != null) {
            LatLng centerLatLng = new LatLng(schoolBean.getCenter_y(),
                    schoolBean.getCenter_x());
            changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(centerLatLng,
                    schoolBean.getZoom(), 0, 0)));
        } else {
            changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 16.2f, 0, 0)));
        }
    }

    /**
     * Same label as getBitmapDes() but with the red background in every case.
     */
    private BitmapDescriptor clickBitmapDes(TestEntity.SchoolBean schoolBean) {

        TextView textView = new TextView(mContext);
        textView.setMaxLines(2);
        textView.setMaxEms(8);
        textView.setText(schoolBean.getName());

        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setBackgroundResource(R.drawable.dt_pic_townpoint_red);
        return BitmapDescriptorFactory.fromView(textView);
    }

    /**
     * Called from JavaScript in the detail page; it shows the page's message as a short toast.
     */
    @JavascriptInterface
    public void loadWebErr(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 订阅学校页面
     *
     * @param selectSchoolEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void schoolInfoEvent(SelectSchoolEvent selectSchoolEvent) {
        // Runs on the main thread; every period code goes to the same id-based lookup.
        if (selectSchoolEvent != null) {
            PublicSearchBean.PublicSearch bean = selectSchoolEvent.getSchoolBean();
            switch (bean.getPeriodcode()) {
                case "01":
                case "02":
                default:
                    getSchoolRegion(bean.getPeriodcode(), bean.getF_id());
                    break;
            }
        }

    }


    /**
     * Looks a school up by period and id instead of bounds. It ignores moveType and uses a local
     * observer, so it neither cancels nor is cancelled by the viewport request.
     */
    private void getSchoolRegion(String periodCode, String schoolID) {
        GetSchoolListEntity getSchoolListEntity = new GetSchoolListEntity(periodCode, schoolID);
        RequestBody requestBody = Model2JsonTool.fromDataBody(getSchoolListEntity);

        ProgressObserver progressObserver = new ProgressObserver(this, new OnResultCallBack<TestEntity>() {
            @Override
            public void onSuccess(TestEntity schoolBeanPage, String message, int code, String otherMessage) {
                if (schoolBeanPage != null) {
                    List<TestEntity.SchoolBean> schoolBeanList = schoolBeanPage.getDatalist();
                    if (schoolBeanList != null && schoolBeanList.size() > 0) {
                        // The first school returned is focused the same way as a marker tap:
                        // school markers are removed, the catchment and red marker are drawn, and
                        // the sheet is shown; showSchoolDetail() sets schoolID.
                        moveType = MOVE_TYPE_CLICK;
                        for (Marker marker : schoolMarkerList) {
                            marker.remove();
                        }
                        schoolMarkerList.clear();
                        TestEntity.SchoolBean schoolBean = schoolBeanList.get(0);
                        schoolName = schoolBean.getName();
                        drawPolygon(schoolBean.getAppschoolline(), schoolBean.getHourseBeans());
                        addSingleClusterToMap(schoolBean);
                        showSchoolDetail(schoolBean);
                    } else {
                        Toast.makeText(MapSchoolDistrict2Activity.this, "该学校暂无学区信息", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(MapSchoolDistrict2Activity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
        HttpManager.getInstance().getSchoolRegion(requestBody, progressObserver);
    }


    @BindView(R.id.rb_are)
    RadioButton rbAre;
    @BindView(R.id.rb_org)
    RadioButton rbOrg;

    /**
     * An error code of 0 means the fix succeeded; only then is the position stored for the
     * position button.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                localLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
            }
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.rb_are:
                Toast.makeText(mContext, "第一个", Toast.LENGTH_SHORT).show();
                break;
            // The organization option requests type "2" for the focused school's id and name.
            case R.id.rb_org:
                Toast.makeText(mContext, "第二个", Toast.LENGTH_SHORT).show();
                getSchoolOrOrg("2");
                break;
        }
    }


    /**
     * Sends the focused school's id and name with the given type and draws the returned places as
     * markers.
     */
    private void getSchoolOrOrg(String f_type) {
        SchoolAndOrgReq schoolAndOrgReq = new SchoolAndOrgReq(schoolID, schoolName, f_type);
        RequestBody requestBody = Model2JsonTool.fromDataBody(schoolAndOrgReq);
        // Stored in the shared field, so a following bounds-based getSchoolRegion() unsubscribes
        // this request if it is still running.
        progressObserver = new ProgressObserver(this, new OnResultCallBack<HouseAndOrgListBean>() {
            @Override
            public void onSuccess(HouseAndOrgListBean areaCenterBean, String message, int code, String otherMessage) {
                List<HouseAndOrgListBean.HouseAndOrgBean> listBean = areaCenterBean.getDatalist();
                drawAreAndOrgMarker(listBean);
            }

            @Override
            public void onError(String code, String message) {

            }
        });
        HttpManager.getInstance().getRegionBySchoolId(requestBody, progressObserver);


    }

    /**
     * Clears the school overlays and sheet first, then adds one marker per place showing its name
     * and address. They join housesMarkerList, so the next clearPolygon() removes them.
     */
    private void drawAreAndOrgMarker(List<HouseAndOrgListBean.HouseAndOrgBean> listBean) {
        clearPolygon();
        for (HouseAndOrgListBean.HouseAndOrgBean houseAndOrgBean : listBean) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_map_windows, mapview, false);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvPrice = view.findViewById(R.id.tv_price);

            tvName.setText(houseAndOrgBean.getName());
            tvPrice.setText(houseAndOrgBean.getAddress());

            Marker housesMarker = mAMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromView(view))
                    .position(new LatLng(houseAndOrgBean.getY(), houseAndOrgBean.getX()))
                    .draggable(false));

            // These markers carry a HouseAndOrgBean, which onMarkerClick matches to neither the
            // housing nor the school branch, so in school mode a tap on them is consumed with no
            // action.
            housesMarker.setObject(houseAndOrgBean);
            housesMarkerList.add(housesMarker);
        }
    }
}
