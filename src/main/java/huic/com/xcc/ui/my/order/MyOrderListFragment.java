/*
 * Shows one paged list of orders for a single typeCode, loaded the first time the fragment becomes
 * visible and filled into a MyOrderAdapter. Pull-to-refresh, the retry views and a confirmed
 * receipt all reload from page 1 and replace the list, while the adapter's load-more appends the
 * next page. The request callback and its triggers share currentPage, totalPagers and stateNow, so
 * every trigger must set stateNow before calling getMyOrderList, because onSuccess reads it to
 * choose between appending and replacing. Taps on a row or its status buttons open web pages, a
 * route or a confirm dialog.
 */
package huic.com.xcc.ui.my.order;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportFragment;
import huic.com.xcc.helpers.MomentHelper;
import huic.com.xcc.helpers.StartWebUtil;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.my.adapter.MyOrderAdapter;
import huic.com.xcc.ui.my.bean.MyOrderListBean;
import huic.com.xcc.ui.my.bean.rq.DelOrderReq;
import huic.com.xcc.ui.shop.req.ShopProductReq;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StringUtil;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Acts as its own click, item-click, child-click, load-more and refresh listener, so every list
 * event runs through the methods below.
 */
public class MyOrderListFragment extends BaseSupportFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener {

    @BindView(R.id.rcy_list)
    RecyclerView rcyList;

    @BindView(R.id.mFilterContentView)
    SmartRefreshLayout mFilterContentView;
    /**
     * Created in initRecyclerView with no data; its rows are set only from getMyOrderList results
     * and the delete helper.
     */
    private MyOrderAdapter myOrderAdapter;
    /**
     * Both placeholder views are inflated once and swapped in as the adapter's empty view, and a
     * tap on either one reaches onClick and retries.
     */
    private View emptyView;
    private View errorView;

    private static final int STATE_REFRESH = 1;   //刷新
    private static final int STATE_MORE = 2;      //加载更多
    /**
     * Next page to request: it starts at 1 and is raised only in onSuccess, so a failed request
     * asks for the same page again.
     */
    private int currentPage = 1;
    /**
     * Page count the server reported on the last successful response; it stays 1 until a response
     * arrives.
     */
    private int totalPagers = 1;
    /**
     * onRefresh, confirmReceipt and the empty or error view's retry set this back to
     * STATE_REFRESH. After a load-more it stays STATE_MORE.
     */
    private int stateNow = STATE_REFRESH;
    /**
     * Filled from the "typeCode" argument and sent with every list request; it is also passed to
     * the adapter and to the web pages this fragment opens.
     */
    private String  typeCode="";

