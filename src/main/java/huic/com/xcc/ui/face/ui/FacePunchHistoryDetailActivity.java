/*
 * Shows, for one class on one day, which students have and have not punched in by face, for either
 * the start-of-class sign-in or the end-of-class sign-off. Route extras fill classId, dayDate and
 * classHour; initData then builds two list pages under a tab indicator and requests the record.
 * Each success pushes the signed list to page 0 and the unsigned list to page 1, and refreshes the
 * header counts and course time. Choosing a punch type in the popup, or a date in the picker,
 * updates AttendType or dayDate and sends the same request again.
 */
package huic.com.xcc.ui.face.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import huic.com.xcc.R;
import huic.com.xcc.adapter.ViewPagerFragmentAdapter;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.base.BaseSupportFragment;
import huic.com.xcc.entity.PunchFaceClassDetailListBean;
import huic.com.xcc.entity.PunchFaceSignIn;
import huic.com.xcc.entity.request.FacePunchHistoryEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.fragment.PunchCardStudentListFragment;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.PickDateUtil;
import huic.com.xcc.utils.StatusBarUtil;
import huic.com.xcc.utils.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 刷脸打卡 - 历史打卡 - 详情
 */
@Route(path = "/face/punch/history/detail")
public class FacePunchHistoryDetailActivity extends BaseSupportActivity implements ViewPager.OnPageChangeListener, OnTimeSelectListener {

