/*
 * Shows the train's recharge history as a paged list of 25 rows per request. initRecyclerView sets
 * up the adapter with a loading placeholder, a tap-to-retry empty view and a load-more listener,
 * then asks for page 1. getRechargeRecord sends currentPage. On success it stores the server's
 * total in totalPagers and advances currentPage, and stateNow decides whether the rows replace the
 * list or are appended to it. These three fields are shared by the listeners and the callbacks, so
 * stateNow must be set before each request.
 */
package huic.com.xcc.ui.face.ui.recharge;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.face.entity.RechargeRecordListBean;
import huic.com.xcc.ui.face.req.RechargeRecordReq;
import huic.com.xcc.ui.face.ui.adapter.RechargeRecordAdapter;
import huic.com.xcc.ui.widget.ToolBar;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.Model2JsonTool;

import java.util.List;

import okhttp3.RequestBody;

public class RechargeRecordActivity extends BaseSupportActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Values for stateNow: refresh replaces the list, more appends to it.
     */
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;
    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.rcy_record)
    RecyclerView rcyRecord;

    private RechargeRecordAdapter rechargeManageAdapter;
    /**
     * 当前页数
     */
    private int currentPage = 1;
    /**
     * Overwritten by the total argument of every successful response and compared against
     * currentPage to stop paging. Starting at 1 lets the first load-more check pass before any
     * response arrives.
     */
    private int totalPagers = 1;
    /**
     * Read inside the response callbacks, so it describes the request most recently started.
     */
    private int stateNow = STATE_REFRESH;
    private View emptyView;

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
        // Inflated against the parent only for layout params, not attached. It is shown only after
        // a refresh returns no rows or fails. Tapping it restarts from page 1.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) rcyRecord.getParent(), false);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // stateNow is reset too, so the callback takes the refresh branch and replaces the
                // list instead of appending.
                stateNow = STATE_REFRESH;
                currentPage = 1;
                getRechargeRecord();
            }
        });
        rcyRecord.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rechargeManageAdapter = new RechargeRecordAdapter(null);
        rcyRecord.setAdapter(rechargeManageAdapter);
        rechargeManageAdapter.setOnItemClickListener(this);
        rechargeManageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: total is 3. After pages 1, 2 and 3 succeed, currentPage is 4, so the
                // next request ends load-more instead of fetching.
                if (currentPage > totalPagers) {
                    rechargeManageAdapter.loadMoreEnd();
                } else {
                    // Must be set before the call so the callback appends these rows and calls
                    // loadMoreComplete.
                    stateNow = STATE_MORE;
                    getRechargeRecord();
                }
            }
        }, rcyRecord);
        // The loading placeholder stays until the first response. It is replaced by emptyView if
        // that first page is empty or fails.
        rechargeManageAdapter.setEmptyView(R.layout.view_loading, (ViewGroup) rcyRecord.getParent());
        rechargeManageAdapter.disableLoadMoreIfNotFullPage();
        // A larger preload count asks for the next page while many rows are still unread below the
        // visible end.
        rechargeManageAdapter.setPreLoadNumber(16);
        // The first request runs with the initial STATE_REFRESH and page 1.
        getRechargeRecord();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    private void getRechargeRecord() {
        String trainId = AccountPref.getTrainId();
        // Page size is fixed at 25 and sent with the current page number.
        RechargeRecordReq rechargeRecordReq = new RechargeRecordReq(trainId, currentPage, 25);
        RequestBody body = Model2JsonTool.fromDataBody(rechargeRecordReq);
        HttpManager.getInstance().getRechargeRecord(body, new ProgressObserver(this, new OnResultCallBack<RechargeRecordListBean>() {
            @Override
            public void onSuccess(RechargeRecordListBean response, String info, int total, String message) {
                //请求结果的处理
                List<RechargeRecordListBean.RechargeRecordBean> datalist = response.getDatalist();
                totalPagers = total;
                // currentPage only advances on success. If page 2 fails, currentPage stays 2 and
                // the next load-more asks for page 2 again.
                currentPage++;
                if (stateNow == STATE_MORE) {
                    //加载更多
                    rechargeManageAdapter.addData(datalist);
                    // loadMoreComplete re-arms the adapter so the next scroll to the end can
                    // trigger another request.
                    rechargeManageAdapter.loadMoreComplete();
                } else if (stateNow == STATE_REFRESH) {
                    // 刷新
                    if (datalist.isEmpty()) {
                        // Clearing the data first removes rows from an earlier refresh, so the
                        // empty view can show. The identity check skips resetting a view that is
                        // already installed.
                        rechargeManageAdapter.setNewData(null);
                        if (rechargeManageAdapter.getEmptyView() != emptyView) {
                            rechargeManageAdapter.setEmptyView(emptyView);
                        }
                    } else {
                        rechargeManageAdapter.setNewData(datalist);
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                // A failed load-more keeps the rows already shown and lets the adapter offer a
                // retry. A failed refresh swaps the loading placeholder for the tappable empty
                // view.
                if (stateNow == STATE_MORE) {
                    rechargeManageAdapter.loadMoreFail();
                } else if (rechargeManageAdapter.getEmptyView() != emptyView) {
                    rechargeManageAdapter.setEmptyView(emptyView);
                }
            }
        }));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout must contain tool_bar and rcy_record, which the view binding requires.
        // rcy_record's parent must be a ViewGroup, because the empty and loading views are
        // inflated against it.
        return R.layout.activity_recharge_record;
    }
}
