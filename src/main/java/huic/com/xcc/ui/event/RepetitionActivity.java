/*
 * Shows a choice list, either of repeat frequencies or of reminder times depending on the
 * selectType extra. The list is fetched from the server, and the tapped item is posted on EventBus
 * together with selectType before the page closes. ARouter injects both extras at the start of
 * initData, before addData reads selectType. The adapter is created only when a response arrives,
 * so the list is empty until then.
 */
package huic.com.xcc.ui.event;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.event.adapter.RepetitionAdapter;
import huic.com.xcc.ui.event.bean.RemindListBean;
import huic.com.xcc.ui.event.event.AlertStringEvent;
import huic.com.xcc.ui.widget.ToolBar;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/event/repetition")
public class RepetitionActivity extends BaseSupportActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.toolbar)
    ToolBar toolbar;
    @BindView(R.id.rcy_repetition)
    RecyclerView rcyRepetition;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run before addData, which reads selectType. The adapter later reads defaultTime.
        ARouter.getInstance().inject(this);
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rcyRepetition.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Only starts the request. The adapter and its click listener are attached in the success
        // callback.
        addData();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_repetition;
    }

    private RepetitionAdapter repetitionAdapter;
    /**
     * 列表类型
     * alertRepetition 重复频率，其余为提醒时间
     */
    @Autowired(name = "selectType")
    public String selectType;
    /**
     * 默认时间
     */
    @Autowired(name = "defaultTime")
    public String defaultTime;

    List<String> stringList = new ArrayList<>();

    private void addData() {
        // A null or empty selectType sends no request, so the page stays empty.
        if (StringUtil.isNotNullOrEmpty(selectType)) {
            // Only the exact value "alertRepetition" loads the frequency list. Any other non-empty
            // value loads the reminder list.
            if (selectType.equals("alertRepetition")) {
                getCalendarPeriodList();
            } else {
                getCalendarRemindList();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Both lists hold RemindBean items, so one handler serves either list.
        RemindListBean.RemindBean bean = (RemindListBean.RemindBean) adapter.getData().get(position);
        // Passing selectType lets a receiver tell whether the chosen item is a frequency or a
        // reminder time.
        EventBus.getDefault().post(new AlertStringEvent( bean, selectType));
        finish();
    }

    /**
     * 提醒时间列表
     */
    private void getCalendarRemindList() {
        // The request body wraps an empty string.
        RequestBody body = Model2JsonTool.fromDataBody("");
        ProgressObserver observer = new ProgressObserver(this, new OnResultCallBack<RemindListBean>() {
            @Override
            public void onSuccess(RemindListBean remindListBean, String retStr, int rowCount, String pExtend) {
                List<RemindListBean.RemindBean> datalist = remindListBean.getDatalist();
                // A fresh adapter is built for each response. defaultTime is handed to it with the
                // rows.
                repetitionAdapter = new RepetitionAdapter(datalist, defaultTime);
                rcyRepetition.setAdapter(repetitionAdapter);
                repetitionAdapter.setOnItemClickListener(RepetitionActivity.this);
            }

            @Override
            public void onError(String errCode, String errMess) {
                // On failure the toast shows the message and no adapter is attached.
                Toast.makeText(mContext, errMess, Toast.LENGTH_SHORT).show();
            }
        });
        HttpManager.getInstance().getCalendarRemindList(body, observer);
    }

    /**
     * 重复频率
     */
    private void getCalendarPeriodList() {
        RequestBody body = Model2JsonTool.fromDataBody("");
        ProgressObserver observer = new ProgressObserver(this, new OnResultCallBack<RemindListBean>() {
            @Override
            public void onSuccess(RemindListBean remindListBean, String retStr, int rowCount, String pExtend) {
                List<RemindListBean.RemindBean> datalist = remindListBean.getDatalist();
                repetitionAdapter = new RepetitionAdapter(datalist, defaultTime);
                rcyRepetition.setAdapter(repetitionAdapter);
                repetitionAdapter.setOnItemClickListener(RepetitionActivity.this);
            }

            @Override
            public void onError(String errCode, String errMess) {
                Toast.makeText(mContext, errMess, Toast.LENGTH_SHORT).show();
            }
        });
        // Same flow as the reminder list, but it calls the period list endpoint.
        HttpManager.getInstance().getCalendarPeriodList(body, observer);
    }
}
