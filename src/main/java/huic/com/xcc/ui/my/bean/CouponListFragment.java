/*
 * Shows a paged coupon list with pull-to-refresh and routes taps to a coupon detail or to a place
 * to use the coupon. newInstance stores a type code in the arguments, initView reads it back, and
 * onLazyInitView builds the empty and error views and the adapter before making the first request.
 * Every load goes through getMyCouponList. Its callback uses stateNow to decide between replacing
 * and appending rows, and it advances currentPage. Refresh, retry and load-more set those two
 * fields before calling it.
 */
package huic.com.xcc.ui.my.bean;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportFragment;
import huic.com.xcc.helpers.StartWebUtil;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.my.adapter.CouponAdapter;
import huic.com.xcc.ui.shop.req.ShopProductReq;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StringUtil;

import java.util.List;

import okhttp3.RequestBody;

public class CouponListFragment extends BaseSupportFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener {

    /**
     * stateNow takes one of these two values. Only STATE_MORE makes a successful response append
     * rows, and it also keeps a failure from swapping in the error view.
     */
    private final static int STATE_REFRESH = 1;
    private final static int STATE_MORE = 2;

    private CouponAdapter couponAdapter;
    /**
     * Next page to request. It starts at 1 and goes up by one after each successful response.
     * Failures leave it unchanged, so a retry asks for the same page.
     */
    private int currentPage = 1;
    /**
     * Page count reported by the last response. Load-more stops once currentPage exceeds it: with
     * 3 pages, currentPage reaches 4 after the third success and loadMoreEnd is called.
     */
    private int totalPagers = 1;
    private View emptyView, errorView;
    private int stateNow = 1;

    /**
     * Stays empty when no arguments are set. onLoadMoreRequested ignores requests while it is null
     * or empty.
     */
    private String typeCode = "";

    @BindView(R.id.rcy_list)
    RecyclerView rcyList;

    @BindView(R.id.mFilterContentView)
    SmartRefreshLayout mFilterContentView;

    public static CouponListFragment newInstance(String typeCode) {
        Bundle bundle = new Bundle();
        CouponListFragment couponListFragment = new CouponListFragment();
        bundle.putString("typeCode", typeCode);
        couponListFragment.setArguments(bundle);
        return couponListFragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            typeCode = args.getString("typeCode");
        }
        return inflater.inflate(R.layout.fragment_information_list, container, false);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Both state views must exist before the first request, since its callbacks install them
        // on the adapter. The adapter must also be built first, because getMyCouponList calls
        // setEmptyView on it.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, null, false);
        errorView = getLayoutInflater().inflate(R.layout.view_error, null, false);
        emptyView.setOnClickListener(this);
        errorView.setOnClickListener(this);
        initRecyclerView();
        getMyCouponList();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    private void initRecyclerView() {
        // Paging comes from the adapter's own load-more listener; the refresh layout handles only
        // pull-to-refresh.
        mFilterContentView.setEnableLoadMore(false);
        mFilterContentView.setRefreshHeader(new ClassicsHeader(_mActivity));
        mFilterContentView.setOnRefreshListener(this);
        couponAdapter = new CouponAdapter(null);
        couponAdapter.setOnItemClickListener(this);
        couponAdapter.setOnItemChildClickListener(this);
        couponAdapter.setOnLoadMoreListener(this, rcyList);
        couponAdapter.disableLoadMoreIfNotFullPage();
        // The adapter asks for the next page once scrolling comes within 13 rows of the end.
        couponAdapter.setPreLoadNumber(13);
        rcyList.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        rcyList.setAdapter(couponAdapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CouponListBean.CouponBean object = (CouponListBean.CouponBean) adapter.getData().get(position);
        ARouter.getInstance().build("/my/coupon/detail")
                .withString("couponId",object.getCouponid())
                .navigation();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CouponListBean.CouponBean object = (CouponListBean.CouponBean) adapter.getData().get(position);
        String  productids = object.getProductid();
        if (view.getId() == R.id.tv_coupon_use) {//去使用
            // Taps on the use button act only for coupons whose iseffective is 1 and that are not
            // yet used. Other taps do nothing.
            if(object.getIseffective() == 1){ //是否有效
                if(!object.isIsuse()){ //否已使用
                    //去使用优惠券
                    if(StringUtil.isNotNullOrEmpty(productids)){
                        // Opens the web detail for the first id only, so "a1,b2" opens a1. With no
                        // product ids, the shop home route is used instead.
                        StartWebUtil.startSchoolDetailWeb("/#/goods_info?id=",productids.split(",")[0]);
                    }else{
                        ARouter.getInstance().build("/shop/home/page").navigation();
                    }
                }

            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == emptyView || view == errorView) {
            // A tap on either state view restarts as a full reload from page 1.
            currentPage = 1;
            stateNow = STATE_REFRESH;
            getMyCouponList();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentPage = 1;
        stateNow = STATE_REFRESH;
        getMyCouponList();
        // The header is closed at once, without waiting for the response.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        if (StringUtil.isNotNullOrEmpty(typeCode)) {
            if (currentPage > totalPagers) {
                couponAdapter.loadMoreEnd();
            } else {
                stateNow = STATE_MORE;
                getMyCouponList();
            }
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    private void getMyCouponList() {
        RequestBody body = Model2JsonTool.fromDataBody(new ShopProductReq("", typeCode, currentPage, 15));
        // The loading view shows only while the adapter holds no rows, so during load-more the
        // current list stays visible.
        couponAdapter.setEmptyView(R.layout.view_loading, (ViewGroup) rcyList.getParent());
        HttpManager.getInstance().getMyCouponList(body, new ProgressObserver<>(_mActivity, new OnResultCallBack<CouponListBean>() {
            @Override
            public void onSuccess(CouponListBean data, String message, int pageCount, String state) {
                totalPagers = pageCount;
                currentPage++;
                List<CouponListBean.CouponBean> list = data.getDatalist();
                if (stateNow == STATE_MORE) {
                    couponAdapter.addData(list);
                    couponAdapter.loadMoreComplete();
                } else {
                    if (!list.isEmpty()) {
                        couponAdapter.setNewData(list);
                    } else {
                        // Clearing the data lets the adapter show its empty view, and emptyView
                        // replaces the loading view set before the request.
                        couponAdapter.setNewData(null);
                        if (couponAdapter.getEmptyView() != emptyView) {
                            couponAdapter.setEmptyView(emptyView);
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Called on every failure. A failed load-more shows the adapter's retry footer,
                // while a failed refresh also swaps in the error view, whose tap restarts from
                // page 1.
                couponAdapter.loadMoreFail();
                if (stateNow != STATE_MORE) {
                    couponAdapter.setEmptyView(errorView);
                }
                Toast.makeText(_mActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
