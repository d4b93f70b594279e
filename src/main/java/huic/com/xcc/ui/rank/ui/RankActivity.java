/*
 * Shows a paged, filterable list of rankings. The list grows as the user scrolls and starts over
 * on pull-to-refresh or on a filter choice. Every load goes through getRankList, which posts the
 * filter codes and currentPage with a page size of 15. An accepted response advances currentPage,
 * records the page total, and either appends to or replaces the adapter data. The filter menu is
 * built from the conditions of the first accepted response.
 */
package huic.com.xcc.ui.rank.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import huic.com.xcc.R;
import huic.com.xcc.adapter.dropmenu.DropMenuSingleAdapter;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.entity.ConditionBean;
import huic.com.xcc.entity.FilterUrl;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.rank.adapter.RankAdapter;
import huic.com.xcc.ui.rank.bean.RankListBean;
import huic.com.xcc.ui.rank.bean.rq.RankListRq;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StatusBarUtil;

import java.util.List;

import okhttp3.RequestBody;

@Route(path = "/index/rank")
public class RankActivity extends BaseSupportActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, OnFilterDoneListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_issue)
    TextView tvIssue;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.rcy_list)
    RecyclerView rcyList;
    @BindView(R.id.mFilterContentView)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.lin_layout)
    LinearLayout linLayout;
    private RankAdapter rankAdapter;
    /**
     * The 1-based page to request next. It advances only when a response is accepted, so a failed
     * request leaves it on the same page.
     */
    private int currentPage = 1;
    /**
     * The page total from the last accepted response. Load-more stops once currentPage exceeds it.
     */
    private int totalPagers = 1;
    /**
     * Captured by each request for its onSuccess: STATE_MORE appends the response to the list,
     * STATE_REFRESH replaces the list.
     */
    private int stateNow = STATE_REFRESH;
    /**
     * Bumped by every refresh-mode request; responses from an older generation are dropped.
     */
    private int loadGeneration = 0;
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;
    private DropMenuSingleAdapter dropMenuSingleAdapter;
    private String typeCode = "", periodCode = "", objectCode = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_rank;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setPaddingSmart(this, linTitle);
        tvTitle.setText("排行榜");
        initRecyclerView();
    }

    private void initRecyclerView() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setOnRefreshListener(this);
        rankAdapter = new RankAdapter(null);
        rcyList.setAdapter(rankAdapter);
        rcyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rankAdapter.setOnLoadMoreListener(this, rcyList);
        rankAdapter.setOnItemClickListener(this);
        rankAdapter.disableLoadMoreIfNotFullPage();
        rankAdapter.setPreLoadNumber(13);
        getRankList();
    }


    private void getRankList() {
        RequestBody body = Model2JsonTool.fromDataBody(new RankListRq(typeCode, periodCode, objectCode, currentPage, 15));
        if (stateNow == STATE_REFRESH) {
            // Only refresh-mode calls start a new generation. Load-more requests therefore share
            // the generation of the refresh before them, and they stay valid unless a refresh or
            // filter change starts in the meantime.
            loadGeneration++;
        }
        final int generation = loadGeneration;
        // The mode and generation are copied into finals so the callback acts on their values at
        // send time, not on fields that later calls may change.
        final int state = stateNow;
        HttpManager.getInstance().getRankList(body, new ProgressObserver(this, new OnResultCallBack<RankListBean>() {
            @Override
            public void onSuccess(RankListBean response, String msg, int totalPage, String map) {
                // A newer refresh has been sent since this request, so this response would mix old
                // results into the new list.
                if (generation != loadGeneration) {
                    return;
                }
                totalPagers = totalPage;
                // Example: the first page returns totalPage 3, so currentPage becomes 2. Two more
                // load-more calls are then allowed before currentPage reaches 4 and exceeds the
                // total.
                currentPage++;
                List<RankListBean.RankBean> datalist = response.getDatalist();
                List<ConditionBean> condition = response.getCondition();
                if (state == STATE_MORE) {
                    rankAdapter.addData(datalist);
                    rankAdapter.loadMoreComplete();
                } else {
                    rankAdapter.setNewData(datalist);
                }
                // This runs on every accepted response, but only the first call builds the menu,
                // so later condition lists are ignored.
                initFilterDropDownView(condition);
            }

            @Override
            public void onError(final String code, final String msg) {
                // The adapter's load-more is marked failed on every error, including errors from
                // refresh requests.
                rankAdapter.loadMoreFail();
                Toast.makeText(RankActivity.this, msg, Toast.LENGTH_SHORT).show();

            }
        }));
    }

    private void initFilterDropDownView(List<ConditionBean> list) {
        if (dropMenuSingleAdapter == null) {
            dropMenuSingleAdapter = new DropMenuSingleAdapter(this, this, list);
            if (dropDownMenu != null)
                dropDownMenu.setMenuAdapter(dropMenuSingleAdapter);
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentPage = 1;
        stateNow = STATE_REFRESH;
        getRankList();
        // The refresh header closes as soon as the request is sent, not when its response arrives.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with totalPagers 2, once pages 1 and 2 have loaded, currentPage is 3 and the
        // adapter is told there is nothing more to load.
        if (currentPage > totalPagers) {
            rankAdapter.loadMoreEnd();
        } else {
            stateNow = STATE_MORE;
            getRankList();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The ranking's F_Id is sent under the key id, the key that RankDetailsActivity reads into
        // rankId.
        RankListBean.RankBean item = (RankListBean.RankBean) adapter.getData().get(position);
        ARouter.getInstance().build("/index/rank/details")
                .withString("id", item.getF_Id())
                .navigation();
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        // The indicator text comes from the FilterUrl singleton's position and title, not from
        // this method's parameters.
        dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
        // positionTitle decides which of the three filter codes urlValue replaces. Any other title
        // changes no code but still triggers the reload below from page 1.
        switch (positionTitle) {
            case "榜单类别":
                typeCode = urlValue;
                break;
            case "所属学段":
                periodCode = urlValue;
                break;
            case "榜单对象":
                objectCode = urlValue;
                break;
        }
        dropDownMenu.close();
        currentPage = 1;
        stateNow = STATE_REFRESH;
        getRankList();
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }
}
