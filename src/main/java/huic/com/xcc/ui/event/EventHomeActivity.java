/*
 * Shows a month calendar with a dot on each day that has events, and below it a paged list of the
 * selected day's events. Picking a day, either on the calendar or in the date dialog opened from
 * the title, resets paging and loads page one for that day. Scrolling near the end of the list
 * loads the next page for the same day. Each onResume reloads the dots and, once a day has been
 * picked, reloads the list. currentPage, totalPagers and stateNow are shared by the load-more
 * callback and the network callback, and stateNow decides whether a response replaces the rows or
 * is appended to them.
 */
package huic.com.xcc.ui.event;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.InnerPainter;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.entity.request.FacePunchHistoryEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.event.adapter.EventHomeListAdapter;
import huic.com.xcc.ui.event.bean.CalendarDataListBean;
import huic.com.xcc.ui.event.bean.CalendarEventListBean;
import huic.com.xcc.ui.event.req.DateMarkerReq;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.PickDateUtil;
import huic.com.xcc.utils.StatusBarUtil;
import huic.com.xcc.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.RequestBody;

import org.joda.time.LocalDate;

@Route(path = "/event/home")
public class EventHomeActivity extends BaseSupportActivity implements OnCalendarChangedListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.relative_title_layout)
    RelativeLayout relativeTitleLayout;
    @BindView(R.id.rcy_punch_history)
    RecyclerView rcyPunchHistory;
    @BindView(R.id.miui10Calendar)
    Miui10Calendar miui10Calendar;
    @BindView(R.id.lin_layout)
    LinearLayout linLayout;
    @BindView(R.id.img_add_event)
    ImageView imgAddEvent;

    /**
     * Built once in initCustomTimePicker and reused each time the title is tapped.
     */
    private TimePickerView pvCustomTime;
    private EventHomeListAdapter eventHomeListAdapter;
    /**
     * Stays null until the first calendar change. Until then onResume skips the list reload.
     */
    private String selectDateStr;

    /**
     * 当前页码
     */
    private int currentPage = 1;
    /**
     * 总页数
     */
    private int totalPagers = 1;

    /**
     * 刷新
     */
    private static final int STATE_REFRESH = 1;
    /**
     * 更多
     */
    private static final int STATE_MORE = 2;
    /**
     * 默认是刷新状态
     */
    private int stateNow = STATE_REFRESH;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_event_home;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Pads the title bar so it sits below the status bar.
        StatusBarUtil.setPaddingSmart(this, relativeTitleLayout);
        // INVISIBLE keeps the icon's space, so the title stays in the same place.
        imgSearch.setVisibility(View.INVISIBLE);
        // The adapter must exist before the calendar listener is set, because getEventList's
        // callback writes into eventHomeListAdapter.
        initCustomTimePicker();
        initRecyclerAdapter();
        //设置日历最小最大日期
        miui10Calendar.setDateInterval("2018-01-01", "2025-12-31");
        //日历监听回调
        miui10Calendar.setOnCalendarChangedListener(this);
    }

    private void initRecyclerAdapter() {
        rcyPunchHistory.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        // Starts with no rows. Rows arrive through setNewData or addData in getEventList.
        eventHomeListAdapter = new EventHomeListAdapter(null);
        rcyPunchHistory.setAdapter(eventHomeListAdapter);
        eventHomeListAdapter.setOnItemClickListener(this);
        eventHomeListAdapter.setOnLoadMoreListener(this, rcyPunchHistory);
        // Turns load-more off while the rows do not fill the screen, so a short first page does
        // not trigger a second request at once.
        eventHomeListAdapter.disableLoadMoreIfNotFullPage();
        // Load-more is requested once the user scrolls within 16 rows of the end of the list.
        eventHomeListAdapter.setPreLoadNumber(16);
    }

    @Override
    public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate) {
        // A new day always starts from page one, and its result replaces the rows from the
        // previous day.
        currentPage = 1;
        stateNow = STATE_REFRESH;
        // The date is kept for load-more and onResume; LocalDate prints as yyyy-MM-dd, for
        // example "2019-03-05".
        selectDateStr = localDate.toString();
        tvTitle.setText(localDate.toString());
        getEventList(localDate.toString());
    }

    @OnClick({R.id.img_back, R.id.tv_title, R.id.img_add_event})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_title:
                // The dialog's confirm button moves the calendar to the picked date.
                pvCustomTime.show();
                break;
            case R.id.img_add_event:
                // Opens the add-event page with no extras. onResume refreshes this page when the
                // user comes back.
                ARouter.getInstance().build("/event/add_new").navigation();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Adapter data holds CalendarEventBean items, so the position indexes the rows currently
        // shown.
        CalendarEventListBean.CalendarEventBean bean = (CalendarEventListBean.CalendarEventBean) adapter.getData().get(position);
        // The details page receives the event's id under the key "eventId".
        ARouter.getInstance().build("/event/details").withString("eventId",bean.getF_Id()).navigation();
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, with totalPagers 3, after pages 1 to 3 succeed currentPage is 4 and the
        // footer ends. With currentPage 3, page 3 is requested instead.
        if (currentPage > totalPagers) {
            eventHomeListAdapter.loadMoreEnd();
        } else {
            // Marks the request as a load-more so the success callback appends the rows.
            stateNow = STATE_MORE;
            getEventList(selectDateStr);
        }
    }

    @Override
    protected void onResume() {
        // Markers are loaded on opening; markers and the list are reloaded on return, for example
        // after an event was added or edited on a page opened from here.
        super.onResume();
        // Dots are fetched on every resume, whether or not a day has been picked.
        getDateMarker();
        if (StringUtil.isNotNullOrEmpty(selectDateStr)) {
            currentPage = 1;
            stateNow = STATE_REFRESH;
            getEventList(selectDateStr);
        }
    }

    /**
     * 事件列表
     */
    private void getEventList(String selectDate) {
        // The selected date and currentPage go into the request body. The other constructor
        // arguments are fixed as shown.
        RequestBody body = Model2JsonTool.fromDataBody(new FacePunchHistoryEntity(null, null, selectDate, currentPage, 0, null));
        ProgressObserver observer = new ProgressObserver(this, new OnResultCallBack<CalendarEventListBean>() {
            @Override
            public void onSuccess(CalendarEventListBean FacePunchHistoryBean, String retStr, int rowCount, String pExtend) {
                // currentPage only advances on success. A failed page leaves it unchanged, so the
                // next load-more asks for the same page again.
                totalPagers = rowCount;
                currentPage++;
                List<CalendarEventListBean.CalendarEventBean> datalist = FacePunchHistoryBean.getDatalist();
                // stateNow stays STATE_MORE after a load-more until a date change or resume sets
                // it back to STATE_REFRESH.
                if (stateNow == STATE_MORE) {
                    eventHomeListAdapter.addData(datalist);
                    eventHomeListAdapter.loadMoreComplete();
                } else {
                    // A refresh swaps in the new rows and drops all earlier pages.
                    eventHomeListAdapter.setNewData(datalist);
                }
            }

            @Override
            public void onError(String errCode, String errMess) {
                // A failure shows the server message and ends a pending load-more; the list keeps
                // its current rows.
                Toast.makeText(mContext, errMess, Toast.LENGTH_SHORT).show();
                // Only a failed load-more calls loadMoreFail. A failed refresh just shows the
                // toast.
                if (stateNow == STATE_MORE) {
                    eventHomeListAdapter.loadMoreFail();
                }
            }
        });
        // Sends the list request through HttpManager. The ProgressObserver passes the result to
        // the callback above.
        HttpManager.getInstance().getCalendarEventList(body, observer);
    }

    private void initCustomTimePicker() {
        // 系统Calendar的月份是从0-11的,所以调用Calendar的set方法设置时间时,月份的范围也是0-11

        Calendar currentDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Month 0 is January, so the picker starts at 2018-01-01.
        startDate.set(2018, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // Month 11 is December, so the latest date the picker offers is 2025-12-01.
        endDate.set(2025, 11, 1);

        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The same formatted string is shown in the title and passed to the calendar's
                // jumpDate.
                tvTitle.setText(PickDateUtil.getTime(date));
                miui10Calendar.jumpDate(PickDateUtil.getTime(date));
            }
        })
                .setDate(currentDate)
                .setRangDate(startDate, endDate)
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2.2f)
                .setLayoutRes(R.layout.item_create_order_day, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies the confirm button. Without this listener,
                        // tapping it would do nothing.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_confirm);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData sends the wheels' current date to onTimeSelect. Only
                                // after that is the dialog closed.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.colorPrimary))
                .setDividerType(WheelView.DividerType.WRAP)
                .isDialog(true)
                .build();
    }

    private void getDateMarker() {
        // Asks for marked days over the same range that setDateInterval allows on the calendar.
        RequestBody body = Model2JsonTool.fromDataBody(new DateMarkerReq("2018-01-01", "2025-12-31"));
        ProgressObserver observer = new ProgressObserver(this, new OnResultCallBack<CalendarDataListBean>() {
            @Override
            public void onSuccess(CalendarDataListBean calendarDataListBean, String retStr, int rowCount, String pExtend) {
                List<CalendarDataListBean.CalendarDataBean> datalist = calendarDataListBean.getDatalist();
                // The day strings are collected on an io thread, and the result is delivered on
                // the main thread where the calendar painter is updated.
                Observable.create(new ObservableOnSubscribe<List<String>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                        List<String> stringList = new ArrayList<>();
                        for (CalendarDataListBean.CalendarDataBean dateBean : datalist) {
                            stringList.add(dateBean.getDaydate());
                        }
                        // Emits a single list and never calls onComplete, so the consumer runs
                        // exactly once per response.
                        emitter.onNext(stringList);
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<String>>() {
                            // The cast assumes the calendar uses an InnerPainter. Any other
                            // painter would throw ClassCastException here.
                            @Override
                            public void accept(List<String> strings) throws Exception {
                                ((InnerPainter) miui10Calendar.getCalendarPainter()).setPointList(strings);
                            }
                        });
            }

            @Override
            public void onError(String errCode, String errMess) {
                // On failure the toast shows the server message, and the existing dots stay as
                // they were.
                Toast.makeText(mContext, errMess, Toast.LENGTH_SHORT).show();
            }
        });
        HttpManager.getInstance().getCalendarData(body, observer);

    }
}
