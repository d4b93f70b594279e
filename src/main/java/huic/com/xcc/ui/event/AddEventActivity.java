/*
 * Form screen that creates a calendar event or, when opened with an event id, edits one. Intent
 * extras prefill the form, two date-time picker dialogs fill the start and end rows, and the
 * reminder and repeat rows are chosen on a separate screen whose answer comes back as an
 * AlertStringEvent over EventBus. The toolbar's right button checks the form, parses the displayed
 * times back into dates and posts everything as one AddEventReq; on success the screen closes. The
 * EventBus registration made in initData is undone in onDestroy.
 */
package huic.com.xcc.ui.event;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.LoadingObserver;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.ui.event.bean.RemindListBean;
import huic.com.xcc.ui.event.event.AlertStringEvent;
import huic.com.xcc.ui.event.req.AddEventReq;
import huic.com.xcc.ui.widget.ToolBar;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.PickDateUtil;
import huic.com.xcc.utils.StringUtil;
import huic.com.xcc.utils.TimeUtil;

import java.util.Calendar;
import java.util.Date;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/event/add_new")
public class AddEventActivity extends BaseSupportActivity{
    /**
     * Id of the event being edited; a non-empty value switches initData into edit mode, and the
     * value is passed into the save request as received.
     */
    @Autowired(name = "fId")
    public String fId;
    /**
     * The codes are what the request sends, while the names are only displayed; alertString
     * overwrites remindCode and repetitionCode when the user picks a new value.
     */
    @Autowired(name = "remindCode")
    public String remindCode;
    @Autowired(name = "remindName")
    public String remindName;
    @Autowired(name = "repetitionCode")
    public String repetitionCode;
    @Autowired(name = "repetitionName")
    public String repetitionName;

