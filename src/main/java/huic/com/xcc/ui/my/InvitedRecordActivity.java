/*
 * Shows a paged list of invited records for a chosen date range, under a header that holds the
 * range tabs and the invited-user count. Every load goes through getInvitedRecordList, which sends
 * the current range and page and then replaces or appends the list depending on stateNow.
 * Pull-to-refresh, a tab tap and a SelectTimeRangeEvent arriving over EventBus all go through
 * refreshInvitedRecordList, which resets to page 1 first. currentPage, totalPagers, stateNow,
 * beginTimeStr and endTimeStr are shared by these paths and by the load-more callback.
 */
package huic.com.xcc.ui.my;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import huic.com.xcc.R;
import huic.com.xcc.adapter.InvitedRecordAdapter;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.entity.InvitedRecordListBean;
import huic.com.xcc.entity.event.SelectTimeRangeEvent;
import huic.com.xcc.entity.request.InvitedEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.fragment.SelectTimeRangeFragment;
import huic.com.xcc.ui.widget.RecycleViewDivider;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.PickDateUtil;
import huic.com.xcc.utils.StatusBarUtil;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 邀请记录
 */
@Route(path = "/my/invite_record")
public class InvitedRecordActivity extends BaseSupportActivity implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, View.OnClickListener {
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

    @BindView(R.id.constraint_layout)
    ConstraintLayout constraintLayout;
    //下拉刷新
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * These header views live in head_invited, not the activity layout, so ButterKnife does not
     * bind them; getHeaderView assigns them, and they stay null until initRecyclerView calls it.
     */
    private LinearLayout linDate;
    private TextView tvBeginTime;
    private TextView tvEndTime;
    private TextView tvInvitedNum;
    private TextView tvSelectAll;
    private TextView tvSelectToday;
    private TextView tvSelectThisMonth;

    private TextView tvTimeListStr;

    /**
     * currentPage is the next page to request, not the last one shown: it starts at 1 and goes up
     * after every successful response.
     */
    private int currentPage = 1;
    /**
     * totalPagers comes from the response's sign value; with totalPagers 3, three successful loads
     * leave currentPage at 4, and the next load-more request ends paging instead of fetching.
     */
    private int totalPagers = 1;
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;
    /**
     * stateNow must be set before a request starts, because onSuccess reads it to choose between
     * replacing the list (STATE_REFRESH) and appending to it (STATE_MORE).
     */
    private int stateNow = STATE_REFRESH;
    private InvitedRecordAdapter invitedRecordAdapter;
    /**
     * Both bounds stay empty for the All tab, which is also the initial selection, so the first
     * load is sent with empty range strings.
     */
    private String beginTimeStr = "";
    private String endTimeStr = "";

    /**
     * Only the most recent request's observer is kept; refreshInvitedRecordList and onStop
     * unsubscribe it.
     */
    private ProgressObserver recordObserver;

    private final String TAB_ALL = "tab_all";
    private final String TAB_TODAY = "tab_today";
    private final String TAB_AT_MOTH = "tab_at_moth";
    private final String TAB_AT_TIME = "tab_at_time";

