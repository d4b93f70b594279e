/*
 * Shows the school list with a filter drop-down menu and pull-to-refresh. When the page first
 * becomes visible, the newest cached GetSchoolListBean is read from the database on an io thread
 * and used to build the menu and the list. Without a cached row, the list starts empty and page 1
 * is fetched. getQiTa sends the current page and the filter codes. A refresh result replaces the
 * cached row and the list, while a load-more result is appended. currentPage, totalPagers,
 * stateNow and refreshGeneration are shared by the refresh, load-more and filter callbacks.
 */
package huic.com.xcc.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import huic.com.xcc.R;
import huic.com.xcc.adapter.SchoolListAdapter;
import huic.com.xcc.adapter.dropmenu.DropMenuSingleAdapter;
import huic.com.xcc.base.BaseSupportFragment;
import huic.com.xcc.core.App;
import huic.com.xcc.db.dao.DaoSession;
import huic.com.xcc.db.dao.GetSchoolListBeanDao;
import huic.com.xcc.entity.CityListBean;
import huic.com.xcc.entity.ConditionBean;
import huic.com.xcc.entity.FilterUrl;
import huic.com.xcc.entity.GetSchoolListBean;
import huic.com.xcc.entity.SchoolBean;
import huic.com.xcc.entity.request.GetSchoolListEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StatusBarUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学校列表页
 */
public class SchoolPageFragment extends BaseSupportFragment implements OnFilterDoneListener {

    /**
     * Created in initRecyclerView once the cached data, or its absence, is known; the request
     * callbacks in getQiTa write into it.
     */
    private SchoolListAdapter schoolListAdapter;

