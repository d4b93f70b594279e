/*
 * Shows the paged clock-in records for one student and course, whose ids arrive as intent extras
 * and are injected before anything else runs. Pull-to-refresh, load-more and a tap on the empty
 * view all call getNumberRecord. That method sends both ids with the shared currentPage, and
 * stateNow decides whether the reply replaces or extends the list. currentPage advances only on
 * success and totalPagers follows the server's maxPage; together they decide when load-more ends.
 */
package huic.com.xcc.ui.face.ui.record;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.face.entity.NumberClockHistoryListBean;
import huic.com.xcc.ui.face.req.StudentByNumberReq;
import huic.com.xcc.ui.face.ui.adapter.NumberClockRecordAdapter;
import huic.com.xcc.ui.widget.ToolBar;
import huic.com.xcc.utils.Model2JsonTool;

import java.util.List;

import okhttp3.RequestBody;

@Route(path = "/card/record/by_number")
public class NumberClockRecordActivity extends BaseSupportActivity {


    /**
     * Filled from the "CourseId" extra during ARouter injection; stays null if that extra is
     * absent.
     */
    @Autowired(name = "CourseId")
    public String courseId;
    @Autowired(name = "StudentId")
    public String studentId;

    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.rcy_list)
    RecyclerView rcyList;
    @BindView(R.id.mFilterContentView)
    SmartRefreshLayout mFilterContentView;
    /**
     * currentPage, totalPagers and stateNow below are shared between the three request triggers
     * and the single response handler.
     */
    private NumberClockRecordAdapter numberClockRecordAdapter;
    private int currentPage = 1;
    private View emptyView;
    private int totalPagers = 1;
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;
    private int stateNow = STATE_REFRESH;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Must run before initRecyclerView, because that method sends the first request using
        // studentId and courseId.
        ARouter.getInstance().inject(this);

        toolBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRecyclerView();
    }

    private void initRecyclerView() {

        mFilterContentView.setRefreshHeader(new ClassicsHeader(this));
        mFilterContentView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and is marked as a refresh so the reply replaces
                // the rows.
                currentPage = 1;
                stateNow = STATE_REFRESH;
                getNumberRecord();
                refreshLayout.finishRefresh();
            }
        });
        // Kept unattached until an empty or failed refresh swaps it in; tapping it reloads from
        // page 1.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) rcyList.getParent(), false);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateNow = STATE_REFRESH;
                currentPage = 1;
                getNumberRecord();
            }
        });
        rcyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        numberClockRecordAdapter = new NumberClockRecordAdapter(null);
        rcyList.setAdapter(numberClockRecordAdapter);

        numberClockRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with maxPage 2 and pages 1 and 2 loaded, currentPage is 3, so 3 > 2
                // ends load-more without another request.
                if (currentPage > totalPagers) {
                    numberClockRecordAdapter.loadMoreEnd();
                } else {
                    stateNow = STATE_MORE;
                    getNumberRecord();
                }
            }
        }, rcyList);

        // The loading layout stays visible until a response either fills the list or is replaced
        // by emptyView.
        numberClockRecordAdapter.setEmptyView(R.layout.view_loading, (ViewGroup) rcyList.getParent());
        numberClockRecordAdapter.disableLoadMoreIfNotFullPage();
        numberClockRecordAdapter.setPreLoadNumber(16);
        // The initial request runs with stateNow at STATE_REFRESH, so it fills the list through
        // setNewData.
        getNumberRecord();

    }

    private void getNumberRecord() {
        // Sends both injected ids with the current page; callers set currentPage and stateNow
        // beforehand.
        RequestBody requestBody = Model2JsonTool.fromDataBody(new StudentByNumberReq(studentId, courseId, currentPage, 25));
        HttpManager.getInstance().getAppPunchCardRecord(requestBody, new ProgressObserver<NumberClockHistoryListBean>(this, new OnResultCallBack<NumberClockHistoryListBean>() {
            @Override
            public void onSuccess(NumberClockHistoryListBean data, String dataString, int maxPage, String objString) {
                List<NumberClockHistoryListBean.NumberClockHistoryBean> datalist = data.getDatalist();
                totalPagers = maxPage;
                // Only a successful reply advances the page, so a failed request is retried with
                // the same page number.
                currentPage++;
                if (stateNow == STATE_MORE) {
                    numberClockRecordAdapter.addData(datalist);
                    numberClockRecordAdapter.loadMoreComplete();
                } else if (stateNow == STATE_REFRESH) {
                    // An empty refresh result clears the rows and shows the tappable empty view,
                    // which is set only if it is not already the adapter's empty view.
                    if (datalist.isEmpty()) {
                        numberClockRecordAdapter.setNewData(null);
                        if (numberClockRecordAdapter.getEmptyView() != emptyView) {
                            numberClockRecordAdapter.setEmptyView(emptyView);
                        }
                    } else {
                        numberClockRecordAdapter.setNewData(datalist);
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorString) {
                Toast.makeText(mContext, errorString, Toast.LENGTH_SHORT).show();
                // A failed load-more is reported to the adapter's footer; a failed refresh
                // switches to the empty view so the user can tap to retry.
                if (stateNow == STATE_MORE) {
                    numberClockRecordAdapter.loadMoreFail();
                } else if (numberClockRecordAdapter.getEmptyView() != emptyView) {
                    numberClockRecordAdapter.setEmptyView(emptyView);
                }
            }
        }));
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout handed to the base activity; it must hold every view id looked up by the binding
        // class.
        return R.layout.activity_number_clock_record;
    }
}
