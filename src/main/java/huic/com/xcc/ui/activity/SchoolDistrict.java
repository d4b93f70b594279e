/*
 * Shows schools on an AMap map as clustered markers, loaded from the server for the period chosen
 * in a tab bar, with a bottom sheet whose list ends in a web view footer. When the map finishes
 * loading, the first request starts, and each tab change starts another. A successful response
 * refills clusterItemList and hands it to one ClusterOverlay, which calls back into getDrawAble
 * for marker images and into onClick(Marker, List) for taps. Tapping a single school zooms in and
 * draws its area polygons and housing markers, tracked in polygonList and housesMarkerList so
 * clearPolygon can take them off the map. The activity's lifecycle callbacks forward to the
 * MapView.
 */
package huic.com.xcc.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.orhanobut.logger.Logger;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import huic.com.xcc.R;
import huic.com.xcc.adapter.TestMapDetailsAdapter;
import huic.com.xcc.core.Constant;
import huic.com.xcc.entity.TestEntity;
import huic.com.xcc.entity.request.GetSchoolListEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.maputil.ClusterClickListener;
import huic.com.xcc.ui.maputil.ClusterItem;
import huic.com.xcc.ui.maputil.ClusterOverlay;
import huic.com.xcc.ui.maputil.ClusterRender;
import huic.com.xcc.ui.maputil.RegionItem;
import huic.com.xcc.ui.widget.scrolllayout.ScrollLayout;
import huic.com.xcc.ui.widget.scrolllayout.content.ContentRecyclerView;
import huic.com.xcc.utils.FileUtils;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.ScreenUtil;
import huic.com.xcc.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Acts as the overlay's renderer and click listener and as several map listeners, so the activity
 * itself is registered with the map in init and with the overlay in getSchoolRegion.
 */
