/*
 * Shows a paged, pull-to-refresh list of information items that match keyWord, fetched 30 per
 * page. initData injects keyWord and turns null into "". onLazyInitView builds the list and starts
 * the first request. getInfoList is the one fetch path for the first load, refresh and load-more.
 * currentPage, totalPagers, stateNow and refreshGeneration are shared between the listeners and
 * the asynchronous reply callbacks: each accepted reply advances currentPage, and replies tagged
 * with an older generation are dropped. Tapping an item opens the web route with the item's id,
 * and the search bar opens the search route.
 */
package huic.com.xcc.ui.information;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportFragment;
import huic.com.xcc.entity.InformationListBean;
import huic.com.xcc.entity.request.GetSchoolListEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.widget.RecycleViewDivider;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StatusBarUtil;

import java.util.List;
import java.util.Map;

@Route(path = "/index/information")
public class InformationPageFragment extends BaseSupportFragment {

    @BindView(R.id.rcy_list)
    RecyclerView rcyList;
    @BindView(R.id.mFilterContentView)
    SmartRefreshLayout mFilterContentView;
    @BindView(R.id.lin_layout)
    ConstraintLayout linLayout;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.lin_search)
    LinearLayout linSearch;
    @BindView(R.id.img_back)
    ImageView imgBack;

    private InformationAdapter informationAdapter;
    /**
     * Next page to request, counting from 1. Refresh resets it to 1 and each accepted reply adds
     * one, so once page 1 has arrived it is 2.
     */
    private int currentPage = 1;
    /**
     * Page count from the last accepted reply. With 3 pages, after page 3 arrives currentPage is
     * 4, which exceeds 3, so the next load-more request ends paging instead of fetching.
     */
    private int totalPagers = 1;
    /**
     * Whether the next reply replaces the list (STATE_REFRESH) or appends to it (STATE_MORE).
     * getInfoList captures it for each request.
     */
    private int stateNow = STATE_REFRESH;
    /**
     * Advanced by each pull-to-refresh; replies to requests made before the latest refresh are
     * dropped.
     */
    private int refreshGeneration = 0;
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;

    /**
     * Filled by ARouter injection from the "keyWord" argument and sent as the search term. A null
     * value is replaced with "" in initData.
     */
    @Autowired
    public String keyWord;

    public static InformationPageFragment newInstance() {
        InformationPageFragment fragment = new InformationPageFragment();
        // An empty Bundle keeps getArguments() non-null for the injector. keyWord then stays null
        // and becomes "".
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_information_page, container, false);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initRecyclerView();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Injection has to run before keyWord is read below.
        ARouter.getInstance().inject(this);

        StatusBarUtil.darkMode(_mActivity);
        StatusBarUtil.setPaddingSmart(_mActivity, linLayout);
        // With a keyword, it is shown in the search bar and the back button is revealed. Without
        // one, the empty string is what the request sends.
        if (keyWord != null) {
            tvSearch.setText(keyWord);
            imgBack.setVisibility(View.VISIBLE);
        } else {
            keyWord = "";
        }
        initPullRefreshView();
    }

    private void initPullRefreshView() {
        mFilterContentView.setRefreshHeader(new ClassicsHeader(_mActivity));
        mFilterContentView.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                currentPage = 1;
                stateNow = STATE_REFRESH;
                // Bumping the generation makes replies to earlier requests still in flight, such
                // as a pending load-more, be ignored.
                refreshGeneration++;
                getInfoList();
                // The header closes at once, without waiting for the reply.
                refreshlayout.finishRefresh();
            }
        });

    }

    private void initRecyclerView() {
        // The adapter starts with no data, so the shimmer empty view shows until the first page
        // arrives.
        informationAdapter = new InformationAdapter(null);
        informationAdapter.setEmptyView(getEmptyView());
        rcyList.setAdapter(informationAdapter);
        informationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes every adapter item is an InformationBean.
                InformationListBean.InformationBean informationBean = (InformationListBean.InformationBean) adapter.getData().get(position);

                // Passes the item's F_Id as "schoolID" and a fixed base page address as "webTitle"
                // to the web route.
                ARouter.getInstance().build("/school/web")
                        .withString("webTitle", "http://203.0.113.14:807/#/information_info?id=")
                        .withString("schoolID", informationBean.getF_Id())
                        .navigation();
            }
        });
        rcyList.setNestedScrollingEnabled(false);
        rcyList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcyList.setLayoutManager(linearLayoutManager);
        rcyList.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.light_line)));
        informationAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // currentPage has already moved past the last page, so the footer is switched to
                // its end state and no request is made.
                if (currentPage > totalPagers) {
                    informationAdapter.loadMoreEnd();
                } else {
                    stateNow = STATE_MORE;
                    getInfoList();
                }
            }
        }, rcyList);

        // BaseQuickAdapter turns load-more off when the loaded items do not fill the screen.
        informationAdapter.disableLoadMoreIfNotFullPage();
        // Load-more is triggered once scrolling comes within 16 items of the list end.
        informationAdapter.setPreLoadNumber(16);
        getInfoList();
    }

    private void getInfoList() {
        // Requests page currentPage with 30 items, an empty third field and the current keyword.
        GetSchoolListEntity getSchoolListEntity = new GetSchoolListEntity(currentPage, 30, "", keyWord);
        Map<Object, String> request = Model2JsonTool.Model2Json(getSchoolListEntity);
        // The generation and mode are captured when the request is made, so the reply is applied
        // the way it was asked for even if a refresh changes the fields meanwhile.
        final int requestGeneration = refreshGeneration;
        final int requestState = stateNow;
        ProgressObserver observer = new ProgressObserver(getActivity(), new OnResultCallBack<InformationListBean>() {
            @Override
            public void onSuccess(InformationListBean data, String msg, int pageCount, String param1) {
                // Example: a load-more for page 2 is sent at generation 0, then a refresh raises
                // the generation to 1. The page 2 reply is dropped, and only the refresh's page 1
                // reply is applied.
                if (requestGeneration != refreshGeneration) {
                    return;
                }
                totalPagers = pageCount;
                currentPage++;
                List<InformationListBean.InformationBean> informationBeansList = data.getDatalist();
                // A load-more reply is appended and the footer is reset. A refresh or first-load
                // reply replaces the whole list.
                if (requestState == STATE_MORE) {
                    informationAdapter.addData(informationBeansList);
                    informationAdapter.loadMoreComplete();
                } else {
                    informationAdapter.setNewData(informationBeansList);
                }
            }

            @Override
            public void onError(String errCode, String msg) {
                // Marks the load-more footer as failed so the user can try again, and shows the
                // server message.
                informationAdapter.loadMoreFail();
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
        HttpManager.getInstance().getInformationList(request, observer);

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @OnClick({R.id.lin_search, R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_search:
                // Opens the search route with fixed "objectCode" and "clickType" values.
                ARouter.getInstance().build("/search/activity")
                        .withString("objectCode", "09")
                        .withString("clickType", "normal")
                        .navigation();
                break;
            case R.id.img_back:
                // Back closes the host activity.
                _mActivity.finish();
                break;
        }
    }


    /**
     * 加载空布局
     */
    private View getEmptyView() {
        // Inflated against the list's parent for layout params but not attached; the adapter
        // attaches it as the empty view.
        View emptyView = getLayoutInflater().inflate(R.layout.view_shimmer_info, (ViewGroup) rcyList.getParent(), false);
        ShimmerFrameLayout mShimmerViewContainer = emptyView.findViewById(R.id.shimmer_view_container);
        // An alpha highlight sweeps left to right every 2000 ms with no tilt. It starts at once
        // and runs while the empty view is visible.
        Shimmer shimmer = new Shimmer.AlphaHighlightBuilder()
                .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
                .setDuration(2000)
                .setTilt(0f)
                .build();
        mShimmerViewContainer.setShimmer(shimmer);
        mShimmerViewContainer.startShimmer();
        return emptyView;
    }
}
