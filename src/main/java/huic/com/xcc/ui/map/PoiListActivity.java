/*
 * Shows a pull-to-refresh list of places near the user's position and sends the place the user
 * taps back over EventBus. Once the coarse location permission is granted, initData builds the
 * list and the refresh layout and starts a single AMap location fix. onLocationChanged then starts
 * a 2000 m nearby POI search, and its pages arrive in onPoiSearched, where they become
 * PoiAddressBean rows. The fields query, poiSearch, currentPage and stateNow are shared by every
 * search path: each new search replaces query and poiSearch, onLoadMore reuses them for later
 * pages, and stateNow decides whether a page is appended to the list or replaces it.
 */
package huic.com.xcc.ui.map;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import huic.com.xcc.R;
import huic.com.xcc.adapter.PoiKeywordSearchAdapter;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.entity.PoiAddressBean;
import huic.com.xcc.utils.StatusBarUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own POI search and location listener, so every search and the location client it
 * creates report back into this instance's callbacks and fields.
 */
public class PoiListActivity extends BaseSupportActivity implements PoiSearch.OnPoiSearchListener, AMapLocationListener {
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mFilterContentView)
    SmartRefreshLayout mFilterContentView;
    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * 1-based page of the active query; each new search resets it to 1, and onLoadMore raises it
     * and stops once it passes 5.
     */
    private int currentPage = 1;// 当前页面
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    PoiKeywordSearchAdapter poiKeywordSearchAdapter;
    RxPermissions rxPermissions;
    private AMapLocationClient mLocationClient;//声明AMapLocationClient类对象
    private AMapLocationClientOption mLocationClientOption = null;//声明AMapLocationClientOption对象
    private PoiResult poiResult; // poi返回的结果
    String city;
    /**
     * Set only by a successful location fix; it stays null until then, and onRefresh passes
     * whatever value it holds as the search centre.
     */
    LatLonPoint latLonPoint;
    //刷新数据处理
    private static final int STATE_REFRESH = 1;
    //加载更多数据处理
    private static final int STATE_MORE = 2;
    //默认刷新的状态是刷新
    private int stateNow = STATE_REFRESH;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_poi_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setPaddingSmart(this, linearLayout);
        // Wired before the permission request, so the cancel button closes the screen even when
        // location is denied.
        initEvent();
        rxPermissions = new RxPermissions(this);
        // The callback receives true only when the permission was granted; the list, the refresh
        // layout and the location client are all created inside it, so none of them exist after a
        // denial.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    //请求权限成功了
                    //初始化RecycleView
                    initRecyclerView();
                    initPullRefreshView();
                    //初始化定位
                    if (mLocationClient == null) {
                        // The surrounding null check keeps a single location client even if this
                        // callback runs again; onDestroy releases it.
                        mLocationClient = new AMapLocationClient(PoiListActivity.this);
                        mLocationClientOption = new AMapLocationClientOption();
                        // Registers this activity, so the one-shot fix configured below is
                        // delivered to onLocationChanged.
                        mLocationClient.setLocationListener(PoiListActivity.this);
                        //设置为true，她会开启一次单次定位。
                        mLocationClientOption.setOnceLocation(true);
                        //setOnceLocationLatest(boolean b)
                        //设置是否返回WIFI模块返回的当前最新的网络定位结果
                        mLocationClientOption.setOnceLocationLatest(true);
                        //给定位客户端对象设置定位参数
                        mLocationClient.setLocationOption(mLocationClientOption);
                        //启动定位
                        mLocationClient.startLocation();
                    }

                } else {
                    //请求权限不成功
                    Toast.makeText(mContext, "未能获取到定位权限，请在系统设置中允许定位权限", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initEvent() {
        tvCancel.setOnClickListener(view -> {
            finish();
        });
    }

    /**
     * Configures pull-down refresh and pull-up paging; both handlers depend on query, poiSearch
     * and latLonPoint left by earlier searches.
     */
    private void initPullRefreshView() {
        //设置加载完成后,底部是否跟随内容
        mFilterContentView.setEnableFooterFollowWhenLoadFinished(true);
        //设置刷新小圆圈的样式
        mFilterContentView.setRefreshHeader(new ClassicsHeader(this));
        //设置当上拉加载到底时底下小圈圈的样式
        mFilterContentView.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Translate));
        mFilterContentView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (poiKeywordSearchAdapter != null) {
                    mRecyclerView.scrollToPosition(0);
                }
                // Refresh always restarts the nearby empty-keyword search at page 1, dropping any
                // keyword search, and marks the next result as a replacement for the list.
                currentPage = 1;
                stateNow = STATE_REFRESH;
                doNearbySearchQuery("", latLonPoint);
                // Ends the spinner at once; the results arrive later through onPoiSearched.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the check, so from page 5 it becomes 6 and stops: at
                // most 5 pages of 20, or 100 places, load per search.
                currentPage++;
                if (currentPage > 5) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else if (query != null) {
                    stateNow = STATE_MORE;
                    query.setPageNum(currentPage);
                    poiSearch.searchPOIAsyn();
                }
                // Runs in every branch, so the footer spinner stops without waiting for the
                // asynchronous page.
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows come later from onPoiSearched through setNewData or addData.
        poiKeywordSearchAdapter = new PoiKeywordSearchAdapter(null);
        mRecyclerView.setAdapter(poiKeywordSearchAdapter);
        poiKeywordSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are the PoiAddressBean objects built in onPoiSearched, so the cast holds;
                // the bean is posted on the default bus and the screen closes, leaving any
                // subscriber to read the chosen place.
                PoiAddressBean poiAddressBean = (PoiAddressBean) adapter.getData().get(position);
                EventBus.getDefault().post(poiAddressBean);
                finish();
            }
        });
    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery(String keyWord) {
        // Starts a keyword search at page 1 within a fixed city. It replaces query and poiSearch,
        // so later onLoadMore calls page through this search, and it leaves stateNow unchanged.
        currentPage = 1;
        //keyWord表示搜索字符串，
        //第二个参数表示POI搜索类型，
        //第三个参数是城市名
        query = new PoiSearch.Query(keyWord, "", "南昌");
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);//设置查询页码
        // A new PoiSearch is made for each query, so a reply to an older one can still arrive;
        // onPoiSearched filters it out.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }


    /**
     * 开始进行poi搜索
     */
    protected void doNearbySearchQuery(String keyWord, LatLonPoint latLonPoint) {
        // Works like doSearchQuery but with no city, limited instead by a circular bound around
        // latLonPoint; both the location fix and refresh call it.
        currentPage = 1;
        //keyWord表示搜索字符串，
        //第二个参数表示POI搜索类型，
        //第三个参数为空，不限城市
        query = new PoiSearch.Query(keyWord, "", "");
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);//设置查询页码
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // 设置搜索区域为以latLonPoint点为圆心，其周围2000米范围
        poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 2000));
        poiSearch.searchPOIAsyn();
    }


    /**
     * Runs for every asynchronous page of either kind of search, and turns each PoiItem into a
     * PoiAddressBean with its longitude and latitude stored as strings.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        // 1000 表示搜索成功
        if (resultCode == 1000) {
            if (poiResult == null || poiResult.getQuery() == null) {
                Toast.makeText(this, "找不到地址", Toast.LENGTH_SHORT).show();
                return;
            }
            // A result whose query is no longer the current one is dropped, so a slow reply from a
            // replaced search cannot overwrite newer rows.
            if (poiResult.getQuery().equals(query)) {// 是否是同一条
                this.poiResult = poiResult;
                List<PoiAddressBean> poiAddressBeanList = new ArrayList<>();
                List<PoiItem> poiItems = poiResult.getPois();// 取得当前页的poiitem数据
                poiResult.getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会有搜索关键字相关的城市
                for (PoiItem poiItem : poiItems) {
                    LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                    double lng = latLonPoint.getLongitude();//获取经纬度
                    double lat = latLonPoint.getLatitude();//获取经纬度
                    String title = poiItem.getTitle();//获取名称
                    String text = poiItem.getSnippet();//获取地址
                    String provider = poiItem.getProvinceName();
                    String cityName = poiItem.getCityName();
                    String adName = poiItem.getAdName();
                    // Longitude is passed before latitude, the reverse of the order LatLonPoint
                    // uses.
                    PoiAddressBean poiAddressBean = new PoiAddressBean(String.valueOf(lng), String.valueOf(lat), title, text, provider, cityName, adName);
                    poiAddressBeanList.add(poiAddressBean);
                }
                // stateNow is STATE_MORE only after onLoadMore, so a paged result is appended; any
                // other result replaces the list.
                if (stateNow == STATE_MORE) {
                    poiKeywordSearchAdapter.addData(poiAddressBeanList);
                } else {
                    poiKeywordSearchAdapter.setNewData(poiAddressBeanList);
                }
            }
        } else {
            // Any code other than success is shown as its raw number.
            Toast.makeText(this, String.valueOf(resultCode), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    @Override
    protected void onDestroy() {
        // Releases the location client and clears the field, so the null check in initData would
        // build a fresh one.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    /**
     * 定位变化监听监听事件
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null location is ignored, and a non-zero error code is only logged, so the list stays
        // empty and no search runs.
        if (null != aMapLocation) {
            if (aMapLocation.getErrorCode() == 0) {
                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                //设置搜索相关参数
                city = aMapLocation.getCity();
                aMapLocation.getAdCode();
                // LatLonPoint takes latitude first; this point becomes the centre of this search
                // and of every later refresh.
                latLonPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                //搜索当前所在位置附近的地点
                doNearbySearchQuery("", latLonPoint);
            } else {
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Turns each emitted text into a new keyword search through doSearchQuery; the other callbacks
     * do nothing, so errors and completion are ignored.
     */
    Observer<CharSequence> sequenceObserver = new Observer<CharSequence>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(CharSequence charSequence) {
            doSearchQuery(charSequence.toString());
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

}