    @BindView(R.id.img_top_bg)
    ImageView imgTopBg;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_issue)
    TextView tvIssue;

    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.tv_course_time)
    TextView tvCourseTime;
    @BindView(R.id.tv_select_day)
    TextView tvSelectDay;

    @BindView(R.id.tv_class_hour)
    TextView tvClassHour;
    @BindView(R.id.indicator)
    MagicIndicator magicIndicator;
    /**
     * Array order fixes the page indexes: index 0 holds students who have punched and index 1
     * those who have not, and onSuccess, onClick and onPageSelected all rely on this.
     */
    private String[] tabStrArr = new String[]{"已打卡", "未打卡"};
    /**
     * Filled once in initIndicator, with one fragment per tab in tab order.
     */
    private List<BaseSupportFragment> fragmentList = new ArrayList<>();
    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_punch_num)
    TextView tvPunchNum;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_class_type)
    TextView tvClassType;

    @Autowired(name = "classHour")
    public String classHour;
    //筛选的日期
    @Autowired(name = "dayDate")
    public String dayDate;
    @Autowired(name = "classId")
    public String classId;

    private TimePickerView pvCustomTime;

    private final String SELECT_ALL = "select_all";
    private final String SELECT_CANCEL = "select_cancel";
    /**
     * Tracks what the tv_all button does next: SELECT_ALL means the next tap turns selection on
     * for the unpunched page, SELECT_CANCEL means it turns selection off.
     */
    private String selectType = SELECT_ALL;
    private final String ATTEND_TYPE_SIGNIN = "signin"; //签到（上课）
    private final String ATTEND_TYPE_SIGNOFF = "signoff";//签退（下课）

    /**
     * Sent as the attend type in every detail request; it starts as sign-in to match
     * checkClockType 0, the first popup entry "上课".
     */
    private String AttendType = ATTEND_TYPE_SIGNIN;

    /**
     * Index of the last punch type picked in the popup, passed back in so the popup opens with
     * that entry checked.
     */
    private int checkClockType = 0;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Turns off the swipe-back gesture inherited from the base activity for this screen.
        mSwipeBackLayout.setEnableGesture(false);
        // Must run before the request below, because classId and dayDate are empty until the route
        // extras are injected.
        ARouter.getInstance().inject(this);
        StatusBarUtil.setPaddingSmart(this, linTitle);
        initCustomTimePicker();
        // The pages must exist before the request is sent, since onSuccess writes into
        // fragmentList indexes 0 and 1.
        initIndicator();
        getAppClassSignDetail(classId, dayDate);
        tvSelectDay.setText(StringUtil.replaceNull(dayDate));
        tvClassHour.setText(StringUtil.replaceNull(classHour));
    }

    /**
     * Creates one PunchCardStudentListFragment per tab label, puts them in the ViewPager, and
     * links a MagicIndicator tab bar to the pager so that tapping a title and swiping stay in
     * step.
     */
    private void initIndicator() {

        for (String tab : tabStrArr) {
            fragmentList.add(PunchCardStudentListFragment.newInstance(tab));
        }
        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList, tabStrArr);
        viewPager.setAdapter(viewPagerFragmentAdapter);
        // With two pages, a limit of 1 keeps the page not on screen alive as well.
        viewPager.setOffscreenPageLimit(1);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabStrArr.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.normal_black_color));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.colorPrimaryDark));
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setText(tabStrArr[index]);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(getResources().getColor(R.color.colorPrimaryDark));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding lets the indicator follow the pager's scroll and selection; the activity also
        // listens, so it can show or hide tv_all.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Holds only the observer of the latest request, because each call replaces it; onDestroy
     * unsubscribes this one.
     */
    private ProgressObserver signDetailObserver;

    /**
     * 班级课程的签到或签退记录
     */
    public void getAppClassSignDetail(String id, String day) {
        // The request entity is turned into a map of fields for the HTTP call.
        Map map = Model2JsonTool.Model2Json(new FacePunchHistoryEntity(id, day, AttendType));
        signDetailObserver = new ProgressObserver(mContext, new OnResultCallBack<PunchFaceClassDetailListBean>() {
            @Override
            public void onSuccess(PunchFaceClassDetailListBean bean, String message, int result, String resultCode) {
                PunchFaceClassDetailListBean.ClassinfoBean classinfoBean = bean.getClassinfo();
                List<PunchFaceSignIn> haveSignList = bean.getHavesign();
                // Page 0 gets the punched list and page 1 the unpunched list, matching the order
                // of tabStrArr.
                List<PunchFaceSignIn> notSignList = bean.getNosign();
                ((BaseSupportFragment) fragmentList.get(0)).setData(haveSignList);
                ((BaseSupportFragment) fragmentList.get(1)).setData(notSignList);
                tvTitle.setText(classinfoBean.getName());
                // Every reload gives the pages fresh lists, so the select-all toggle is reset to
                // its starting state to match.
                tvAll.setText("全选");
                selectType = SELECT_ALL;
                tvPunchNum.setText(StringUtil.replaceNull(classinfoBean.getClasssignmember()));
                // The punched and total counts sit in two views and read together as, for example,
                // "12" then "/30", which shows as 12/30.
                tvTotalNum.setText("/" + StringUtil.replaceNull(classinfoBean.getClasstotalmember()));
                tvCourseTime.setText("课程时间：" + StringUtil.replaceNull(classinfoBean.getBegintime()) + "-" + StringUtil.replaceNull(classinfoBean.getEndtime()));
            }

            @Override
            public void onError(String message, String result) {
                // Only a short toast is shown on failure; the pages and header keep whatever they
                // showed before.
                Toast.makeText(mContext, result, Toast.LENGTH_SHORT).show();
            }
        });
        HttpManager.getInstance().getAppClassSignDetail(map, signDetailObserver);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_face_punch_history_detail;
    }

    @OnClick({R.id.img_back, R.id.tv_all, R.id.tv_select_day,R.id.tv_class_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_all:
                // Each tap flips selectType and the button label, and switches selection mode on
                // or off only on the unpunched page at index 1.
                if (selectType.equals(SELECT_ALL)) {
                    selectType = SELECT_CANCEL;
                    tvAll.setText("取消");
                    if (fragmentList.get(1) != null) {
                        ((PunchCardStudentListFragment) fragmentList.get(1)).showSelect(true);
                    }
                } else {
                    selectType = SELECT_ALL;
                    tvAll.setText("全选");
                    if (fragmentList.get(1) != null) {
                        ((PunchCardStudentListFragment) fragmentList.get(1)).showSelect(false);
                    }
                }
                break;
            case R.id.tv_select_day:

                break;
            case R.id.tv_class_type:
                // Opens a centred list with "上课" and "下课", starting on checkClockType.
                XPopup.get(FacePunchHistoryDetailActivity.this).asCenterList("请选择打卡类型",  new String[]{"上课", "下课"},
                        null, checkClockType
                        , new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                checkClockType = position;
                                tvClassType.setText(text);
                                // The choice is made from the label text: "上课" maps to sign-in and
                                // any other entry to sign-off.
                                if (text.equals("上课")) {
                                    AttendType = ATTEND_TYPE_SIGNIN;
                                } else {
                                    AttendType = ATTEND_TYPE_SIGNOFF;
                                }
                                // Reloads with the same class and day but the new attend type.
                                getAppClassSignDetail(classId, dayDate);
                            }
                        }).show();
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Hides the select-all button on the punched page (index 0) and shows it on the unpunched
     * page. ViewPager calls this only when the page changes, so the button's visibility at start
     * comes from the layout.
     */
    @Override
    public void onPageSelected(int position) {
        //已打卡隐藏全选
        if (position == 0) {
            tvAll.setVisibility(View.GONE);
        } else {
            tvAll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * 时间选择器
     */
    private void initCustomTimePicker() {

        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar selectedDate = Calendar.getInstance();

        // The selectable range runs from 1 January 2018 (Calendar months are 0-based) up to the
        // current date and time when the picker is built.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2018, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040, 11, 1);


        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, this)
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2.2F)
                .setLayoutRes(R.layout.item_create_order_day, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The custom layout has its own confirm button: returnData sends the
                        // chosen date to onTimeSelect, and then the dialog is closed.
                        TextView tvConfirm = (TextView) v.findViewById(R.id.tv_confirm);
                        //确定
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The observer is null if no request was ever made; otherwise the latest request is
        // unsubscribed so it cannot update views after the activity is gone.
        if (signDetailObserver != null) {
            signDetailObserver.unSubscribe();
        }
    }


    @Override
    public void onTimeSelect(Date date, View v) {
        String day = PickDateUtil.getTime(date);
        dayDate = day;
        tvSelectDay.setText(day);
        getAppClassSignDetail(classId, day);
    }
}
