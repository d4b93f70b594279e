/*
 * Builds a shop home screen as one virtual-layout RecyclerView with stacked sections: a banner, a
 * score readout with a horizontal category menu, a horizontal row of quality products, and
 * two-column hot-product grids added page by page. The fixed sections are bound first and keep
 * their adapters and views in fields, which the response from getMarketTopList then fills.
 * Pull-to-refresh reloads only the top data. Load-more asks for the next hot-product page, guarded
 * by loadingHot and the currentPage and totalPagers counters. Clicks on menu items reach
 * onItemClick, which picks a target screen by the clicked item's class.
 */
package huic.com.xcc.ui.shop;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.library.banner.BannerLayout;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import huic.com.xcc.R;
import huic.com.xcc.adapter.vlayout.BaseDelegeteAdapter;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.helpers.StartWebUtil;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.shop.adapter.ShopBannerAdapter;
import huic.com.xcc.ui.shop.adapter.ShopMenuAdapter;
import huic.com.xcc.ui.shop.adapter.ShopQualityAdapter;
import huic.com.xcc.ui.shop.bean.HotProductListBean;
import huic.com.xcc.ui.shop.bean.ShopMallListBean;
import huic.com.xcc.ui.shop.req.ShopMallReq;
import huic.com.xcc.ui.widget.ToolBar;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.ScreenUtil;

import java.util.List;

import okhttp3.RequestBody;

/**
 * 商城首页
 */

