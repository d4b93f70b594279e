/*
 * Shows a paged list of clock-in entries for the account's train id, with pull-to-refresh,
 * scroll-to-load-more and a tappable empty view. All three triggers lead to getNumberClockList,
 * which builds its request from the shared currentPage. When the reply arrives, stateNow decides
 * whether it replaces the list or is appended to it. currentPage moves forward only on success,
 * and totalPagers is copied from the server's maxPage, so load-more stops once the next page
 * number passes it. Tapping a row opens the per-student record screen with that row's student and
 * course ids.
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
import huic.com.xcc.ui.face.entity.NumberClockListBean;
import huic.com.xcc.ui.face.req.RechargeRecordReq;
import huic.com.xcc.ui.face.ui.adapter.NumberClockHistoryAdapter;
import huic.com.xcc.ui.widget.ClearEditText;
import huic.com.xcc.ui.widget.ToolBar;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.Model2JsonTool;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Registered with ARouter under this path; this screen reads no incoming extras.
 */
@Route(path = "/card/record/list/by_number")
public class NumberClockHistoryActivity extends BaseSupportActivity implements BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.ed_search)
    ClearEditText edSearch;
    @BindView(R.id.rcy_list)
    RecyclerView rcyList;
    @BindView(R.id.mFilterContentView)
    SmartRefreshLayout mFilterContentView;
    private NumberClockHistoryAdapter numberClockHistoryAdapter;
    /**
     * The next page number to request. It is reset to 1 for a refresh, and after a successful load
     * it is one past the page just received.
     */
    private int currentPage = 1;
    private View emptyView;
    /**
     * Copied from maxPage on each successful response and compared with currentPage to decide when
     * load-more is exhausted.
     */
    private int totalPagers = 1;
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;
    /**
     * Tells the shared response handler whether the pending request was a refresh, which replaces
     * the rows, or a load-more, which appends them. Each caller sets it just before requesting.
     */
    private int stateNow = STATE_REFRESH;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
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
                // A refresh restarts from page 1 and is marked as a refresh so its result replaces
                // the current rows instead of being appended.
                currentPage = 1;
                stateNow = STATE_REFRESH;
                getNumberClockList();
                refreshLayout.finishRefresh();
            }
        });
        // Inflated without being attached. It replaces the loading view after an empty or failed
        // refresh, and tapping it reloads page 1.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) rcyList.getParent(), false);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateNow = STATE_REFRESH;
                currentPage = 1;
                getNumberClockList();
            }
        });
        rcyList.setLayoutManager(new LinearLayoutManager(NumberClockHistoryActivity.this, LinearLayoutManager.VERTICAL, false));
        // Starts with no data; the loading layout set below stands in until the first response
        // arrives.
        numberClockHistoryAdapter = new NumberClockHistoryAdapter(null);
        rcyList.setAdapter(numberClockHistoryAdapter);
        numberClockHistoryAdapter.setOnItemClickListener(this);

        numberClockHistoryAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with maxPage 3 and pages 1 to 3 loaded, currentPage is 4, so 4 > 3 ends
                // load-more instead of sending another request.
                if (currentPage > totalPagers) {
                    numberClockHistoryAdapter.loadMoreEnd();
                } else {
                    stateNow = STATE_MORE;
                    getNumberClockList();
                }
            }
        }, rcyList);

        numberClockHistoryAdapter.setEmptyView(R.layout.view_loading, (ViewGroup) rcyList.getParent());
        numberClockHistoryAdapter.disableLoadMoreIfNotFullPage();
        numberClockHistoryAdapter.setPreLoadNumber(16);
        // The first load runs while stateNow is still STATE_REFRESH, so its rows go through
        // setNewData.
        getNumberClockList();

    }

    private void getNumberClockList() {
        // The request always carries the shared currentPage, so callers must set currentPage and
        // stateNow before calling this.
        RequestBody requestBody = Model2JsonTool.fromDataBody(new RechargeRecordReq(AccountPref.getTrainId(), currentPage, 25));
        HttpManager.getInstance().getAppCoursePunchList(requestBody, new ProgressObserver<NumberClockListBean>(this, new OnResultCallBack<NumberClockListBean>() {
            @Override
            public void onSuccess(NumberClockListBean data, String dataString, int maxPage, String objString) {
                List<NumberClockListBean.NumberClockBean> datalist = data.getDatalist();
                totalPagers = maxPage;
                // Advances only on success; a failed request leaves currentPage unchanged, so a
                // retry asks for the same page again.
                currentPage++;
                if (stateNow == STATE_MORE) {
                    numberClockHistoryAdapter.addData(datalist);
                    numberClockHistoryAdapter.loadMoreComplete();
                } else if (stateNow == STATE_REFRESH) {
                    // An empty first page clears the rows and swaps in the tappable empty view.
                    // The identity check skips setting it again when it is already shown.
                    if (datalist.isEmpty()) {
                        numberClockHistoryAdapter.setNewData(null);
                        if (numberClockHistoryAdapter.getEmptyView() != emptyView) {
                            numberClockHistoryAdapter.setEmptyView(emptyView);
                        }
                    } else {
                        numberClockHistoryAdapter.setNewData(datalist);
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorString) {
                Toast.makeText(mContext, errorString, Toast.LENGTH_SHORT).show();
                // A failed load-more is reported to the adapter's footer. A failed refresh
                // switches to the empty view so the user can tap to retry.
                if (stateNow == STATE_MORE) {
                    numberClockHistoryAdapter.loadMoreFail();
                } else if (numberClockHistoryAdapter.getEmptyView() != emptyView) {
                    numberClockHistoryAdapter.setEmptyView(emptyView);
                }
            }
        }));
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the tapped row from the adapter's data and passes its ids under the extra names
        // that NumberClockRecordActivity binds with @Autowired.
        NumberClockListBean.NumberClockBean numberClockBean = (NumberClockListBean.NumberClockBean) adapter.getData().get(position);
        ARouter.getInstance().build("/card/record/by_number").withString("StudentId", numberClockBean.getStudentid()).withString("CourseId", numberClockBean.getCourseid()).navigation();

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout handed to the base activity; it must contain every view id looked up by the
        // binding class.
        return R.layout.activity_number_clock_history;
    }
}
