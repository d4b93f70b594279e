/*
 * Shows a date picker for choosing a begin date and an end date, then posts the chosen range on
 * the EventBus. Tapping the begin or end label sets timeType, which decides which side the next
 * picker selection fills. Each selection writes both the label text and the Date. When both dates
 * are set, confirm posts a SelectTimeRangeEvent with the earlier date first. Confirm and cancel
 * both remove this fragment from the activity.
 */
package huic.com.xcc.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportFragment;
import huic.com.xcc.entity.event.SelectTimeRangeEvent;
import huic.com.xcc.utils.PickDateUtil;
import huic.com.xcc.utils.StatusBarUtil;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择开始结束时间的弹窗
 */
public class SelectTimeRangeFragment extends BaseSupportFragment {

    @BindView(R.id.tv_title_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_title_confirm)
    TextView tvConfirm;
    @BindView(R.id.view_title_line)
    View viewTitleLine;
    @BindView(R.id.tv_select_time_str)
    TextView tvSelectTimeStr;
    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.view_begin_time)
    View viewBeginTime;
    @BindView(R.id.tv_to_str)
    TextView tvToStr;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.view_end_time)
    View viewEndTime;
    @BindView(R.id.constraint_layout)
    ConstraintLayout constraintLayout;

    private TimePickerView timePickerView;

    /**
     * Null until a date is picked for that side; confirm posts nothing while either one is null.
     */
    private Date selectBeginDate, selectEndDate;

    private final String TIME_BEGIN = "time_begin";

    private final String TIME_END = "time_end";

    /**
     * Which side the next picker selection fills; it starts on the begin date.
     */
    private String timeType = TIME_BEGIN;

    public static SelectTimeRangeFragment newInstance() {
        return new SelectTimeRangeFragment();
    }

    /**
     * 初始化参数
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_time_range, container, false);
    }

    /**
     * 初始化界面
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setPaddingSmart(getActivity(), constraintLayout);
        initCustomTimePicker();
    }

    /**
     * 设置数据
     */
    @Override
    public void setData(@Nullable Object data) {

    }

    @OnClick({R.id.tv_title_cancel, R.id.tv_title_confirm, R.id.tv_begin_time, R.id.tv_end_time})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_title_cancel:
                // Cancel hides the picker and removes the fragment without posting anything.
                timePickerView.dismiss();
                _mActivity.getSupportFragmentManager().beginTransaction().remove(this).commit();
                break;
            case R.id.tv_begin_time:
                // The selected side is coloured with colorPrimary and the other is greyed out; the
                // picker is reopened if it was closed.
                if (!timeType.equals(TIME_BEGIN)) {
                    timeType = TIME_BEGIN;
                    tvBeginTime.setTextColor(_mActivity.getResources().getColor(R.color.colorPrimary));
                    viewBeginTime.setBackgroundColor(_mActivity.getResources().getColor(R.color.colorPrimary));
                    tvEndTime.setTextColor(_mActivity.getResources().getColor(R.color.light_text4));
                    viewEndTime.setBackgroundColor(_mActivity.getResources().getColor(R.color.light_text4));
                }
                if (!timePickerView.isShowing()) {
                    timePickerView.show();
                }
                break;
            case R.id.tv_end_time:
                if (!timeType.equals(TIME_END)) {
                    timeType = TIME_END;
                    tvBeginTime.setTextColor(_mActivity.getResources().getColor(R.color.light_text4));
                    viewBeginTime.setBackgroundColor(_mActivity.getResources().getColor(R.color.light_text4));
                    tvEndTime.setTextColor(_mActivity.getResources().getColor(R.color.colorPrimary));
                    viewEndTime.setBackgroundColor(_mActivity.getResources().getColor(R.color.colorPrimary));
                }
                if (!timePickerView.isShowing()) {
                    timePickerView.show();
                }
                break;
            case R.id.tv_title_confirm:
                timePickerView.dismiss();
                SelectTimeRangeEvent selectTimeRangeEvent;
                if (selectBeginDate != null && selectEndDate != null) {
                    // The event gets the earlier label first. Example: the begin date is the 20th
                    // and the end date is the 5th of the same month. The end is not after the
                    // begin, so the event is built from the end text, then the begin text. Equal
                    // dates also take this branch and give the same text twice.
                    if (selectEndDate.after(selectBeginDate)) {
                        selectTimeRangeEvent = new SelectTimeRangeEvent(
                                tvBeginTime.getText().toString(),
                                tvEndTime.getText().toString()
                        );
                    } else {
                        selectTimeRangeEvent = new SelectTimeRangeEvent(
                                tvEndTime.getText().toString(),
                                tvBeginTime.getText().toString()
                        );
                    }
                    EventBus.getDefault().post(selectTimeRangeEvent);
                }
                // The fragment is removed whether or not an event was posted.
                _mActivity.getSupportFragmentManager().beginTransaction().remove(this).commit();
                break;
            default:
                break;
        }
    }

    /**
     * 创建时间选择器
     */
    private void initCustomTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 here is January.
        startDate.set(2018, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040, 11, 1);

        //时间选择器
        timePickerView = new TimePickerBuilder(_mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The selection is routed by timeType, so one picker serves both sides.
                if (timeType.equals(TIME_BEGIN)) {
                    tvBeginTime.setText(PickDateUtil.getTime(date));
                    selectBeginDate = date;
                } else {
                    tvEndTime.setText(PickDateUtil.getTime(date));
                    selectEndDate = date;
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2.2f)
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.colorPrimary))
                .setDividerType(WheelView.DividerType.WRAP)
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .isDialog(false)
                .build();
        // The picker is shown at once, so the begin date can be chosen as soon as the page opens.
        timePickerView.show();
    }

}
