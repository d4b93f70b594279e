/*
 * Shows one school's district on an AMap screen, with a bottom sheet that lists that school above
 * a web footer. initData injects the route extras, starts the MapView, builds the hidden sheet and
 * its web view, configures the map at Constant.南昌, and then sends the region request for
 * periodCode and schoolID. When the response holds a school, the first one gets a name marker,
 * fills the sheet and web page, and has its district outlines and housing markers drawn. With an
 * empty list, a marker labeled schoolName goes at the passed coordinates instead. Lifecycle
 * callbacks are forwarded to the MapView, and the map, camera, district and scroll listener
 * methods do nothing.
 */
package huic.com.xcc.ui.map;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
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
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.orhanobut.logger.Logger;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import huic.com.xcc.R;
import huic.com.xcc.adapter.TestMapDetailsAdapter;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.core.Constant;
import huic.com.xcc.entity.TestEntity;
import huic.com.xcc.entity.request.GetSchoolListEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.widget.scrolllayout.ScrollLayout;
import huic.com.xcc.ui.widget.scrolllayout.content.ContentRecyclerView;
import huic.com.xcc.utils.FileUtils;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.ScreenUtil;
import huic.com.xcc.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 根据传进来的经纬度跳进来的 就一个学区显示当前
 */
@Route(path = "/index/menu/query_xue_qu/single")
public class MapSchoolDistrictSingle extends BaseSupportActivity implements AMap.OnMapLoadedListener,
        AMap.OnMapClickListener,
        AMap.OnMarkerClickListener,
        AMap.OnCameraChangeListener, DistrictSearch.OnDistrictSearchListener {

    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.rcy_list)
    ContentRecyclerView rcyList;
    @BindView(R.id.img_back)
    ImageView imgBack;
    /**
     * Created once in initMap; every marker, polygon and camera call goes through it, so initData
     * runs initMap before getSchoolRegion.
     */
    private AMap mAMap;
    private UiSettings uiSettings;
    private MyLocationStyle myLocationStyle;

    /**
     * Filled from the Intent by ARouter.inject and sent with schoolID as the region request body.
     */
    @Autowired
    public String periodCode;
    @Autowired
    public String schoolID;
    /**
     * lat and log are read only by the fallback marker, in the case where the server returns no
     * school.
     */
    @Autowired
    public double lat;
    @Autowired
    public double log;
    /**
     * Text of the fallback marker drawn by the no-argument clickBitmapDes.
     */
    @Autowired
    public String schoolName;


    /**
     * Assigned in getSchoolRegion and unsubscribed in onDestroy.
     */
    private ProgressObserver loadingObserver;
    @BindView(R.id.scroll_down_layout)
    ScrollLayout mScrollLayout;
    /**
     * Starts with null data and later holds the single school set by showSchoolDetail.
     */
    private TestMapDetailsAdapter mapDetailsAdapter;
    /**
     * Lives in the list footer that getFootView inflates, not in the activity layout.
     */
    private WebView webview;




    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_map_school_district_single;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must come first: getSchoolRegion reads periodCode and schoolID, and the fallback marker
        // reads lat, log and schoolName, all of which are set here.
        ARouter.getInstance().inject(this);
        // The MapView needs onCreate with the saved state before initMap calls getMap.
        mapview.onCreate(savedInstanceState);
        StatusBarUtil.setPaddingSmart(this, imgBack);
        // Builds the adapter and web view that showSchoolDetail uses when the response arrives, so
        // this runs before the request is sent.
        initScrollLayout();
        initMap();
        getSchoolRegion();
    }

    private void initScrollLayout() {
       // Null data gives an empty list until setNewData is called.
       mapDetailsAdapter=new TestMapDetailsAdapter(null);
        rcyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcyList.setAdapter(mapDetailsAdapter);

        // The web footer is shown below the school row.
        mapDetailsAdapter.addFooterView(getFootView());
        mScrollLayout.setMinOffset(0);
        // Offsets are in pixels: the minimum is 0, the maximum is half the screen height and the
        // exit offset is 75dp. On a 1920-pixel-tall screen the maximum is 960.
        mScrollLayout.setMaxOffset((int) (ScreenUtil.getScreenHeight(this)*0.5));
        mScrollLayout.setExitOffset(ScreenUtil.dip2px(this, 75));
        mScrollLayout.setIsSupportExit(true);
        mScrollLayout.setAllowHorizontalScroll(true);
        mScrollLayout.setOnScrollChangedListener(mOnScrollChangedListener);
        // Starts at the exit position and hidden. showSchoolDetail makes it visible, so nothing
        // shows when the response has no school.
        mScrollLayout.setToExit();
        //默认显示Exit页 提示要隐藏
        mScrollLayout.setVisibility(View.GONE);


    }

    private View getFootView() {
        // The recycler's parent only supplies layout params. attachToRoot is false because the
        // adapter adds the view as its footer.
        View view = getLayoutInflater().inflate(R.layout.item_foot_webview, (ViewGroup) rcyList.getParent(), false);
        webview = view.findViewById(R.id.scroll_web_view);
        // Called here because webview is assigned only on the line above.
        initWebView();

        return view;
    }

    private void initMap() {
        // Guards the one-time setup, so listeners and the style callback are registered once even
        // if initMap runs again.
        if (mAMap == null) {
            mAMap = mapview.getMap();
            mAMap.setOnMapLoadedListener(this);
            uiSettings = mAMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setTiltGesturesEnabled(false);
            uiSettings.setRotateGesturesEnabled(false);
            uiSettings.setMyLocationButtonEnabled(true);
            //地图监听事件
            mAMap.setOnMapClickListener(this);
            mAMap.setOnMarkerClickListener(this);
            mAMap.setOnCameraChangeListener(this);
            myLocationStyle = new MyLocationStyle();
            mAMap.setMyLocationStyle(myLocationStyle.
                    myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW)
                    .myLocationIcon(BitmapDescriptorFactory
                            .fromResource(R.drawable.comm_map_icon_currentlocation)));

            mAMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
            mAMap.setMapCustomEnable(true);
            //            自定义Assets样式地图文件
            FileUtils.getInstance(this).copyAssetsToSD("style.data", "custom_config")
                    .setFileOperateCallback(new FileUtils.FileOperateCallback() {
                        @Override
                        public void onSuccess() {
                            // The custom style path is applied only after the asset copy reports
                            // success; on failure the map keeps its default style.
                            mAMap.setCustomMapStylePath("/sdcard/custom_config");
                        }

                        @Override
                        public void onFailed(String error) {

                        }
                    });
        }
        // Runs on every call, outside the guard, and puts the camera on Constant.南昌 at zoom 17
        // until the response moves it.
        changeCamera(CameraUpdateFactory.newCameraPosition
                        (new CameraPosition(Constant.南昌, 17, 0, 0))
        );
    }

    private void getSchoolRegion() {

        // The request body is built from periodCode and schoolID.
        RequestBody requestBody = Model2JsonTool.fromDataBody(new GetSchoolListEntity(periodCode, schoolID));


        // Kept in a field so that onDestroy can unsubscribe it.
        loadingObserver=new ProgressObserver(this, new OnResultCallBack<TestEntity>() {
            @Override
            public void onSuccess(TestEntity data, String message, int status_code, String status_msg) {

                // A null data object leaves the map at its initial camera with no marker.
                if (data!=null){
                    List<TestEntity.SchoolBean> datalist = data.getDatalist();
                    //       如果有学区 就加点->显示楼盘 没有就加点
                    if (datalist != null && datalist.size()>0) {
                        // Only the first school in datalist is shown; any further entries are
                        // ignored.
                        TestEntity.SchoolBean school = datalist.get(0);
                            // The marker and the zoom-14.2 camera move come first, then the sheet
                            // and web page, then the district polygons and housing markers.
                            addSingleClusterToMap(school);
                        showSchoolDetail(school);
                       // drawPolygon iterates both lists directly, so the school must supply
                       // non-null line and housing lists; empty lists draw nothing.
                       drawPolygon(school.getAppschoolline(),school.getHourseBeans());

                    } else {
                        // Empty result: marks the passed coordinates with the schoolName label and
                        // zooms there at 17.
                        LatLng ll = new LatLng(log, lat);
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.visible(true);
                        MarkerOptions option = markerOptions.anchor(0.5f, 0.5f).icon
                                (clickBitmapDes()).position(ll);
                        mAMap.addMarker(option);
                        changeCamera(CameraUpdateFactory.newCameraPosition
                                (new CameraPosition(ll, 17, 0, 0))
                        );
                    }

                }

            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                // Errors are only logged; the screen stays at the initial camera with the sheet
                // hidden.
                Logger.d(errorCode,errorMsg);

            }
        });
        HttpManager.getInstance().getSchoolRegion(requestBody,loadingObserver);


    }

    /**
     * Each district line becomes one filled polygon. Each housing entry becomes one marker whose
     * icon is rendered from an inflated name-and-price view.
     */
    private void drawPolygon(List<TestEntity.SchoolBean.AppschoollineBean> appschoollineBeans, List<TestEntity.SchoolBean.HourseBean> hourseBeans) {

        for (TestEntity.SchoolBean.AppschoollineBean appschoollineBean : appschoollineBeans) {
            //学区范围
            List<TestEntity.SchoolBean.AppschoollineBean.ArealineBean> arealineBeans = appschoollineBean.getArealine();
            //圈在里面
            List<LatLng> latLngs = new ArrayList<>();

            for (TestEntity.SchoolBean.AppschoollineBean.ArealineBean arealineBean : arealineBeans) {

                double x = arealineBean.getX();
                double y = arealineBean.getY();
                // X is taken as longitude and Y as latitude, so a point with x 115.9 and y 28.7
                // becomes LatLng(28.7, 115.9).
                LatLng latLng = new LatLng(y, x);
                latLngs.add(latLng);
            }


            PolygonOptions options = new PolygonOptions();
            // A 5-pixel stroke in table_line_red over a table_red fill.
            options.strokeWidth(5).strokeColor(ContextCompat.getColor(this, R.color.table_line_red))
                    .fillColor(ContextCompat.getColor(this, R.color.table_red));
            options.addAll(latLngs);

            mAMap.addPolygon(options);
        }

        for (TestEntity.SchoolBean.HourseBean hourseBean : hourseBeans) {
            //添加楼盘图标
            View view = LayoutInflater.from(this).inflate(R.layout.layout_map_windows, mapview, false);

            LatLng latLng = new LatLng(hourseBean.getY(),hourseBean.getX());
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_price = view.findViewById(R.id.tv_price);
            tv_name.setText(hourseBean.getName());
            // A price of 8500 makes the label read "8500元/平". A null price hides the price line,
            // so the marker shows the name alone.
            if (hourseBean.getAverageprice()!=null){
                tv_price.setText(hourseBean.getAverageprice()+"元/平");
            }else{
                tv_price.setVisibility(View.GONE);
            }

            // Renders the filled-in view into the marker icon.
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);


            // Not draggable, and clicks on it are consumed by onMarkerClick.
            mAMap.addMarker(new MarkerOptions().icon(bitmapDescriptor).position(latLng).draggable(false));


        }



    }

    /**
     * 学校详情
     * @param school
     */
    private void  showSchoolDetail(TestEntity.SchoolBean school ) {
        // Overwrites the routed schoolID with the id returned by the server, which also keys the
        // web detail page.
        schoolID=school.getF_Id();
        // Loads this school's detail page into the footer web view.
        webview.loadUrl("http://203.0.113.10:807/#/gps_school_hourse?id=" + schoolID);
        List<TestEntity.SchoolBean> list=new ArrayList<>();
        list.add(school);
        // The sheet list always holds exactly this one school.
        mapDetailsAdapter.setNewData(list);
        mScrollLayout.setVisibility(View.VISIBLE);
        // Makes the sheet visible at its exit position, the same position initScrollLayout set.
        mScrollLayout.scrollToExit();

    }

    //添加到小区图层
    private void addSingleClusterToMap(TestEntity.SchoolBean school) {

        // Uses the school's y as latitude and x as longitude, the same as the polygon points.
        LatLng ll = new LatLng(school.getY(), school.getX());
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.visible(true);
        MarkerOptions option = markerOptions.anchor(0.5f, 0.5f).icon
                (clickBitmapDes(school)).position(ll);
        mAMap.addMarker(option);
        // Zoom 14.2 shows a wider area than the zoom 17 used for the start view and the fallback
        // marker.
        changeCamera(CameraUpdateFactory.newCameraPosition
                (new CameraPosition(ll, 14.2f, 0, 0))
        );
    }

    private void changeCamera(CameraUpdate update) {
        // Animates rather than jumping; every camera move in this class goes through here.
        mAMap.animateCamera(update);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView must receive each activity lifecycle call so the map can resume, pause,
        // release its resources and keep its state.
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapview.onDestroy();
        // Releases the region request's observer created in getSchoolRegion.
        loadingObserver.unSubscribe();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapview.onSaveInstanceState(outState);
    }

    @Override
    public void onMapClick(LatLng latLng) {


    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        // Returning true consumes marker clicks, so AMap's default marker handling does not run.
        return true;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    /**
     * Turns JavaScript on, loads pages with LOAD_NO_CACHE and keeps DOM storage off. The activity
     * is exposed to page scripts as "android" so that a page can call loadWebErr.
     */
    private void initWebView() {
        WebSettings webSettings = webview.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(false);

        webSettings.setNeedInitialFocus(true);
        // A plain WebViewClient keeps page navigation inside this web view.
        webview.setWebViewClient(new WebViewClient());

        webview.setWebChromeClient(new WebChromeClient());

        webview.addJavascriptInterface(this, "android");
    }

    /**
     * Builds the label icon: the school's name in white 13sp centered text on the red point
     * background, up to two lines and eight ems wide.
     */
    private BitmapDescriptor clickBitmapDes(TestEntity.SchoolBean bsi) {
        TextView textView = new TextView(mContext);
        textView.setMaxLines(2);
        textView.setMaxEms(8);
        textView.setText(bsi.getName());
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setBackgroundResource(R.drawable.dt_pic_townpoint_red);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(textView);

        return bitmapDescriptor;

    }

    /**
     * Same styling as the overload above, but the text is the routed schoolName; it is used when
     * the server returns no school.
     */
    private BitmapDescriptor clickBitmapDes() {

        TextView textView = new TextView(mContext);
        textView.setMaxLines(2);
        textView.setMaxEms(8);
        textView.setText(schoolName);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setBackgroundResource(R.drawable.dt_pic_townpoint_red);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(textView);

        return bitmapDescriptor;

    }
    //webview加载失败  才会回调这个
    @JavascriptInterface
    public void loadWebErr(String err){

        // A page script calls this as android.loadWebErr(message), and the message is shown as a
        // short toast.
        Toast.makeText(this,err,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDistrictSearched(DistrictResult districtResult) {

    }

    /**
     * Attached in initScrollLayout. Every callback is empty, so scrolling the sheet triggers
     * nothing here.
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

    @OnClick(R.id.img_back)
    public void onClick() {
        // The back image, wired by the view binding, closes this screen.
        finish();
    }
}
