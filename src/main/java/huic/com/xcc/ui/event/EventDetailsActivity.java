/*
 * Shows one calendar event, identified by the "eventId" extra, and lets the user edit or delete
 * it. Each onResume requests the details by id; the reply fills the views and is kept in
 * calendarEvent, which the edit button forwards field by field to the add/edit screen. Delete asks
 * for confirmation, sends the same id to the delete call and closes the screen on success.
 */
package huic.com.xcc.ui.event;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.entity.request.IdReq;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.event.bean.EventDetailsListBean;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StringUtil;

import okhttp3.RequestBody;

/**
 * 日历事件详情
 */
@Route(path = "/event/details")
public class EventDetailsActivity extends BaseSupportActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_event_detail_top)
    ImageView imgEventDetailTop;
    @BindView(R.id.tv_event_title)
    TextView tvEventTitle;
    @BindView(R.id.tv_event_remark)
    TextView tvEventRemark;
    @BindView(R.id.tv_begin_time)
    SuperTextView tvBeginTime;
    @BindView(R.id.tv_end_time)
    SuperTextView tvEndTime;
    @BindView(R.id.tv_remind)
    SuperTextView tvRemind;
    @BindView(R.id.tv_repetition)
    SuperTextView tvRepetition;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_remark_str)
    TextView tvRemarkStr;
    @BindView(R.id.tv_event_edit)
    TextView tvEventEdit;
    @BindView(R.id.tv_event_delete)
    TextView tvEventDelete;
    /**
     * Filled by ARouter injection in initData; both the details request and the delete request
     * send it wrapped in an IdReq.
     */
    @Autowired(name = "eventId")
    public String eventId;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_event_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getEventDetails sends eventId, so this injection has to happen before that call runs.
        ARouter.getInstance().inject(this);


    }

    /**
     * Posts the id and, on success, copies the event into the views, passing every text through
     * StringUtil.replaceNull first; calendarEvent is replaced on each load, so edit forwards the
     * latest reply.
     */
    private void getEventDetails() {
        okhttp3.RequestBody body = Model2JsonTool.fromDataBody(new IdReq(eventId));
        ProgressObserver observer = new ProgressObserver(this, new OnResultCallBack<EventDetailsListBean>() {

            @Override
            public void onSuccess(EventDetailsListBean response, String msg, int code, String desc) {
                calendarEvent = response.getCalendarEvent();
                String beginTime = StringUtil.replaceNull(calendarEvent.getBegintime());
                String endTime = StringUtil.replaceNull(calendarEvent.getEndtime());
                tvEventTitle.setText(StringUtil.replaceNull(calendarEvent.getTitle()));
                // The subtitle joins begin and end with " - ", so for begin "A" and end "B" it
                // reads "A - B".
                tvEventRemark.setText(beginTime+" - "+endTime);
                tvBeginTime.setCenterString(beginTime);
                tvEndTime.setCenterString(endTime);
                tvRemind.setCenterString(StringUtil.replaceNull(calendarEvent.getRemindname()));
                tvRepetition.setCenterString(StringUtil.replaceNull(calendarEvent.getPeriodname()));
                tvRemark.setText(StringUtil.replaceNull(calendarEvent.getDes()));
            }

            @Override
            public void onError(String code, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
        HttpManager.getInstance().getCalendarEventDetails(body, observer);
    }

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        // Binds the @BindView fields and the @OnClick handler, so the views exist before a load
        // tries to fill them.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_back, R.id.tv_event_edit, R.id.tv_event_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_event_edit:
                // Until a load has succeeded there is nothing to forward, so the tap is ignored.
                if (calendarEvent == null) break;
                // The extra keys match the fields AddEventActivity injects; a non-empty F_Id puts
                // that screen in edit mode, and begintime and endtime are passed raw for it to
                // parse with TimeUtil.getDate.
                ARouter.getInstance().build("/event/add_new")
                        .withString("fId", calendarEvent.getF_Id())
                        .withString("eventTitleStr", calendarEvent.getTitle())
                        .withString("eventRemarkStr", calendarEvent.getDes())
                        .withString("remindCode", calendarEvent.getRemindcode())
                        .withString("remindName", calendarEvent.getRemindname())
                        .withString("repetitionCode", calendarEvent.getPeriodcode())
                        .withString("repetitionName", calendarEvent.getPeriodname())
                        .withString("beginTime",calendarEvent.getBegintime())
                        .withString("endTime", calendarEvent.getEndtime())
                        .navigation();
                break;
            case R.id.tv_event_delete:
                // Deletion runs only from the dialog's confirm callback; dismissing the dialog
                // leaves the event alone.
                XPopup.get(this)
                        .asConfirm(null, "是否确认删除这条提醒事件？",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm(String str) {
                                        deleteEvent();
                                    }
                                })
                        .show();
                break;
        }
    }

    /**
     * 删除事件
     */
    private void deleteEvent() {
        // Uses eventId rather than calendarEvent, so deleting works even if the details never
        // loaded.
        okhttp3.RequestBody body = Model2JsonTool.fromDataBody(new IdReq(eventId));
        ProgressObserver observer = new ProgressObserver(this, new OnResultCallBack<Object>() {

            // Success closes the screen; on error it stays open and shows the server message.
            @Override
            public void onSuccess(Object response, String msg, int code, String desc) {
                EventDetailsActivity.this.finish();
                Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String code, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();

            }
        });
        HttpManager.getInstance().deleteCalendarEvent(body, observer);
    }

    /**
     * Last event returned by getEventDetails; null until the first successful load, which the edit
     * branch checks.
     */
    EventDetailsListBean.CalendarEventBean calendarEvent;

    /**
     * Loads on opening and reloads when returning, so edits saved on the add/edit screen are shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getEventDetails();
    }
}