    @BindView(R.id.rcy_list)
    RecyclerView rcyList;
    @BindView(R.id.mFilterContentView)
    SmartRefreshLayout mFilterContentView;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.tv_local)
    TextView tvLocal;
    @BindView(R.id.constraint_layout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    private DropMenuSingleAdapter dropMenuSingleAdapter;

    private DaoSession daoSession;
    private GetSchoolListBeanDao getSchoolListBeanDao;

    /**
     * Next page to request, starting at 1; each accepted response increments it, and a refresh
     * resets it to 1.
     */
    private int currentPage = 1;
    private int totalPagers = 1;

    /**
     * Filter values sent with every request; onFilterDone sets the area, period and property
     * codes, while keyword and schoolTagCode are never assigned in this class and stay empty.
     */
    private String periodCode = "";
    private String keyword = "";
    private String areaCode = "";
    private String propertyCode = "";
    private String schoolTagCode = "";

    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;

    /**
     * Kind of the next request; getQiTa copies it into requestState when sending, so a later
     * change cannot redirect a response already in flight.
     */
    private int stateNow = STATE_REFRESH;

    /**
     * Advanced by each pull-to-refresh, so responses to requests sent before it are ignored.
     */
    private int refreshGeneration = 0;


    public static SchoolPageFragment newInstance() {
        return new SchoolPageFragment();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_school_page, container, false);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The cache read runs on an io thread and its result is handled on the main thread; the
        // Disposable is kept so onDestroyView can cancel it.
        subscribe = Observable.create(new ObservableOnSubscribe<GetSchoolListBean>() {
            @Override
            public void subscribe(ObservableEmitter<GetSchoolListBean> e) throws Exception {
                // initDB must run before the query because it sets getSchoolListBeanDao, which
                // onSuccess also needs to rewrite the cache.
                initDB();
                // Ordering by id descending puts the newest stored row first.
                List<GetSchoolListBean> getSchoolListBeans = getSchoolListBeanDao.queryBuilder()
                        .orderDesc(GetSchoolListBeanDao.Properties.Id)
                        .list();
                if (getSchoolListBeans != null && getSchoolListBeans.size() > 0) {
                    e.onNext(getSchoolListBeans.get(0));
                } else {
                    // RxJava 2 treats a null item as an error, so with no cached row the error
                    // consumer runs; it builds an empty list, which makes initRecyclerView request
                    // page 1.
                    e.onNext(null);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetSchoolListBean>() {
                    @Override
                    public void accept(GetSchoolListBean getSchoolListBean) throws Exception {
                        List<ConditionBean> condition = getSchoolListBean.getCondition();
                        List<SchoolBean> datalist = getSchoolListBean.getDatalist();
                        initFilterDropDownView(condition);
                        initRecyclerView(datalist);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        initRecyclerView(null);
                    }
                });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so getPoiSearchEvent receives city events
        // for the fragment's whole life.
        EventBus.getDefault().register(this);
        StatusBarUtil.setPaddingSmart(_mActivity, constraintLayout);
        initTextDrawable();
        initPullRefreshView();
    }

    /**
     * 初始化搜索TextView的左侧搜索图片
     */
    private void initTextDrawable() {
        Drawable drawable = getResources().getDrawable(R.drawable.ic_search_gray);
        // setCompoundDrawables draws with the drawable's own bounds, so without this 50 by 50
        // pixel box the icon would not appear.
        drawable.setBounds(0, 0, 50, 50);
        tvSearch.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 初始化下拉刷新视图
     */
    private void initPullRefreshView() {
        mFilterContentView.setRefreshHeader(new ClassicsHeader(_mActivity));
        mFilterContentView.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts paging at page 1 and bumps the generation, so onSuccess drops
                // responses to earlier requests. Example: a page-3 load-more is in flight with
                // generation 0, the user pulls, and the generation becomes 1. When the page-3
                // reply arrives it is ignored, so it does not move currentPage past the fresh page
                // 1.
                currentPage = 1;
                stateNow = STATE_REFRESH;
                refreshGeneration++;
                getQiTa();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 初始化recyclerview
     */
    private void initRecyclerView(List<SchoolBean> loadList) {
        schoolListAdapter = new SchoolListAdapter(R.layout.item_school_card, loadList);
        schoolListAdapter.setEmptyView(getEmptyView());
        rcyList.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        schoolListAdapter.setEmptyView(R.layout.view_loading, (ViewGroup) rcyList.getParent());
        rcyList.setAdapter(schoolListAdapter);
        schoolListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SchoolBean schoolBean = (SchoolBean) adapter.getData().get(position);
                ARouter.getInstance().build("/school/web")
                        .withString("webTitle", "http://203.0.113.10:807/#/school_info?id=")
                        .withString("schoolID", schoolBean.getF_Id())
                        .withString("periodCode", schoolBean.getPeriodcode())
                        .navigation();
            }
        });
        // currentPage points past the last page loaded from the network (1 for a list built from
        // the cache), so paging ends when it exceeds totalPagers.
        schoolListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with totalPagers 3, page 1 leaves currentPage at 2, and pages 2 and 3
                // leave it at 4. The next request then ends loading instead of fetching.
                if ((currentPage) > totalPagers) {
                    schoolListAdapter.loadMoreEnd();
                } else {
                    // A list built from the cache has no network page yet, so page 1 is fetched
                    // as a refresh instead of being appended again.
                    stateNow = currentPage == 1 ? STATE_REFRESH : STATE_MORE;
                    getQiTa();
                }
            }
        }, rcyList);
        // Load-more stays off while the items do not fill the screen, and the next page is
        // requested early, once the end is within 20 items.
        schoolListAdapter.disableLoadMoreIfNotFullPage();
        schoolListAdapter.setPreLoadNumber(20);
        if (loadList == null) {
            // stateNow is still STATE_REFRESH at this point, so the first response takes the
            // refresh branch, which fills the list and writes the cache.
            getQiTa();
        }
    }

    /**
     * 筛选完毕后的回调
     *
     * @param position   选中位置
     * @param positionId 选中的id
     */
    @Override
    public void onFilterDone(int position, String positionTitle, String positionId) {

        Logger.d(positionTitle);

        // Every column except index 3 takes its header text from the position and title stored in
        // the FilterUrl singleton.
        if (position != 3) {
            dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
        }
        // The column is recognised by its title; any other title changes no code but still
        // triggers the refresh below.
        switch (positionTitle) {
            case "区域":
                areaCode = positionId;
                break;
            case "学段":
                periodCode = positionId;
                break;
            case "性质":
                propertyCode = positionId;
                break;
            default:
                break;
        }

        dropDownMenu.close();

        // autoRefresh fires onRefresh, which resets paging and sends a request with the new codes.
        mFilterContentView.autoRefresh();
    }

    /**
     * 获取学校列表网络请求
     */
    private void getQiTa() {
        // The page size is fixed at 25; the entity is turned into a map of parameters for
        // HttpManager.
        GetSchoolListEntity getSchoolListEntity =
                new GetSchoolListEntity(currentPage, 25, keyword, areaCode, periodCode, propertyCode, schoolTagCode);

        Map<String, Object> map = Model2JsonTool.Model2Json(getSchoolListEntity);
        // Both values are captured now, so the callback handles the response by the state and
        // generation in force when the request was sent.
        final int requestState = stateNow;
        final int requestGeneration = refreshGeneration;
        HttpManager.getInstance().getSchoolList(
                map,
                new ProgressObserver<GetSchoolListBean>(_mActivity, new OnResultCallBack<GetSchoolListBean>() {
                    @Override
                    public void onSuccess(GetSchoolListBean getSchoolListBean, String message, int totalpage, String rows) {
                        if (requestGeneration != refreshGeneration) {
                            return;
                        }
                        totalPagers = totalpage;
                        // Only accepted responses advance the page, so after a failure the same
                        // page is requested again.
                        currentPage++;
                        List<SchoolBean> loadList = getSchoolListBean.getDatalist();
                        List<ConditionBean> condition = getSchoolListBean.getCondition();
                        // Load-more appends the page. A refresh rebuilds the filter menu, replaces
                        // the single cached row and swaps in the new list data. The last two steps
                        // happen only once initDB has set the DAO.
                        if (requestState == STATE_MORE) {
                            schoolListAdapter.addData(loadList);
                            schoolListAdapter.loadMoreComplete();
                        } else {
                            initFilterDropDownView(condition);
                            if(getSchoolListBeanDao != null) {
                                getSchoolListBeanDao.deleteAll();
                                getSchoolListBeanDao.insert(getSchoolListBean);
                                schoolListAdapter.setNewData(loadList);
                            }
                        }

                    }

                    @Override
                    public void onError(String code, String msg) {
                        schoolListAdapter.loadMoreFail();
                        Toast.makeText(_mActivity, msg, Toast.LENGTH_SHORT).show();
                    }
                })
        );
    }

    /**
     * 初始化下拉菜单DropMenuSingleAdapter
     */
    private void initFilterDropDownView(List<ConditionBean> conditionBeans) {
        // The menu adapter is built once, from the first condition list received.
        if (dropMenuSingleAdapter == null) {
            dropMenuSingleAdapter = new DropMenuSingleAdapter(_mActivity, SchoolPageFragment.this, conditionBeans);
            dropDownMenu.setMenuAdapter(dropMenuSingleAdapter);
        } else {
            synchronized (dropMenuSingleAdapter) {
                dropMenuSingleAdapter.notify();
            }
        }
    }

    @OnClick({R.id.tv_local, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_local:
                ARouter.getInstance()
                        .build("/select/city")
                        .navigation();
                break;
            case R.id.tv_search:
                ARouter.getInstance()
                        .build("/index/search/all")
                        .withInt("searchPageItem", 0)
                        .navigation();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPoiSearchEvent(CityListBean.CityBean city) {
        tvLocal.setText(city.getF_FullName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * recyclerview 空布局
     */
    private View getEmptyView() {
        // The placeholder shimmer sweeps left to right over 2000 ms with no tilt and starts at
        // once, so it animates while the list has no items.
        View inflate = getLayoutInflater().inflate(R.layout.view_shimmer_school, (ViewGroup) rcyList.getParent(), false);
        ShimmerFrameLayout shimmer_view_container = (ShimmerFrameLayout) inflate.findViewById(R.id.shimmer_view_container);
        Shimmer.AlphaHighlightBuilder builder = new Shimmer.AlphaHighlightBuilder();
        builder.setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
                .setDuration(2000)
                .setTilt(0);
        shimmer_view_container.setShimmer(builder.build());
        shimmer_view_container.startShimmer();
        return inflate;
    }

    private void initDB() {
        // Called on the io thread inside onLazyInitView; the DAO it stores is later read by
        // onSuccess on the main thread.
        App co = (App) _mActivity.getApplication();
        daoSession = co.getDaoSession();
        getSchoolListBeanDao = daoSession.getGetSchoolListBeanDao();
    }

    Disposable subscribe;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing the cache read keeps its consumer from touching the list after the views are
        // gone.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }

    }
}