public class SchoolDistrict extends AppCompatActivity
        implements ClusterRender, AMap.OnMapLoadedListener,
        ClusterClickListener, AMap.OnMarkerClickListener,
        AMap.OnMapTouchListener, AMap.OnMapClickListener {

    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.lin_layout)
    RelativeLayout linearLayout;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.rg_period)
    TabLayout rgPeriod;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.constraint_layout)
    RelativeLayout constraintLayout;
    @BindView(R.id.rcy_list)
    ContentRecyclerView rcyList;
    @BindView(R.id.scroll_down_layout)
    ScrollLayout mScrollLayout;

    private AMap mAMap;
    private ClusterOverlay mClusterOverlay;
    /**
     * Cluster radius in dp, converted with dp2px before it reaches the overlay; at density 2 it
     * becomes 40 px.
     */
    private int clusterRadius = 20;

    /**
     * Caches cluster background drawables by size bucket (keys 1 to 4), so each image is built
     * once and reused for every marker in that bucket.
     */
    private Map<Integer, Drawable> mBackDrawAbles = new HashMap<Integer, Drawable>();


    private UiSettings uiSettings;
    private MyLocationStyle myLocationStyle;

    private WebView webview;

    /**
     * Period code sent with each school request; tab 0 sets "01" and tab 1 sets "02".
     */
    private String mPeriodCode = "01";

    /**
     * The overlay receives this same list and later updates with it, so it is cleared and refilled
     * in place rather than replaced.
     */
    List<ClusterItem> clusterItemList = new ArrayList<>();

    private TestMapDetailsAdapter mapDetailsAdapter;
    /**
     * Shapes drawn for the currently selected school; clearPolygon removes them from the map.
     */
    private List<Polygon> polygonList = new LinkedList<>();
    private List<Marker> housesMarkerList = new LinkedList<>();

    /**
     * Passed as a quoted argument to the page's script function each time the footer page finishes
     * loading.
     */
    private String  schoolID = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView because it looks views up in the inflated
        // layout, and mMapView.onCreate must run before init calls getMap.
        setContentView(R.layout.activity_school_district);
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, constraintLayout);
        mMapView.onCreate(savedInstanceState);
        init();
        //监听点击
        rgPeriod.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Hides the sheet, then sets the period and re-requests for tab 0 or 1; the
                // request is asynchronous, so clearPolygon below runs before the new data arrives.
                mScrollLayout.scrollToExit();
                switch (tab.getPosition()) {
                    case 0:
                        mPeriodCode = "01";
                        getSchoolRegion();
                        break;
                    case 1:
                        mPeriodCode = "02";
                        getSchoolRegion();
                        break;
                    default:
                        break;
                }
                clearPolygon();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    /**
     * Removes every drawn area polygon and housing marker from the map.
     */
    private void clearPolygon() {
        for (Polygon polygon : polygonList) {
            polygon.remove();
        }
        for (Marker marker : housesMarkerList) {
            marker.remove();
        }
    }

    /**
     * 初始化AMap对象
     */
    private void init() {

        // Guards the one-time map setup so listeners and styles are not applied twice.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            mAMap.setOnMapLoadedListener(this);
            uiSettings = mAMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);//缩放控件
            uiSettings.setTiltGesturesEnabled(false);
            uiSettings.setRotateGesturesEnabled(false);
            uiSettings.setMyLocationButtonEnabled(true);

            mAMap.setOnMapClickListener(this);
            mAMap.setOnMarkerClickListener(this);

            myLocationStyle = new MyLocationStyle();
            // Shows the user's position on the map with a custom location icon.
            mAMap.setMyLocationStyle(myLocationStyle.myLocationType(0)
                    .myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.comm_map_icon_currentlocation)));
            mAMap.setMyLocationEnabled(true);

            //设置自定义地图样式
            mAMap.setMapCustomEnable(true);
            // Copies the style file out of assets and applies the copied path only in the success
            // callback; on failure the default map style stays.
            FileUtils.getInstance(this)
                    .copyAssetsToSD("style.data", "custom_config").setFileOperateCallback(new FileUtils.FileOperateCallback() {
                @Override
                public void onSuccess() {
                    //设置自定义样式文件
                    mAMap.setCustomMapStylePath("/sdcard/custom_config");
                }

                @Override
                public void onFailed(String error) {

                }
            });
        }

        // Animates to a fixed centre from Constant at zoom 12 with no tilt or bearing.
        changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(Constant.南昌, 12f, 0, 0)));

        // Sheet offsets: minimum 90, maximum 30% of screen height (2000 px gives 600), exit at 0;
        // scrollToExit starts it hidden until a school is chosen.
        mScrollLayout.setMinOffset(90);
        mScrollLayout.setMaxOffset((int) (ScreenUtil.getScreenHeight(this) * 0.3));
        mScrollLayout.setExitOffset(0);
        mScrollLayout.setIsSupportExit(true);
        mScrollLayout.setAllowHorizontalScroll(true);
        mScrollLayout.setOnScrollChangedListener(mOnScrollChangedListener);
        mScrollLayout.scrollToExit();

        // Starts with no data; the footer holds the web view that getFootView sets up.
        mapDetailsAdapter = new TestMapDetailsAdapter(null);
        rcyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcyList.setAdapter(mapDetailsAdapter);
        mapDetailsAdapter.addFooterView(getFootView());
    }

    private void changeCamera(CameraUpdate update) {
        mAMap.animateCamera(update);
    }

    @Override
    public void onMapLoaded() {
        // Waiting for the map to load before the first request means the overlay is created on a
        // ready map.
        getSchoolRegion();
    }

    @Override
    public void onClick(Marker marker, List<ClusterItem> clusterItems) {
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        // One item means a single school was tapped; more means a cluster, which is zoomed to fit
        // instead.
        if (clusterItems.size() == 1) { //item点击事件
            //改变当前点击的item的状态
            for (int i = 0; i < clusterItemList.size(); i++) {
                clusterItemList.get(i).getRegionItem().setIsClick(false);
            }
            ClusterItem item = clusterItems.get(0);
            item.getRegionItem().setIsClick(true);

            float zoom = 18f;
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(item.getPosition(), zoom);
            // Re-sends the same list so the overlay redraws markers with the new selected state.
            mClusterOverlay.updateClusterItems(clusterItemList);
            mAMap.animateCamera(update);
            // Replaces any earlier school's shapes with this school's areas and nearby housing.
            drawPolygon(item.getAllArealine(), item.getHourseBeanList());

            showSchoolDetail(item.getRegionItem());
        } else {
            for (ClusterItem clusterItem : clusterItems) {
                boundsBuilder.include(clusterItem.getPosition());
            }
            // Fits all cluster members on screen with 250 px of padding around the bounds.
            CameraUpdate update = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 250);
            mAMap.animateCamera(update);
        }
    }

    /**
     * Picks a background by cluster size: 1 uses the blue resource, 2 to 4 key 2, 5 to 9 key 3, 10
     * or more key 4, each a filled circle of 80 dp radius with deeper colour and opacity for
     * bigger clusters. For example, 7 items fall in the second "<" test and get key 3.
     */
    @Override
    public Drawable getDrawAble(int clusterNum) {
        int radius = dp2px(getApplicationContext(), 80);

        if (clusterNum == 1) {
            Drawable bitmapDrawable = mBackDrawAbles.get(1);
            if (bitmapDrawable == null) {
                bitmapDrawable =
                        getApplication().getResources().getDrawable(R.drawable.dt_pic_townpoint_blue);
                mBackDrawAbles.put(1, bitmapDrawable);
                return bitmapDrawable;
            }
            return bitmapDrawable;
        } else if (clusterNum < 5) {
            Drawable bitmapDrawable = mBackDrawAbles.get(2);
            if (null == bitmapDrawable) {
                bitmapDrawable = new BitmapDrawable(null, drawCircle(radius,
                        Color.argb(159, 210, 154, 6)));
                mBackDrawAbles.put(2, bitmapDrawable);
                return bitmapDrawable;
            }
            return bitmapDrawable;
        } else if (clusterNum < 10) {
            Drawable bitmapDrawable = mBackDrawAbles.get(3);
            if (null == bitmapDrawable) {
                bitmapDrawable = new BitmapDrawable(null, drawCircle(radius,
                        Color.argb(199, 217, 114, 0)));
                mBackDrawAbles.put(3, bitmapDrawable);
                return bitmapDrawable;
            }
            return bitmapDrawable;
        } else {
            Drawable bitmapDrawable = mBackDrawAbles.get(4);
            if (null == bitmapDrawable) {
                bitmapDrawable = new BitmapDrawable(null, drawCircle(radius,
                        Color.argb(235, 215, 66, 2)));
                mBackDrawAbles.put(4, bitmapDrawable);
                return bitmapDrawable;
            }
            return bitmapDrawable;
        }

    }

    /**
     * 绘制聚合点半径的圆
     *
     * @param radius 半径
     * @param color  颜色
     * @return 圆形位图
     */
    private Bitmap drawCircle(int radius, int color) {
        // The bitmap is twice the radius on each side; a 360-degree arc with useCenter true fills
        // the whole disc. At 240 px radius this gives 480 by 480.
        Bitmap bitmap = Bitmap.createBitmap(radius * 2, radius * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        RectF rectF = new RectF(0, 0, radius * 2, radius * 2);
        Paint paint = new Paint();
        paint.setColor(color);
        canvas.drawArc(rectF, 0, 360, true, paint);
        return bitmap;
    }

    /**
     * Multiplies by screen density and adds 0.5 before truncating, rounding to the nearest pixel;
     * 80 dp at density 2.75 gives 220.5, then 220.
     */
    public int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    public void onMapClick(LatLng latLng) {
        // Tapping empty map hides the sheet and removes the selected school's shapes.
        mScrollLayout.scrollToExit();
        clearPolygon();
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        // Shows the raw action code of each map touch in a toast.
        Toast.makeText(this, motionEvent.getAction() + "onTouch", Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.img_back, R.id.tv_area, R.id.tv_search})
    public void onClick(View view) {
        // Only the back button has an action, which finishes the activity.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_area:
                break;
            case R.id.tv_search:
                break;
        }
    }

    private void drawPolygon(List<TestEntity.SchoolBean.AppschoollineBean> appschoollineBeans, List<TestEntity.SchoolBean.HourseBean> hourseBeanList) {
        //删除上次的面
        clearPolygon();

        for (TestEntity.SchoolBean.AppschoollineBean appschoollineBean : appschoollineBeans) {
            List<TestEntity.SchoolBean.AppschoollineBean.ArealineBean> arealine = appschoollineBean.getArealine();
            List<LatLng> data = new ArrayList<>();
            for (TestEntity.SchoolBean.AppschoollineBean.ArealineBean arealineBean : arealine) {
                double x = arealineBean.getX();
                double y = arealineBean.getY();
                // x is used as longitude and y as latitude, since LatLng takes latitude first.
                data.add(new LatLng(y, x));
            }

            // Each area line becomes its own polygon with a red outline and red fill.
            PolygonOptions polygonOptions = new PolygonOptions();
            polygonOptions.strokeWidth(5)
                    .strokeColor(ContextCompat.getColor(this, R.color.table_line_red))
                    .fillColor(ContextCompat.getColor(this, R.color.table_red));

            polygonOptions.addAll(data);
            Polygon polygon = mAMap.addPolygon(polygonOptions);
            polygonList.add(polygon);
        }
        //绘制楼盘信息
        for (TestEntity.SchoolBean.HourseBean hourseBean : hourseBeanList) {
            // Inflates with the map view as parent only for layout params (not attached), then
            // turns the view into a marker bitmap via fromView.
            View inflate = LayoutInflater.from(this).inflate(R.layout.layout_map_windows, mMapView, false);
            //获取地图标记物 item
            TextView tv_name = inflate.findViewById(R.id.tv_name);
            TextView tv_price = inflate.findViewById(R.id.tv_price);

            tv_name.setText(hourseBean.getName());
            tv_price.setText(hourseBean.getAverageprice() + "元/平");

            Marker addMarker = mAMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory
                            .fromView(inflate)).position(new LatLng(hourseBean.getY(), hourseBean.getX())).draggable(false));

            housesMarkerList.add(addMarker);
        }
    }


    /**
     * Fades the sheet background as it opens: progress 0.4 gives 102, so alpha 153; values are
     * clamped to 0 to 255 and negative progress is ignored.
     */
    private ScrollLayout.OnScrollChangedListener mOnScrollChangedListener = new ScrollLayout.OnScrollChangedListener() {

        @Override
        public void onScrollProgressChanged(float currentProgress) {
            if (currentProgress >= 0) {
                float precent = 255 * currentProgress;
                if (precent > 255) {
                    precent = 255;
                } else if (precent < 0) {
                    precent = 0;
                }
                mScrollLayout.getBackground().setAlpha(255 - (int) precent);
            }
        }


        @Override
        public void onScrollFinished(ScrollLayout.Status currentStatus) {

        }

        @Override
        public void onChildScroll(int top) {

        }
    };

    //请求网络数据
    private void getSchoolRegion() {
        // Requests page 1 with 20 items, filtered only by the current period code.
        GetSchoolListEntity listEntity = new GetSchoolListEntity(1, 20, "", "", mPeriodCode, "");
        RequestBody body = Model2JsonTool.fromDataBody(listEntity);
        HttpManager.getInstance().getSchoolRegion(body,
                new ProgressObserver<TestEntity>(SchoolDistrict.this, new OnResultCallBack<TestEntity>() {

                    @Override
                    public void onSuccess(TestEntity data, String message, int code, String extra) {
                        Logger.d(data);

                        List<TestEntity.SchoolBean> datalist = data.getDatalist();
                        // Refills the shared list in place so the overlay's reference stays
                        // current.
                        clusterItemList.clear();
                        for (TestEntity.SchoolBean school : datalist) {
                            List<TestEntity.SchoolBean.AppschoollineBean> appschoolline = school.getAppschoolline();
                            List<TestEntity.SchoolBean.HourseBean> hourseBeans = school.getHourseBeans();
                            String schoollinedes = school.getResume();

                            // The server's Y becomes latitude and X longitude.
                            LatLng latLng = new LatLng(school.getY().doubleValue(), school.getX().doubleValue(), false);
                            String address = school.getAddress();

                            RegionItem regionItem =
                                    new RegionItem(latLng, school.getName(),
                                            appschoolline, hourseBeans, address,
                                            schoollinedes,
                                            school.getParentid(),
                                            school.getPeriodcode(),
                                            school.getSchoollinedes());
                            clusterItemList.add(regionItem);
                        }

                        // The first successful response creates the overlay and registers this
                        // activity for rendering and clicks; later ones only update its items.
                        if (mClusterOverlay == null) {
                            mClusterOverlay = new ClusterOverlay(mAMap, clusterItemList,
                                    dp2px(getApplicationContext(), clusterRadius),
                                    getApplicationContext());
                            mClusterOverlay.setClusterRenderer(SchoolDistrict.this);
                            mClusterOverlay.setOnClusterClickListener(SchoolDistrict.this);
                        } else {
                            mClusterOverlay.updateClusterItems(clusterItemList);
                        }
                    }

                    @Override
                    public void onError(String errorCode, String message) {
                        // Errors are only logged; the clusters already on the map stay.
                        Logger.d(message, errorCode);
                    }


                }));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false lets the map's default marker-click handling still run.
        return false;
    }

    private void showSchoolDetail(RegionItem regionItem) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView must get the activity's resume and pause calls to manage its rendering.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The overlay exists only after a successful response, hence the null check.
        if (null != mClusterOverlay) {
            mClusterOverlay.onDestroy();
        }
        mMapView.onDestroy();
    }

    private View getFootView() {
        // Inflates against the list's parent for layout params, keeps the web view in a field and
        // configures it before it is used as the footer.
        View inflate = getLayoutInflater().inflate(R.layout.item_foot_webview, (ViewGroup) rcyList.getParent(), false);
        webview = (WebView) inflate.findViewById(R.id.scroll_web_view);

        initWebView(webview);
        return inflate;
    }

    private View getHeaderView() {
        View inflate = getLayoutInflater().inflate(R.layout.item_map_header, (ViewGroup) rcyList.getParent(), false);
        return inflate;
    }

    /**
     * Enables JavaScript, DOM storage, zoom and multiple windows, sets the clients below, and
     * disables caching of loads through LOAD_NO_CACHE.
     */
    private void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setNeedInitialFocus(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(mWebViewClient);
        webView.setWebChromeClient(mWebChromeClient);
        // Exposes this activity's @JavascriptInterface methods, such as loadWebErr, to page
        // scripts under the name "android".
        webView.addJavascriptInterface(this, "android");
    }

    /**
     * 通过WebViewClient 监听Html返回的url
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            // After every page load, calls the page function with schoolID in single quotes; the
            // returned value is ignored.
            webView.evaluateJavascript("javascript:android_gps_school_hourse('" + schoolID + "')", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {

                }
            });

        }

        // Loads every navigated link inside the same web view and returns true to claim it.
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Any SSL error cancels the load, so the page does not display.
            sslErrorHandler.cancel();

        }
    };

    /**
     * 通过WebChromeClient监听加载过程
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView webView, String s, String s2, JsResult jsResult) {
            return super.onJsAlert(webView, s, s2, jsResult);
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
        }
    };

    /**
     * Page scripts can call this as android.loadWebErr to show a message in a toast.
     */
    @JavascriptInterface
    public void loadWebErr(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards state saving so the MapView can restore itself through its onCreate.
        mMapView.onSaveInstanceState(outState);
    }
}
