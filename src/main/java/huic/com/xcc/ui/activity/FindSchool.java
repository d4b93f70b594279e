/*
 * Lists SchoolBean results page by page, with periodCode choosing the item layout, the request
 * endpoint, the map route and the search page index. initData injects the route extras, then
 * initRecyclerAdapter builds the adapter and issues the first getSchoolListData call; each get*
 * method builds a request from the shared filter fields and hands the response to
 * updateSuccessMethod or loadFailView. currentPage, totalPagers and stateNow are shared by the
 * pull-to-refresh, load-more and tap-to-retry paths, and stateNow decides whether a response
 * replaces or extends the list. The drop-down filter menu is built from the first response's
 * conditions, and each choice updates one filter field and triggers a refresh.
 */
package huic.com.xcc.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import huic.com.xcc.R;
import huic.com.xcc.adapter.SchoolListAdapter;
import huic.com.xcc.adapter.dropmenu.DropMenuSingleAdapter;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.entity.ConditionBean;
import huic.com.xcc.entity.FilterUrl;
import huic.com.xcc.entity.GetSchoolListBean;
import huic.com.xcc.entity.SchoolBean;
import huic.com.xcc.entity.request.GetSchoolListEntity;
import huic.com.xcc.entity.request.GetTeacherListEntity;
import huic.com.xcc.entity.request.TrainEntity;
import huic.com.xcc.entity.request.ZhongZhuanEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StatusBarUtil;

import java.util.List;
import java.util.Map;

import me.codeboy.android.aligntextview.AlignTextView;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/index/menu/query/school")
public class FindSchool extends BaseSupportActivity implements OnFilterDoneListener {
    /**
     * Values of stateNow: with STATE_REFRESH a successful response replaces the list, with
     * STATE_MORE it is appended and the load-more footer is completed or, on failure, marked
     * failed.
     */
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;
    @BindView(R.id.mFilterContentView)
    SmartRefreshLayout mFilterContentView;
    @BindView(R.id.constraint_layout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_map_str)
    TextView tvMapStr;
    @BindView(R.id.rcy_list)
    RecyclerView rcyList;
    @BindView(R.id.lin_tag)
    LinearLayout linTag;
    @BindView(R.id.tv_tag_info)
    AlignTextView tvTagInfo;
    @Autowired
    public String menuName;
    @Autowired(name = "periodCode")
    String periodCode;
    @Autowired
    public String keyword;//关键字
    @Autowired
    public String areaCode;//区域
    @Autowired
    public String propertyCode;//性质
    @Autowired
    public String schoolTagCode;
    @Autowired
    public String typeCode;//类型
    @Autowired
    public String demoCode;//示范
    @Autowired
    public String scoreSort;//评分
    /**
     * Only the value "select" changes item clicks, in the "05" and default layouts, to post the
     * item and close; any other value, including null from a missing extra, opens the detail page.
     */
    @Autowired
    public String clickType = "normal";//点击类型
    @Autowired
    public String tagDes;//描述信息
    @Autowired
    public String tagColor;
    @Autowired
    public String tagName;
    /**
     * Only the value "start_by_home" is checked, in getSchoolListData's default branch, where it
     * forces propertyCode to "02".
     */
    @Autowired
    String startBy;
    /**
     * 顶部menu
     */
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    /**
     * Stays null until the first successful response, and initFilterDropDownView relies on that
     * null to build the menu exactly once.
     */
    private DropMenuSingleAdapter dropMenuSingleAdapter;
    private SchoolListAdapter schoolListAdapter;
    /**
     * emptyView and errorView are inflated once in initRecyclerAdapter and compared by identity
     * before swapping the adapter's empty view; tapping either restarts from page 1 as a refresh.
     */
    private View emptyView;
    private View errorView;
    /**
     * 分页相关
     */
    private int currentPage = 1;
    /**
     * currentPage is the next page to request: reset to 1 by refresh and retry and advanced once
     * per success. totalPagers holds the page value the last response reported, and load-more
     * stops once currentPage exceeds it.
     */
    private int totalPagers = 1;
    private int stateNow = 1;// 1刷新  2更多

