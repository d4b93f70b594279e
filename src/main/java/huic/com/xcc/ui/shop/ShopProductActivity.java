/*
 * Shows a paged, two-column grid of shop products for one category, opened by route with a type
 * code and a category name. Every load goes through getMarketProductList, which posts the type
 * code, page, sort field and order. Its callback then replaces or extends the grid, depending on
 * stateNow, and advances currentPage. Pull-to-refresh, scrolling to the end and the five sort tabs
 * all set currentPage, stateNow, sortName and orderBy before calling it. Those fields are the
 * state these handlers share with the callback.
 */
package huic.com.xcc.ui.shop;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.helpers.StartWebUtil;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.shop.adapter.ShopCommodityAdapter;
import huic.com.xcc.ui.shop.bean.ProductListBean;
import huic.com.xcc.ui.shop.req.ShopProductReq;
import huic.com.xcc.ui.widget.ToolBar;
import huic.com.xcc.utils.Model2JsonTool;

import java.util.List;

import okhttp3.RequestBody;

@Route(path = "/shop/commodity/list")
public class ShopProductActivity extends BaseSupportActivity implements OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Filled only by ARouter.inject in initData. It is null if the launching intent lacked the
     * extra.
     */
    @Autowired(name = "typeCode")
    public String typeCode;
    @Autowired(name = "categoryName")
    public String categoryName;
    @BindView(R.id.toolbar)
    ToolBar toolbar;
    @BindView(R.id.rcy_shop_commodity)
    RecyclerView rcyShopCommodity;
    @BindView(R.id.mFilterContentView)
    SmartRefreshLayout mFilterContentView;
    @BindView(R.id.tv_synth)
    TextView tvSynth;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_drop)
    TextView tvDrop;
    private ShopCommodityAdapter shopCommodityAdapter;
    /**
     * The three arrow icons get fixed bounds once in initData. The price and score tabs compare
     * their right icon with drawableDown by identity to tell which direction is current.
     */
    Drawable drawableDown, drawableTop, drawableNor;
    /**
     * The next page to request. It is reset to 1 before each reload and incremented after each
     * successful response.
     */
    private int currentPage = 1;
    /**
     * The page count reported by the last successful response, read by onLoadMoreRequested.
     */
    private int totalPagers = 1;
    private static final int STATE_REFRESH = 1;//下拉刷新
    private static final int STATE_MORE = 2;//加载更多
    /**
     * Tells the response callback whether to append (STATE_MORE) or replace the list. It must be
     * set before each request.
     */
    private int stateNow = 1;
    /**
     * An empty sortName is the state that the tv_synth tab selects. orderBy is reset to "asc"
     * whenever a different sort tab is chosen.
     */
    private String sortName = "";
    private String orderBy = "asc";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_shop_commodity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Injection must run first, because the toolbar title and the first request below read
        // categoryName and typeCode.
        ARouter.getInstance().inject(this);
        drawableNor = getResources().getDrawable(R.drawable.shangcheng_shangpinfenlei_paixu_hui);
        // Bounds are required because setCompoundDrawables draws with them. All three icons share
        // the same 20 by 30 size.
        drawableNor.setBounds(0, 0, 20, 30);
        drawableTop = getResources().getDrawable(R.drawable.shangcheng_shangpinfenlei_paixu_up);
        drawableTop.setBounds(0, 0, 20, 30);
        drawableDown = getResources().getDrawable(R.drawable.shangcheng_shangpinfenlei_paixu_down);
        drawableDown.setBounds(0, 0, 20, 30);
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setRightIconVisible(false);
        toolbar.setTitle(categoryName);
        initRecycler();
        //商品列表
        getMarketProductList();
    }


    private void initRecycler() {
        mFilterContentView.setRefreshHeader(new ClassicsHeader(this));
        mFilterContentView.setOnRefreshListener(this);
        // The adapter starts with no data. The first response fills it through setNewData.
        shopCommodityAdapter = new ShopCommodityAdapter(null);
        rcyShopCommodity.setLayoutManager(new GridLayoutManager(this, 2));
        rcyShopCommodity.setAdapter(shopCommodityAdapter);
        shopCommodityAdapter.setOnItemClickListener(this);
        //设置上拉加载更多
        shopCommodityAdapter.setOnLoadMoreListener(this, rcyShopCommodity);
        shopCommodityAdapter.disableLoadMoreIfNotFullPage();
        shopCommodityAdapter.setPreLoadNumber(16);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<ProductListBean.ProductBean> data = adapter.getData();
        ProductListBean.ProductBean productBean = data.get(position);
        // Opens the product's detail web page, with the product's F_Id appended to the path.
        StartWebUtil.startSchoolDetailWeb("/#/goods_info?id=", productBean.getF_Id());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        currentPage = 1;
        stateNow = STATE_REFRESH;
        getMarketProductList();
        // The refresh header is closed right away, without waiting for the response.
        refreshlayout.finishRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // currentPage is the next page to fetch. With 3 pages, after page 3 loads currentPage is 4
        // > 3, so loading ends. At currentPage 3 the request for page 3 still goes out.
        if (currentPage > totalPagers) {
            shopCommodityAdapter.loadMoreEnd();
        } else {
            stateNow = STATE_MORE;
            getMarketProductList();
        }
    }

    @OnClick({R.id.tv_synth, R.id.tv_new, R.id.tv_sales, R.id.tv_price, R.id.tv_drop})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_synth:
                // Unlike the other tabs, tv_synth reloads on every tap, even when it is already
                // selected.
                sortName = "";
                setTextColor((TextView) v);
                break;
            case R.id.tv_new:
                // Tapping the tab that is already selected does nothing here. Only a change of
                // sort field reloads the list.
                if (!sortName.equals("F_LastModifyTime")) {
                    sortName = "F_LastModifyTime";
                    setTextColor((TextView) v);
                }
                break;
            case R.id.tv_sales:
                if (!sortName.equals("exchangesnum")) {
                    sortName = "exchangesnum";
                    setTextColor((TextView) v);
                }
                break;
            case R.id.tv_price:
                // On first selection, setTextColor resets both arrows to neutral and reloads with
                // "asc". The down arrow is applied after that call, so the price tab ends up
                // showing ascending.
                if (!sortName.equals("price")) {
                    sortName = "price";
                    tvPrice.setCompoundDrawables(null, null, drawableTop, null);
                    setTextColor((TextView) v);
                    tvPrice.setCompoundDrawables(null, null, drawableDown, null);
                } else {
                    // Index 2 is the right-hand drawable. A down arrow flips to up with "desc",
                    // and any other icon, or none, becomes down with "asc". Each flip reloads from
                    // page 1.
                    Drawable[] x = tvPrice.getCompoundDrawables();
                    if (x[2] == null) {
                        tvPrice.setCompoundDrawables(null, null, drawableDown, null);
                        orderBy = "asc";
                        currentPage = 1;
                        stateNow = STATE_REFRESH;
                        getMarketProductList();
                    } else if (x[2].equals(drawableDown)) {
                        tvPrice.setCompoundDrawables(null, null, drawableTop, null);
                        orderBy = "desc";
                        currentPage = 1;
                        stateNow = STATE_REFRESH;
                        getMarketProductList();
                    } else {
                        tvPrice.setCompoundDrawables(null, null, drawableDown, null);
                        orderBy = "asc";
                        currentPage = 1;
                        stateNow = STATE_REFRESH;
                        getMarketProductList();
                    }
                }
                break;
            case R.id.tv_drop:
                // Same toggle as the price tab, for sort field "score". The first tap selects it
                // in ascending order, and each later tap flips the direction.
                if (!sortName.equals("score")) {
                    sortName = "score";
                    setTextColor((TextView) v);
                    tvDrop.setCompoundDrawables(null, null, drawableDown, null);
                } else {
                    Drawable[] x = tvDrop.getCompoundDrawables();
                    if (x[2] == null) {
                        tvDrop.setCompoundDrawables(null, null, drawableDown, null);
                        orderBy = "asc";
                        currentPage = 1;
                        stateNow = STATE_REFRESH;
                        getMarketProductList();
                    } else if (x[2].equals(drawableDown)) {
                        tvDrop.setCompoundDrawables(null, null, drawableTop, null);
                        orderBy = "desc";
                        currentPage = 1;
                        stateNow = STATE_REFRESH;
                        getMarketProductList();
                    } else {
                        tvDrop.setCompoundDrawables(null, null, drawableDown, null);
                        orderBy = "asc";
                        currentPage = 1;
                        stateNow = STATE_REFRESH;
                        getMarketProductList();
                    }
                }
                break;
        }
    }

    /**
     * Does more than colour. It greys all five tabs and highlights v, clears the tv_synth icon,
     * and sets neutral arrows on price and score. It then resets the order to "asc" and reloads
     * from page 1 using whatever sortName the caller has already set.
     */
    private void setTextColor(TextView v) {
        tvSynth.setTextColor(Color.parseColor("#FF4D4D4D"));
        tvNew.setTextColor(Color.parseColor("#FF4D4D4D"));
        tvSales.setTextColor(Color.parseColor("#FF4D4D4D"));
        tvPrice.setTextColor(Color.parseColor("#FF4D4D4D"));
        tvDrop.setTextColor(Color.parseColor("#FF4D4D4D"));
        tvSynth.setCompoundDrawables(null, null, null, null);
        v.setTextColor(Color.parseColor("#FFFAC129"));
        tvPrice.setCompoundDrawables(null, null, drawableNor, null);
        tvDrop.setCompoundDrawables(null, null, drawableNor, null);
        orderBy = "asc";
        currentPage = 1;
        stateNow = STATE_REFRESH;
        getMarketProductList();
    }

    private void getMarketProductList() {
        // The request carries an empty first string, the category type code, the page to fetch,
        // the sort field, the order and a page size of 15.
        ShopProductReq shopProductReq = new ShopProductReq("", typeCode, currentPage, sortName, orderBy, 15);
        RequestBody requestBody = Model2JsonTool.fromDataBody(shopProductReq);
        ProgressObserver<ProductListBean> progressObserver = new ProgressObserver(this, new OnResultCallBack<ProductListBean>() {
            @Override
            public void onSuccess(ProductListBean bean, String TAG, int pageNum, String info) {
                // pageNum from the callback is kept as the total page count that
                // onLoadMoreRequested checks against.
                totalPagers = pageNum;
                // The increment also happens on a refresh, so after page 1 is reloaded the next
                // load-more asks for page 2.
                currentPage = currentPage + 1;
                List<ProductListBean.ProductBean> datalist = bean.getDatalist();
                // In the refresh state, setNewData drops every earlier page. This is why a sort
                // change shows only the first page in the new order.
                if (stateNow == STATE_MORE) {
                    shopCommodityAdapter.addData(datalist);
                    shopCommodityAdapter.loadMoreComplete();
                } else {
                    shopCommodityAdapter.setNewData(datalist);
                }
            }

            @Override
            public void onError(String TAG, String info) {
                Logger.d(TAG, info);
                // On error the message is logged and shown, and the list is left unchanged; a
                // failed load-more page is marked failed.
                Toast.makeText(mContext, info, Toast.LENGTH_SHORT).show();
                if (stateNow == STATE_MORE) {
                    shopCommodityAdapter.loadMoreFail();
                }
            }
        });
        // The observer receives the result, and the callback then updates the adapter based on
        // stateNow.
        HttpManager.getInstance().getMarketProductList(requestBody, progressObserver);
    }
}
