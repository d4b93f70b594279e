/*
 * Lists the user's course check-in records in a paged list that can be filtered by date range. A
 * header row offers quick tabs (all, today, last month) and a date box that opens
 * SelectTimeRangeFragment, whose choice comes back as a SelectTimeRangeEvent on the EventBus.
 * Every filter change goes through setTabState, which stores the begin and end strings and calls
 * refreshData. refreshData resets paging and calls getMyCourseSignInList, the one method that
 * sends the request. The shared fields currentPage, totalPagers and stateNow decide whether a
 * response replaces the list or is appended to it.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import huic.com.xcc.R;
import huic.com.xcc.adapter.CourseCardRecordAdapter;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.entity.CourseCardRecordListBean;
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
 * 课程打卡记录
 */
@Route(path = "/my/course_card_record")
public class CourseCardRecordActivity extends BaseSupportActivity implements OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.rcy_list)
    RecyclerView rcyList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.lin_record)
    LinearLayout linRecord;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_issue)
    TextView tvIssue;


    /**
     * currentPage is the next page to request, not the last one shown: it starts at 1 and each
     * successful response advances it. totalPagers holds the page count from the latest response.
     */
    private int currentPage = 1;
    private int totalPagers = 1;
    private CourseCardRecordAdapter courseCardRecordAdapter;
    private static final int STATE_REFRESH = 1;// 下拉刷新
    private static final int STATE_MORE = 2;// 加载更多
    /**
     * Set to STATE_MORE before a load-more request and back to STATE_REFRESH by refreshData;
     * onSuccess reads it to choose between appending and replacing.
     */
    private int stateNow = STATE_REFRESH;

    /**
     * Begin and end dates sent with every request; the all tab sets both to empty strings, while
     * the other tabs and the picker set formatted dates.
     */
    private String beginTimeStr = "";
    private String endTimeStr = "";

    private TextView tvBeginTime;
    private TextView tvEndTime;
    private LinearLayout linDate;
    private TextView tvInvitedNum;
    private TextView tvSelectAll;
    private TextView tvSelectToday;
    private TextView tvSelectThisMonth;
    private final String TAB_ALL = "tab_all";
    private final String TAB_TODAY = "tab_today";
    private final String TAB_AT_MOTH = "tab_at_moth";
    private final String TAB_AT_TIME = "tab_at_time";

    /**
     * Current filter tab; onClick compares against it, so tapping the tab that is already active
     * sends no new request.
     */
    private String selectType = TAB_ALL;
    private TextView tvTimeListStr;
    private ProgressObserver recordObserver;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_course_card_record;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setPaddingSmart(this, linTitle);
        initRefreshRecyclerView();
        EventBus.getDefault().register(this);

    }

    private void initRefreshRecyclerView() {
        tvTitle.setText("课程打卡记录");
        imgBack.setOnClickListener(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setOnRefreshListener(this);
        courseCardRecordAdapter = new CourseCardRecordAdapter(null);
        // The header is added before the adapter is attached, and getHeaderView fills the header
        // fields that setTabState and setTimeRange use later.
        courseCardRecordAdapter.addHeaderView(getHeaderView());
        rcyList.setAdapter(courseCardRecordAdapter);
        courseCardRecordAdapter.setOnItemClickListener(this);
        rcyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcyList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.light_line)));
        courseCardRecordAdapter.setOnLoadMoreListener(this, rcyList);
        // 当数量不足分页大小时，加载更多将自动设置为不可用
        courseCardRecordAdapter.disableLoadMoreIfNotFullPage();
        // 设置预加载数量
        courseCardRecordAdapter.setPreLoadNumber(16);
        // 刷新数据
        getMyCourseSignInList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with three pages, loading page 3 moves currentPage to 4, so 4 > 3 ends
        // load-more instead of requesting a fourth page.
        if (currentPage > totalPagers) {
            courseCardRecordAdapter.loadMoreEnd();
        } else {
            stateNow = STATE_MORE;
            // 请求接口
            getMyCourseSignInList();
        }
    }

    /**
     * 我的课程打卡记录
     */
    private void getMyCourseSignInList() {
        // Asks for page currentPage with 15 rows and the stored date range, converted to a map for
        // HttpManager.
        InvitedEntity invitedEntity = new InvitedEntity(beginTimeStr, endTimeStr, currentPage, 15, "");
        Map map = Model2JsonTool.Model2Json(invitedEntity);
        // Kept in a field so onStop and refreshData can cancel it; each call replaces it, so only
        // the latest request can be cancelled.
        recordObserver = new ProgressObserver<CourseCardRecordListBean>(this, new OnResultCallBack<CourseCardRecordListBean>() {
            @Override
            public void onSuccess(CourseCardRecordListBean listBean, String respMessage, int pageNum, String currentPage) {

                totalPagers = pageNum;
                // The String parameter currentPage shadows the field, so the outer instance is
                // named to advance the page counter. The counter moves by one whichever state the
                // request was made in.
                CourseCardRecordActivity.this.currentPage += 1;
                List<CourseCardRecordListBean.CourseCardRecordBean> courseCardRecords = listBean.getDatalist();
                // Load-more responses append and close the loading footer; a refresh replaces the
                // whole list, dropping rows from an earlier filter.
                if (stateNow == STATE_MORE) {
                    courseCardRecordAdapter.addData(courseCardRecords);
                    courseCardRecordAdapter.loadMoreComplete();
                } else {
                    courseCardRecordAdapter.setNewData(courseCardRecords);
                }

            }

            @Override
            public void onError(String code, String errorMessage) {
                courseCardRecordAdapter.loadMoreFail();
                Toast.makeText(CourseCardRecordActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
        HttpManager.getInstance().getMyCourseSignInList(map, recordObserver);
    }


    private View getHeaderView() {
        View headerView = getLayoutInflater().inflate(R.layout.head_invited, null);
        linDate = headerView.findViewById(R.id.lin_date);
        tvBeginTime = headerView.findViewById(R.id.tv_begin_time);
        tvEndTime = headerView.findViewById(R.id.tv_end_time);
        tvInvitedNum = headerView.findViewById(R.id.tv_invited_num);
        tvSelectAll = headerView.findViewById(R.id.tv_select_all);
        tvSelectToday = headerView.findViewById(R.id.tv_select_today);
        tvSelectThisMonth = headerView.findViewById(R.id.tv_select_this_month);
        tvTimeListStr = headerView.findViewById(R.id.tv_time_list_str);

        linDate.setOnClickListener(this);
        tvSelectAll.setOnClickListener(this);
        tvSelectToday.setOnClickListener(this);
        tvSelectThisMonth.setOnClickListener(this);

        return headerView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onClick(View v) {
        // Today's date, formatted once per click; the today tab uses it as both bounds and the
        // month tab uses it as the end bound.
        String currentDate = PickDateUtil.getTime(Calendar.getInstance().getTime());
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.lin_date:
                // Shows the range picker in frame_layout; its result arrives later through
                // setTimeRange, not here.
                loadRootFragment(R.id.frame_layout, SelectTimeRangeFragment.newInstance());
                break;
            case R.id.tv_select_all:
                if (!selectType.equals(TAB_ALL)) {

                    setTabState(v, TAB_ALL, "", "");
                }
                break;
            case R.id.tv_select_today:
                if (!selectType.equals(TAB_TODAY)) {

                    setTabState(v, TAB_TODAY, currentDate, currentDate);
                }
                break;
            case R.id.tv_select_this_month:
                if (!selectType.equals(TAB_AT_MOTH)) {

                    // Begin is about the same day one month back, so the range covers the last
                    // month up to today rather than the calendar month.
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.MONTH, -1);
                    setTabState(v, TAB_AT_MOTH, PickDateUtil.getTime(calendar.getTime()), currentDate);
                }
                break;

        }
    }

    /**
     * Resets all four filter controls to the white style and highlights v. It then switches the
     * header between the quick-tab summary and the begin/end date fields, stores the range and
     * refreshes. v is a TextView for the quick tabs and the linDate LinearLayout for a picked
     * range, and that type check selects which header parts are visible.
     */
    private void setTabState(View v, String typeTab, String beginTime, String endTime) {
        selectType = typeTab;
        linDate.setBackground(getResources().getDrawable(R.drawable.white_radius_18));
        tvSelectAll.setBackground(getResources().getDrawable(R.drawable.white_radius_18));
        tvSelectToday.setBackground(getResources().getDrawable(R.drawable.white_radius_18));
        tvSelectThisMonth.setBackground(getResources().getDrawable(R.drawable.white_radius_18));
        tvSelectAll.setTextColor(getResources().getColor(R.color.color_tab_invited));
        tvSelectToday.setTextColor(getResources().getColor(R.color.color_tab_invited));
        tvSelectThisMonth.setTextColor(getResources().getColor(R.color.color_tab_invited));

        v.setBackground(getResources().getDrawable(R.drawable.green_radius_18));


        if (v instanceof TextView) {
            ((TextView) v).setTextColor(getResources().getColor(R.color.white));
            // Visibility only changes when coming from the picked-range state, so repeated
            // quick-tab taps leave the header as it is.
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

        beginTimeStr = beginTime;
        endTimeStr = endTime;
        refreshData();
    }

    /**
     * Restarts from the first page in refresh mode and unsubscribes the observer of the previous
     * request before sending the new one.
     */
    private void refreshData() {
        currentPage = 1;
        stateNow = STATE_REFRESH;
        if (recordObserver != null) {
            recordObserver.unSubscribe();
        }
        getMyCourseSignInList();
    }


    /**
     * 选择时间范围
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTimeRange(SelectTimeRangeEvent event) {
        // Writes the chosen dates into the header and applies them as the TAB_AT_TIME filter.
        // linDate becomes the highlighted control, which shows the date fields.
        tvBeginTime.setText(event.getBeginTime());
        tvEndTime.setText(event.getEndTime());
        setTabState(linDate, TAB_AT_TIME, event.getBeginTime(), event.getEndTime());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // initData registers without checking. This check avoids a second register call, which
        // EventBus rejects for a subscriber that is already registered, and registers again after
        // onStop has unregistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes the subscription registered in initData or onStart and cancels the list request
        // still in progress.
        EventBus.getDefault().unregister(this);
        // 取消网络请求
        if (recordObserver != null) {
            recordObserver.unSubscribe();
        }
    }


}