    /**
     * Teacher filters start as empty strings, change only through onFilterDone, and are sent only
     * by getTeacher.
     */
    public String sex = "";//老师性别
    public String teacherSubject = "";//老师学科
    public String teacherAge = "";//老师教龄
    public String price = "";//老师价格

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_find_school;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setPaddingSmart(this, constraintLayout);
        // Injection must come before keyword, tagDes and periodCode are read here and before
        // initRecyclerAdapter switches on periodCode and fires the first request.
        ARouter.getInstance().inject(this);
        if (keyword != null)
            tvSearch.setText(keyword);
        // The tag banner appears only for a non-empty tagDes and joins tagName and tagDes with a
        // full-width colon.
        if (tagDes != null && !tagDes.isEmpty()) {
            tvTagInfo.setVisibility(View.VISIBLE);
            tvTagInfo.setText(tagName + "：" + tagDes);
            try {
                // Color.parseColor accepts forms such as "#RRGGBB"; a string it cannot parse, such
                // as "#12", throws IllegalArgumentException and the banner falls back to
                // colorPrimaryDark.
                int color = Color.parseColor(tagColor);
                tvTagInfo.setTextColor(color);
            } catch (IllegalArgumentException e) {
                tvTagInfo.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
            }
        }
        initRecyclerAdapter();
        initRefreshView();
        initTextSearDrawable();
    }

    private void initRefreshView() {
        mFilterContentView.setRefreshHeader(new ClassicsHeader(this));
        // Pull-to-refresh restarts at page 1 so the response replaces the list; finishRefresh is
        // called as soon as the request is issued, not from its callbacks.
        mFilterContentView.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                stateNow = STATE_REFRESH;
                getSchoolListData();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }
        });
    }

    /**
     * 初始化列表、空视图与错误视图
     */
    private void initRecyclerAdapter() {
        rcyList.setNestedScrollingEnabled(false);
        rcyList.setHasFixedSize(true);
        rcyList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Inflated against the refresh layout's parent for its layout params but not attached; the
        // adapter takes it when updateSuccessMethod sets it as the empty view.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) mFilterContentView.getParent(), false);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view retries as a fresh first page, so a successful response
                // replaces rather than appends.
                stateNow = STATE_REFRESH;
                currentPage = 1;
                getSchoolListData();
            }
        });
        errorView = getLayoutInflater().inflate(R.layout.view_error, (ViewGroup) mFilterContentView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateNow = STATE_REFRESH;
                currentPage = 1;
                getSchoolListData();
            }
        });
        // A null periodCode is mapped to "" because switching on a null String throws
        // NullPointerException; "" then takes the default branch.
        switch (periodCode == null ? "" : periodCode) {//根据不同的层级显示不同的布局与搜索条件
            case "07":
            case "06":
                tvSearch.setText("输入关键词查询教师");
                // "06" and "07" share the item_teacher layout, and their clicks always open the
                // detail page, ignoring clickType.
                schoolListAdapter = new SchoolListAdapter(R.layout.item_teacher, null);
                rcyList.setAdapter(schoolListAdapter);
                schoolListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        SchoolBean dataBean = (SchoolBean) adapter.getData().get(position);
                        String url = "http://203.0.113.1:807/#/teacher_info?id=";
                        // The detail route gets the URL prefix under "webTitle", with the item's
                        // id and period code as separate extras.
                        ARouter.getInstance().build("/school/web")
                                .withString("webTitle", url)
                                .withString("schoolID", dataBean.getF_Id())
                                .withString("periodCode", dataBean.getPeriodcode())
                                .navigation();
                    }
                });
                break;
            case "05":
                tvSearch.setText("输入关键词查询机构");
                schoolListAdapter = new SchoolListAdapter(R.layout.item_jigou_card, null);
                rcyList.setAdapter(schoolListAdapter);
                schoolListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        SchoolBean dataBean = (SchoolBean) adapter.getData().get(position);
                        // "select" mode hands the picked SchoolBean to subscribers on the default
                        // EventBus and closes this screen instead of opening details.
                        if ("select".equals(clickType)) {
                            EventBus.getDefault().post(dataBean);
                            finish();
                        } else {
                            String url = "http://203.0.113.1:807/#/organization_info?id=";
                            ARouter.getInstance().build("/school/web")
                                    .withString("webTitle", url)
                                    .withString("schoolID", dataBean.getF_Id())
                                    .withString("periodCode", dataBean.getPeriodcode())
                                    .navigation();
                        }
                    }
                });
                break;
            // Covers every other code, including "" from a null periodCode.
            default://其他
                tvSearch.setText("输入关键词查询学校");
                schoolListAdapter = new SchoolListAdapter(R.layout.item_school_card, null);
                rcyList.setAdapter(schoolListAdapter);
                schoolListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        SchoolBean dataBean = (SchoolBean) adapter.getData().get(position);
                        if ("select".equals(clickType)) {
                            EventBus.getDefault().post(dataBean);
                            finish();
                        } else {
                            String url = "http://203.0.113.1:807/#/school_info?id=";
                            ARouter.getInstance().build("/school/web")
                                    .withString("webTitle", url)
                                    .withString("schoolID", dataBean.getF_Id())
                                    .withString("periodCode", dataBean.getPeriodcode())
                                    .navigation();
                        }
                    }
                });
                break;
        }
        // Trace: after page 1 succeeds currentPage is 2; if that response reported 1, 2 > 1 ends
        // loading, while a reported 3 requests page 2 in STATE_MORE.
        schoolListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (currentPage > totalPagers) {
                    schoolListAdapter.loadMoreEnd();
                } else {
                    stateNow = STATE_MORE;
                    getSchoolListData();
                }
            }
        }, rcyList);
        // view_loading stays as the placeholder until the first response sets data, emptyView or
        // errorView.
        schoolListAdapter.setEmptyView(R.layout.view_loading, (ViewGroup) rcyList.getParent());
        schoolListAdapter.disableLoadMoreIfNotFullPage();//加载不满一页调用这个方法
        // With pages of 25 items, the next page is requested once the list scrolls within 16 items
        // of its end.
        schoolListAdapter.setPreLoadNumber(16);
        //刚开始
        getSchoolListData();
    }

    /**
     * Builds a view_shimmer_school placeholder whose shimmer sweeps left to right over 2000 ms
     * with no tilt, started before the view is returned; its local emptyView shadows the field of
     * that name.
     */
    private View getEmptyView() {
        View emptyView = getLayoutInflater().inflate(R.layout.view_shimmer_school, (ViewGroup) rcyList.getParent(), false);
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) emptyView.findViewById(R.id.shimmer_view_container);
        Shimmer.AlphaHighlightBuilder builder = new Shimmer.AlphaHighlightBuilder();
        Shimmer shimmer = builder
                .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
                .setDuration(2000)
                .setTilt(0)
                .build();
        shimmerFrameLayout.setShimmer(shimmer);
        shimmerFrameLayout.startShimmer();
        return emptyView;
    }

    @Override
    public void onFilterDone(int position, String title, String urlValue) {
        // The tab indicator text is taken from the shared FilterUrl instance, not from this
        // method's arguments.
        dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
        // title must match a menu title exactly; an unmatched title changes no filter but still
        // refreshes. A "学段" choice changes periodCode, which redirects the next getSchoolListData
        // call, while the item layout set in initRecyclerAdapter stays.
        switch (title) {
            case "区域":
                areaCode = urlValue;
                break;
            case "学段":
                periodCode = urlValue;
                break;
            case "性质":
                propertyCode = urlValue;
                break;
            case "类别":
                typeCode = urlValue;
                break;
            case "示范":
                demoCode = urlValue;
                break;
            case "评分":
                scoreSort = urlValue;
                break;
            case "性别":
                sex = urlValue;
                break;
            case "学科":
                teacherSubject = urlValue;
                break;
            case "教龄":
                teacherAge = urlValue;
                break;
            case "课时费用":
                price = urlValue;
                break;

        }
        dropDownMenu.close();
        // autoRefresh runs the onRefresh listener from initRefreshView, so the new filters are
        // fetched from page 1 and replace the list.
        mFilterContentView.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // FilterUrl is a shared instance, so it is cleared here to keep this screen's selections
        // from carrying into a later one.
        FilterUrl.instance().clear();
    }

    @OnClick({R.id.img_back, R.id.tv_search, R.id.tv_map_str})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_search:
                // Index sent as "searchPageItem": null and unlisted codes keep 0, and for example
                // "05" sends 3 while "06" or "07" send 5.
                int searchPageItem = 0;
                switch (periodCode == null ? "" : periodCode) {
                    case "01":
                        searchPageItem = 0;
                        break;
                    case "02":
                        searchPageItem = 0;
                        break;
                    case "03":
                        searchPageItem = 0;
                        break;
                    case "04":
                        searchPageItem = 0;
                        break;
                    case "05":
                        searchPageItem = 3;
                        break;
                    case "06":
                    case "07":
                        searchPageItem = 5;
                        break;
                    case "08":
                        searchPageItem = 1;
                        break;
                    case "09":
                        searchPageItem = 4;
                        break;
                    case "10":
                        searchPageItem = 6;
                        break;
                }
                ARouter.getInstance().build("/index/search/all")
                        .withInt("searchPageItem", searchPageItem)
                        .navigation();
                break;
            case R.id.tv_map_str://查看地图
                // "03" and "05" have their own map routes; every other code, including null, opens
                // the "/index/menu/query_xue_qu" route.
                if ("03".equals(periodCode)) {//访问中学地图
                    ARouter.getInstance().build("/map/high/school").navigation();
                } else if ("05".equals(periodCode)) {
                    ARouter.getInstance().build("/map/org/school").navigation();
                } else {
                    ARouter.getInstance().build("/index/menu/query_xue_qu").navigation();
                }
                break;
        }
    }

    /**
     * 按学段获取列表数据
     */
    private void getSchoolListData() {
        // Each code calls its own fetch method; only "01" to "03" and "05" make the map label
        // visible. A null periodCode forces propertyCode to "02" before getQiTa, as the default
        // branch does when startBy is "start_by_home".
        if (periodCode != null) {
            switch (periodCode) {
                case "01":
                case "02":
                case "03": {
                    initTextMapDrawable();
                    getQiTa();
                    break;
                }
                case "04":
                    getZhongZhuan();
                    break;
                case "05": {
                    initTextMapDrawable();
                    getJiGou();
                    break;
                }
                case "06":
                    getTeacher();
                    break;
                case "07":
                    getEducationList();
                    break;
                default:
                    if (startBy != null)
                        if (startBy.equals("start_by_home")) {
                            propertyCode = "02";
                        }
                    getQiTa();
                    break;
            }
        } else {
            propertyCode = "02";
            getQiTa();
        }
    }


    /**
     * 首次获取到筛选条件时创建顶部筛选菜单
     */
    private void initFilterDropDownView(List<ConditionBean> filterMenu) {
        // Only the first successful response builds the menu; conditions in later responses are
        // ignored, and a null dropDownMenu just skips attaching the adapter.
        if (dropMenuSingleAdapter == null) {
            dropMenuSingleAdapter = new DropMenuSingleAdapter(this, this, filterMenu);
            if (dropDownMenu != null)
                dropDownMenu.setMenuAdapter(dropMenuSingleAdapter);
        }
    }

    /**
     * 其他学校 获取列表数据
     */
    private void getQiTa() {
        // Requests page currentPage with 25 items, filtered by the shared keyword, area, period,
        // property and tag fields.
        GetSchoolListEntity entity = new GetSchoolListEntity(currentPage,
                25,
                keyword,
                areaCode,
                periodCode,
                propertyCode,
                schoolTagCode);
        // The entity is flattened to a Map that is passed as the request parameters.
        Map map = Model2JsonTool.Model2Json(entity);
        HttpManager.getInstance().getSchoolList(map, new ProgressObserver<>(this,
                new OnResultCallBack<GetSchoolListBean>() {
                    @Override
                    public void onSuccess(GetSchoolListBean data, String msg, int currentPage, String currentTime) {
                        updateSuccessMethod(data, currentPage);
                    }

                    @Override
                    public void onError(String msg, String currentTime) {
                        // Failure of any fetch goes to loadFailView, which picks the footer or the
                        // error view by stateNow.
                        loadFailView();
                    }
                }));
    }

    /**
     * 中专 获取列表数据
     */
    private void getZhongZhuan() {
        // Unlike getQiTa, this request also sends typeCode and demoCode but no periodCode; page
        // size is again 25.
        ZhongZhuanEntity entity = new ZhongZhuanEntity(keyword, areaCode, typeCode, propertyCode, demoCode, schoolTagCode, currentPage, 25, "");
        Map map = Model2JsonTool.Model2Json(entity);
        HttpManager.getInstance().getTechnicaListList(map, new ProgressObserver<>(this,
                new OnResultCallBack<GetSchoolListBean>() {
                    @Override
                    public void onSuccess(GetSchoolListBean data, String msg, int currentPage, String currentTime) {
                        updateSuccessMethod(data, currentPage);
                    }

                    @Override
                    public void onError(String msg, String currentTime) {
                        loadFailView();
                    }
                }));
    }

    //获取机构
    private void getJiGou() {
        // This is the only request that sends scoreSort, and it sends neither propertyCode nor
        // periodCode.
        TrainEntity entity = new TrainEntity(keyword, areaCode, typeCode, schoolTagCode, currentPage, 25, "", scoreSort);
        Map map = Model2JsonTool.Model2Json(entity);
        HttpManager.getInstance().getTrainList(map, new ProgressObserver<>(this,
                new OnResultCallBack<GetSchoolListBean>() {
                    @Override
                    public void onSuccess(GetSchoolListBean data, String msg, int currentPage, String currentTime) {
                        updateSuccessMethod(data, currentPage);
                    }

                    @Override
                    public void onError(String msg, String currentTime) {
                        loadFailView();
                    }
                }));
    }

    //获取老师
    private void getTeacher() {
        // Location comes from the city code in AccountPref rather than areaCode, and the four
        // teacher filters from the drop-down are added.
        GetTeacherListEntity entity = new GetTeacherListEntity(keyword, AccountPref.getCityCode(this), sex, schoolTagCode, currentPage, 25, "", teacherSubject, teacherAge, price);
        Map map = Model2JsonTool.Model2Json(entity);
        HttpManager.getInstance().getTeacherList(map, new ProgressObserver<>(this,
                new OnResultCallBack<GetSchoolListBean>() {
                    @Override
                    public void onSuccess(GetSchoolListBean data, String msg, int currentPage, String currentTime) {
                        updateSuccessMethod(data, currentPage);
                    }

                    @Override
                    public void onError(String msg, String currentTime) {
                        loadFailView();
                    }
                }));
    }

    //获取教育列表
    private void getEducationList() {
        // Uses the shorter GetTeacherListEntity constructor with two empty strings after keyword,
        // so only keyword, schoolTagCode and the page vary.
        GetTeacherListEntity entity = new GetTeacherListEntity(keyword, "", "", schoolTagCode, currentPage, 25, "");
        Map map = Model2JsonTool.Model2Json(entity);
        HttpManager.getInstance().getEducationList(map, new ProgressObserver<>(this,
                new OnResultCallBack<GetSchoolListBean>() {
                    @Override
                    public void onSuccess(GetSchoolListBean data, String msg, int currentPage, String currentTime) {
                        updateSuccessMethod(data, currentPage);
                    }

                    @Override
                    public void onError(String msg, String currentTime) {
                        loadFailView();
                    }
                }));
    }

    /**
     * 左侧文字搜索
     */
    private void initTextSearDrawable() {
        Drawable img_search = getResources().getDrawable(R.drawable.ic_search_gray);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to 50 by 50
        // pixels first; without them nothing would show.
        img_search.setBounds(0, 0, 50, 50);
        tvSearch.setCompoundDrawables(img_search, null, null, null);
    }

    /**
     * 地图
     */
    private void initTextMapDrawable() {
        // Called on each fetch for those codes, so the label is shown and its 30 by 30 pixel icon
        // reset every time.
        tvMapStr.setVisibility(View.VISIBLE);
        Drawable img_map = getResources().getDrawable(R.drawable.ic_map_change);
        img_map.setBounds(0, 0, 30, 30);
        tvMapStr.setCompoundDrawables(img_map, null, null, null);
    }

    /**
     * 更新UI状态
     */
    private void updateSuccessMethod(GetSchoolListBean data, int currentPage) {
        // totalPagers takes the page value the callback reported and the field currentPage
        // advances by one, e.g. from 1 to 2 after the first page, which the load-more listener
        // compares against totalPagers.
        totalPagers = currentPage;
        this.currentPage++;
        List<SchoolBean> datalist = data.getDatalist();
        List<ConditionBean> filterMenu = data.getCondition();

        // stateNow keeps STATE_MORE after appending until a refresh or retry sets STATE_REFRESH.
        if (stateNow == STATE_MORE) {
            schoolListAdapter.addData(datalist);
            schoolListAdapter.loadMoreComplete();
        } else if (stateNow == STATE_REFRESH) {
            // An empty first page clears the data and shows emptyView, setting it only when a
            // different empty view, such as the loading one, is current.
            if (datalist.isEmpty()) {
                schoolListAdapter.setNewData(null);
                View currentView = schoolListAdapter.getEmptyView();
                if (currentView != emptyView) {
                    schoolListAdapter.setEmptyView(emptyView);
                }
            } else {
                schoolListAdapter.setNewData(datalist);
            }
        }
        // Runs after every success, but only the first call builds the menu.
        initFilterDropDownView(filterMenu);
    }

    private void loadFailView() {
        // A failed next page marks the load-more footer failed; a failed refresh or first load
        // shows errorView, whose tap starts again from page 1.
        if (stateNow == STATE_MORE) {
            schoolListAdapter.loadMoreFail();
        } else {
            View currentView = schoolListAdapter.getEmptyView();
            if (currentView != errorView) {
                schoolListAdapter.setEmptyView(errorView);
            }
        }
    }

}