    /**
     * Stores typeCode in the arguments Bundle, so initView reads the same value back even when the
     * fragment is recreated.
     */
    public static MyOrderListFragment newInstance(String typeCode) {
        Bundle args = new Bundle();
        MyOrderListFragment fragment = new MyOrderListFragment();
        args.putString("typeCode", typeCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getString returns null when the key is absent, and onLoadMoreRequested then refuses
            // to page.
            typeCode = bundle.getString("typeCode");
        }
        return inflater.inflate(R.layout.fragment_information_list, container, false);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // No parent is given, so each view stays detached until the adapter installs it as the
        // empty view.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, null, false);
        errorView = getLayoutInflater().inflate(R.layout.view_error, null, false);
        emptyView.setOnClickListener(this);
        errorView.setOnClickListener(this);
        initRecyclerView();
        // First load runs here rather than in initData, so a tab that is never shown never sends a
        // request.
        getMyOrderList();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * 初始化列表和adapter
     */
    private void initRecyclerView() {
        // Paging comes from the adapter's load-more, so the refresh layout keeps only
        // pull-to-refresh.
        mFilterContentView.setEnableLoadMore(false);
        //设置刷新Header
        mFilterContentView.setRefreshHeader(new ClassicsHeader(_mActivity));
        mFilterContentView.setOnRefreshListener(this);
        myOrderAdapter = new MyOrderAdapter(null, typeCode);
        myOrderAdapter.setOnItemClickListener(this);
        myOrderAdapter.setOnItemChildClickListener(this);
        /**加载更多*/
        myOrderAdapter.setOnLoadMoreListener(this, rcyList);
        /**不满一页时关闭加载更多*/
        myOrderAdapter.disableLoadMoreIfNotFullPage();
        /**预加载*/
        myOrderAdapter.setPreLoadNumber(13);
        LinearLayoutManager manager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        rcyList.setLayoutManager(manager);
        rcyList.setAdapter(myOrderAdapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Assumes every adapter item is a DatalistBean; the order number becomes the id of the
        // order detail page.
        MyOrderListBean.DatalistBean datalistBean = (MyOrderListBean.DatalistBean) adapter.getData().get(position);
        String shopOrderNum = datalistBean.getOrderno();
        String url = "/#/order_info?id=";
        StartWebUtil.startWeb(url, shopOrderNum, typeCode);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MyOrderListBean.DatalistBean datalistBean = (MyOrderListBean.DatalistBean) adapter.getData().get(position);
        int viewId = view.getId();
        // Actions are chosen by comparing the button's visible text with string resources, so
        // changing a label or its translation changes which branch runs.
        if (viewId == R.id.tv_use_status) {
            String s = ((TextView) view).getText().toString();
            if (s.equals(getString(R.string.immediate_use))) {
                /**立即使用*/
                String url = "/#/order_info?id=";
                StartWebUtil.startWeb(url, datalistBean.getOrderno(), typeCode);
            } else if (s.equals(getString(R.string.buy_again))) {
                /**再次购买*/
                String url = "/#/goods_info?id=";
                StartWebUtil.startSchoolDetailWeb(url, datalistBean.getProductid());
            } else if (s.equals(getString(R.string.remind_the_delivery))) {
                /**提醒发货*/
                Toast.makeText(_mActivity, "已提醒发货", Toast.LENGTH_SHORT).show();
            } else if (s.equals(getString(R.string.confirm_receipt))) {
                /**确认收货*/
                XPopup.get(_mActivity)
                        .asConfirm(null, "是否确认收货？"
                                , new OnConfirmListener() {
                                    @Override
                                    public void onConfirm(String inputText) {
                                        // On success confirmReceipt reloads the list from page 1,
                                        // so the row shows its new status.
                                        confirmReceipt(datalistBean.getOrderno());
                                    }
                                }).show();
            }
        } else if (viewId == R.id.tv_use_status_2) {
            String s = ((TextView) view).getText().toString();
            if (s.equals(getString(R.string.delete_the_order))) {
                /**删除订单*/
                MomentHelper.delOrder(_mActivity, datalistBean.getOrderno(),position,adapter);
            } else if (s.equals(getString(R.string.check_the_logistics))) {
                /**查看物流*/
                ARouter.getInstance().build("/my/order/logistics")
                        .withString("orderNo", datalistBean.getOrderno())
                        .navigation();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Retries from page 1, replacing the list.
        if (view == emptyView || view == errorView) {
            currentPage = 1;
            stateNow = STATE_REFRESH;
            getMyOrderList();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentPage = 1;
        stateNow = STATE_REFRESH;
        getMyOrderList();
        // The header is closed as soon as the request is sent, not when the response arrives.
        refreshLayout.finishRefresh();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Skips paging unless StringUtil.isNotNullOrEmpty accepts typeCode.
        if (!StringUtil.isNotNullOrEmpty(typeCode)) {
            return;
        }
        // Example: with totalPage 3, the first load leaves currentPage at 2, load-more fetches
        // pages 2 and 3, currentPage then reaches 4, which is greater than 3, and loading ends.
        if (currentPage > totalPagers) {//判断加载完毕
            /**关闭加载更多*/
            myOrderAdapter.loadMoreEnd();
        } else {
            stateNow = STATE_MORE;
            getMyOrderList();
        }
    }

    /**
     * 获取我的订单列表
     */
    private void getMyOrderList() {
        /**生成请求body*/
        RequestBody body = Model2JsonTool.fromDataBody(new ShopProductReq("", typeCode, currentPage, 15));
        // Shows the loading layout as the empty view while the list has no rows; rows already
        // shown stay visible.
        myOrderAdapter.setEmptyView(R.layout.view_loading, (ViewGroup) rcyList.getParent());
        HttpManager.getInstance().getMyOrderList(body, new ProgressObserver(_mActivity, new OnResultCallBack<MyOrderListBean>() {
            @Override
            public void onSuccess(MyOrderListBean myOrderListBean, String code, int totalPage, String message) {
                // Both values change only on success: totalPagers becomes the server's count and
                // currentPage moves past the page just received.
                totalPagers = totalPage;
                currentPage++;
                List<MyOrderListBean.DatalistBean> informationListBeanList =
                        myOrderListBean.getDatalist();
                // STATE_MORE appends the page; any other state replaces the whole list.
                if (stateNow == STATE_MORE) {//加载数据
                    myOrderAdapter.addData(informationListBeanList);
                    /**加载完成*/
                    myOrderAdapter.loadMoreComplete();
                } else {//初始化数据
                    if (!informationListBeanList.isEmpty()) {
                        myOrderAdapter.setNewData(informationListBeanList);
                    } else {
                        // A null list clears the adapter, and the empty view is set again only
                        // when it is not already the one in place.
                        myOrderAdapter.setNewData(null);
                        if (myOrderAdapter.getEmptyView() != emptyView)
                            myOrderAdapter.setEmptyView(emptyView);
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                // Ends the load-more spinner; the error view replaces the list only when it has no
                // rows, so rows from a failed load-more stay.
                myOrderAdapter.loadMoreFail();
                if (myOrderAdapter.getData().isEmpty()) {
                    myOrderAdapter.setEmptyView(errorView);
                }
                Toast.makeText(_mActivity, message, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * 确认收货
     *
     * @param orderNumber 订单号
     */
    private void confirmReceipt(String orderNumber) {
        // DelOrderReq carries just the order number and is turned into a Map for confirmDelivery.
        DelOrderReq activitiesOrderReq = new DelOrderReq(orderNumber);
        Map hashMap = Model2JsonTool.Model2Json(activitiesOrderReq);
        HttpManager.getInstance().confirmDelivery(hashMap, new ProgressObserver(_mActivity, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object emptyBean, String code, int totalPage, String message) {
                Toast.makeText(_mActivity, "确认收货成功", Toast.LENGTH_SHORT).show();
                // Reloads page 1 in refresh mode, so the confirmed order comes back with its new
                // state.
                currentPage = 1;
                stateNow = STATE_REFRESH;
                getMyOrderList();
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(_mActivity, message, Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