    @Autowired(name = "eventTitleStr")
    public String eventTitleStr;
    @Autowired(name = "eventRemarkStr")
    public String eventRemarkStr;
    /**
     * Raw start and end strings from the caller, read with TimeUtil.getDate in edit mode; they are
     * not updated later, because picked times live only in the row text.
     */
    @Autowired(name = "beginTime")
    public String beginTime;
    @Autowired(name = "endTime")
    public String endTime;
    @BindView(R.id.ed_event_name)
    EditText edEventName;
    @BindView(R.id.sup_begin_time)
    SuperTextView supBeginTime;
    @BindView(R.id.sup_end_time)
    SuperTextView supEndTime;
    @BindView(R.id.sup_alert_time)
    SuperTextView supAlertTime;
    @BindView(R.id.sup_alert_repetition)
    SuperTextView supAlertRepetition;
    @BindView(R.id.ed_remark)
    EditText edRemark;
    @BindView(R.id.toolbar)
    ToolBar toolbar;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_event;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Injection has to come before the checks below, which read the injected fields.
        ARouter.getInstance().inject(this);
        // Registered here and unregistered in onDestroy, so alertString receives the choices made
        // on the repetition screen while this screen is alive.
        EventBus.getDefault().register(this);
        // With no repeat code passed in, "01" is used so the request always carries one.
        if(!StringUtil.isNotNullOrEmpty(repetitionCode)){
            repetitionCode = "01";
        }
        // Edit mode: show the event's existing names, texts and times, reformatting the times with
        // PickDateUtil.getTimeStr, the same formatter the pickers use.
        if(StringUtil.isNotNullOrEmpty(fId)){
            supAlertTime.setRightString(remindName);
            supAlertRepetition.setRightString(repetitionName);
            edEventName.setText(eventTitleStr);
            edRemark.setText(eventRemarkStr);
            supBeginTime.setRightString(PickDateUtil.getTimeStr(TimeUtil.getDate(beginTime)));
            supEndTime.setRightString(PickDateUtil.getTimeStr(TimeUtil.getDate(endTime)));
        }else{
            // Create mode: both rows start at the current moment, so start and end are equal until
            // the user changes one.
            supBeginTime.setRightString(PickDateUtil.getTimeStr(Calendar.getInstance().getTime()));
            supEndTime.setRightString(PickDateUtil.getTimeStr(Calendar.getInstance().getTime()));
        }
        // The pickers are built once here; onClick only shows them, so it depends on initData
        // having run.
        initBeginTimePicker();
        initEndTimePicker();
        //点击事件监听
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This toast appears on every tap, before validation, including when the form is
                // then rejected.
                Toast.makeText(mContext,"完成",Toast.LENGTH_SHORT).show();
                // Removing spaces means a name made only of blanks, such as "   ", counts as
                // empty; tabs and newlines are not removed.
                if(edEventName.getText().toString().replace(" ","").isEmpty()){
                    Toast.makeText(mContext,"请输入事件名",Toast.LENGTH_SHORT).show();
                }else if (supAlertTime.getRightString().equals(getString(R.string.please_choose_remind_time))){
                    Toast.makeText(mContext,getString(R.string.please_choose_remind_time),Toast.LENGTH_SHORT).show();
                }else {
                    addOrModifierEvent();
                }

            }
        });
    }

    @OnClick({R.id.sup_begin_time, R.id.sup_end_time,R.id.sup_alert_time, R.id.sup_alert_repetition})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.sup_alert_time:
               // Both reminder rows open the same screen; selectType tells it, and later tells
               // alertString, which row is being set, and defaultTime passes along the row's
               // current text.
               ARouter.getInstance().build("/event/repetition")
                .withString("selectType","alertTime")
                       .withString("defaultTime",supAlertTime.getRightString())
                .navigation();
                break;
            case R.id.sup_alert_repetition:
                ARouter.getInstance().build("/event/repetition")
                        .withString("selectType","alertRepetition")
                        .withString("defaultTime",supAlertRepetition.getRightString())
                        .navigation();
                break;
            case R.id.sup_begin_time:
                // pvBeginTime and pvEndTime are assigned in initData, before any click can arrive.
                pvBeginTime.show();
                break;
            case R.id.sup_end_time:
                pvEndTime.show();
                break;
            default:
                break;
        }
    }

    /**
     * Dialog pickers built by initBeginTimePicker and initEndTimePicker; their selection is kept
     * only as the text of the matching row.
     */
    private TimePickerView pvBeginTime;
    private TimePickerView pvEndTime;

    private void initBeginTimePicker() {
        //时间选择器 ，自定义布局
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from 0, so (2018, 0, 1) is 1 January 2018 and (2025, 11, 31) below
        // is 31 December 2025; the wheels cannot leave that range.
        startDate.set(2018, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2025, 11, 31);
        pvBeginTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is stored only as row text, and addOrModifierEvent parses that
                // text back, so getTimeStr's output must stay readable by
                // TimeUtil.getDateByChinese.
                supBeginTime.setRightString(PickDateUtil.getTimeStr(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)

                .setContentTextSize(18)
                .setLineSpacingMultiplier(2.2f)
                .setLayoutRes(R.layout.item_create_order_day, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tv_confirm = v.findViewById(R.id.tv_confirm);
                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The custom layout's confirm button does the confirming:
                                // returnData delivers the wheel values to onTimeSelect above, then
                                // the dialog closes.
                                pvBeginTime.returnData();
                                pvBeginTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", " :", "", "")
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.colorPrimary))
                .setDividerType(WheelView.DividerType.WRAP)
                .isDialog(true)
                .build();

    }
    /**
     * Same settings as initBeginTimePicker, but the result goes to the end-time row; nothing here
     * checks that the end comes after the start.
     */
    private void initEndTimePicker() {
        //时间选择器 ，自定义布局
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2018, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2025, 11, 31);
        pvEndTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                supEndTime.setRightString(PickDateUtil.getTimeStr(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)

                .setContentTextSize(18)
                .setLineSpacingMultiplier(2.2f)
                .setLayoutRes(R.layout.item_create_order_day, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tv_confirm = v.findViewById(R.id.tv_confirm);
                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvEndTime.returnData();
                                pvEndTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", " :", "", "")
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.colorPrimary))
                .setDividerType(WheelView.DividerType.WRAP)
                .isDialog(true)
                .build();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData; without it this activity would stay subscribed
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void alertString(AlertStringEvent event) {
        String selectType = event.getSelectType();
        RemindListBean.RemindBean remindBean = event.getRemindBean();
        String typeName = remindBean.getTypeName();
        // alertTime sets the reminder row and remindCode, and alertRepetition sets the repeat row
        // and repetitionCode, keeping the shown name and the sent code paired; any other
        // selectType is ignored.
        if(selectType.equals("alertTime")){
           supAlertTime.setRightString(typeName);
            remindCode = remindBean.getTypeCode();
        }else if(selectType.equals("alertRepetition")){
            supAlertRepetition.setRightString(typeName);
            repetitionCode = remindBean.getTypeCode();
        }
    }
    /**
     * Builds the save request from what is on screen rather than from the fields injected at
     * start, so picked times and typed text win. The same call serves create and edit.
     */
    private void addOrModifierEvent(){
        // The displayed texts are parsed back into dates and then reformatted for the request with
        // TimeUtil.getYYMMDDHHMMByDate.
        Date berginDate =  TimeUtil.getDateByChinese(supBeginTime.getRightString());
        TimeUtil.getDateByChinese(supBeginTime.getRightString());
        Date endDate =  TimeUtil.getDateByChinese(supEndTime.getRightString());
        TimeUtil.getDateByChinese(supEndTime.getRightString());
        String berginTime = TimeUtil.getYYMMDDHHMMByDate(berginDate);
        String endTime = TimeUtil.getYYMMDDHHMMByDate(endDate);
        okhttp3.RequestBody body = Model2JsonTool.fromDataBody(new AddEventReq(fId,edEventName.getText().toString(),berginTime,endTime,remindCode,repetitionCode,edRemark.getText().toString()));
        // On success the server message is shown and the screen closes; on error only the message
        // is shown and the form stays open for another try.
        LoadingObserver observer = new LoadingObserver(this, new OnResultCallBack<Object>() {

            @Override
            public void onSuccess(Object o, String msg, int code,String desc) {
                Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(String code, String msg) {
                Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
            }
        });
        HttpManager.getInstance().saveCalendarEvent(body,observer);
    }
}
