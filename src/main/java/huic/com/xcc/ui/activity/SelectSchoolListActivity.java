/*
 * Lists schools in pages of 15 with a drop-down filter menu and pull-to-refresh, and hands the
 * tapped school back over EventBus. initData injects the route extras, sets up the list and the
 * refresh layout, and loads page 1. Refreshing resets currentPage and stateNow, and loading more
 * advances them; getSchoolListData reads both, plus the filter fields, to build each request. Its
 * success callback records the page count and replaces or appends rows according to stateNow.
 * Choosing a filter stores its value and triggers a refresh; tapping a row posts a SearchRespEvent
 * and closes the screen.
 */
package huic.com.xcc.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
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
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.LoadingObserver;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.ui.search.event.SearchRespEvent;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StatusBarUtil;
import huic.com.xcc.utils.StringUtil;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 选择学校列表  -- 单选
 */
@Route(path = "/select/school/list")
public class SelectSchoolListActivity extends BaseSupportActivity implements
        OnFilterDoneListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.mFilterContentView)
    SmartRefreshLayout mFilterContentView;
    @BindView(R.id.constraint_layout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.rcy_list)
    RecyclerView rcyList;

    @Autowired
    public String periodCode;
    @Autowired
    public String btnType;

    private SchoolListAdapter schoolListAdapter;
    private DropMenuSingleAdapter dropMenuSingleAdapter;
    private static final int STATE_REFRESH = 1; // 下拉刷新
    private static final int STATE_MORE = 2;// 上拉加载更多


    //默认当前页是 第一页
    private int currentPage = 1;
    //默认总共是 1页
    private int totalPagers = 1;
    /**
     * Set before each request and read back in onSuccess: STATE_MORE appends the returned page and
     * any other value replaces the list. totalPagers stays 1 until the first response arrives.
     */
    private int stateNow = STATE_REFRESH;

    //搜索
    private String keyword;
    //区域
    private String areaCode;
    // 性质
    private String propertyCode;
    // 类别
    private String typeCode;
    // 示范
    private String demoCode;
    // 排序方式
    private String scoreSort;
    // 学校标签
    private String schoolTagCode;


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        StatusBarUtil.setPaddingSmart(SelectSchoolListActivity.this, linTitle);
        EventBus.getDefault().register(this);
        ARouter.getInstance().inject(this);

        initRecyclerAdapter();

        // The indicator is turned off unless btnType equals "buttonOne"; a missing extra (null)
        // takes this branch too, without equals ever being called on null.
        if (btnType == null || !btnType.equals("buttonOne")) {
            // 学校列表 --- 单选 控制是否打开 全部筛选中的 学段
            dropDownMenu.setIndicatorVisibi(false);
        }
        // 全部加载完成后底部跟随内容
        mFilterContentView.setEnableFooterFollowWhenLoadFinished(true);
        //头部
        mFilterContentView.setRefreshHeader(new ClassicsHeader(this));
        //底部
        mFilterContentView.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Translate));
        mFilterContentView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (schoolListAdapter != null) {
                    // Jumps back to the top so that the reloaded first page starts in view.
                    rcyList.scrollToPosition(0);
                }
                //每次刷新都要在第一页开始
                currentPage = 1;
                stateNow = STATE_REFRESH;
                getSchoolListData();

                // The header is closed straight away rather than when the request returns.
                refreshlayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // currentPage is raised before the check. With totalPagers 3 and currentPage 3 it
                // becomes 4, and 4 > 3, so no request is made and the footer shows no more data. A
                // later refresh sets currentPage back to 1.
                currentPage++;
                if (currentPage > totalPagers) {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                } else {
                    stateNow = STATE_MORE;
                    getSchoolListData();
                }
                refreshlayout.finishLoadMore();
            }
        });

        // The initial load uses the defaults, page 1 in STATE_REFRESH, so the first result
        // replaces the adapter's contents.
        getSchoolListData();
    }

    private void initRecyclerAdapter() {
        rcyList.setNestedScrollingEnabled(false);
        rcyList.setHasFixedSize(true);
        rcyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is created with null initial data; rows appear only when onSuccess calls
        // setNewData.
        schoolListAdapter = new SchoolListAdapter(R.layout.item_school_card_normal, null);
        rcyList.setAdapter(schoolListAdapter);

        schoolListAdapter.setOnItemClickListener(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_select_school_list;
    }

    @OnClick({R.id.img_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_search:
                // Sends searchType 1 and the current periodCode; when StringUtil.isNotNullOrEmpty
                // rejects periodCode, the fixed string "01,02,03" is sent instead.
                ARouter.getInstance().build("/index/search/all")
                        .withInt("searchType", 1)
                        // 判断当前学段
                        .withString("searchPeriodCodeStr",StringUtil.isNotNullOrEmpty(periodCode)?periodCode:"01,02,03")
                        .navigation();
                break;
        }
    }

    /**
     * 获取 学校列表数据
     *
     */
    private void getSchoolListData() {

        // The page size is fixed at 15, and currentPage must already hold the wanted page, because
        // the callers adjust it before calling here.
        GetSchoolListEntity getSchoolListEntity = new GetSchoolListEntity(currentPage,15,
                keyword,
                areaCode,
                periodCode,
                propertyCode,
                schoolTagCode);
        //传递筛选参数
        Map<String, String> params = Model2JsonTool.Model2Json(getSchoolListEntity);
        // 类别, 示范 and 评分 go too, under the names the technical and training lists send them by.
        params.put("TypeCode", StringUtil.replaceNull(typeCode));
        params.put("DemoCode", StringUtil.replaceNull(demoCode));
        params.put("ScoreSort", StringUtil.replaceNull(scoreSort));

        HttpManager.getInstance().getSchoolList(params,
                new LoadingObserver<GetSchoolListBean>(this, new OnResultCallBack<GetSchoolListBean>() {
            @Override
            public void onSuccess(GetSchoolListBean result, String code, int pageCount, String msg) {

                //获取pageCount
                totalPagers = pageCount;

                List<SchoolBean> schoolBeanList = result.getDatalist();
                List<ConditionBean> conditionBeanList = result.getCondition();

                if (stateNow == STATE_MORE) {
                    schoolListAdapter.addData(schoolBeanList);
                } else {
                    schoolListAdapter.setNewData(schoolBeanList);
                }

                initFilterDropDownView(conditionBeanList);
            }

            @Override
            public void onError(String code, String msg) {
                // On error only the server message is shown; the list, currentPage and stateNow
                // are left as they were.
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        }));

    }

    /**
     * 过滤条件初始化
     * @param conditionBeanList conditionBeanList
     */
    private void initFilterDropDownView(List<ConditionBean> conditionBeanList) {

        // The null check means the menu adapter is built once per activity, from the first
        // response's conditions; condition lists from later responses are ignored.
        if (dropMenuSingleAdapter == null) {

            dropMenuSingleAdapter = new DropMenuSingleAdapter(this, this, conditionBeanList);

            //init menu头部菜单
            dropDownMenu.setMenuAdapter(dropMenuSingleAdapter);
        }
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {

        //  FilterUrl.instance().position          给予下面更新条件 , 然后再网络请求拼接get请求参数
        //  FilterUrl.instance().positionTitle      显示在菜单头部
        if (position != 3) {
            // The header text comes from the shared FilterUrl state, not from the arguments;
            // position 3 skips this update.
            dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
        }
        // Matches on the menu title text, so choosing "区域" with urlValue "X" sets areaCode to "X".
        // A title not listed changes no field, yet the menu still closes and the list still
        // reloads. "示范" also clears periodCode, so a demo choice drops any period filter.
        switch (positionTitle) {
            case "学段":
                periodCode = urlValue;
                break;
            case "类别":
                typeCode = urlValue;
                break;
            case "性质":
                propertyCode = urlValue;
                break;
            case "区域":
                areaCode = urlValue;
                break;
            case "评分":
                scoreSort = urlValue;
                break;
            case "示范":
                periodCode = "";
                demoCode = urlValue;
                break;
        }
        dropDownMenu.close();
        // autoRefresh runs the refresh listener set in initData, so the new filters are requested
        // from page 1 and replace the list.
        mFilterContentView.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initData; the FilterUrl clear that follows keeps earlier
        // picks from carrying into the next time this list opens.
        EventBus.getDefault().unregister(this);
        //清除点击的条件
        FilterUrl.instance().clear();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // position indexes the adapter's current data, which holds SchoolBean rows set in
        // onSuccess.
        SchoolBean schoolBean = (SchoolBean) adapter.getData().get(position);

        // The event carries the id, period code, short name and logo, and it is posted before
        // finish while this activity is still registered.
        SearchRespEvent searchEvent = new SearchRespEvent(schoolBean.getF_Id(),
                schoolBean.getPeriodcode(), schoolBean.getShortname(), schoolBean.getLogo());
        EventBus.getDefault().post(searchEvent);
        finish();
    }

    /**
     * Closes the list whenever a non-null SearchRespEvent is posted while it is registered,
     * whichever screen posts it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEvent(SearchRespEvent event) {
        if(event!=null){
        finish();}
    }

}
