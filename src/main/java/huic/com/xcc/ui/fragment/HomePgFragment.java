/*
 * Shows the home tab: a pull-to-refresh list of moment posts loaded page by page, topped by a
 * header that holds a banner and a grid of menu tags filled from a separate home request. initData
 * registers for EventBus city events and pads the top bar for the status bar. It then builds the
 * list and its header, which issues the first home request and the first page request, and finally
 * installs the refresh header. currentPage, totalPagers and stateNow are shared by the refresh
 * listener, the load-more listener and the page callback, which reads stateNow to choose between
 * replacing and appending. Taps on a row or its children open web pages or user pages, or trigger
 * share, like, follow or delete.
 */
package huic.com.xcc.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.oademo.huic.status_manager.bean.StatusWrapper;
import com.oademo.huic.status_manager.impl.RecyclerViewStatusManager;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import huic.com.xcc.R;
import huic.com.xcc.adapter.HomeFreshAdapter;
import huic.com.xcc.base.BaseSupportFragment;
import huic.com.xcc.entity.CityListBean;
import huic.com.xcc.entity.HomeBean;
import huic.com.xcc.entity.HomeMenu;
import huic.com.xcc.entity.HotBanner;
import huic.com.xcc.entity.MomentListBean;
import huic.com.xcc.entity.ShareEntity;
import huic.com.xcc.entity.request.LikeEntity;
import huic.com.xcc.entity.request.LoginEntity;
import huic.com.xcc.entity.request.MomentEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.widget.RecycleViewDivider;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.GlideImageLoader;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.MomentUtils;
import huic.com.xcc.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePgFragment extends BaseSupportFragment {
    @BindView(R.id.tv_local_str)
    TextView tvLocalStr;
    @BindView(R.id.img_search)
    TextView imgSearch;
    @BindView(R.id.rcy_home_new)
    RecyclerView rcyHomeNew;
    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;
    @BindView(R.id.mFilterContentView)
    SmartRefreshLayout mFilterContentView;
    private HomeFreshAdapter homeFreshAdapter;
    private RecyclerViewStatusManager mStatusManager;
    private Banner mBanner;
    private TagFlowLayout mMenuTagFlowLayout;
    private TagAdapter<HomeMenu> tagAdapter;
    /**
     * Backing list handed to the tag adapter when it is created; setMenu refills this same list in
     * place, so it is final and never reassigned.
     */
    private final List<HomeMenu> menuItems = new ArrayList<>();
    /**
     * Values for stateNow: with STATE_REFRESH the next page result replaces the list, with
     * STATE_MORE it is appended.
     */
    private final static int STATE_MORE = 2;
    private final static int STATE_REFRESH = 1;
    /**
     * Page number to request next. The success callback increments it, so after page 1 loads it
     * holds 2; pull-to-refresh resets it to 1.
     */
    private int currentPage = 1;
    /**
     * Page count reported by the last successful page response; load-more stops once currentPage
     * is greater than this.
     */
    private int totalPagers = 1;
    private int stateNow = STATE_REFRESH;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_pg, container, false);
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; getPoiSearchEvent receives city events only
        // between the two.
        EventBus.getDefault().register(this);
        StatusBarUtil.setPaddingSmart(_mActivity, linearLayout);
        // Must run before initRefreshView: building the header assigns mBanner and
        // mMenuTagFlowLayout, which the refresh listener checks, and it also sends the first
        // requests.
        setRefreshRecycler();

        initRefreshView();
    }

    public static HomePgFragment newInstance() {
        return new HomePgFragment();
    }

    //初始化下拉刷新
    private void initRefreshView() {
        mFilterContentView.setRefreshHeader(new ClassicsHeader(_mActivity));
        mFilterContentView.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            // Left empty; paging is driven by the adapter's load-more listener set in
            // setRefreshRecycler.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refresh) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                // Resets paging so the page result replaces the list from page 1 instead of being
                // appended.
                currentPage = 1;
                stateNow = STATE_REFRESH;
                // Home data is requested again only once the header views exist.
                if (mBanner != null && mMenuTagFlowLayout != null) {
                    //和热门数据一块刷新
                    getHomeData();
                }
                getHomeFresh();
                // Called right after the requests are sent, not when they return, so the header
                // closes before the new data arrives.
                refresh.finishRefresh();
            }
        });
    }

    private void setRefreshRecycler() {
        // Starts with no data; the first getHomeFresh result fills it through setNewData.
        homeFreshAdapter = new HomeFreshAdapter(null);
        //添加空布局
        homeFreshAdapter.setEmptyView(getEmptyView());
        // 添加头布局
        homeFreshAdapter.addHeaderView(getHeaderView());
        // 分割线
        rcyHomeNew.addItemDecoration(new RecycleViewDivider(_mActivity
                , LinearLayoutManager.HORIZONTAL
                , 20, getResources().getColor(R.color.normal_bg)));
        // The header occupies adapter positions ahead of the data, so code that finds a row view
        // adds getHeaderLayoutCount() to the data position.
        rcyHomeNew.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        ((SimpleItemAnimator) rcyHomeNew.getItemAnimator()).setSupportsChangeAnimations(false);
        rcyHomeNew.setHasFixedSize(true);
        // Nested scrolling is turned off for the list inside the refresh layout.
        rcyHomeNew.setNestedScrollingEnabled(false);
        rcyHomeNew.setAdapter(homeFreshAdapter);
        homeFreshAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the index into the adapter's data, so the bean comes straight from
                // getData() without subtracting the header.
                MomentListBean.MomentBean momentBean = (MomentListBean.MomentBean) adapter.getData().get(position);
                // Type code "02" opens the comment page, "01" opens a web page for the moment, and
                // any other code does nothing.
                switch (momentBean.getTypecode()) {
                    case "02":
                        //文章
                        doComment(momentBean.getF_id());
                        break;
                    case "01":
                        //消息文字
                        String msgUrl = "http://203.0.113.10:807/#/information_info?id=";
                        // The page address goes in webTitle and the moment id goes separately in
                        // schoolID, rather than being appended to the address as doComment does.
                        ARouter.getInstance().build("/school/web")
                                .withString("webTitle", msgUrl)
                                .withString("schoolID", momentBean.getF_id())
                                .navigation();
                        break;
                    default:
                        break;
                }
            }
        });

        homeFreshAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MomentListBean.MomentBean momentBean = (MomentListBean.MomentBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.img_head:
                        //跳转到用户主页面
                        String myAccont = AccountPref.getUserAccount(_mActivity);
                        // Compares the poster's mobile with the stored account. A match opens the
                        // user's own page; otherwise the other user's page opens with the creator
                        // id.
                        if (momentBean.getMobile().equals(myAccont)) {
                            ARouter.getInstance()
                                    .build("/mine/person/main/page")
                                    .withString("mainPageType", "myself_main_page")
                                    .navigation();
                        } else {
                            ARouter.getInstance()
                                    .build("/mine/person/main/page")
                                    .withString("mainPageType", "other_main_page")
                                    .withString("otherUserID", momentBean.getF_CreatorUserId())
                                    .navigation();
                        }
                        break;
                    case R.id.tv_moment_content:
                        //跳转至内容详情页面
                        doComment(momentBean.getF_id());
                        break;
                    case R.id.tv_repost:
                        // getViewByPosition needs the adapter position. For example, with one
                        // header, data item 3 is adapter row 4.
                        TextView tvRepost = (TextView) adapter.getViewByPosition(rcyHomeNew, position + adapter.getHeaderLayoutCount(), R.id.tv_repost);
                        // Only the text view shows the count plus one; the bean keeps its old
                        // share count.
                        int repost = momentBean.getShare() + 1;
                        tvRepost.setText(repost + "");
                        String sourceStr = momentBean.getContent();
                        // Content longer than 20 characters is cut to its first 18. For example,
                        // 25 characters become 18, while content of 20 or fewer is kept whole.
                        sourceStr = sourceStr.length() > 20 ? sourceStr.substring(0, 18) : sourceStr;
                        // The moment id is passed as the url argument; doShare builds the share
                        // link from it.
                        String url = momentBean.getF_id();
                        doShare(url, "家长圈", sourceStr);
                        break;
                    case R.id.tv_comment:
                        //跳转至评论详情页面
                        doComment(momentBean.getF_id());
                        break;
                    case R.id.tv_like:
                        // The row's like view is looked up with the same header offset and handed
                        // to doLike, which updates it after the server replies.
                        TextView tvLike = (TextView) adapter.getViewByPosition(rcyHomeNew, adapter.getHeaderLayoutCount() + position, R.id.tv_like);
                        doLike(position, momentBean, tvLike);
                        break;
                    case R.id.img_more:
                        //删除
                        MomentUtils.delMoment(_mActivity, momentBean.getF_id(), position, adapter);
                        break;
                    case R.id.btn_item_focus:
                        doFollow(momentBean);
                        break;
                }
            }
        });

        homeFreshAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stops paging once every reported page has loaded. For example, with totalPagers
                // 3, loading page 3 leaves currentPage at 4, so loadMoreEnd is called.
                if (currentPage > totalPagers) {
                    homeFreshAdapter.loadMoreEnd();
                } else {
                    // Marks the next page result to be appended rather than replace the list.
                    stateNow = STATE_MORE;
                    getHomeFresh();
                }
            }
        }, rcyHomeNew);
        // Keeps load-more from firing when the first page does not fill the screen.
        homeFreshAdapter.disableLoadMoreIfNotFullPage();
        // Starts the next request while 16 rows are still left, about half of a 30-item page.
        homeFreshAdapter.setPreLoadNumber(16);
        // First page request. stateNow still holds STATE_REFRESH here, so the result replaces the
        // empty data.
        getHomeFresh();
        mStatusManager = new RecyclerViewStatusManager(rcyHomeNew);
        mStatusManager.setAdapter(homeFreshAdapter);
        // Registered here and unregistered in onDestroyView; doFollow posts updated beans to it
        // while it is registered.
        mStatusManager.register();
    }

    private View getHeaderView() {
        // Inflated with no parent because the adapter adds it as a header view.
        View headerView = getLayoutInflater().inflate(R.layout.header_home_layout, null);
        mBanner = headerView.findViewById(R.id.banner);
        // The banner starts with no images; setBanner supplies them when the home data arrives.
        mBanner.setImageLoader(new GlideImageLoader())
                .setBannerAnimation(Transformer.Default)
                .setBannerStyle(3)
                .start();
        mMenuTagFlowLayout = headerView.findViewById(R.id.flow_layout);
        // Home data is requested as soon as the header exists; its callback fills the views
        // assigned just above.
        getHomeData();
        return headerView;
    }

    @OnClick({R.id.tv_local_str, R.id.img_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_local_str:
                // Opens city selection. getPoiSearchEvent updates the label whenever a CityBean
                // event is posted.
                ARouter.getInstance().build("/select/city").navigation();
                break;
            case R.id.img_search:
                // Opens search with object code "01" and click type "normal".
                ARouter.getInstance().build("/search/activity")
                        .withString("objectCode", "01")
                        .withString("clickType", "normal")
                        .navigation();
                break;
        }
    }

    //获取门户数据
    private void getHomeData() {
        // A LoginEntity with no fields set is turned into the parameter map, so no account data is
        // sent with this request.
        LoginEntity loginEntity = new LoginEntity();
        Map<String, String> params = Model2JsonTool.Model2Json(loginEntity);
        HttpManager.getInstance().getHome(params, new ProgressObserver<HomeBean>(_mActivity, new OnResultCallBack<HomeBean>() {
            @Override
            public void onSuccess(HomeBean homeBean, String msg, int code, String exception) {
                // Both lists are read first; setMenu and setBanner then run on the UI thread
                // because they change views.
                final List<HomeMenu> menuList = homeBean.getMenu();
                final List<HotBanner> bannerList = homeBean.getHot();
                _mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setMenu(menuList);
                        setBanner(bannerList);
                    }
                });
            }

            @Override
            public void onError(String code, String error) {
                // Failures are only logged, so the header keeps whatever it showed before.
                Logger.d(error);
            }
        }));
    }

    //获取家长圈列表
    private void getHomeFresh() {
        // Requests page currentPage with 30 items per page, the stored account and token, and an
        // empty last argument.
        MomentEntity momentEntity = new MomentEntity(AccountPref.getUserAccount(_mActivity), AccountPref.getHToken(_mActivity), currentPage, 30, "");
        Map<String, String> params = Model2JsonTool.Model2Json(momentEntity);
        HttpManager.getInstance()
                .getCycleInfoList(params, new ProgressObserver<MomentListBean>(_mActivity, new OnResultCallBack<MomentListBean>() {
                    @Override
                    public void onSuccess(MomentListBean result, String msg, int totalPage, String exception) {
                        totalPagers = totalPage;
                        // currentPage advances only on success, so a failed page is requested
                        // again on the next load.
                        currentPage++;
                        List<MomentListBean.MomentBean> momentList = result.getMomentBeanList();
                        // stateNow decides whether this page is appended to the list or replaces
                        // it.
                        if (stateNow == STATE_MORE) {
                            homeFreshAdapter.addData(momentList);
                            homeFreshAdapter.loadMoreComplete();
                        } else {
                            homeFreshAdapter.setNewData(momentList);
                        }
                    }

                    @Override
                    public void onError(String code, String error) {
                        // Marks the load-more footer as failed, and the error text is shown as a
                        // toast.
                        homeFreshAdapter.loadMoreFail();
                        Toast.makeText(_mActivity, error, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPoiSearchEvent(CityListBean.CityBean city) {
        tvLocalStr.setText(city.getF_FullName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setMenu(final List<HomeMenu> menuList) {
        // The adapter is created only once. Later calls refill menuItems and notify the existing
        // one.
        menuItems.clear();
        menuItems.addAll(menuList);
        // When the adapter already exists, only a notify is needed, because the adapter still
        // holds menuItems.
        if (tagAdapter != null) {
            tagAdapter.notifyDataChanged();
        } else {
            tagAdapter = new TagAdapter<HomeMenu>(menuItems) {
                @Override
                public View getView(FlowLayout parent, int position, final HomeMenu menu) {
                    final View convertView = getLayoutInflater().inflate(R.layout.item_home_menu,
                            mMenuTagFlowLayout, false);
                    final ConstraintLayout constraintLayout = convertView.findViewById(R.id.constraint_layout);
                    final ImageView imageView = convertView.findViewById(R.id.img_menu);
                    final TextView textView = convertView.findViewById(R.id.tv_menu_name);
                    convertView.post(new Runnable() {
                        @Override
                        public void run() {
                            // The inner width, without padding, gives 4 columns, and each item's
                            // height is one fifth of that width. For example, an inner width of
                            // 1000 px gives items 250 px wide and 200 px high.
                            int flowW = mMenuTagFlowLayout.getWidth() - (mMenuTagFlowLayout.getPaddingLeft() + mMenuTagFlowLayout.getPaddingRight());
                            int itemW = flowW / 4;
                            int itemH = flowW / 5;
                            constraintLayout.setLayoutParams(new FrameLayout.LayoutParams(itemW, itemH));
                            textView.setText(menu.getMenuname());
                            // The icon is loaded without caching for each tag view.
                            ImageLoaderUtil.loadImageWithoutCache(_mActivity, menu.getMenuicon(), imageView);
                        }
                    });

                    return convertView;
                }
            };
            mMenuTagFlowLayout.setAdapter(tagAdapter);
            mMenuTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Index 9 is handled apart from menuItems: it opens sign-in when logged in,
                    // otherwise login.
                    if (position == 9) {
                        //签到
                        if (AccountPref.getIsLogin(_mActivity)) {
                            ARouter.getInstance().build("/web/punch/card")
                                    .withString("webTitle", "签到")
                                    .navigation();
                        } else {
                            ARouter.getInstance().build("/main/login").navigation();
                        }
                    } else {
                        // Other positions index menuItems directly. An empty menucode does
                        // nothing; otherwise menucode is used as the ARouter path, with the menu
                        // name and period code passed along.
                        final HomeMenu menu = menuItems.get(position);
                        String menuCode = menu.getMenucode();
                        if (!menuCode.isEmpty()) {
                            ARouter.getInstance().build(menuCode)
                                    .withString("menuName", menu.getMenuname())
                                    .withString("periodCode", menu.getPeriodCode())
                                    .withString("startBy", "start_by_home")
                                    .navigation();
                        }
                    }
                    return false;
                }
            });
        }

    }

    private void setBanner(List<HotBanner> bannerList) {
        // Three parallel lists in banner order, so a click position picks the url that matches the
        // image shown.
        final List<String> bannerImgList = new ArrayList<>();
        final List<String> bannerTitleList = new ArrayList<>();
        final List<String> clickUrlList = new ArrayList<>();
        for (HotBanner hotBanner : bannerList) {
            bannerImgList.add(hotBanner.getPicname());
            bannerTitleList.add(hotBanner.getDes());
            clickUrlList.add(hotBanner.getUrl());
        }
        // Replaces the banner's images and titles with the new lists.
        mBanner.update(bannerImgList, bannerTitleList);
        // The listener is replaced on each call, so clicks always read the latest clickUrlList.
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                String url = clickUrlList.get(position);
                ARouter.getInstance().build("/web/url").withString("webUrl", url).navigation();
            }
        });
    }

    /**
     * 关注
     */
    private void doFollow(final MomentListBean.MomentBean momentBean) {
        // The follow request sends the creator's user id where doLike sends the moment id, along
        // with the period code.
        LikeEntity likeEntity = new LikeEntity(AccountPref.getUserAccount(_mActivity)
                , AccountPref.getHToken(_mActivity)
                , momentBean.getF_CreatorUserId()
                , momentBean.getPeriodcode());
        Map<String, String> paramms = Model2JsonTool.Model2Json(likeEntity);
        HttpManager
                .getInstance()
                .saveFollow(paramms, new ProgressObserver<Object>(_mActivity, new OnResultCallBack<Object>() {

                    @Override
                    public void onSuccess(Object result, String msg, int code, String exception) {
                        // On success the follow flag is flipped locally, and the bean is posted as
                        // a StatusWrapper to the registered status manager.
                        momentBean.setIsFollw(!momentBean.isFollw());
                        RecyclerViewStatusManager.post(new StatusWrapper(momentBean));
                    }

                    @Override
                    public void onError(String code, String error) {
                        Logger.d(error, code);
                        Toast.makeText(_mActivity, error, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 点赞
     */
    private void doLike(final int position, final MomentListBean.MomentBean momentBean, final TextView tvLike) {
        LikeEntity likeEntity = new LikeEntity(AccountPref.getUserAccount(_mActivity)
                , AccountPref.getHToken(_mActivity)
                , momentBean.getF_id()
                , momentBean.getPeriodcode());
        Map<String, String> paramms = Model2JsonTool.Model2Json(likeEntity);
        HttpManager
                .getInstance()
                .savePraise(paramms, new ProgressObserver<Object>(_mActivity, new OnResultCallBack<Object>() {

                    @Override
                    public void onSuccess(Object result, String msg, int code, String exception) {
                        // The flag is flipped first and the count then follows the new state. For
                        // example, unliked with 5 praises becomes liked with 6, and liked with 6
                        // becomes unliked with 5.
                        momentBean.setIsPraise(!momentBean.isPraise());
                        momentBean.setPraise((momentBean.isPraise()) ? momentBean.getPraise() + 1 : momentBean.getPraise() - 1);
                        int resId = momentBean.isPraise() ? R.drawable.dianzna_xz : R.drawable.dianzan;
                        Drawable drawableLike = getResources().getDrawable(resId);
                        // setCompoundDrawables draws with the drawable's own bounds, so they are
                        // set to 45 by 45 first.
                        drawableLike.setBounds(0, 0, 45, 45);
                        tvLike.setCompoundDrawables(drawableLike, null, null, null);
                        tvLike.setText(momentBean.getPraise() + "");
                        // The adapter position is the data position plus the header count,
                        // matching the lookup of tvLike.
                        homeFreshAdapter.notifyItemChanged(position + homeFreshAdapter.getHeaderLayoutCount());
                    }

                    @Override
                    public void onError(String code, String error) {
                        Logger.d(error, code);
                        Toast.makeText(_mActivity, error, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void doComment(String id) {
        // The comment page address has the moment id appended and is opened in the in-app web
        // route.
        String msgUrl = "http://203.0.113.10:807/#/comment_info?id=" + id;
        ARouter.getInstance().build("/web/info").withString("webUrl", msgUrl).navigation();
    }

    private void doShare(String url, String shareTitle, String shareDescribe) {
        // The share link carries the moment id and an open=browser flag; ShareEntity also receives
        // an empty second value and the raw id last.
        String shareUrl = "http://share.portal.example/#/comment_info?id=" + url + "&open=browser";
        ShareEntity shareEntity = new ShareEntity(shareUrl, "", shareTitle, shareDescribe, url);
        DialogShareFragment dialogShareFragment = DialogShareFragment.newInstance(shareEntity);
        // Shown as a dialog with the tag "issue" on the activity's fragment manager.
        dialogShareFragment.show(_mActivity.getSupportFragmentManager(), "issue");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call at the end of setRefreshRecycler.
        mStatusManager.unregister();
    }

    /**
     * RecyclerView的本地空布局
     *
     * @return 布局
     */
    private View getEmptyView() {
        // Inflated with the list's parent only to get layout params; false keeps it unattached so
        // the adapter can show it.
        View view = getLayoutInflater().inflate(R.layout.view_skeleton, (ViewGroup) rcyHomeNew.getParent(), false);
        final ShimmerFrameLayout shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container);
        Shimmer.ColorHighlightBuilder builder = new Shimmer.ColorHighlightBuilder();
        // The skeleton shimmer sweeps left to right every 2 seconds with no tilt, going from the
        // light_text colour to white.
        Shimmer shimmer = builder
                .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
                .setDuration(2000)
                .setTilt(0.0f)
                .setBaseColor(getResources().getColor(R.color.light_text))
                .setHighlightColor(getResources().getColor(R.color.white))
                .build();
        shimmerFrameLayout.setShimmer(shimmer);
        // Started at once, so the skeleton animates while the list is still empty.
        shimmerFrameLayout.startShimmer();
        return view;
    }
}
