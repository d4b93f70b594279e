/*
 * Shows a map of training organisations. Once coarse location permission is granted, it sets up
 * the AMap view and a continuous location client, centres the camera on the first location fix and
 * adds one marker per district of the saved city. When a camera move ends at zoom 16.51 or more,
 * district markers are hidden and organisations inside the visible rectangle are fetched and drawn
 * as school markers; below that zoom, school markers are hidden and district markers are shown
 * again. Tapping a district zooms to it past the threshold, which in turn triggers the school
 * fetch, and tapping a school opens its detail page. The map view's lifecycle follows the
 * activity's callbacks, and the location client and permission subscriptions are released in
 * onDestroy.
 */
package huic.com.xcc.ui.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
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
import com.amap.api.maps.model.VisibleRegion;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.entity.AreaListBean;
import huic.com.xcc.entity.request.GetAreaEntity;
import huic.com.xcc.entity.request.RegionReq;
import huic.com.xcc.helpers.StartWebUtil;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.map.bean.SchoolMapListBean;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.FileUtils;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.SettingPermissionUtils;
import huic.com.xcc.utils.StatusBarUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The route path lets other screens open this activity through ARouter; the activity itself
 * listens for marker clicks, map load, camera changes and location updates.
 */
@Route(path = "/map/org/school")
public class OrgMapActivity extends BaseSupportActivity implements AMap.OnMarkerClickListener, AMap.OnMapLoadedListener, AMap.OnCameraChangeListener, AMapLocationListener {
    @BindView(R.id.map_view_height)
    MapView mapview;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_map_plus)
    ImageView imgMapPlus;
    @BindView(R.id.img_map_redue)
    ImageView imgMapRedue;
    @BindView(R.id.img_map_position)
    ImageView imgMapPosition;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.view_title)
    View viewTitle;

    private AMap mAMap;
    private UiSettings uiSettings;
    private MyLocationStyle myLocationStyle;
    private RxPermissions rxPermissions;
    private Disposable permissionSubscribe, permissionNeverSubscribe;
    /**
     * Set when the permission is denied without a rationale; onRestart uses it to ask again when
     * the user comes back, for example from the settings screen.
     */
    boolean permissNeverFlag;
    /**
     * First successful location fix; once it is set, later fixes no longer move the camera, and
     * the position button returns to it.
     */
    private LatLng localLatLng;
    /**
     * School markers on the map, replaced as a whole by each school fetch; district markers are
     * only shown or hidden after being added.
     */
    private List<Marker> schoolMarkerList = new ArrayList<>();
    private List<Marker> areaMarkerList = new ArrayList<>();
    /**
     * Zoom at which the map switches from district markers to school markers; onCameraChangeFinish
     * treats exactly 16.51 as school mode, and both district taps and the first fix zoom to this
     * value.
     */
    private final float SCHOOL_ZOOM_NUM = 16.51f;
    /**
     * Zoom of the last finished camera move, starting at 12; the position button recentres without
     * changing it.
     */
    private float nowZoom = 12f;
    private final static String MOVE_NORMAL = "move_normal";
    /**
     * getTrainRegion only sends a request while this equals MOVE_NORMAL; a district tap sets it to
     * that value.
     */
    private String moveType = MOVE_NORMAL;
    private final static String DISPLAY_SCHOOL_MAP = "display_school_map";
    private final static String DISPLAY_AREA_MAP = "display_area_map";
    private String nowMapDisplayStatus = "";
    /**
     * Visible map bounds in degrees, filled in onCameraChangeFinish and sent as the school query;
     * they stay 0 until the first finished move at school zoom.
     */
    private double minLng;
    private double maxLng;
    private double minLat;
    private double maxLat;

    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_org_map;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setPaddingSmart(this, viewTitle);
        // MapView must receive onCreate with the saved state before initMap calls getMap; the
        // other lifecycle calls follow in onResume, onPause and onDestroy.
        mapview.onCreate(savedInstanceState);

        rxPermissions = new RxPermissions(this);
        // requestEach emits one Permission result for the single requested permission, carrying
        // whether it was granted and whether a rationale may be shown.
        permissionSubscribe = rxPermissions.requestEach(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Permission>() {

                    @SuppressLint("CheckResult")
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            initMap();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied but still askable: the screen closes with a toast saying
                            // location permission is needed.
                            finish();
                            Toast.makeText(mContext, "由于权限已被禁用，授予定位权限后才可使用该功能", Toast.LENGTH_SHORT).show();
                        } else {
                            // Denied with no rationale, which Android reports once the user has
                            // chosen not to be asked again; the flag lets onRestart retry, and the
                            // dialog either opens the app's settings page or closes the screen.
                            permissNeverFlag = true;
                            XPopup.get(OrgMapActivity.this).asConfirm(null, "请去设置处打开定位权限后才可以使用该功能哦", new OnConfirmListener() {
                                @Override
                                public void onConfirm(String s) {
                                    SettingPermissionUtils.getAppDetailSettingIntent(OrgMapActivity.this);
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

    @Override
    protected void onRestart() {
        super.onRestart();
        if (permissNeverFlag) {
            // Runs only after such a denial; a grant clears the flag and builds the map, while
            // another refusal keeps the flag so the next restart asks again.
            permissionNeverSubscribe = rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            permissNeverFlag = !aBoolean;
                            if (aBoolean) {
                                initMap();
                            }
                        }
                    });
        }
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // Location restarts on every call (an earlier client is destroyed first), including
        // retries from onRestart. The map setup below runs once, because mAMap is kept.
        initLocation();

        if (mAMap == null) {
            //初始化地图
            mAMap = mapview.getMap();
            mAMap.setOnMapLoadedListener(this);
            uiSettings = mAMap.getUiSettings();
            //影藏放大缩小控件
            uiSettings.setZoomControlsEnabled(false);
            //不显示俯仰角手势
            uiSettings.setTiltGesturesEnabled(false);
            //不显示旋转手势
            uiSettings.setRotateGesturesEnabled(false);
            //不显示定位
            uiSettings.setMyLocationButtonEnabled(false);
            mAMap.setOnMarkerClickListener(this);
            mAMap.setOnCameraChangeListener(this);//监听地图缩放变化

            //自定义定位当前位置图标
            myLocationStyle = new MyLocationStyle();
            mAMap.setMyLocationStyle(myLocationStyle
                    .myLocationType(0)
                    .myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.comm_map_icon_currentlocation)));
            mAMap.setMyLocationEnabled(true);   //设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。

            mAMap.setMapCustomEnable(true);//开启自定义地图样式
            // The custom style path is set only when the copy reports success; on failure the map
            // keeps its default look.
            FileUtils.getInstance(this).copyAssetsToSD("style.data", "custom_config")
                    .setFileOperateCallback(new FileUtils.FileOperateCallback() {
                        @Override
                        public void onSuccess() {
                            //加载自定义地图样式文件
                            mAMap.setCustomMapStylePath("/sdcard/custom_config");
                        }

                        @Override
                        public void onFailed(String error) {

                        }
                    });
        }
        // District markers are requested on every initMap call, outside the once-only setup block,
        // and each response appends to areaMarkerList.
        getGetAreaList();
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // Stopping and destroying the previous client before creating a new one leaves only one
        // client delivering fixes to this listener.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置返回逆地址
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(false);
        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);

        //获取一次定位结果：
        //该方法默认为false。
        mLocationOption.setOnceLocationLatest(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 定位改变监听
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 marks a successful fix; null or failed results are ignored.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            // Only the first fix moves the camera, zooming to school level so that the resulting
            // camera-finish event loads nearby schools; later fixes keep arriving but change
            // nothing.
            if (localLatLng == null) {
                localLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                changeCamera(CameraUpdateFactory
                        .newCameraPosition(new CameraPosition(localLatLng,
                                SCHOOL_ZOOM_NUM, 0, 0)));
            }
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        nowZoom = cameraPosition.zoom;
        // At zoom 17, district markers are hidden, the bounds are read and schools are fetched; at
        // zoom 15, school markers are hidden, district markers are shown and no request is sent.
        if (nowZoom >= SCHOOL_ZOOM_NUM) {//大于该数值时移除区域聚合
            for (Marker marker : areaMarkerList) {
                marker.setVisible(false);
            }
            // With tilt and rotate gestures off, farLeft is the top-left corner and nearRight the
            // bottom-right; for example, farLeft (30.30, 120.10) and nearRight (30.20, 120.20)
            // give longitudes 120.10 to 120.20 and latitudes 30.20 to 30.30.
            VisibleRegion region = mAMap.getProjection().getVisibleRegion();
            LatLng farLeft = region.farLeft;//左远点
            LatLng nearRight = region.nearRight;//右近点
            minLng = farLeft.longitude;
            maxLng = nearRight.longitude;
            minLat = nearRight.latitude;
            maxLat = farLeft.latitude;
            if (!nowMapDisplayStatus.equals(DISPLAY_SCHOOL_MAP)) {
                nowMapDisplayStatus = DISPLAY_SCHOOL_MAP;
            }
            // A fetch runs on every finished move at school zoom, including pans at the same zoom,
            // so the school markers follow the visible area.
            getTrainRegion();
        } else {
            // School markers are only hidden here; they stay in schoolMarkerList until the next
            // fetch removes them.
            for (Marker marker : schoolMarkerList) {
                marker.setVisible(false);
            }
            for (Marker marker : areaMarkerList) {
                marker.setVisible(true);
            }
            nowMapDisplayStatus = DISPLAY_AREA_MAP;
        }
    }

    @Override
    public void onMapLoaded() {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The object attached to the marker tells district markers from school markers; any other
        // marker is ignored.
        Object o = marker.getObject();
        if (o instanceof AreaListBean.AreaBean) {
            // Zooming to the district at 16.51 lets onCameraChangeFinish switch to school mode and
            // fetch the schools around it.
            moveType = MOVE_NORMAL;
            AreaListBean.AreaBean areaBean = (AreaListBean.AreaBean) o;
            LatLng latLng = new LatLng(areaBean.getLat(),
                    areaBean.getLng());
            changeCamera(CameraUpdateFactory
                    .newCameraPosition(new CameraPosition(latLng,
                            SCHOOL_ZOOM_NUM, 0, 0)));
        } else if (o instanceof SchoolMapListBean.SchoolMapBean) {
            SchoolMapListBean.SchoolMapBean schoolMapBean = (SchoolMapListBean.SchoolMapBean) o;
            //  点击学校跳转详情
            StartWebUtil.startSchoolDetailWeb(schoolMapBean.getPeriodcode(), schoolMapBean.getF_Id());
        }
        // Returning true marks the click as handled, so the map skips its default marker
        // behaviour, such as showing the info window.
        return true;
    }

    /**
     * 改变地图视角
     */
    private void changeCamera(CameraUpdate update) {
        // The move is animated, so onCameraChangeFinish fires when the animation ends rather than
        // at once.
        mAMap.animateCamera(update);
    }

    /**
     * 获取区
     */
    private void getGetAreaList() {
        // The request carries the city code stored in the account preferences.
        Map params = Model2JsonTool.Model2Json(new GetAreaEntity(AccountPref.getCityCode(this)));
        ProgressObserver observer = new ProgressObserver(this, new OnResultCallBack<AreaListBean>() {
            @Override
            public void onSuccess(AreaListBean listBean, String msg, int code, String requestType) {
                // One marker is added per returned district, carrying its bean so that a tap can
                // recover the district's coordinates.
                for (AreaListBean.AreaBean areaBean : listBean.getDatalist()) {
                    LatLng latLng = new LatLng(areaBean.getLat(), areaBean.getLng());
                    MarkerOptions options = new MarkerOptions();
                    options.icon(getDistrictBitmapDes(areaBean)).position(latLng);
                    Marker marker = mAMap.addMarker(options);
                    marker.setObject(areaBean);
                    areaMarkerList.add(marker);
                }
            }

            @Override
            public void onError(String requestType, String errorMsg) {
                // Errors are only logged, and no district markers are added.
                Logger.d(errorMsg, requestType);
            }
        });
        HttpManager.getInstance().getTrainAreaList(params, observer);
    }

    /**
     * 获取培训机构
     */

    private void getTrainRegion() {
        // All four bounds must be nonzero, which also keeps the query from being sent before
        // onCameraChangeFinish has read the visible region.
        if (moveType.equals(MOVE_NORMAL) && minLng != 0 && maxLng != 0 && minLat != 0 && maxLat != 0) {
            Map params = Model2JsonTool.Model2Json(new RegionReq(minLng, maxLng, minLat, maxLat));
            HttpManager.getInstance().getTrainRegionInfo(params, new ProgressObserver(this, new OnResultCallBack<SchoolMapListBean>() {
                @Override
                public void onSuccess(SchoolMapListBean mapListBean, String msg, int code, String requestType) {
                    List<SchoolMapListBean.SchoolMapBean> list = mapListBean.getDatalist();
                    // An empty result leaves the existing school markers as they are.
                    if (list.size() > 0) {
                        addClusterToMap(list);
                    }
                }

                @Override
                public void onError(String requestType, String errorMsg) {
                    // The toast shows the error message followed by the request type.
                    Toast.makeText(mContext, errorMsg + requestType, Toast.LENGTH_SHORT).show();
                }
            }));
        }
    }

    /**
     * 获取区域气泡
     */
    private BitmapDescriptor getDistrictBitmapDes(AreaListBean.AreaBean areaBean) {
        TextView textView = new TextView(mContext);
        // For example, the name "Alpha" with 12 organisations gives "Alpha\n12所机构"; the span from
        // index 5 to the end draws the newline and the count line at 0.8 times the 11sp size.
        String content = areaBean.getName() + "\n" + areaBean.getTraincount() + "所机构";
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new RelativeSizeSpan(0.8f), areaBean.getName().length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        textView.setBackgroundResource(R.drawable.dt_pic_citypoint_green);
        // The styled TextView, with the green drawable behind its text, is rendered into the
        // marker icon.
        return BitmapDescriptorFactory.fromView(textView);
    }

    /**
     * Holds the list from the latest school fetch.
     */
    private List<SchoolMapListBean.SchoolMapBean> schoolBeanList = new ArrayList<>();

    /**
     * 添加培训机构标记
     */
    private void addClusterToMap(List<SchoolMapListBean.SchoolMapBean> list) {
        // Old school markers are removed from the map before the new ones are added, so only the
        // latest fetch is shown.
        if (schoolMarkerList != null && schoolMarkerList.size() != 0) {
            for (Marker marker : schoolMarkerList) {
                marker.remove();
            }
            schoolMarkerList.clear();
        }
        schoolBeanList = list;
        for (SchoolMapListBean.SchoolMapBean bean : schoolBeanList) {
            // Y is used as latitude and X as longitude.
            LatLng latLng = new LatLng(bean.getY(), bean.getX());
            MarkerOptions options = new MarkerOptions();
            // An anchor of 0.5, 0.5 centres the label icon on the school's position.
            options.anchor(0.5f, 0.5f)
                    .icon(getBitmapDes(bean))
                    .position(latLng);
            Marker marker = mAMap.addMarker(options);
            marker.setObject(bean);
            schoolMarkerList.add(marker);
        }
    }

    private BitmapDescriptor getBitmapDes(SchoolMapListBean.SchoolMapBean bean) {
        TextView textView = new TextView(mContext);
        // Names wrap at about 8 ems and are cut off after two lines, which keeps each school label
        // compact.
        textView.setMaxLines(2);
        textView.setMaxEms(8);
        textView.setText(bean.getName());
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setBackgroundResource(R.drawable.dt_pic_townpoint_cyan);
        return BitmapDescriptorFactory.fromView(textView);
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
        // The location client is torn down before the map view, so no further fix reaches
        // changeCamera once teardown has begun.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        mapview.onDestroy();
        super.onDestroy();
        // Disposing both permission subscriptions stops their callbacks from running on the
        // destroyed activity.
        if (permissionSubscribe != null && !permissionSubscribe.isDisposed()) {
            permissionSubscribe.dispose();
        }
        if (permissionNeverSubscribe != null && !permissionNeverSubscribe.isDisposed()) {
            permissionNeverSubscribe.dispose();
        }
    }

    @OnClick({R.id.img_back, R.id.img_map_plus, R.id.img_map_redue, R.id.img_map_position, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_map_plus:
                // The zoom steps by one level and is applied at once, without animation.
                mAMap.moveCamera(CameraUpdateFactory.zoomIn());
                break;
            case R.id.img_map_redue:
                mAMap.moveCamera(CameraUpdateFactory.zoomOut());
                break;
            case R.id.img_map_position:
                // Recentres on the first location fix at the current zoom; before any fix, the
                // button does nothing.
                if (localLatLng != null) {
                    mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(localLatLng, nowZoom));
                }
                break;
            case R.id.tv_search:
                // Opens the search screen through its route, passing 3 as searchPageItem.
                ARouter.getInstance()
                        .build("/index/search/all")
                        .withInt("searchPageItem", 3)
                        .navigation();
                break;
        }
    }
}