@Route(path = "/shop/home/page")
public class ShoppingMallActivity extends BaseSupportActivity implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * These view fields are filled by ShoppingMallActivity_ViewBinding, which assigns them
     * directly, so they cannot be private.
     */
    @BindView(R.id.rcy_list)
    RecyclerView rcyList;
    @BindView(R.id.mFilterContentView)
    SmartRefreshLayout mFilterContentView;
    @BindView(R.id.toolbar_title)
    ToolBar toolbarTitle;
    private DelegateAdapter delegateAdapter;
    /**
     * Set when the banner row binds and read by the getMarketTopList callback to attach a fresh
     * banner adapter.
     */
    private BannerLayout recyclerBanner;
    private ShopBannerAdapter webBannerAdapter;
    private ShopMenuAdapter shopMenuAdapter;
    private ShopQualityAdapter shopQualityAdapter;
    /**
     * Captured when the menu row binds; the getMarketTopList callback writes the returned score
     * into it.
     */
    private TextView tvShuiDiValue;
    private GridLayoutHelper hotProductgridLayoutHelper;
    private int marginLeftPx;
    /**
     * Next hot-product page to request; it starts at 1 and goes up by one only after a page
     * succeeds.
     */
    private int currentPage = 1;
    /**
     * Replaced by the datacount of each hot-product response. For example, with datacount 3, three
     * successful loads raise currentPage to 4, and 4 > 3 stops further requests.
     */
    private int totalPagers = 1;
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;
    private int stateNow = STATE_REFRESH;
    /**
     * True from the moment a hot-product request is sent until its success or error callback runs.
     */
    private boolean loadingHot = false;

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_shopping_mall;
    }

    /**
     * Refresh and layout are set up first, and the first requests go out only after the list's
     * first layout, because the response callbacks write into the adapters and views that binding
     * the banner, menu and quality rows creates.
     */
    @Override
    public void initData(@Nullable Bundle bundle) {
        mSwipeBackLayout.setEdgeSize(50);
        // 8dp converted to pixels, used as the left and right margin of every hot-product grid.
        marginLeftPx = ScreenUtil.dip2px(this, 8);
        toolbarTitle.setLeftListener(view -> finish());
        initRefresh();
        initLayout();
        rcyList.post(() -> {
            getMarketTopList();
            getHotProductList();
        });
    }

    private void initRefresh() {
        mFilterContentView.setRefreshHeader(new ClassicsHeader(this));
        mFilterContentView.setRefreshFooter(new ClassicsFooter(this));
        mFilterContentView.setOnRefreshLoadMoreListener(this);
    }

    private void initLayout() {

        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        rcyList.setLayoutManager(virtualLayoutManager);
        //recyclerView之间共用RecycledViewPool
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Caps the number of recycled views kept per view type id: types 0 to 2 keep up to 20,
        // type 3 keeps up to 80.
        rcyList.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 20);
        viewPool.setMaxRecycledViews(1, 20);
        viewPool.setMaxRecycledViews(2, 20);
        viewPool.setMaxRecycledViews(3, 80);
        //banner设置
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        singleLayoutHelper.setBgColor(Color.WHITE);
        BaseDelegeteAdapter bannerDelegateAdapter = new BaseDelegeteAdapter(this, singleLayoutHelper, R.layout.shopping_banner_layout, 1) {
            @Override
            public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
                // The view is taken before super runs, so the field points at the currently bound
                // banner.
                recyclerBanner = (BannerLayout) baseViewHolder.getView(R.id.recycler_banner);
                super.onBindViewHolder(baseViewHolder, i);
            }
        };
        //水滴数值+菜单栏
        LinearLayoutHelper menuLinearLayoutHelper = new LinearLayoutHelper();
        BaseDelegeteAdapter menuDelegateAdapter = new BaseDelegeteAdapter(this, menuLinearLayoutHelper, R.layout.shopping_menu_layout, 1) {
            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int i) {
                RecyclerView rcyMenu = baseViewHolder.getView(R.id.rcy_menu);
                tvShuiDiValue = baseViewHolder.getView(R.id.tv_shui_di_value);
                rcyMenu.setLayoutManager(new LinearLayoutManager(ShoppingMallActivity.this, LinearLayoutManager.HORIZONTAL, false));
                // Each bind replaces the field with a fresh empty adapter, and getMarketTopList
                // fills whichever instance the field holds when its response arrives.
                shopMenuAdapter = new ShopMenuAdapter(null);
                rcyMenu.setAdapter(shopMenuAdapter);
                // Routes menu clicks to this activity's onItemClick, which handles CatlistBean
                // items.
                shopMenuAdapter.setOnItemClickListener(ShoppingMallActivity.this);
                //签到点击事件
                baseViewHolder.getView(R.id.img_below_menu).setOnClickListener(view -> {
                    ARouter.getInstance().build("/web/punch/card")
                            .withString("webTitle", "签到").navigation();
                });
                //获取水滴点击事件，同样进入签到页
                baseViewHolder.getView(R.id.stv_get_shuidi).setOnClickListener(view ->{
                    ARouter.getInstance().build("/web/punch/card")
                            .withString("webTitle", "签到").navigation();
                });
                super.onBindViewHolder(baseViewHolder, i);
            }
        };
        //品质商品横向列表
        LinearLayoutHelper midLinearLayoutHelper = new LinearLayoutHelper();
        BaseDelegeteAdapter midDelegateAdapter = new BaseDelegeteAdapter(this, midLinearLayoutHelper, R.layout.shopping_mid_layout, 1) {
            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int i) {
                RecyclerView rcyQuality = baseViewHolder.getView(R.id.rcy_quality);
                rcyQuality.setLayoutManager(new LinearLayoutManager(ShoppingMallActivity.this, LinearLayoutManager.HORIZONTAL, false));
                // As with the menu, each bind installs a new empty adapter that the top-list
                // response fills later.
                shopQualityAdapter = new ShopQualityAdapter(null);
                rcyQuality.setAdapter(shopQualityAdapter);
                super.onBindViewHolder(baseViewHolder, i);
            }
        };
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        // The order of addAdapter calls fixes the section order: banner, menu, quality row;
        // hot-product grids are appended after these later.
        delegateAdapter.addAdapter(bannerDelegateAdapter);
        delegateAdapter.addAdapter(menuDelegateAdapter);
        delegateAdapter.addAdapter(midDelegateAdapter);
        rcyList.setAdapter(delegateAdapter);
        rcyList.setItemViewCacheSize(400);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // No request is made past the last page or while a hot-product page is still loading, but
        // the footer is still finished so it does not stay in its loading state.
        if (currentPage > totalPagers || loadingHot) {
            refreshLayout.finishLoadMore();
        } else {
            stateNow = STATE_MORE;
            getHotProductList();
            // The footer is closed right after the request is sent, without waiting for the
            // response; loadingHot alone blocks overlapping requests.
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        stateNow = STATE_REFRESH;
        // Clearing the flag lets the next load-more send a request even if an earlier hot-product
        // request has not answered yet.
        loadingHot = false;
        getMarketTopList();
        // Like load-more, the header is closed at once rather than when the response arrives.
        refreshLayout.finishRefresh();
    }

    /**
     * 请求商城首页基础列表等数据
     */
    private void getMarketTopList() {
        // The second request argument, which getHotProductList fills with currentPage, is fixed at
        // 1 here, so every call asks for the same first batch of top data.
        RequestBody requestBody = Model2JsonTool.fromDataBody(new ShopMallReq("", 1, "", 15, AccountPref.getUserAccount(this)));
        ProgressObserver progressObserver = new ProgressObserver(this, new OnResultCallBack<ShopMallListBean>() {
            @Override
            public void onSuccess(ShopMallListBean result, String msg, int datacount, String reqtime) {
                List<ShopMallListBean.NavBanner> navlist = result.getNavlist();
                List<ShopMallListBean.ShopQualityBean> datalist = result.getDatalist();
                List<ShopMallListBean.CatlistBean> catlist = result.getCatlist();
                // A new banner adapter is built from each response, so a refresh replaces the
                // banner contents instead of adding to them.
                webBannerAdapter = new ShopBannerAdapter(navlist);
                recyclerBanner.setAdapter(webBannerAdapter);
                // setNewData replaces the menu and quality lists as a whole rather than appending.
                shopMenuAdapter.setNewData(catlist);
                shopQualityAdapter.setNewData(datalist);
                tvShuiDiValue.setText(result.getScore() + "");
            }

            @Override
            public void onError(String msg, String code) {
                Logger.d(msg, code);
            }
        });
        HttpManager.getInstance().getMarketTopList(requestBody, progressObserver);
    }

    /**
     * 请求热销产品列表
     */
    private void getHotProductList() {
        RequestBody requestBody = Model2JsonTool.fromDataBody(new ShopMallReq("", currentPage, "", 15, AccountPref.getUserAccount(this)));
        ProgressObserver progressObserver = new ProgressObserver(this, new OnResultCallBack<HotProductListBean>() {
            @Override
            public void onSuccess(HotProductListBean result, String msg, int datacount, String reqtime) {
                loadingHot = false;
                // The response's datacount becomes the page limit that onLoadMore checks before
                // each request.
                totalPagers = datacount;
                // Because the counter only advances on success, a failed page is requested again
                // on the next load-more.
                currentPage++;
                List<HotProductListBean.HotProductBean> datalist = result.getDatalist();
                // Each page gets its own two-column helper with the same side margins.
                hotProductgridLayoutHelper = new GridLayoutHelper(2);
                hotProductgridLayoutHelper.setMarginLeft(marginLeftPx);
                hotProductgridLayoutHelper.setMarginRight(marginLeftPx);
                if (delegateAdapter != null) {
                    // The grid adapter captures this page's datalist, and its item count is
                    // datalist.size(), so bind position i always maps to datalist.get(i).
                    BaseDelegeteAdapter mDelegateAdapter = new BaseDelegeteAdapter(ShoppingMallActivity.this, hotProductgridLayoutHelper, R.layout.shopping_grid, datalist.size()) {
                        @Override
                        public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int i) {
                            final HotProductListBean.HotProductBean hotProductBean = datalist.get(i);
                            baseViewHolder.setText(R.id.tv_shop_name, hotProductBean.getProductname())
                                    .setText(R.id.tv_hot_shop_price, hotProductBean.getScore() + " + ¥" + hotProductBean.getPrice());
                            RoundedImageView imgShop = baseViewHolder.getView(R.id.img_shop_img);
                            ImageLoaderUtil.loadImage(ShoppingMallActivity.this, hotProductBean.getHeadpic(), imgShop);
                            imgShop.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Opens the product detail web page, with the product id
                                    // appended to the goods_info path.
                                    StartWebUtil.startSchoolDetailWeb("/#/goods_info?id=", hotProductBean.getF_Id());
                                }
                            });
                        }
                    };
                    // Each page is appended as a separate grid section below earlier pages, so the
                    // list grows by one section per successful load.
                    delegateAdapter.addAdapter(mDelegateAdapter);
                }
            }

            @Override
            public void onError(String msg, String code) {
                loadingHot = false;
                Logger.d(msg, code);
            }
        });
        // The flag is set before the call so that a load-more arriving while the request is in
        // flight is skipped; both callbacks clear it.
        loadingHot = true;
        HttpManager.getInstance().getHotProductList(requestBody, progressObserver);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Reads the clicked item from the adapter that raised the event and dispatches on its
        // class. Categories open the commodity list with their id and name, quality products open
        // the product web page, and any other type does nothing.
        Object o = baseQuickAdapter.getData().get(i);
        if(o instanceof ShopMallListBean.CatlistBean){
            ARouter.getInstance().build("/shop/commodity/list")
                    .withString("typeCode", ((ShopMallListBean.CatlistBean)o).getF_Id())
                    .withString("categoryName", ((ShopMallListBean.CatlistBean)o).getCategoryname()).navigation();
        }else if(o instanceof ShopMallListBean.ShopQualityBean){
            StartWebUtil.startSchoolDetailWeb("/#/goods_info?id=", ((ShopMallListBean.ShopQualityBean)o).getF_Id());
        }
    }
}
