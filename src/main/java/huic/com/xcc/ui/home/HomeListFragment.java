/*
 * Shows one category's feed of moments in a paged RecyclerView, asking the server for 15 rows per
 * page for the id passed in the fragment arguments. initData reads that id and calls
 * setRefreshRecycler, which builds the adapter and sends the first request through getHomeFresh.
 * The request's callback replaces or appends rows depending on stateNow, then advances currentPage
 * and stores the server's page count in totalPagers. A refresh passed in through setData, or a tap
 * on the empty or error view, resets paging to page 1; load-more requests append until the page
 * count is passed. Taps on rows and row controls open screens or call MomentHelper actions.
 */
package huic.com.xcc.ui.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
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
import com.oademo.huic.status_manager.impl.RecyclerViewStatusManager;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportFragment;
import huic.com.xcc.entity.MomentListBean;
import huic.com.xcc.entity.request.HomeFreshEntity;
import huic.com.xcc.helpers.MomentHelper;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.Model2JsonTool;

import java.util.List;
import java.util.Map;

public class HomeListFragment  extends BaseSupportFragment implements
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    /**
     * Chooses how the next result is applied: STATE_REFRESH replaces every row, and STATE_MORE
     * appends to the loaded rows.
     */
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;
    private HomeFreshAdapter homeFreshAdapter;
    /**
     * Set before each request and read in its callback; it stays at STATE_MORE after a load-more
     * until a refresh path resets it.
     */
    private int stateNow = STATE_REFRESH;
    /**
     * One-based number of the next page to request; it goes up only after a non-empty page
     * arrives.
     */
    private int currentPage = 1;
    /**
     * Page count reported by the server; it starts at 1 so the first load-more check allows page
     * 1.
     */
    private int totalPagers = 1;
    private RecyclerViewStatusManager mStatusManager;
    @BindView(R.id.rcy_home_list)
    RecyclerView rcyHomeNew;
    /**
     * Category id sent with each request; initData replaces this default with the id from the
     * arguments.
     */
    private String mId = "01";
    /**
     * Both views are inflated once, and their identity is compared in onClick and in the request
     * callbacks.
     */
    private View emptyView;
    private View errorView;

    /**
     * Stores the id under "DATA", the key initData reads it back from.
     */
    public static HomeListFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("DATA", id);
        HomeListFragment fragment = new HomeListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Acts only on the string "refresh", and only once setRefreshRecycler has created the adapter;
     * calls made before that are ignored.
     */
    @Override
    public void setData(@Nullable Object data) {
        if (data != null && data instanceof String) {
            if (homeFreshAdapter != null) {
                if ("refresh".equals(data)) {
                    currentPage = 1;
                    stateNow = STATE_REFRESH;
                    getHomeFresh();
                }
            }
        }

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_list, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }

    /**
     * Expects arguments set by newInstance, since getArguments is used without a null check.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mId = getArguments().getString("DATA");
        setRefreshRecycler();
    }

    /**
     * The adapter and its listeners must exist before getHomeFresh runs, because the request and
     * its callbacks use homeFreshAdapter directly.
     */
    private void setRefreshRecycler() {
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, null, false);
        errorView = getLayoutInflater().inflate(R.layout.view_error, null, false);
        emptyView.setOnClickListener(this);
        errorView.setOnClickListener(this);
        //设置recycleview layoutManager
        rcyHomeNew.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
        //recyclerview 的 divider
        rcyHomeNew.addItemDecoration(new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL));
        rcyHomeNew.setHasFixedSize(true);
        //添加recyclerview 的 adapter
        homeFreshAdapter = new HomeFreshAdapter(null);
        rcyHomeNew.setAdapter(homeFreshAdapter);
        //recyclerview的adapter（baseAdapter）中携带 上拉加载更多的 和 item中的控件设置点击事件的 监听
        homeFreshAdapter.setOnLoadMoreListener(this, rcyHomeNew);
        homeFreshAdapter.setOnItemClickListener(this);
        homeFreshAdapter.setOnItemChildClickListener(this);
        //如果childview不能充满recyclerview 时让recycleview 不能上拉加载更多
        homeFreshAdapter.disableLoadMoreIfNotFullPage();
        //预加载
        homeFreshAdapter.setPreLoadNumber(4 * 4);
        getHomeFresh();
        // The status manager is registered here and unregistered in onDestroyView.
        mStatusManager = new RecyclerViewStatusManager(rcyHomeNew);
        mStatusManager.setAdapter(homeFreshAdapter);
        mStatusManager.register();
    }

    /**
     * The loading layout is set as the empty view, so it shows only while the adapter has no rows.
     * The request carries mId, currentPage, a page size of 15, an empty string and the stored user
     * account.
     */
    private void getHomeFresh() {
        homeFreshAdapter.setEmptyView(R.layout.view_loading, (ViewGroup) rcyHomeNew.getParent());
        Map<String, String> stringStringMap = Model2JsonTool.Model2Json(new
                HomeFreshEntity(mId, currentPage, 15, "",
                AccountPref.getUserAccount(_mActivity.getApplicationContext())));
        HttpManager.getInstance().getCycleInfoList(stringStringMap, new ProgressObserver<MomentListBean>(_mActivity, new OnResultCallBack<MomentListBean>() {
            @Override
            public void onSuccess(MomentListBean returnBean, String Message, int pageCount, String code) {
                List<MomentListBean.MomentBean> momentBeanList = returnBean.getMomentBeanList();
                // A non-empty page is applied according to stateNow; an empty page is handled in
                // the branches below.
                if (!momentBeanList.isEmpty()) {
                    if (stateNow == STATE_MORE) {
                        homeFreshAdapter.addData(momentBeanList);
                        //结束本次上拉刷新
                        homeFreshAdapter.loadMoreComplete();
                    } else {
                        // 加入数据
                        homeFreshAdapter.setNewData(momentBeanList);
                    }
                    // For example, a refresh that returns 15 rows with pageCount 3 replaces the
                    // list, sets totalPagers to 3 and moves currentPage from 1 to 2.
                    totalPagers = pageCount;
                    currentPage++;
                } else if (stateNow == STATE_MORE) {
                    // An empty page during load-more keeps the loaded rows and ends paging.
                    homeFreshAdapter.loadMoreEnd();
                } else {
                    // An empty refresh clears the rows so the tap-to-reload empty view can show.
                    // The identity check avoids setting the same view again.
                    homeFreshAdapter.setNewData(null);
                    if (homeFreshAdapter.getEmptyView() != emptyView) {
                        homeFreshAdapter.setEmptyView(emptyView);
                    }
                }
            }

            // Swaps in the error view, which shows only when the list has no rows, marks any
            // pending load-more as failed and shows the server's message.
            @Override
            public void onError(String code, String error) {
                if (homeFreshAdapter.getEmptyView() != errorView) {
                    homeFreshAdapter.setEmptyView(errorView);

                }
                homeFreshAdapter.loadMoreFail();
                Toast.makeText(_mActivity, error, Toast.LENGTH_SHORT).show();

            }
        }));
    }

    /**
     * Continuing the example, pages 2 and 3 are requested; after page 3 currentPage becomes 4,
     * which is more than 3, so paging ends without another request.
     */
    @Override
    public void onLoadMoreRequested() {
        if (currentPage > totalPagers) {
            //设置没有更多数据
            homeFreshAdapter.loadMoreEnd();
        } else {
            stateNow = STATE_MORE;
            getHomeFresh();
        }
    }


    /**
     * Handles a row tap by its type code: "01" opens the web route with the row's id, "02" opens
     * its comments, and any other code does nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final MomentListBean.MomentBean momentBean = (MomentListBean.MomentBean) adapter.getData().get(position);
        switch (momentBean.getTypecode()) {
            case "01":
                //校园资讯
                ARouter.getInstance()
                        .build("/school/web")
                        .withString("webTitle", "http://203.0.113.10:807/#/information_info?id=")
                        .withString("schoolID", momentBean.getF_id())
                        .navigation();
                break;
            case "02":
                MomentHelper.commentMoment(momentBean.getF_id());
                break;
            default:
                break;

        }

    }


    /**
     * Handles taps on the controls inside a row, chosen by the id of the tapped view; the moment
     * comes from the adapter's data at the tapped position.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final MomentListBean.MomentBean momentBean = (MomentListBean.MomentBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.btn_item_focus:
                //关注
                MomentHelper.doFollow(_mActivity, momentBean);
                break;
            case R.id.img_head:
                //他人主页
                MomentHelper.toPersonalPage(momentBean.getMobile(), _mActivity, momentBean.getF_CreatorUserId());
                break;
            case R.id.img_more:
                // Gets the position and the adapter so that the row can be dealt with in the list
                // after deletion.
                MomentHelper.delMoment(_mActivity, momentBean.getF_id(), position, adapter);
                break;
            case R.id.tv_comment:
            case R.id.tv_moment_content:
                MomentHelper.commentMoment(momentBean.getF_id());
                break;
            case R.id.tv_like:
                TextView tvLike = view.findViewById(R.id.tv_like);
                MomentHelper.likeMoment(_mActivity, momentBean, tvLike);
                break;
            case R.id.tv_repost:
                TextView tvRepost = view.findViewById(R.id.tv_repost);
                String contentBody = momentBean.getContent();
                // Shortens long content for the share title: a 25-character body gives its first
                // 18 characters, while a body of 20 characters or fewer is used whole.
                String title = contentBody.length() > 20 ? contentBody.substring(0, 18) : contentBody;
                MomentHelper.shareMoment(tvRepost,
                        momentBean.getShare(), _mActivity,
                        momentBean.getF_id(),
                        title,
                        momentBean.getNickname(),
                        "08",
                        momentBean.getHeadpic());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with register in setRefreshRecycler, so the manager stops tracking the
        // RecyclerView when the view goes away.
        mStatusManager.unregister();
    }

    /**
     * A tap on the empty or error view reloads from page 1, as a refresh does.
     */
    @Override
    public void onClick(View v) {
        if (v == emptyView || v == errorView) {
            if (homeFreshAdapter != null) {
                currentPage = 1;
                stateNow = STATE_REFRESH;
                getHomeFresh();
            }
        }
    }
}
