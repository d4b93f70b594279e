/*
 * Shows a school-district map with two modes. When the camera zoom is below 14.01, each area gets
 * one labelled marker with its school count; at 14.01 or above, the schools inside the visible
 * bounds are loaded. onCameraChangeFinish switches between these modes, while moveType decides
 * whether viewport school fetches run at all. Tapping a school, or picking one on the search page
 * (delivered through EventBus), enters click mode: its boundary polygons, nearby house or facility
 * markers and a web-backed detail drawer are shown. Location permission must be granted before
 * initMap creates mAMap, which the drawing and camera methods use, and mPeriodCode, set by the tab
 * strip or the search event, selects the period for school queries and area labels.
 */
package huic.com.xcc.ui.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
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

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.core.Constant;
import huic.com.xcc.entity.AreaListBean;
import huic.com.xcc.entity.request.GetAreaEntity;
import huic.com.xcc.entity.request.GetSchoolListEntity;
import huic.com.xcc.helpers.StartWebUtil;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.map.adapter.MapDetailsAdapter;
import huic.com.xcc.ui.map.bean.HouseAndOrgListBean;
import huic.com.xcc.ui.map.bean.SchoolMapListBean;
import huic.com.xcc.ui.map.bean.req.SchoolAndOrgReq;
import huic.com.xcc.ui.search.event.SearchRespEvent;
import huic.com.xcc.ui.widget.scrolllayout.ScrollLayout;
import huic.com.xcc.ui.widget.scrolllayout.content.ContentRecyclerView;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.FileUtils;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.ScreenUtil;
import huic.com.xcc.utils.SettingPermissionUtils;
import huic.com.xcc.utils.SnackbarUtils;
import huic.com.xcc.utils.StatusBarUtil;
import huic.com.xcc.utils.StringUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 找学校页面
 */
