/*
 * Shows the face-punch class records for one calendar day and lets the user page through them.
 * Choosing a day on the calendar, or coming back to the screen with a day already chosen, resets
 * paging and calls punchFaceHistory. That method posts the train id, date and page to the server.
 * Its callback either replaces the list and refreshes the calendar's point dates, or appends the
 * next page. currentPage, totalPagers and stateNow are shared by the calendar, load-more and
 * resume paths, and must be set before each request because the callback reads stateNow when the
 * reply arrives. A year-month-day wheel dialog opened from the title jumps the calendar to the
 * picked date.
 */
package huic.com.xcc.ui.face.ui;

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
import huic.com.xcc.adapter.FacePunchClassAdapter;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.entity.PunchFaceClassListBean;
import huic.com.xcc.entity.request.FacePunchHistoryEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.PickDateUtil;
import huic.com.xcc.utils.StatusBarUtil;
import huic.com.xcc.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

/**
 * Registered with ARouter under this path so other screens can open it by route; the activity is
 * its own item-click, load-more and calendar-change listener.
 */
@Route(path = "/face/punch/history")
public class FacePunchHistoryListActivity extends BaseSupportActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnCalendarChangedListener {

    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.relative_title_layout)
    RelativeLayout relativeTitleLayout;
    @BindView(R.id.miui10Calendar)
    Miui10Calendar miui10Calendar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rcy_punch_history)
    RecyclerView rcyPunchHistory;
    @BindView(R.id.lin_layout)
    LinearLayout linLayout;
    /**
     * Adapter for the class rows; created empty in initRecyclerAdapter and filled only by the
     * request callback.
     */
    private FacePunchClassAdapter punchClassAdapter;
    /**
     * Selected day as a LocalDate string; null until the first calendar change, which keeps
     * onResume from loading, then reused for load-more requests and for the detail screen.
     */
    private String selectDateStr;
    /**
     * Next page to request, starting at 1; the success callback increments it, so after a reply it
     * is one past the page just shown.
     */
    private int currentPage = 1;
    /**
     * Page count from the last reply; load-more stops once currentPage goes past it.
     */
    private int totalPagers = 1;
    //初始为刷新状态
    private int stateNow = STATE_REFRESH;
    /**
     * Observer of the list request in flight, kept so a newer request or onStop can unsubscribe it
     * first.
     */
    private ProgressObserver punchFaceHistoryObserver;
    private static final int STATE_REFRESH = 1;//刷新
    private static final int STATE_MORE = 2;//加载更多

    /**
     * Date wheel dialog opened by tapping the title.
     */
    private TimePickerView pvCustomTime;
    /**
     * Subscription that turns a refresh reply's calendar data into point dates; disposed in
     * onStop.
     */
    private Disposable pointSubscribe;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_face_punch_history;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // INVISIBLE keeps the icon's space in the title bar, and the search case in onClick has no
        // action.
        imgSearch.setVisibility(View.INVISIBLE);
        StatusBarUtil.setPaddingSmart(this, relativeTitleLayout);
        // The picker is built here, before any click can arrive, because onClick shows
        // pvCustomTime without a null check.
        initCustomTimePicker();
        initRecyclerAdapter();
        initRecyclerAdapter();
        // Keeps the calendar to the same range the date picker allows, so the two limits must be
        // changed together.
        miui10Calendar.setDateInterval("2018-01-01", "2025-12-31");
        // Each day change goes to onCalendarChange; nothing loads before the first one, since
        // selectDateStr is still null.
        miui10Calendar.setOnCalendarChangedListener(this);

    }

    private void initRecyclerAdapter() {
        rcyPunchHistory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        punchClassAdapter = new FacePunchClassAdapter(null);
        rcyPunchHistory.setAdapter(punchClassAdapter);
        punchClassAdapter.setOnItemClickListener(this);
        // Tying load-more to the RecyclerView makes scrolling near the end call
        // onLoadMoreRequested.
        punchClassAdapter.setOnLoadMoreListener(this, rcyPunchHistory);
        // Stops load-more from firing when the first page does not fill the screen.
        punchClassAdapter.disableLoadMoreIfNotFullPage();
        // 距底部16条时预加载下一页
        punchClassAdapter.setPreLoadNumber(16);
    }

    /**
     * Sends one list request for the given date at currentPage with a page size of 15; callers set
     * currentPage and stateNow before calling.
     */
    private void punchFaceHistory(String date) {
        FacePunchHistoryEntity face = new FacePunchHistoryEntity(AccountPref.getTrainId(), "", date, currentPage, 15, "");
        Map params = Model2JsonTool.Model2Json(face);
        // Unsubscribing the previous observer lets only the newest request's reply reach the list,
        // so a quick second day tap drops the first day's reply.
        if (punchFaceHistoryObserver != null) {
            punchFaceHistoryObserver.unSubscribe();
        }
        punchFaceHistoryObserver = new ProgressObserver(this, new OnResultCallBack<PunchFaceClassListBean>() {
            @Override
            public void onSuccess(PunchFaceClassListBean bean, String msg, int pagers, String extra) {
                // Example: with 3 pages, loading pages 1, 2 and 3 leaves currentPage at 4 and
                // totalPagers at 3, so the next load-more request ends paging.
                totalPagers = pagers;
                currentPage++;
                List<PunchFaceClassListBean.PunchFaceClass> classList = bean.getDatalist();
                List<PunchFaceClassListBean.pointDataClass> pointDataClassList = bean.getCalendardata();
                // stateNow is read when the reply arrives; load-more appends and closes the
                // footer, while a refresh replaces every row.
                if (stateNow == STATE_MORE) {
                    //加载更多
                    punchClassAdapter.addData(classList);
                    punchClassAdapter.loadMoreComplete();
                } else {
                    //刷新
                    punchClassAdapter.setNewData(classList);
                    // Point dates are rebuilt only on a refresh: the daydate strings are collected
                    // on an io thread and handed to the calendar painter on the main thread, where
                    // views may be touched.
                    pointSubscribe = Observable.create(new ObservableOnSubscribe<List<String>>() {
                        @Override
                        public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                            List<String> dateList = new ArrayList<>();
                            for (PunchFaceClassListBean.pointDataClass point : pointDataClassList) {
                                dateList.add(point.getDaydate());
                            }
                            emitter.onNext(dateList);
                        }
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<List<String>>() {
                                @Override
                                public void accept(List<String> dateList) throws Exception {
                                    ((InnerPainter) miui10Calendar.getCalendarPainter()).setPointList(dateList);
                                }
                            });
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // Page is left as it was; a failed load-more is marked failed so it can be retried.
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                if (stateNow == STATE_MORE) {
                    punchClassAdapter.loadMoreFail();
                }
            }
        });
        HttpManager.getInstance().getAppClassList(params, punchFaceHistoryObserver);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's data includes every appended page, so the clicked position maps straight
        // to its record.
        PunchFaceClassListBean.PunchFaceClass punchFaceClass = (PunchFaceClassListBean.PunchFaceClass) adapter.getData().get(position);
        ARouter.getInstance()
                .build("/face/punch/history/detail")
                .withString("dayDate", selectDateStr)
                .withString("classId", punchFaceClass.getClassid())
                .withString("classHour",
                        String.valueOf(punchFaceClass.getHavahours()) + "/" + String.valueOf(punchFaceClass.getTotalhours()) + "课时")
                .navigation();
    }

    @Override
    public void onLoadMoreRequested() {
        // currentPage already points past the last loaded page, so exceeding totalPagers means
        // every page is in.
        if (currentPage > totalPagers) {
            punchClassAdapter.loadMoreEnd();//数据全部加载完毕
        } else {
            stateNow = STATE_MORE;
            punchFaceHistory(selectDateStr);
        }
    }

    @Override
    public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate) {
        // A new day restarts at page 1 in refresh mode, so its reply replaces the previous day's
        // rows instead of being appended to them.
        currentPage = 1;
        stateNow = STATE_REFRESH;
        // Joda's LocalDate.toString gives the ISO yyyy-MM-dd form, used as the title and as the
        // request date.
        selectDateStr = localDate.toString();
        tvTitle.setText(localDate.toString());
        punchFaceHistory(localDate.toString());
    }

    /**
     * Builds the year-month-day wheel dialog used to jump the calendar to a chosen date.
     */
    private void initCustomTimePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 and 11 are the first and last month; the range
        // matches the calendar's date interval.
        startDate.set(2018, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2025, 11, 31);

        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The PickDateUtil string serves as the title and as the jumpDate argument, so its
                // format must be one the calendar accepts.
                tvTitle.setText(PickDateUtil.getTime(date));
                miui10Calendar.jumpDate(PickDateUtil.getTime(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2.2f)
                .setLayoutRes(R.layout.item_create_order_day, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_confirm);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheel values to onTimeSelect before the
                                // dialog closes; dismissing alone would close it with no
                                // selection.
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

    @OnClick({R.id.tv_title, R.id.img_back, R.id.img_search})
    public void onClick(View v) {
        // Back closes the screen, the title opens the date dialog, and the hidden search icon does
        // nothing.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_search:
                break;
            case R.id.tv_title:
                pvCustomTime.show();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back with a day chosen reloads that day from page 1 in refresh mode; with no day
        // chosen there is nothing to request.
        if (StringUtil.isNotNullOrEmpty(selectDateStr)) {
            currentPage = 1;
            stateNow = STATE_REFRESH;
            punchFaceHistory(selectDateStr);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels the pending list request and dot update so neither one touches views while the
        // screen is stopped. onResume loads again.
        if (punchFaceHistoryObserver != null) {
            punchFaceHistoryObserver.unSubscribe();
        }
        if ((pointSubscribe != null) && (!pointSubscribe.isDisposed())) {
            pointSubscribe.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