    /**
     * selectType records the active tab so that tapping the tab already selected does not reload
     * the list.
     */
    private String selectType = TAB_ALL;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_invited_record;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registration happens here and again in onStart; the isRegistered check in onStart stops
        // a second registration on first launch.
        EventBus.getDefault().register(this);
        StatusBarUtil.setPaddingSmart(this, linTitle);
        tvTitle.setText("邀请记录");
        initPullRefreshView();
        initRecyclerView();
    }

    private void initPullRefreshView() {
        imgBack.setOnClickListener(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setOnRefreshListener(this);
    }

    private void initRecyclerView() {
        invitedRecordAdapter = new InvitedRecordAdapter(null);
        rcyList.setAdapter(invitedRecordAdapter);
        // The header has to be added before getInvitedRecordList runs, because onSuccess writes to
        // tvInvitedNum, which getHeaderView assigns.
        invitedRecordAdapter.addHeaderView(getHeaderView());
        rcyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcyList.addItemDecoration(new RecycleViewDivider(this, 0, 1, getResources().getColor(R.color.light_line)));
        invitedRecordAdapter.setOnLoadMoreListener(this, rcyList);
        // Load-more is switched off while the first page does not fill the screen;
        // setPreLoadNumber(16) asks for the next page when 16 items remain below the visible area.
        invitedRecordAdapter.disableLoadMoreIfNotFullPage();
        invitedRecordAdapter.setPreLoadNumber(16);

        // The first load runs with currentPage 1, stateNow STATE_REFRESH and an empty range.
        getInvitedRecordList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Paging ends only when currentPage is strictly greater than totalPagers; with currentPage
        // equal to totalPagers, that last page is still fetched.
        if (currentPage > totalPagers) {
            invitedRecordAdapter.loadMoreEnd();
        } else {
            stateNow = STATE_MORE;
            getInvitedRecordList();
        }
    }

    private void getInvitedRecordList() {
        // Each request asks for 15 records starting at currentPage, with the range held in
        // beginTimeStr and endTimeStr.
        Map<String, Object> map = Model2JsonTool.Model2Json(new InvitedEntity(beginTimeStr, endTimeStr, currentPage, 15, ""));
        recordObserver = new ProgressObserver(this, new OnResultCallBack<InvitedRecordListBean>() {
            @Override
            public void onSuccess(InvitedRecordListBean result, String mes, int sign, String code) {
                totalPagers = sign;
                // The increment also runs after a refresh, so once page 1 has replaced the list,
                // the next load-more request asks for page 2.
                currentPage++;
                List<InvitedRecordListBean.InvitedRecordBean> datalist = result.getDatalist();
                if (stateNow == STATE_MORE) {
                    invitedRecordAdapter.addData(datalist);
                    invitedRecordAdapter.loadMoreComplete();
                } else {
                    // Any other state, STATE_REFRESH included, swaps in the new list, which drops
                    // every record appended earlier.
                    invitedRecordAdapter.setNewData(datalist);
                }

                // The count comes from the response's baseinfo, so every response updates it,
                // appended pages included.
                tvInvitedNum.setText("目前邀请人数：" + result.getBaseinfo().getTotaluser());
            }

            @Override
            public void onError(String code, String msg) {
                // loadMoreFail runs on any error, whether the failed request was a refresh or a
                // load-more, and the server message is then shown as a toast.
                invitedRecordAdapter.loadMoreFail();
                Toast.makeText(InvitedRecordActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
        HttpManager.getInstance().getInviteRecordList(map, recordObserver);


    }

    private View getHeaderView() {
        View view = getLayoutInflater().inflate(R.layout.head_invited, null);

        linDate = view.findViewById(R.id.lin_date);
        tvBeginTime = view.findViewById(R.id.tv_begin_time);
        tvEndTime = view.findViewById(R.id.tv_end_time);
        tvInvitedNum = view.findViewById(R.id.tv_invited_num);
        tvSelectAll = view.findViewById(R.id.tv_select_all);
        tvSelectToday = view.findViewById(R.id.tv_select_today);
        tvSelectThisMonth = view.findViewById(R.id.tv_select_this_month);
        tvTimeListStr = view.findViewById(R.id.tv_time_list_str);

        linDate.setOnClickListener(this);
        tvSelectAll.setOnClickListener(this);
        tvSelectToday.setOnClickListener(this);
        tvSelectThisMonth.setOnClickListener(this);

        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTimeRange(SelectTimeRangeEvent event) {
        // The chosen bounds are shown in the header as text and also passed on as the range for
        // the next request.
        tvBeginTime.setText(event.getBeginTime());
        tvEndTime.setText(event.getEndTime());
        // linDate is not a TextView, so setTabState takes its else branch, which shows the begin
        // and end times and hides the summary text.
        setTabState(linDate, TAB_AT_TIME, event.getBeginTime(), event.getEndTime());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshInvitedRecordList();
        // finishRefresh runs right after the request starts, so the pull header closes without
        // waiting for the response.
        refreshLayout.finishRefresh();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering here means events posted while the activity is stopped are not delivered
        // to setTimeRange; onStart registers it again.
        EventBus.getDefault().unregister(this);

        // Stopping the activity also unsubscribes the latest request's observer.
        if (recordObserver != null) {
            recordObserver.unSubscribe();
        }
    }

    @Override
    public void onClick(View v) {
        // Today's date string is built on every click, including clicks that do not use it, using
        // PickDateUtil's format.
        String todayStr = PickDateUtil.getTime(Calendar.getInstance().getTime());
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.lin_date:
                // The range picker fragment is loaded into constraint_layout; the range comes back
                // to setTimeRange as a SelectTimeRangeEvent.
                loadRootFragment(R.id.constraint_layout, SelectTimeRangeFragment.newInstance());
                break;
            case R.id.tv_select_all:
                if (!selectType.equals(TAB_ALL))
                    setTabState(v, TAB_ALL, "", "");
                break;
            case R.id.tv_select_today:
                if (!selectType.equals(TAB_TODAY))
                    setTabState(v, TAB_TODAY, todayStr, todayStr);
                break;
            case R.id.tv_select_this_month:
                if (!selectType.equals(TAB_AT_MOTH)) {
                    // The This Month range runs from the same day one month earlier up to today,
                    // not from the first day of the current month; Calendar.add keeps the day of
                    // month where it can, so on the 20th the range starts on the 20th of the month
                    // before.
                    Calendar cp = Calendar.getInstance();
                    cp.add(Calendar.MONTH, -1);
                    setTabState(v, TAB_AT_MOTH, PickDateUtil.getTime(cp.getTime()), todayStr);
                }

                break;
        }
    }

    /**
     * 设置所有tab背景全白色，只选中的tab背景为绿色
     */
    private void setTabState(View v, String type, String beginTime, String endTime) {
        // selectType changes before the reload, so a second tap on this tab is skipped in onClick.
        selectType = type;
        linDate.setBackground(getResources().getDrawable(R.drawable.white_radius_18));
        tvSelectAll.setBackground(getResources().getDrawable(R.drawable.white_radius_18));
        tvSelectToday.setBackground(getResources().getDrawable(R.drawable.white_radius_18));
        tvSelectThisMonth.setBackground(getResources().getDrawable(R.drawable.white_radius_18));

        tvSelectAll.setTextColor(getResources().getColor(R.color.color_tab_invited));
        tvSelectToday.setTextColor(getResources().getColor(R.color.color_tab_invited));
        tvSelectThisMonth.setTextColor(getResources().getColor(R.color.color_tab_invited));

        v.setBackground(getResources().getDrawable(R.drawable.green_radius_18));
        // The preset tabs are TextViews and get white text; linDate is the only other caller's
        // view and goes to the else branch, which shows the explicit begin and end times.
        if (v instanceof TextView) {
            ((TextView) v).setTextColor(getResources().getColor(R.color.white));
            // The swap runs only while the summary text is hidden, so moving from one preset tab
            // to another leaves the visibility unchanged.
            if (tvTimeListStr.getVisibility() == View.GONE) {
                tvTimeListStr.setVisibility(View.VISIBLE);
                tvBeginTime.setVisibility(View.GONE);
                tvEndTime.setVisibility(View.GONE);
            }
        } else {
            tvTimeListStr.setVisibility(View.GONE);
            tvBeginTime.setVisibility(View.VISIBLE);
            tvEndTime.setVisibility(View.VISIBLE);
        }

        // The bounds are stored before refreshInvitedRecordList because getInvitedRecordList reads
        // them from these fields.
        beginTimeStr = beginTime;
        endTimeStr = endTime;
        refreshInvitedRecordList();
    }

    /**
     * 刷新获取邀请记录列表
     */
    private void refreshInvitedRecordList() {
        // Resetting the page and state first makes the response replace the list from page 1,
        // whatever was loaded before.
        currentPage = 1;
        stateNow = STATE_REFRESH;
        // The previous observer is unsubscribed before a new one replaces it in recordObserver.
        if (recordObserver != null) {
            recordObserver.unSubscribe();
        }
        getInvitedRecordList();
    }
}