@Route(path = "/index/menu/query_xue_qu")
public class MapSchoolDistrictActivity extends BaseSupportActivity implements AMap.OnMapLoadedListener, AMap.OnMapClickListener, AMap.OnMarkerClickListener, AMap.OnCameraChangeListener, AMapLocationListener {
    /**
     * Fields marked BindView are injected from the views with the named ids in the layout returned
     * by initView; the search, zoom, locate, radio and back views also send their clicks to
     * onClick.
     */
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.img_map_redue)
    ImageView imgMapRedue;
    @BindView(R.id.img_map_plus)
    ImageView imgMapPlus;
    @BindView(R.id.img_map_position)
    ImageView imgMapPosition;
    @BindView(R.id.mapview)
    MapView mapview;
    /**
     * rbAre and rbOrg live in rgMapSelect, which is made visible only when a school is selected by
     * a marker tap or a search result; each click asks for the selected school's list with type
     * "1" or "2".
     */
    @BindView(R.id.rb_are)
    RadioButton rbAre;
    @BindView(R.id.rb_org)
    RadioButton rbOrg;
    @BindView(R.id.rg_map_select)
    RadioGroup rgMapSelect;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Bottom drawer holding rcyList; it stays GONE until showSchoolDetail fills it with the
     * selected school.
     */
    @BindView(R.id.scroll_down_layout)
    ScrollLayout mScrollLayout;
    @BindView(R.id.rcy_list)
    ContentRecyclerView rcyList;
    @BindView(R.id.relative_title)
    RelativeLayout relativeTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;

    /**
     * Stays null until initMap runs after the location permission is granted; changeCamera and the
     * marker and polygon drawing methods dereference it.
     */
    private AMap mAMap;
    private UiSettings uiSettings;
    private MyLocationStyle myLocationStyle;
    /**
     * Sent with viewport school queries and read by getDistrictBitmapDes to choose which school
     * count an area label shows; the first tab sets "01" and the second "02".
     */
    private String mPeriodCode = "01"; //默认小学
    /**
     * Markers for the schools in the current viewport, rebuilt by addClusterToMap; each carries
     * its SchoolMapBean so onMarkerClick can tell it from area and house markers.
     */
    private List<Marker> schoolMarkerList = new ArrayList<>();
    /**
     * One marker per entry of areaBeanList, each carrying its AreaBean; the list is emptied
     * whenever the camera finishes at school zoom.
     */
    private List<Marker> districtMarkerList = new ArrayList<>();
    /**
     * Zoom threshold: a finished camera at or above it shows schools, below it shows areas.
     * onMarkerClick zooms to exactly 14.01 on a second tap of an area so the camera lands in
     * school mode.
     */
    private final float SCHOOL_ZOOM_NUM = 14.01f;
    //缓存当前视角地图层级
    private float nowZoom = 12.0f;
    private String nowCity = "南昌市";
    /**
     * Last successful location fix; it stays null until onLocationChanged receives one, and until
     * then the locate button does nothing.
     */
    private LatLng localLatLng;
    /**
     * Id and name of the school last loaded by getSchoolRegion(String, String), sent with the
     * house and facility request; showSchoolDetail also writes the id. Both are empty strings
     * before any school is selected.
     */
    private String nowClickSchoolID = "";
    private String nowClickSchoolName = "";

    /**
     * MOVE_NORMAL lets getSchoolRegion() fetch schools for the viewport. MOVE_TYPE_CLICK blocks
     * those fetches while one school is selected, so the camera moves that follow a selection do
     * not replace its overlays. A map tap, a tab switch or an area marker tap sets it back to
     * normal.
     */
    private String moveType = MOVE_NORMAL;
    private final static String MOVE_TYPE_CLICK = "move_type_click";//区域运动（点左、点右、学校切换控制scroll）

    private final static String MOVE_NORMAL = "move_normal";

    /**
     * Holds the mode drawn by the last camera finish, so area markers are rebuilt or fetched only
     * when the camera first drops below school zoom and not on every pan; an empty value forces
     * that rebuild.
     */
    private String nowMapDisplayStatus = "";//当前地图展示状态
    private final static String DISPLAY_SCHOOL_MAP = "display_school_map";//当前学校地图展示
    private final static String DISPLAY_AREA_MAP = "display_area_map";//当前区域地图展示

    // 声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    // 声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption = null;

    /**
     * Index of the selected tab; clicking the tab already selected does nothing. The order of
     * TabStrArr must match the switch in initIndicator, which maps index 0 to "01" and index 1 to
     * "02".
     */
    private int nowTabIndex;
    private String[] TabStrArr = new String[]{"小学", "初中"};
    private CommonNavigator commonNavigator;

    /**
     * permissNeverFlag is set when location was denied with never-ask-again; onRestart then asks
     * again after the user returns from the settings page, and clears the flag once access is
     * granted. Both subscriptions are disposed in onDestroy.
     */
    private RxPermissions rxPermissions;
    private Disposable permissionSubscribe;
    boolean permissNeverFlag;
    private Disposable permissionNeverSubscribe;
    /**
     * Footer web view created in getFootView inside the drawer list; showSchoolDetail loads the
     * selected school's page into it.
     */
    private WebView webview;
    private MapDetailsAdapter mapDetailsAdapter;

    /**
     * Observer of the latest viewport school request or house and facility request.
     * getSchoolRegion() calls unSubscribe on it before replacing it with a new viewport query;
     * getSchoolOrOrg replaces it without that call.
     */
    private ProgressObserver progressObserver;

    /**
     * 抽屉状态变化监听器
     */
    private ScrollLayout.OnScrollChangedListener mOnScrollChangedListener = new ScrollLayout.OnScrollChangedListener() {
        @Override
        public void onChildScroll(int top) {


        }

        @Override
        public void onScrollProgressChanged(float currentProgress) {

        }

        @Override
        public void onScrollFinished(ScrollLayout.Status currentStatus) {

        }
    };

    /**
     * Required by the interface but empty; the first camera move and data load start from initMap
     * instead.
     */
    @Override
    public void onMapLoaded() {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_map_school_district;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mapview.onCreate(savedInstanceState);
        initIndicator();
        initLocation();
        //注册eventbus
        EventBus.getDefault().register(this);
        StatusBarUtil.setPaddingSmart(this, relativeTitle);
        initScrollLayout();
        rgMapSelect.setVisibility(View.GONE);
        rxPermissions = new RxPermissions(this);
        // requestEach emits one Permission per requested name. Its three branches handle a grant
        // (create the map), a plain denial (close the screen) and a denial with never-ask-again
        // (offer the app settings page, or close on cancel).
        permissionSubscribe = rxPermissions
                .requestEach(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Permission>() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            initMap();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            finish();
                            Toast.makeText(mContext, "由于权限已被禁用，授予定位权限后才可使用该功能", Toast.LENGTH_SHORT).show();
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            permissNeverFlag = true;
                            // The confirm button opens this app's settings page; onRestart
                            // re-requests the permission when the user comes back.
                            XPopup.get(MapSchoolDistrictActivity.this).asConfirm(null, "请去设置处打开定位权限后才可以使用该功能哦",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm(String text) {
                                            SettingPermissionUtils.getAppDetailSettingIntent(MapSchoolDistrictActivity.this);
                                        }
                                    }, new OnCancelListener() {
                                        @Override
                                        public void onCancel() {
                                            finish();
                                        }
                                    }).show();
                        }
                    }
                });
    }

    /**
     * Builds the two-tab period strip without a ViewPager, so each title click has to call
     * onPageSelected and onPageScrolled itself to move the indicator line.
     */
    private void initIndicator() {
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TabStrArr.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.normal_black_color));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorPrimaryDark));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setText(TabStrArr[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (nowTabIndex == index) {
                            return;
                        }
                        nowTabIndex = index;
                        commonNavigator.onPageSelected(index);
                        commonNavigator.onPageScrolled(index, 0, 0);
                        // A period switch hides the drawer, removes the selected school's overlays
                        // and leaves click mode, then redraws whatever the current zoom shows for
                        // the new period.
                        mScrollLayout.setVisibility(View.GONE);
                        switch (index) {
                            case 0:
                                mPeriodCode = "01";
                                break;
                            case 1:
                                mPeriodCode = "02";
                                break;
                            default:
                                break;
                        }
                        clearPolygon();

                        rbAre.setChecked(true);
                        rgMapSelect.setVisibility(View.GONE);
                        moveType = MOVE_NORMAL;
                        // At school zoom, getSchoolRegion() refetches the viewport with the new
                        // period code. Below it only the area labels need redrawing, because their
                        // counts depend on mPeriodCode; with "02" each label shows
                        // middleschoolcount followed by 所初中.
                        if (nowZoom >= SCHOOL_ZOOM_NUM) {
                            //大于监听label显示的zoom，展示学校
                            getSchoolRegion();
                        } else {
                            //展示区域点
                            for (Marker marker : districtMarkerList) {
                                marker.remove();
                            }
                            districtMarkerList.clear();
                            // If the area list has not loaded yet, areaBeanList is empty and this
                            // loop adds no markers.
                            for (AreaListBean.AreaBean areaBean : areaBeanList) {
                                LatLng latLng = new LatLng(areaBean.getLat(), areaBean.getLng());
                                MarkerOptions markerOption = new MarkerOptions();
                                markerOption.icon(getDistrictBitmapDes(areaBean)).position(latLng);
                                Marker marker = mAMap.addMarker(markerOption);
                                marker.setObject(areaBean);
                                districtMarkerList.add(marker);
                            }
                        }


                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The indicator line is sized to the title text width.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.colorPrimaryDark));

                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(false);
        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        //启动定位时返回最近精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(true);
        mLocationClient.setLocationOption(mLocationOption);
        // Location starts here without waiting for the permission result; each fix reaches
        // onLocationChanged and only updates localLatLng.
        mLocationClient.startLocation();

    }

    private void initScrollLayout() {
        // The adapter starts with no data; showSchoolDetail later gives it a one-item list. The
        // footer is created here so the web view exists before initWebView configures it and
        // showSchoolDetail loads into it.
        mapDetailsAdapter = new MapDetailsAdapter(null);
        rcyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcyList.setAdapter(mapDetailsAdapter);
        mapDetailsAdapter.addFooterView(getFootView());
        //内容未展开时的高度
        mScrollLayout.setMinOffset(0);
        //最大高度
        mScrollLayout.setMaxOffset((int) (ScreenUtil.getScreenHeight(this) * 0.5));
        // The drawer's maximum offset is half the screen height and its exit offset is 75dp. It is
        // put into the exit state and hidden; showSchoolDetail makes it visible and scrolls it
        // back to that exit position.
        mScrollLayout.setExitOffset(ScreenUtil.dip2px(this, 75.0f));
        mScrollLayout.setIsSupportExit(true);
        //允许左右滑动
        mScrollLayout.setAllowHorizontalScroll(true);
        mScrollLayout.setOnScrollChangedListener(mOnScrollChangedListener);
        mScrollLayout.setToExit();
        mScrollLayout.setVisibility(View.GONE);
    }

    private View getFootView() {
        // Inflated with the list's parent only for layout parameters and not attached, because the
        // adapter adds it as a footer.
        View view = getLayoutInflater().inflate(R.layout.item_foot_webview, (ViewGroup) rcyList.getParent(), false);
        webview = view.findViewById(R.id.scroll_web_view);
        initWebView();
        return view;

    }

    private void initMap() {
        // onRestart can call initMap again after a later grant. The null check keeps listeners, UI
        // settings and the style from being applied twice, while the camera reset below runs on
        // every call.
        if (mAMap == null) {
            mAMap = mapview.getMap();
            mAMap.setOnMapLoadedListener(this);
            uiSettings = mAMap.getUiSettings();
            //设置是否显示缩放控件
            uiSettings.setZoomControlsEnabled(false);
            //设置倾斜手势是否可用
            uiSettings.setTiltGesturesEnabled(false);
            //设置旋转手势是否可用
            uiSettings.setRotateGesturesEnabled(false);
            //不显示定位按钮
            uiSettings.setMyLocationButtonEnabled(false);

            mAMap.setOnMapClickListener(this);// 对amap添加单击地图事件监听器
            mAMap.setOnMarkerClickListener(this);// 对amap添加Marker事件监听器
            mAMap.setOnCameraChangeListener(this);
            myLocationStyle = new MyLocationStyle();
            mAMap.setMyLocationStyle(myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW)
                    .myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.comm_map_icon_currentlocation)));
            mAMap.setMyLocationEnabled(true);
            mAMap.setMapCustomEnable(true);
            // The style file is first copied from assets to a file, because the map loads its
            // custom style from a path. The style is applied only in onSuccess; a failed copy
            // leaves the default map style.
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
        // Animating to zoom 12 ends in onCameraChangeFinish below SCHOOL_ZOOM_NUM. On the first
        // run that finds areaBeanList empty and calls getGetAreaList, so this camera move is what
        // loads the first area markers.
        changeCamera(
                CameraUpdateFactory.newCameraPosition(new CameraPosition(
                        Constant.南昌, 12, 0, 0)));

    }


    @Override
    public void onMapClick(LatLng latLng) {
        // Map taps only matter in click mode, where they leave the selected school: overlays and
        // drawer go, the overlay buttons are hidden, and at school zoom the viewport fetch runs
        // again, restoring the school markers removed when the school was selected.
        if (moveType.equals(MOVE_TYPE_CLICK)) {
            moveType = MOVE_NORMAL;
            clearPolygon();
            mScrollLayout.setVisibility(View.GONE);

            rbAre.setChecked(true);
            rgMapSelect.setVisibility(View.GONE);
            if (nowZoom >= SCHOOL_ZOOM_NUM) {
                //大于监听label显示的zoom，展示学校
                getSchoolRegion();
            }
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Called when a camera move ends, whether animated or immediate. It records the zoom and
        // chooses school mode or area mode.
        nowZoom = cameraPosition.zoom;
        if (cameraPosition.zoom >= SCHOOL_ZOOM_NUM) {
            //显示学校点
            clearAreaPolygon();
            // With tilt and rotate gestures disabled the view is an upright rectangle, so farLeft
            // gives the west and north edges and nearRight the east and south edges. Example:
            // farLeft (28.70, 115.85) and nearRight (28.65, 115.92) give longitudes 115.85 to
            // 115.92 and latitudes 28.65 to 28.70.
            VisibleRegion visibleRegion = mAMap.getProjection()
                    .getVisibleRegion();
            LatLng farLeft = visibleRegion.farLeft;
            LatLng nearRight = visibleRegion.nearRight;
            //这是可视区域
            minLng = farLeft.longitude;
            maxLng = nearRight.longitude;
            minLat = nearRight.latitude;
            maxLat = farLeft.latitude;
            if (null != districtMarkerList && districtMarkerList.size() > 0) {
                for (Marker marker : districtMarkerList) {
                    marker.remove();
                }
                districtMarkerList.clear();
            }
            // getSchoolRegion() does nothing in click mode, so zooming or panning after a
            // selection keeps that school's overlays.
            getSchoolRegion();
            if (!nowMapDisplayStatus.equals(DISPLAY_SCHOOL_MAP)) {
                nowMapDisplayStatus = DISPLAY_SCHOOL_MAP;
            }
        } else {
            //显示区域点
            if (!nowMapDisplayStatus.equals(DISPLAY_AREA_MAP)) {
                //相机发生变化时清除学校数据缓存
                schoolBeanList.clear();
                if (null != schoolMarkerList && schoolMarkerList.size() != 0) {
                    for (Marker marker : schoolMarkerList) {
                        if (!marker.isRemoved()) {
                            marker.remove();
                        }
                    }
                }
                if (null != areaBeanList && areaBeanList.size() > 0) {
                    //展示区域点
                    for (Marker marker : districtMarkerList) {
                        marker.remove();
                    }
                    districtMarkerList.clear();
                    for (AreaListBean.AreaBean areaBean : areaBeanList) {
                        LatLng latLng = new LatLng(areaBean.getLat(), areaBean.getLng());
                        MarkerOptions markerOption = new MarkerOptions();
                        markerOption.icon(getDistrictBitmapDes(areaBean)).position(latLng);
                        Marker marker = mAMap.addMarker(markerOption);
                        marker.setObject(areaBean);
                        districtMarkerList.add(marker);
                    }
                } else {
                    //第一次加载
                    getGetAreaList();
                }
                // The mode is set before the area fetch returns; getGetAreaList resets it to empty
                // on error so a later camera finish retries.
                nowMapDisplayStatus = DISPLAY_AREA_MAP;
            }
        }
    }

    /**
     * Beans behind the current school markers. getSchoolRegion() reuses entries from here whose id
     * matches a new result, and a school selection or a drop to area zoom empties it.
     */
    private List<SchoolMapListBean.SchoolMapBean> schoolBeanList = new ArrayList<>();

    /**
     * Replaces every school marker with one marker per bean, centred on the point and carrying the
     * bean for onMarkerClick; the given list becomes the new schoolBeanList.
     */
    private void addClusterToMap(List<SchoolMapListBean.SchoolMapBean> dataList) {
        if (null != schoolMarkerList && schoolMarkerList.size() != 0) {
            for (Marker marker : schoolMarkerList) {
                marker.remove();
            }
            schoolMarkerList.clear();
        }
        schoolBeanList = dataList;
        for (SchoolMapListBean.SchoolMapBean bean : dataList) {
            // A school's Y value is its latitude and its X value its longitude.
            LatLng latLng = new LatLng(bean.getY(), bean.getX());
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.anchor(0.5f, 0.5f).icon(getBitmapDes(bean)).position(latLng);
            Marker marker = mAMap.addMarker(markerOption);
            marker.setObject(bean);
            schoolMarkerList.add(marker);

        }
    }

    /**
     * Renders the school name into a TextView of at most two lines, about eight ems wide, and
     * turns it into a bitmap with fromView; the background is red when the bean's isClick flag is
     * set and blue otherwise.
     */
    private BitmapDescriptor getBitmapDes(SchoolMapListBean.SchoolMapBean noteBean) {
        TextView textView = new TextView(mContext);
        textView.setMaxLines(2);
        textView.setMaxEms(8);
        textView.setText(noteBean.getName());
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        if (noteBean.isClick()) {
            textView.setBackgroundResource(R.drawable.dt_pic_townpoint_red);
        } else {
            textView.setBackgroundResource(R.drawable.dt_pic_townpoint_blue);
        }

        return BitmapDescriptorFactory.fromView(textView);
    }

    /**
     * Builds an area label of the area name, a newline and the school count for the current
     * period.
     */
    private BitmapDescriptor getDistrictBitmapDes(AreaListBean.AreaBean areaBean) {
        TextView textView = new TextView(mContext);
        String desStr;
        if (mPeriodCode.equals("01")) {
            desStr = areaBean.getF_FullName() + "\n" + areaBean.getSmallschoolcount() + "所小学";

        } else {
            desStr = areaBean.getF_FullName() + "\n" + areaBean.getMiddleschoolcount() + "所初中";

        }
        SpannableString spannableString = new SpannableString(desStr);
        // Example: an area name three characters long with smallschoolcount 12 under "01" gives
        // the name, a newline and 12所小学. The 0.8 span starts at index 3, the newline, and runs to
        // the end, so only the count line is shrunk.
        spannableString.setSpan(new RelativeSizeSpan(0.8f), areaBean.getF_FullName().length(), desStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        textView.setBackgroundResource(R.drawable.dt_pic_citypoint_green);

        return BitmapDescriptorFactory.fromView(textView);
    }

    /**
     * polygonList holds the selected school's boundary polygons; houseAndOrgMarkerList holds the
     * house and facility markers with their beans; areaPolygonList holds the outline of the tapped
     * area, which is removed once the camera reaches school zoom.
     */
    private List<Polygon> polygonList = new LinkedList<>();

    private List<Marker> houseAndOrgMarkerList = new LinkedList<>();
    private List<Polygon> areaPolygonList = new LinkedList<>();

    /**
     * Removes the previously drawn boundary polygons from the map, then draws one filled red
     * polygon for each boundary entry of the selected school. Each point's Y value is used as
     * latitude and X as longitude, as with the school markers.
     */
    private void drawPolygon(List<SchoolMapListBean.SchoolMapBean.AppschoollineBean> appschoollineBean) {

        for (Polygon polygon : polygonList) {
            polygon.remove();
        }

        for (SchoolMapListBean.SchoolMapBean.AppschoollineBean appschoollineBeans : appschoollineBean) {
            List<SchoolMapListBean.SchoolMapBean.AppschoollineBean.ArealineBean> arealine = appschoollineBeans.getArealine();
            List<LatLng> latLngList = new ArrayList<>();
            for (SchoolMapListBean.SchoolMapBean.AppschoollineBean.ArealineBean linePoint : arealine) {
                double lat = linePoint.getX();
                double log = linePoint.getY();
                latLngList.add(new LatLng(log, lat));
            }
            PolygonOptions polygonOptions = new PolygonOptions();
            //轮廓线的宽度
            polygonOptions.strokeWidth(5)
                    //轮廓线颜色
                    .strokeColor(ContextCompat.getColor(this, R.color.table_line_red))
                    //轮廓内填充颜色
                    .fillColor(ContextCompat.getColor(this, R.color.table_red));
            polygonOptions.addAll(latLngList);
            // 在地图上添加多边形形状对象
            Polygon polygon = mAMap.addPolygon(polygonOptions);
            polygonList.add(polygon);
        }
    }

    /**
     * Works like drawPolygon for an area outline, but takes its colours from the area bean as
     * strings. Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
     * IllegalArgumentException on other text. Clearing the list keeps the size check in
     * onMarkerClick tied to the current outline only.
     */
    private void drawAreaPolygon(List<AreaListBean.AreaBean.AppAreaLine> appschoollineBean, String back, String line) {

        for (Polygon polygon : areaPolygonList) {
            polygon.remove();
        }
        areaPolygonList.clear();

        for (AreaListBean.AreaBean.AppAreaLine appAreaLine : appschoollineBean) {
            List<AreaListBean.AreaBean.AppAreaLine.ArealineBean> arealine = appAreaLine.getArealine();
            List<LatLng> latLngList = new ArrayList<>();
            for (AreaListBean.AreaBean.AppAreaLine.ArealineBean linePoint : arealine) {
                double lat = linePoint.getX();
                double log = linePoint.getY();
                latLngList.add(new LatLng(log, lat));
            }
            PolygonOptions polygonOptions = new PolygonOptions();
            //轮廓线的宽度
            polygonOptions//轮廓线颜色
                    .strokeWidth(5).strokeColor(Color.parseColor(line))
                    /**
                     * 轮廓内填充颜色
                     */
                    .fillColor(Color.parseColor(back));
            polygonOptions.addAll(latLngList);
            // 在地图上添加多边形形状对象
            Polygon polygon = mAMap.addPolygon(polygonOptions);
            areaPolygonList.add(polygon);
        }
    }

    /**
     * Removes the selected school's overlays from the map (boundary polygons, house and facility
     * markers and the red highlight marker) and hides the drawer. Area outlines and viewport
     * school markers are left alone.
     */
    private void clearPolygon() {
        if (mScrollLayout.getVisibility() == View.VISIBLE) {
            mScrollLayout.setVisibility(View.GONE);
        }
        for (
                Polygon polygon : polygonList) {
            polygon.remove();
        }
        for (
                Marker marker : houseAndOrgMarkerList) {
            marker.remove();
        }
        if (null != schoolClickMarker) {
            schoolClickMarker.remove();
            schoolClickMarker = null;
        }

    }

    /**
     * Called when the camera reaches school zoom, so the tapped area's outline does not stay under
     * the school markers.
     */
    private void clearAreaPolygon() {
        if (areaPolygonList.size() > 0) {
            for (
                    Polygon polygon : areaPolygonList) {
                polygon.remove();
            }
            areaPolygonList.clear();
        }
    }

    /**
     * Programmatic camera moves are animated here; the finish callback then updates nowZoom and
     * the display mode. mAMap must already exist.
     */
    private void changeCamera(CameraUpdate update) {
        mAMap.animateCamera(update);
    }

    /**
     * The MapView does not follow the activity lifecycle by itself, so onResume, onPause,
     * onSaveInstanceState and onDestroy are passed on to it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // After the user returns from the settings page, permission is requested again only if
        // never-ask-again was recorded, and the map is created once access is granted.
        if (permissNeverFlag) {
            permissionNeverSubscribe = rxPermissions
                    .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            permissNeverFlag = !aBoolean;
                            if (aBoolean) {
                                // 用户已经同意该权限
                                initMap();
                            }
                        }
                    });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onDestroy() {
        // Teardown stops and destroys the location client, destroys the MapView, unregisters from
        // EventBus (registered in initData) and disposes both permission subscriptions.
        super.onDestroy();
        if (null != schoolMarkerList) {
            schoolMarkerList.clear();
            schoolMarkerList = null;
        }

        if (null != districtMarkerList) {
            districtMarkerList.clear();
            districtMarkerList = null;
        }
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mapview.onDestroy();

        EventBus.getDefault().unregister(this);
        if (null != permissionSubscribe && !permissionSubscribe.isDisposed()) {
            permissionSubscribe.dispose();
        }
        if (null != permissionNeverSubscribe && !permissionNeverSubscribe.isDisposed()) {
            permissionNeverSubscribe.dispose();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapview.onSaveInstanceState(outState);
    }

    @OnClick({R.id.tv_search, R.id.img_map_redue, R.id.img_map_plus, R.id.img_map_position, R.id.rb_org, R.id.rb_are, R.id.img_back})
    public void onClick(View view) {
        // Search opens the search page for both periods; the chosen school comes back through
        // schoolSearchResponse.
        switch (view.getId()) {
            case R.id.tv_search:
                ARouter.getInstance().build("/index/search/all")
                        .withInt("searchType", 1)
                        .withString("searchPeriodCodeStr", "01,02")
                        .navigation();
                break;
            case R.id.img_map_redue:
                // The zoom buttons step one level without animation; nowZoom is updated in
                // onCameraChangeFinish and not here.
                mAMap.moveCamera(CameraUpdateFactory.zoomOut());
                break;
            case R.id.img_map_plus:
                mAMap.moveCamera(CameraUpdateFactory.zoomIn());
                break;
            case R.id.img_map_position:
                // Recentres on the last fix while keeping the current zoom; before the first fix
                // arrives, nothing happens.
                if (null != localLatLng) {
                    mAMap.animateCamera(CameraUpdateFactory
                            .newLatLngZoom(localLatLng,
                                    nowZoom));
                }
                break;
            case R.id.rb_org:
                // Asks for the list of the currently selected school with type "2" (rb_org) or "1"
                // (rb_are); the response replaces the house and facility markers.
                getSchoolOrOrg("2");
                break;
            case R.id.rb_are:
                getSchoolOrOrg("1");
                break;
            // Same steps as a tab click for period "02": at school zoom the viewport is refetched,
            // otherwise the area labels are redrawn with junior counts.
            case R.id.tab_junior:
                mScrollLayout.setVisibility(View.GONE);
                mPeriodCode = "02";
                clearPolygon();
                moveType = MOVE_NORMAL;
                if (nowZoom >= SCHOOL_ZOOM_NUM) {
                    getSchoolRegion();
                    break;
                }
                for (Marker marker : districtMarkerList) {
                    marker.remove();
                }
                districtMarkerList.clear();
                for (AreaListBean.AreaBean areaBean : areaBeanList) {
                    LatLng latLng = new LatLng(areaBean.getLat(), areaBean.getLng());
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.icon(getDistrictBitmapDes(areaBean)).position(latLng);
                    Marker marker = mAMap.addMarker(markerOption);
                    marker.setObject(areaBean);
                    districtMarkerList.add(marker);
                }
                break;
            // Same steps for period "01", redrawing the area labels with primary counts when below
            // school zoom.
            case R.id.tab_primary:
                mScrollLayout.setVisibility(View.GONE);
                mPeriodCode = "01";
                clearPolygon();
                moveType = MOVE_NORMAL;
                if (nowZoom >= SCHOOL_ZOOM_NUM) {
                    getSchoolRegion();
                    break;
                }
                for (Marker marker : districtMarkerList) {
                    marker.remove();
                }
                districtMarkerList.clear();
                for (AreaListBean.AreaBean areaBean : areaBeanList) {
                    LatLng latLng = new LatLng(areaBean.getLat(), areaBean.getLng());
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.icon(getDistrictBitmapDes(areaBean)).position(latLng);
                    Marker marker = mAMap.addMarker(markerOption);
                    marker.setObject(areaBean);
                    districtMarkerList.add(marker);
                }
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }


    private void initWebView() {
        // JavaScript is enabled for the detail page, file access and zoom are off, and cache mode
        // 0 is WebSettings.LOAD_DEFAULT. The activity is registered as the script object android,
        // so page script can call loadWebErr.
        WebSettings webSetting = this.webview.getSettings();
        webSetting.setJavaScriptEnabled(true);//支持js
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(false);//不允许访问文件
        webSetting.setSupportZoom(false);//不支持缩放
        webSetting.setBuiltInZoomControls(false);//不设置包含缩放组件，不支持缩放
        webSetting.setUseWideViewPort(true);//扩大比例的缩放
        webSetting.setSupportMultipleWindows(true);//多窗口
        webSetting.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSetting.setCacheMode(0);
        webSetting.setAppCacheEnabled(true);//设置缓存
        webSetting.setDomStorageEnabled(false);
        webSetting.setNeedInitialFocus(true);//当webview调用requestFocus时为webview设置节点

        webview.setWebViewClient(new WebViewClient());
        webview.setWebChromeClient(new WebChromeClient());
        webview.addJavascriptInterface(this, "android");
    }

    private void showSchoolDetail(SchoolMapListBean.SchoolMapBean schoolBean) {
        // Stores the school's id, loads the detail page with that id as a query parameter, makes
        // the bean the only list row and brings the drawer into view at its exit position.
        nowClickSchoolID = schoolBean.getF_Id();
        webview.loadUrl("http://203.0.113.10:807/#/gps_school_hourse?id=" + nowClickSchoolID);
        List<SchoolMapListBean.SchoolMapBean> dataList = new ArrayList<>();
        dataList.add(schoolBean);
        mapDetailsAdapter.setNewData(dataList);
        mScrollLayout.setVisibility(View.VISIBLE);
        mScrollLayout.scrollToExit();
    }

    /**
     * Red marker for the selected school, kept outside schoolMarkerList so clearPolygon can remove
     * it on its own.
     */
    private Marker schoolClickMarker;

    /**
     * 添加单个聚合marker到地图
     *
     * @param schoolMapBean
     */
    private void addSingleClusterToMap(SchoolMapListBean.SchoolMapBean schoolMapBean) {


        // Adds the red marker, then moves the camera to the server's centre and zoom when all
        // three values are present, otherwise to the school itself at zoom 16.20. moveType is
        // already click mode here, so the camera finish that follows does not reload the viewport.
        LatLng latLng = new LatLng(schoolMapBean.getY(), schoolMapBean.getX());

        MarkerOptions markerOption = new MarkerOptions();
        markerOption.visible(true);
        markerOption.anchor(0.5f, 0.5f).icon(clickBitmapDes(schoolMapBean)).position(latLng);
        schoolClickMarker = mAMap.addMarker(markerOption);
        if (schoolMapBean.getCenter_x() != null && schoolMapBean.getCenter_y() != null && schoolMapBean.getZoom() != null) {
            LatLng cameraLalng = new LatLng(schoolMapBean.getCenter_y(), schoolMapBean.getCenter_x());
            changeCamera(
                    CameraUpdateFactory.newCameraPosition(new CameraPosition(
                            cameraLalng, schoolMapBean.getZoom(), 0, 0)));
        } else {
            changeCamera(
                    CameraUpdateFactory.newCameraPosition(new CameraPosition(
                            latLng, 16.20f, 0, 0)));
        }

    }

    private BitmapDescriptor clickBitmapDes(SchoolMapListBean.SchoolMapBean noteBean) {
        // Same label as getBitmapDes, but always on the red background used for the selected
        // school.
        TextView textView = new TextView(mContext);
        textView.setMaxLines(2);
        textView.setMaxEms(8);
        textView.setText(noteBean.getName());
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setBackgroundResource(R.drawable.dt_pic_townpoint_red);

        return BitmapDescriptorFactory.fromView(textView);
    }

    @JavascriptInterface
    public void loadWebErr(String errMsg) {
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void schoolSearchResponse(SearchRespEvent eventBusEntity) {
        if (null != eventBusEntity) {
            mPeriodCode = eventBusEntity.getPeriodcode();
            switch (eventBusEntity.getPeriodcode()) {
                case "01":
                    //小学
                    nowTabIndex = 0;
                    commonNavigator.onPageSelected(0);
                    commonNavigator.onPageScrolled(0, 0, 0);

                    clearPolygon();
                    rbAre.setChecked(true);
                    rgMapSelect.setVisibility(View.VISIBLE);
                    moveType = MOVE_TYPE_CLICK;
                    if (null != schoolMarkerList && schoolMarkerList.size() != 0) {
                        for (Marker marker : schoolMarkerList) {
                            if (!marker.isRemoved()) {
                                marker.remove();
                            }
                        }
                        schoolBeanList.clear();
                    }
                    getSchoolRegion(eventBusEntity.getPeriodcode(), eventBusEntity.getId());
                    break;
                case "02":
                    nowTabIndex = 1;
                    commonNavigator.onPageSelected(1);
                    commonNavigator.onPageScrolled(1, 0, 0);
                    clearPolygon();
                    rbAre.setChecked(true);
                    rgMapSelect.setVisibility(View.VISIBLE);
                    moveType = MOVE_TYPE_CLICK;
                    if (null != schoolMarkerList && schoolMarkerList.size() != 0) {
                        for (Marker marker : schoolMarkerList) {
                            if (!marker.isRemoved()) {
                                marker.remove();
                            }
                        }
                        schoolBeanList.clear();
                    }
                    getSchoolRegion(eventBusEntity.getPeriodcode(), eventBusEntity.getId());
                    break;
            }
        }

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 marks a successful fix; other codes are ignored, so the last good fix stays
        // in localLatLng.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                double lat = aMapLocation.getLatitude();//获取纬度
                double lon = aMapLocation.getLongitude();//获取经度
                localLatLng = new LatLng(lat, lon);

            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Chooses the action from the type of bean attached to the tapped marker.
        Object object = marker.getObject();
        if (object instanceof AreaListBean.AreaBean) {
            moveType = MOVE_NORMAL;
            AreaListBean.AreaBean areaBean = (AreaListBean.AreaBean) object;
            LatLng latLng = new LatLng(areaBean.getLat(), areaBean.getLng());
            // The first tap on an area draws its outline and zooms to the area's own zoom. A
            // second tap on the same area, while the outline is still shown, zooms to 14.01; that
            // finish is at SCHOOL_ZOOM_NUM, so the outline is cleared and the schools load.
            if (areaPolygonList.size() > 0 && nowCheckArea.equals(areaBean.getF_FullName())) {
                changeCamera(
                        CameraUpdateFactory.newCameraPosition(new CameraPosition(
                                latLng, 14.01f, 0, 0)));
            } else {
                nowCheckArea = areaBean.getF_FullName();
                drawAreaPolygon(areaBean.getArealine(), areaBean.getBackcolor(), areaBean.getLinecolor());
                changeCamera(
                        CameraUpdateFactory.newCameraPosition(new CameraPosition(
                                latLng, areaBean.getZoom(), 0, 0)));
            }

        } else if (object instanceof HouseAndOrgListBean.HouseAndOrgBean) {
            // A house or facility marker opens the school detail web page using that bean's period
            // code and id.
            HouseAndOrgListBean.HouseAndOrgBean houseAndOrgBean = (HouseAndOrgListBean.HouseAndOrgBean) object;
            StartWebUtil.startSchoolDetailWeb(houseAndOrgBean.getPeriodcode(), houseAndOrgBean.getF_Id());
        } else if (object instanceof SchoolMapListBean.SchoolMapBean) {
            // A school marker selects that school: the overlay buttons appear, click mode starts
            // and the viewport school markers and cache are removed.
            SchoolMapListBean.SchoolMapBean schoolMapBean = (SchoolMapListBean.SchoolMapBean) object;
            if (null != schoolMapBean) {
                rgMapSelect.setVisibility(View.VISIBLE);
                moveType = MOVE_TYPE_CLICK;
                if (null != schoolMarkerList && schoolMarkerList.size() != 0) {
                    for (Marker marker1 : schoolMarkerList) {
                        if (!marker1.isRemoved()) {
                            marker1.remove();
                        }
                    }
                    schoolBeanList.clear();
                }
                // Loads the school's full record by its own period code and id; the response draws
                // its overlays and opens the drawer.
                getSchoolRegion(schoolMapBean.getPeriodcode(), schoolMapBean.getF_Id());
            } else {
                moveType = MOVE_NORMAL;
                clearPolygon();
                mScrollLayout.setVisibility(View.GONE);
                if (nowZoom >= SCHOOL_ZOOM_NUM) {
                    //大于监听label显示的zoom，展示学校
                    getSchoolRegion();
                }
            }

        }
        // Returning true consumes the tap, so the map's default marker handling does not run.
        return true;
    }

    /**
     * Replaces the house and facility markers with one bubble marker per bean, each inflated from
     * layout_map_windows.
     */
    private void drawAreAndOrgMarker(List<HouseAndOrgListBean.HouseAndOrgBean> dataList) {
        for (Marker marker : houseAndOrgMarkerList) {
            marker.remove();
        }
        for (HouseAndOrgListBean.HouseAndOrgBean bean : dataList) {
            //该View就是一个气泡，你可以在View对应的xml中定制气泡的样式
            View infoWindow = LayoutInflater.from(this).inflate(R.layout.layout_map_windows, mapview, false);
            TextView textName = (TextView) infoWindow.findViewById(R.id.tv_name);
            TextView textPrice = (TextView) infoWindow.findViewById(R.id.tv_price);
            // Period code "05" shows only the name. "10" shows the name and, when averageprice is
            // non-empty, the price followed by 元/平米. Any other code leaves both texts as the
            // layout defines them.
            if ("05".equals(bean.getPeriodcode())) {
                textName.setText(bean.getName());
                textPrice.setVisibility(View.GONE);
            } else if ("10".equals(bean.getPeriodcode())) {
                textName.setText(bean.getName());
                textPrice.setVisibility(View.VISIBLE);
                String averageprice = bean.getAverageprice();
                if (StringUtil.isNotNullOrEmpty(averageprice)) {
                    textPrice.setText(averageprice + "元/平米");
                    textPrice.setVisibility(View.VISIBLE);
                } else {
                    textPrice.setVisibility(View.GONE);
                }
            }
            Marker marker = mAMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromView(infoWindow))
                    .position(new LatLng(bean.getY(), bean.getX()))
                    .draggable(false)
                    .setFlat(false)
            );
            marker.setObject(bean);
            houseAndOrgMarkerList.add(marker);
        }


    }

    //房产和配套接口
    private void getSchoolOrOrg(String HourseOrOrgType) {
        // The request carries the selected school's id and name with the requested type; errors
        // are ignored and leave the current markers in place.
        RequestBody requestBody = Model2JsonTool.fromDataBody(new SchoolAndOrgReq(nowClickSchoolID, nowClickSchoolName, HourseOrOrgType));
        progressObserver = new ProgressObserver(this, new OnResultCallBack<HouseAndOrgListBean>() {
            @Override
            public void onSuccess(HouseAndOrgListBean dataBean, String msg, int stateCode, String errorCode) {
                List<HouseAndOrgListBean.HouseAndOrgBean> houseAndOrgList = dataBean.getDatalist();
                drawAreAndOrgMarker(houseAndOrgList);
            }

            @Override
            public void onError(String msg, String errorCode) {

            }
        });
        HttpManager.getInstance().getRegionBySchoolId(requestBody, progressObserver);
    }


    /**
     * Loads one school's full record. moveType is set to click mode before the request, so camera
     * moves during and after it skip viewport fetches.
     */
    private void getSchoolRegion(String priciptorType, String schoolId) {
        moveType = MOVE_TYPE_CLICK;
        RequestBody requestBody = Model2JsonTool.fromDataBody(new GetSchoolListEntity(priciptorType, schoolId));
        ProgressObserver mProgressObserver = new ProgressObserver(this, new OnResultCallBack<SchoolMapListBean>() {
            @Override
            public void onSuccess(SchoolMapListBean dataBean, String msg, int stateCode, String errorCode) {
                if (null != dataBean) {
                    List<SchoolMapListBean.SchoolMapBean> datalist = dataBean.getDatalist();
                    if (null != datalist && datalist.size() > 0) {
                        moveType = MOVE_TYPE_CLICK;
                        // Only the first record is used. Its id and name are stored for
                        // getSchoolOrOrg before its boundaries, house markers, highlight marker,
                        // camera move and drawer are set up.
                        SchoolMapListBean.SchoolMapBean schoolMapBean = datalist.get(0);
                        nowClickSchoolID = schoolMapBean.getF_Id();
                        nowClickSchoolName = schoolMapBean.getName();
                        List<SchoolMapListBean.SchoolMapBean.AppschoollineBean> appschoolline = schoolMapBean.getAppschoolline();
                        drawPolygon(appschoolline);
                        List<HouseAndOrgListBean.HouseAndOrgBean> houseAndOrgBeanList = schoolMapBean.getHourse();
                        drawAreAndOrgMarker(houseAndOrgBeanList);

                        addSingleClusterToMap(schoolMapBean);
                        showSchoolDetail(schoolMapBean);
                    } else {
                        // An empty result only shows a toast, and the screen stays in click mode.
                        Toast.makeText(MapSchoolDistrictActivity.this, "该学校暂无学区信息", Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onError(String msg, String errorCode) {
                // On failure the error code is shown as a toast.
                Toast.makeText(MapSchoolDistrictActivity.this, errorCode, Toast.LENGTH_SHORT).show();
            }
        });
        HttpManager.getInstance().getSchoolMap(requestBody, mProgressObserver);
    }

    /**
     * Visible bounds from the last camera finish at school zoom; they are all zero until then.
     */
    private double minLng;  //最小经度
    private double maxLng;  //最大经度
    private double minLat;  //最小纬度
    private double maxLat; //最大纬度

    private void getSchoolRegion() {
        // Viewport query for the schools of the current period, sent only in normal mode.
        if (moveType.equals(MOVE_NORMAL)) {
            if (null != progressObserver) {
                progressObserver.unSubscribe();
            }


            // Before the first finish at school zoom every bound is still 0, so no request is
            // sent; after it, the four bounds and mPeriodCode go into the request.
            if (minLng != 0 && maxLng != 0 && minLat != 0 && maxLat != 0) {
                RequestBody requestBody = Model2JsonTool.fromDataBody(new GetSchoolListEntity(1, 15, "", "", mPeriodCode, "", minLng, maxLng, minLat, maxLat));
                progressObserver = new ProgressObserver(this, new OnResultCallBack<SchoolMapListBean>() {
                    @Override
                    public void onSuccess(SchoolMapListBean dataBean, String msg, int stateCode, String errorCode) {
                        List<SchoolMapListBean.SchoolMapBean> mData = dataBean.getDatalist();
                        // Results whose id matches a cached bean are replaced by the cached
                        // instance, so state kept on that bean, such as its isClick flag,
                        // survives. Example: cache [A] and result [A', B] give [A, B], which then
                        // replaces all school markers.
                        if (!mData.isEmpty()) {
                            //保留已缓存的学校数据
                            if (!schoolBeanList.isEmpty()) {
                                for (int i = 0; i < mData.size(); i++) {
                                    for (int j = 0; j < schoolBeanList.size(); j++) {
                                        if (mData.get(i).getF_Id().equals(schoolBeanList.get(j).getF_Id())) {
                                            mData.set(i, schoolBeanList.get(j));
                                            break;
                                        }
                                    }
                                }
                            }
                            addClusterToMap(mData);
                        } else {
                            // An empty result shows a snackbar below the title bar asking the user
                            // to move or zoom out; the existing school markers stay because
                            // addClusterToMap is not called.
                            SnackbarUtils.Short(relativeTitle, "可视范围内没有找到学校，请移动或缩小地图")
                                    .backColor(Color.WHITE)
                                    .messageColor(Color.RED)
                                    .messageCenter()
                                    .bellow(relativeTitle, 0, 32, 32)
                                    .show();

                        }


                    }

                    @Override
                    public void onError(String msg, String errorCode) {

                    }
                });
                HttpManager.getInstance().getSchoolMap(requestBody, progressObserver);
            }
        }

    }

    /**
     * nowCheckArea is the name of the area whose outline was last drawn, compared in
     * onMarkerClick; areaBeanList is the area list from the server, reused for later redraws.
     */
    private String nowCheckArea = "";
    private List<AreaListBean.AreaBean> areaBeanList = new ArrayList<>();

    private void getGetAreaList() {
        // Fetches the areas for the city code stored in AccountPref. The list is emptied before
        // the request, so redraws made before the response add no markers.
        Map<String, String> paramMap = Model2JsonTool.Model2Json(new GetAreaEntity(AccountPref.getCityCode(this)));
        areaBeanList.clear();
        ProgressObserver progressObserver = new ProgressObserver(this, new OnResultCallBack<AreaListBean>() {
            @Override
            public void onSuccess(AreaListBean dataBean, String msg, int stateCode, String errorCode) {
                // On success the server list becomes areaBeanList and one labelled marker per area
                // is added.
                areaBeanList = dataBean.getDatalist();
                districtMarkerList.clear();
                for (AreaListBean.AreaBean areaBean : areaBeanList) {
                    LatLng latLng = new LatLng(areaBean.getLat(), areaBean.getLng());
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.icon(getDistrictBitmapDes(areaBean)).position(latLng);
                    Marker marker = mAMap.addMarker(markerOption);
                    marker.setObject(areaBean);
                    districtMarkerList.add(marker);
                }


            }

            @Override
            public void onError(String msg, String errorCode) {
                // Resetting the mode lets the next camera finish below school zoom fetch the area
                // list again.
                nowMapDisplayStatus = "";
                Toast.makeText(MapSchoolDistrictActivity.this, errorCode, Toast.LENGTH_SHORT).show();
            }
        });
        HttpManager.getInstance().getAreaList(paramMap, progressObserver);
    }

}
