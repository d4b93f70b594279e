/*
 * Builds the home screen: a header with a banner and a grid of menu tags, two tabbed feed
 * fragments below it, pull-to-refresh, and a toolbar that fades in as the header collapses.
 * initData sets up the listeners, registers for EventBus events, shows the header from the
 * HomeBean row stored in the local database, and creates the tabs. onLazyInitView and each
 * pull-to-refresh then fetch the header from the server, redraw the menu and banner, and replace
 * the stored row, so the next launch starts from the newest copy. The menu list the user picked is
 * posted as a sticky MyMenuEvent. The EventBus registration and the cache-read subscription are
 * released in onDestroy.
 */
package huic.com.xcc.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import huic.com.xcc.R;
import huic.com.xcc.adapter.ViewPagerFragmentAdapter;
import huic.com.xcc.adapter.indicator.TabNavigatorAdapter;
import huic.com.xcc.base.BaseSupportFragment;
import huic.com.xcc.core.App;
import huic.com.xcc.db.dao.DaoSession;
import huic.com.xcc.db.dao.HomeBeanDao;
import huic.com.xcc.entity.CityListBean;
import huic.com.xcc.entity.HomeBean;
import huic.com.xcc.entity.HomeMenu;
import huic.com.xcc.entity.HotBanner;
import huic.com.xcc.entity.event.MyMenuEvent;
import huic.com.xcc.entity.request.LoginEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.GlideImageLoader;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.Model2JsonTool;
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
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomePageFragment extends BaseSupportFragment
        implements OnRefreshListener,
        AppBarLayout.OnOffsetChangedListener {


    /**
     * Parallel arrays: the tab at index i gets title TabStrArr[i] and feed code TabCodeArr[i]. The
     * loop in initData uses TabStrArr.length, so TabCodeArr needs at least as many entries.
     */
    public String[] TabStrArr = {"问答", "热点"};
    public String[] TabCodeArr = {"03", "01"};
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.flow_layout)
    TagFlowLayout mMenuTagFlowLayout;
    @BindView(R.id.toolbar1)
    Toolbar toolbar1;
    @BindView(R.id.tv_local_str)
    TextView tvLocalStr;
    @BindView(R.id.img_calendar)
    ImageView imgCalendar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.img_search)
    TextView imgSearch;
    /**
     * Holds one feed fragment per tab; it feeds the pager adapter and also receives the "refresh"
     * signal in onRefresh.
     */
    private List<BaseSupportFragment> fragmentList = new ArrayList<>();
    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;
    /**
     * The object the tag adapter was built over; later menu updates must change this list in place
     * so the adapter sees them.
     */
    private List<HomeMenu> allHomeMenuList = new ArrayList<>();
    private TagAdapter<HomeMenu> tagAdapter;
    private HomeBeanDao homeBeanDao;
    private DaoSession daoSession;
    /**
     * Subscription for the cache read started in initData, disposed in onDestroy.
     */
    private Disposable subscribe;

    public static HomePageFragment newInstance() {
        return new HomePageFragment();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_page, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }
    @Override
    public void setData(@Nullable Object data) {

    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both views get top padding for the status bar, so the header and toolbar do not draw
        // under it.
        StatusBarUtil.setPaddingSmart(_mActivity, mRefreshLayout);
        StatusBarUtil.setPaddingSmart(_mActivity, toolbar1);
        // Only pull-down refresh is used here; paging is done by the feeds inside the tabs.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
        mAppbarLayout.addOnOffsetChangedListener(this);
        // Sets homeBeanDao on the main thread as well, because the network success callback writes
        // the cache through it.
        initDB();
        // Needed for getPoiSearchEvent to receive city picks; matched by unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Reads the stored header on an io thread and builds the header on the main thread. The
        // first stored row is used, and a failed read still sets up the header by passing null.
        subscribe = Observable.create(new ObservableOnSubscribe<HomeBean>() {
            @Override
            public void subscribe(ObservableEmitter<HomeBean> e) throws Exception {
                initDB();
                List<HomeBean> list = homeBeanDao.queryBuilder().list();
                if (list != null && list.size() > 0) {
                    e.onNext(list.get(0));
                } else {
                    e.onNext(null);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HomeBean>() {
                    @Override
                    public void accept(HomeBean homeBean) throws Exception {
                        initHeaderView(homeBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        initHeaderView(null);
                    }
                });

        for (int i = 0; i < TabStrArr.length; i++) {
            fragmentList.add(HomePageListFragment.newInstance(TabCodeArr[i]));
        }

        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(getChildFragmentManager(), fragmentList, TabStrArr);
        viewPager.setAdapter(viewPagerFragmentAdapter);
        // With a limit of 2 and only two tabs, both feed fragments are kept alive while the user
        // switches between them.
        viewPager.setOffscreenPageLimit(2);
        initIndicator();

    }

    /**
     * The server fetch waits for the lazy init, so it runs only when the fragment is first shown.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getHomeHeaderData();
    }

    /**
     * Starts the banner's loader and style every time, even with no data; the menu and banner are
     * filled only when the stored bean has entries. The stored personal menu is posted so
     * listeners get it before the network reply.
     */
    private void initHeaderView(HomeBean homeBean) {
        mBanner.setImageLoader(new GlideImageLoader())
                .setBannerAnimation(Transformer.Default)
                .setBannerStyle(3)
                .start();
        if (homeBean != null) {
            List<HomeMenu> menuBeanList = homeBean.getMenu();
            if (!menuBeanList.isEmpty()) {
                setMenu(homeBean.getMenu());
            }
            List<HotBanner> hotBanners = homeBean.getHot();
            if (!hotBanners.isEmpty()) {
                setBanner(homeBean.getHot());
            }

            List<HomeMenu> mymenu = homeBean.getMymenu();
            if (mymenu != null) {
                EventBus.getDefault().postSticky(new MyMenuEvent(mymenu));
            }
        }
    }

    /**
     * Sends an empty LoginEntity as the request. On success the menu and banner are redrawn, and
     * the database is cleared and then given this bean, so the cache keeps a single row, the one
     * the startup read takes first. On error nothing changes, so the cached header stays on
     * screen.
     */
    private void getHomeHeaderData() {
        //获取数据
        Map<String, String> stringStringMap = Model2JsonTool.Model2Json(new LoginEntity());
        HttpManager.getInstance().getHome(stringStringMap, new ProgressObserver<HomeBean>(_mActivity, new OnResultCallBack<HomeBean>() {
            @Override
            public void onSuccess(HomeBean returnBean, String Message, int pageCount, String code) {
                List<HomeMenu> menuBeanList = returnBean.getMenu();
                if (!menuBeanList.isEmpty()) {
                    setMenu(returnBean.getMenu());
                }
                List<HotBanner> hotBanners = returnBean.getHot();
                if (!hotBanners.isEmpty()) {
                    setBanner(returnBean.getHot());
                }
                homeBeanDao.deleteAll();
                homeBeanDao.insert(returnBean);
                List<HomeMenu> mymenu = returnBean.getMymenu();
                if (mymenu != null) {
                    // Posted as sticky, so subscribers that register later still receive the
                    // latest personal menu.
                    EventBus.getDefault().postSticky(new MyMenuEvent(mymenu));
                }
            }

            @Override
            public void onError(String error, String code) {

            }
        }));
    }

    /**
     * On the first call the given list becomes the backing list and the adapter and tag click
     * handler are built once. On later calls the contents are copied into that same list and the
     * adapter is notified.
     */
    private void setMenu(final List<HomeMenu> allHomeMenuList) {
        if (tagAdapter != null) {
            this.allHomeMenuList.clear();
            this.allHomeMenuList.addAll(allHomeMenuList);
            tagAdapter.notifyDataChanged();
        } else {
            this.allHomeMenuList = allHomeMenuList;
            tagAdapter = new TagAdapter<HomeMenu>(this.allHomeMenuList) {
                @Override
                public View getView(FlowLayout parent, int position, final HomeMenu homeMenu) {
                    View rootView = getLayoutInflater().inflate(R.layout.item_home_menu, mMenuTagFlowLayout, false);
                    final ConstraintLayout constraintLayout = rootView.findViewById(R.id.constraint_layout);

                    final ImageView imgMenu = rootView.findViewById(R.id.img_menu);
                    final TextView tvMenuName = rootView.findViewById(R.id.tv_menu_name);
                    // Sizing is deferred with post, so the flow layout's width is read on a later
                    // main-thread pass instead of while getView runs.
                    rootView.post(new Runnable() {
                        @Override
                        public void run() {
                            int mapWidth = mMenuTagFlowLayout.getWidth()
                                    - (mMenuTagFlowLayout.getPaddingLeft()
                                    + mMenuTagFlowLayout.getPaddingRight());
                            // Four tags fit in a row, each with a height-to-width ratio of 4:5;
                            // for example, a 1080-pixel-wide layout with 40 pixels of padding on
                            // each side leaves 1000 pixels, so each tag is 250 by 200.
                            int constraintLayoutWidth = mapWidth / 4;
                            int constraintLayoutHeight = mapWidth / 5;
                            FrameLayout.LayoutParams layoutParams =
                                    new FrameLayout.LayoutParams(constraintLayoutWidth, constraintLayoutHeight);

                            constraintLayout.setLayoutParams(layoutParams);

                            tvMenuName.setText(homeMenu.getMenuname());
                            ImageLoaderUtil.loadImageNormal(_mActivity, homeMenu.getMenuicon(), imgMenu);
                        }
                    });

                    return rootView;
                }
            };

            mMenuTagFlowLayout.setAdapter(tagAdapter);
            mMenuTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Reads from the field rather than the parameter, so taps use the contents
                    // after any later update.
                    HomeMenu homeMenu = HomePageFragment.this.allHomeMenuList.get(position);
                    String menucode = homeMenu.getMenucode();
                    // Menus with this fixed id open the shop home if the user is logged in, and
                    // the login screen otherwise.
                    if (homeMenu.getF_Id().equals("e32e54f6-3092-4fc7-9153-2b1339742b3c")) {
                        if (AccountPref.getIsLogin(_mActivity)) {
                            ARouter.getInstance()
                                    .build("/shop/home/page")
                                    .navigation();
                        } else {
                            ARouter.getInstance()
                                    .build("/main/login")
                                    .navigation();
                        }
                    } else {
                        // Any other menu uses its menucode as the route path, together with its
                        // name, period code, id and a start marker; a null or empty code makes the
                        // tap do nothing.
                        if (menucode != null && !menucode.isEmpty()) {
                            ARouter.getInstance()
                                    .build(menucode)
                                    .withString("menuName", homeMenu.getMenuname())
                                    .withString("periodCode", homeMenu.getPeriodCode())
                                    .withString("startBy", "start_by_home")
                                    .withString("menuId", homeMenu.getF_Id())
                                    .navigation();
                        }
                    }
                    return false;
                }
            });

        }
    }


    /**
     * Splits the banner entries into lists by index, so position n in a click refers to entry n's
     * picture, title, link and type code.
     */
    private void setBanner(List<HotBanner> hotBannerList) {
        final List<String> bannerImageUrls = new ArrayList<>();
        List<String> bannerTitles = new ArrayList<>();
        final List<String> clickUrlList = new ArrayList<>();
        final List<String> clickNativeList = new ArrayList<>();
        for (HotBanner hotBanner : hotBannerList) {
            bannerImageUrls.add(hotBanner.getPicname());
            bannerTitles.add(hotBanner.getDes());
            clickUrlList.add(hotBanner.getUrl());
            clickNativeList.add(hotBanner.getTypecode());
        }
        mBanner.update(bannerImageUrls, bannerTitles);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                String nativePosition = clickNativeList.get(position);
                // A non-empty type code is used as an in-app route path; otherwise the entry's
                // link opens in the web route.
                if (StringUtil.isNotNullOrEmpty(nativePosition)) {
                    //原生
                    ARouter.getInstance()
                            .build(nativePosition)
                            .navigation();
                } else {
                    //内嵌
                    String clickUrl = clickUrlList.get(position);
                    ARouter.getInstance()
                            .build("/web/url")
                            .withString("webUrl", clickUrl)
                            .navigation();
                }
            }
        });
    }

    /**
     * Gets the DAO from the shared session held by the App instance.
     */
    private void initDB() {
        daoSession = ((App) _mActivity.getApplication()).getDaoSession();
        homeBeanDao = daoSession.getHomeBeanDao();
    }

    /**
     * Delivered on the main thread, so the location label can be updated directly when a city is
     * picked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPoiSearchEvent(CityListBean.CityBean event) {
        tvLocalStr.setText(event.getF_FullName());
    }



    @OnClick({R.id.img_calendar, R.id.img_search, R.id.tv_local_str})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_calendar:
                ARouter.getInstance()
                        .build("/event/home")
                        .navigation();
                break;
            case R.id.tv_local_str:
                ARouter.getInstance()
                        .build("/select/city")
                        .navigation();
                break;
            case R.id.img_search:
                ARouter
                        .getInstance()
                        .build("/index/search/all")
                        .navigation();
                break;
            default:
                break;
        }
    }


    /**
     * Builds the tab strip from the same titles as the pager; ViewPagerHelper.bind keeps the
     * indicator in step with pager scrolls and page changes.
     */
    private void initIndicator() {
        /**
         * 指示器
         */
        CommonNavigator commonNavigator = new CommonNavigator(_mActivity);
        commonNavigator.setAdapter(new TabNavigatorAdapter(TabStrArr, viewPager));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Refetches the header and sends "refresh" to each tab fragment's setData. The refresh spinner
     * is closed at once, without waiting for either request to finish.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getHomeHeaderData();
        for (BaseSupportFragment baseSupportFragment : fragmentList) {
            baseSupportFragment.setData("refresh");
        }
        refreshLayout.finishRefresh();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Maps the collapse offset to an alpha value from 0 to 255: with a scroll range of 300 and
        // an offset of -150, 255 / 300 * -150 is -127.5, whose absolute value is cut to 127,
        // giving about half opacity on a white background.
        int alpha = (int) Math.abs((255.0f / appBarLayout.getTotalScrollRange() * verticalOffset));
        toolbar1.setBackgroundColor(Color.argb(alpha, 0xFF, 0xFF, 0xFF));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Disposing stops a cache read that is still pending from calling initHeaderView after the
        // fragment is destroyed.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }
}
