/*
 * Shows a paged list of system notices from the server: pull-to-refresh replaces the list and
 * scrolling to the end loads the next page. currentPage, totalPagers and stateNow are shared by
 * the refresh, load-more and reply handlers; currentPage holds the next page to ask for, and
 * stateNow decides whether a reply replaces or extends the adapter's data. Replies that no longer
 * match the page and state they were requested with are dropped.
 */
package huic.com.xcc.ui.my;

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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.entity.request.InvitedEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.my.adapter.SystemNoticeAdapter;
import huic.com.xcc.ui.my.bean.NoticeListBean;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StatusBarUtil;
import huic.com.xcc.utils.StringUtil;

import java.util.List;
import java.util.Map;

/**
 * Registered under this ARouter path so other screens can open it by path rather than by class.
 */
@Route(path = "/my/system_notification")
public class SystemNoticeListActivity extends BaseSupportActivity implements View.OnClickListener, OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_system_notice_list;
    }

    /**
     * stateNow takes one of these two values: refresh replaces the adapter's data, more appends to
     * it.
     */
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;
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
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lin_record)
    LinearLayout linRecord;
    private SystemNoticeAdapter systemNoticeAdapter;
    private int currentPage = 1;
    private int totalPagers = 1;
    private int stateNow = STATE_REFRESH;
    /**
     * Only the observer of the most recent request is kept, so onStop can unsubscribe just that
     * one.
     */
    private ProgressObserver noticeObserver;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setPaddingSmart(this, linTitle);
        imgBack.setOnClickListener(this);
        initRefreshRecyclerView();
    }

    private void initRefreshRecyclerView() {
        tvTitle.setText("通知");
        imgBack.setOnClickListener(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setOnRefreshListener(this);
        systemNoticeAdapter = new SystemNoticeAdapter(null);
        rcyList.setAdapter(systemNoticeAdapter);
        systemNoticeAdapter.setOnItemClickListener(this);
        systemNoticeAdapter.setOnItemChildClickListener(this);
        rcyList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        systemNoticeAdapter.setOnLoadMoreListener(this, rcyList);
        systemNoticeAdapter.disableLoadMoreIfNotFullPage();
        // With a preload number of 16 and pages of 15 rows, the adapter may ask for the next page
        // before the user reaches the last row.
        systemNoticeAdapter.setPreLoadNumber(16);
        getNoticeList();
    }

    private void getNoticeList() {
        // Only the page number varies between requests; each asks for 15 notices, and the object
        // is flattened to a string map to send as parameters.
        InvitedEntity model = new InvitedEntity("", "", currentPage, 15, "");
        final int requestPage = currentPage;
        final int requestState = stateNow;
        Map<String, String> tokenMap = Model2JsonTool.Model2Json(model);
        noticeObserver = new ProgressObserver<>(this, new OnResultCallBack<NoticeListBean>() {
            @Override
            public void onSuccess(NoticeListBean result, String code, int countpages, String message) {
                // Drops stale replies: if load-more asked for page 3 and a pull-to-refresh then
                // reset currentPage to 1 and stateNow to refresh, the page 3 reply fails this
                // check and is ignored.
                if (requestPage != currentPage || requestState != stateNow) {
                    return;
                }
                totalPagers = countpages;
                // After a reply for page 2, currentPage becomes 3; with totalPagers 3 the next
                // load-more requests page 3, and after that reply currentPage 4 exceeds 3, so
                // load-more ends.
                currentPage++;
                List<NoticeListBean.NoticeBean> list = result.getDatalist();
                if (stateNow == STATE_MORE) {
                    systemNoticeAdapter.addData(list);
                    systemNoticeAdapter.loadMoreComplete();
                } else {
                    systemNoticeAdapter.setNewData(list);
                }
            }

            @Override
            public void onError(String code, String message) {
                // Unlike success, this runs for any failed reply: it marks load-more as failed and
                // toasts the server's message.
                systemNoticeAdapter.loadMoreFail();
                Toast.makeText(SystemNoticeListActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
        HttpManager.getInstance().getSystemNotice(tokenMap, noticeObserver);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        currentPage = 1;
        stateNow = STATE_REFRESH;
        getNoticeList();
        // The refresh header is closed right away, not when the reply arrives.
        refreshlayout.finishRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // currentPage is the next page to fetch, so once it passes the reported page count nothing
        // is left and the adapter shows its end state.
        if (currentPage > totalPagers) {
            systemNoticeAdapter.loadMoreEnd();
        } else {
            stateNow = STATE_MORE;
            getNoticeList();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (noticeObserver != null) {
            noticeObserver.unSubscribe();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_look_more:
                // The tapped notice is read from the adapter by position; only skip type web leads
                // anywhere, opening the web route with the business id passed through
                // StringUtil.replaceNull.
                NoticeListBean.NoticeBean item = (NoticeListBean.NoticeBean) adapter.getData().get(position);
                if (item.getSkiptype().equals("web")) {
                    //跳转到网页
                    ARouter.getInstance().build("/school/web")
                            .withString("webTitle", "http://203.0.113.10:807/#/information_info?id=")
                            .withString("schoolID", StringUtil.replaceNull(item.getBusinessid())).navigation();
                }
                break;
        }
    }

}
