/*
 * Shows a map centered on Constant.南昌 at zoom 12 beneath a slide drawer that holds a school header
 * and a web view loading a fixed page. initData starts the MapView, then sets up and loads the web
 * view, then configures the map, and finally posts the drawer setup so that it runs after layout.
 * The drawer is built on linearParent, with the header height, half the screen and the full screen
 * as its thresholds and the medium state removed. The map and camera listener methods do nothing,
 * and onMarkerClick returns false.
 */
package huic.com.xcc.ui.map;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.huanggang.slidedrawerhelper.SlideDrawerHelper;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.core.Constant;
import huic.com.xcc.utils.FileUtils;

public class MapScrollTestActivity extends BaseSupportActivity implements AMap.OnMapLoadedListener,
        AMap.OnMapClickListener,
        AMap.OnMarkerClickListener,
        AMap.OnCameraChangeListener{

    @BindView(R.id.map_view)
    MapView mapview;
    /**
     * Created once by initMap and used by changeCamera and the style callback.
     */
    private AMap mAMap;
    private UiSettings uiSettings;
    private MyLocationStyle myLocationStyle;
    @BindView(R.id.scroll_web_view)
    WebView webView;
    @BindView(R.id.img_up)
    ImageView imgUp;
    @BindView(R.id.root)
    FrameLayout root;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.tv_address_dis)
    TextView tvAddressDis;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_look_detail)
    TextView tvLookDetail;
    @BindView(R.id.linear_parent)
    LinearLayout linearParent;
    @BindView(R.id.constrain_layout)
    ConstraintLayout constrainLayout;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_map_scroll_test;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The MapView needs onCreate with the saved state before initMap calls getMap.
        mapview.onCreate(savedInstanceState);
        initWebView();
        initMap();
        // The drawer's lowest stop is the header's height, known only once it is laid out.
        constrainLayout.post(() -> new SlideDrawerHelper.Builder(linearParent, linearParent)
                .removeMediumHeightState(true)
                .slideThreshold(constrainLayout.getHeight(),getResources().getDisplayMetrics().heightPixels/2,getResources().getDisplayMetrics().heightPixels)
                .build());



    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves marker clicks to AMap's default handling.
        return false;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }
    private void initMap() {
        // The listeners, location style and custom style are set only on the first call.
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
                            // Applied only after the style asset copy reports success; on failure
                            // the default style stays.
                            mAMap.setCustomMapStylePath("/sdcard/custom_config");
                        }

                        @Override
                        public void onFailed(String error) {

                        }
                    });
        }
        // Runs on every call and animates to Constant.南昌 at zoom 12.
        changeCamera(CameraUpdateFactory.newCameraPosition
                (new CameraPosition(Constant.南昌, 12, 0, 0))
        );
    }
    private void changeCamera( CameraUpdate update) {
        // Every camera move here is animated rather than jumped.
        mAMap.animateCamera(update);


    }

    /**
     * JavaScript, DOM storage and the app cache are on, with an unlimited cache size, while
     * LOAD_NO_CACHE sends page loads to the network.
     */
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Only link handling and SSL errors change behavior here; the page start and finish
        // overrides just call super.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);

            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Each clicked link is loaded in this same view; returning true tells the web view
                // the URL was handled here.
                webView.loadUrl(s);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling refuses to continue a load whose certificate check fails, so such a
                // page is not shown.
                sslErrorHandler.cancel();
            }
        });

        // All three overrides only call super, so the default chrome behavior applies.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsAlert(webView, s, s1, jsResult);
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);

            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);

            }
        });

        // Loads the fixed start page as soon as the web view is configured, before initMap runs.
        webView.loadUrl("http://www.baidu.com");


        webView.addJavascriptInterface(this, "android");
    }

    @Override
    protected void onDestroy() {
        // Forwards destruction to the MapView before the base activity tears down.
        mapview.onDestroy();
        super.onDestroy();
    }

}
