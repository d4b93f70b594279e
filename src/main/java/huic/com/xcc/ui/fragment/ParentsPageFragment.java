/*
 * Shows a paged, pull-to-refresh feed of moments and handles taps on each row: following the
 * author, liking, opening comments in a web page, sharing, deleting and opening the author's
 * profile. Each page is fetched by getMomentList. The load-more listener, the refresh listener and
 * the reply callback all share currentPage, totalPagers, stateNow and refreshGeneration. initData
 * sets up the refresh header, the event bus subscription and the follow-success dialog.
 * onLazyInitView builds the list and requests the first page. A MomentIssueEvent with the matching
 * status starts an automatic refresh.
 */
package huic.com.xcc.ui.fragment;

import android.content.Intent;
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
import com.kaopiz.kprogresshud.KProgressHUD;
import com.oademo.huic.status_manager.bean.StatusWrapper;
import com.oademo.huic.status_manager.impl.RecyclerViewStatusManager;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import huic.com.xcc.R;
import huic.com.xcc.adapter.MomentAdapter;
import huic.com.xcc.base.BaseSupportFragment;
import huic.com.xcc.entity.MomentListBean;
import huic.com.xcc.entity.ShareEntity;
import huic.com.xcc.entity.event.MomentIssueEvent;
import huic.com.xcc.entity.request.LikeEntity;
import huic.com.xcc.entity.request.MomentEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.activity.IssueMomentActivity;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.MomentUtils;
import huic.com.xcc.utils.StatusBarUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:家长圈
 */
public class ParentsPageFragment extends BaseSupportFragment {
    @BindView(R.id.linear_layout)
    ConstraintLayout linearLayout;
    @BindView(R.id.rcy_list)
    RecyclerView rcyList;
    @BindView(R.id.mFilterContentView)
    SmartRefreshLayout mFilterContentView;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.img_edit)
    ImageView imgEdit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    private MomentAdapter momentAdapter;
    /**
     * Next page to request, starting at 1. Each accepted reply advances it by one, and a refresh
     * resets it to 1.
     */
    private int currentPage = 1;
    /**
     * Page count from the latest accepted reply. Once currentPage exceeds it, load-more ends:
     * after pages 1 to 3 of 3, currentPage is 4 and loadMoreEnd is called.
     */
    private int totalPagers = 1;
    /**
     * Set before each request; getMomentList keeps the value so that request's reply appends
     * (STATE_MORE) or replaces the list.
     */
    private int stateNow = STATE_REFRESH;
    /**
     * Advanced by each pull-to-refresh; replies to requests made before the latest refresh are
     * dropped.
     */
    private int refreshGeneration = 0;
    /**
     * Values for stateNow. A refresh reply replaces the adapter data and a more reply appends to
     * it.
     */
    private final static int STATE_REFRESH = 1;
    private final static int STATE_MORE = 2;

    /**
     * doFollow posts changed items through RecyclerViewStatusManager.post. This instance is bound
     * to the adapter and is unregistered in onDestroyView.
     */
    private RecyclerViewStatusManager mStatusManager;
    /**
     * Built once in createProgress, shown after a successful follow and dismissed one second later
     * by scheduleDismissProgress.
     */
    private KProgressHUD progressHUD;
    /**
     * Holds the pending dismissal timer. It is disposed in onDestroy so it cannot fire after the
     * fragment is gone.
     */
    private Disposable progressDismissSubscribe;

    public static ParentsPageFragment newInstance() {
        return new ParentsPageFragment();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the returned view is not yet attached; the host attaches it.
        View view = inflater.inflate(R.layout.fragment_parents_page, container, false);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("家长圈");
        StatusBarUtil.setPaddingSmart(_mActivity, linTitle);
        // Lets onIssueStatus receive MomentIssueEvent. It is paired with the unregister call in
        // onDestroyView.
        EventBus.getDefault().register(this);
        initPullRefreshView();
        // Built here so the dialog already exists when a follow reply arrives.
        createProgress();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initRecyclerView();
    }

    @Override
    public void setData(@Nullable Object data) {
        Logger.d(data);
    }

    private void initRecyclerView() {
        // Starts with no data, so the shimmer empty view shows until the first page arrives.
        momentAdapter = new MomentAdapter(null, "parents");
        momentAdapter.setEmptyView(getEmptyView());
        rcyList.setAdapter(momentAdapter);
        rcyList.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        ((SimpleItemAnimator) rcyList.getItemAnimator()).setSupportsChangeAnimations(false);
        momentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position counts data items only, not header views.
                MomentListBean.MomentBean bean = (MomentListBean.MomentBean) adapter.getData().get(position);
                doComment(bean.getF_id());
            }
        });
        momentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MomentListBean.MomentBean momentBean = (MomentListBean.MomentBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.btn_item_focus:
                        doFollow(momentBean);
                        break;
                    case R.id.img_heard:
                        // The moment is the user's own when the author's mobile equals the
                        // logged-in account. In that case the profile opens in self mode;
                        // otherwise it opens with the author's user id.
                        if (momentBean.getMobile().equals(AccountPref.getUserAccount(_mActivity))) {
                            ARouter.getInstance().build("/mine/person/main/page")
                                    .withString("mainPageType", "myself_main_page").navigation();
                        } else {
                            ARouter.getInstance().build("/mine/person/main/page")
                                    .withString("mainPageType", "other_main_page")
                                    .withString("otherUserID", momentBean.getF_CreatorUserId()).navigation();
                        }
                        break;
                    case R.id.img_more:
                        MomentUtils.delMoment(_mActivity, momentBean.getF_id(), position, adapter);
                        break;
                    case R.id.tv_comment:
                        doComment(momentBean.getF_id());
                        break;
                    case R.id.tv_like:
                        // getViewByPosition expects a layout position, so the header count is
                        // added to the data position: with one header, item 0 is row 1.
                        TextView tvLike = (TextView) adapter.getViewByPosition(rcyList,
                                adapter.getHeaderLayoutCount() + position, R.id.tv_like);
                        doLike(position, momentBean, tvLike);
                        break;
                    case R.id.tv_moment_content:
                        doComment(momentBean.getF_id());
                        break;
                    case R.id.tv_repost:
                        TextView tvRepost = (TextView) adapter.getViewByPosition(rcyList,
                                adapter.getHeaderLayoutCount() + position, R.id.tv_repost);
                        // Only the shown count is bumped by one, before the share dialog opens;
                        // momentBean itself is left unchanged.
                        tvRepost.setText(momentBean.getShare() + 1 + "");
                        String shareContent = momentBean.getContent();
                        // Content over 20 characters is cut to its first 18 for the share text; 20
                        // or fewer pass as they are.
                        if (shareContent.length() > 20) {
                            shareContent = shareContent.substring(0, 18);
                        }
                        doShare(momentBean.getF_id(), "家长圈", shareContent);
                        break;
                }
            }
        });
        momentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //当前页 > 总页数---》没有更多数据
                if (currentPage > totalPagers) {
                    momentAdapter.loadMoreEnd();
                } else {
                    stateNow = STATE_MORE;
                    getMomentList();
                }
            }
        }, rcyList);
        // Keeps load-more from triggering while the first page does not fill the screen.
        momentAdapter.disableLoadMoreIfNotFullPage();
        //设置预加载条目的数量
        momentAdapter.setPreLoadNumber(12);
        // First request. stateNow is still STATE_REFRESH, so its reply replaces the empty data.
        getMomentList();

        // Created after the adapter exists, because it is bound to it.
        mStatusManager = new RecyclerViewStatusManager(rcyList);
        mStatusManager.setAdapter(momentAdapter);
        mStatusManager.register();
    }

    //初始化刷新控件
    private void initPullRefreshView() {
        mFilterContentView.setRefreshHeader(new ClassicsHeader(_mActivity));
        mFilterContentView.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 and bumping refreshGeneration makes any in-flight load-more
                // reply be ignored, so old pages are never appended to the fresh list.
                currentPage = 1;
                stateNow = STATE_REFRESH;
                refreshGeneration++;
                getMomentList();
                // The header closes right away, not when the reply arrives.
                refreshLayout.finishRefresh();
            }

            // Load-more is driven by the adapter's listener instead, so this callback stays empty.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
    }

    //获取家长圈列表
    private void getMomentList() {
        // Both values are captured now because stateNow and refreshGeneration can change before
        // the reply comes back.
        final int requestGeneration = refreshGeneration;
        final int requestState = stateNow;
        // currentPage is sent as it stands. It advances only on success, so a failed request asks
        // for the same page again next time.
        MomentEntity entity = new MomentEntity(
                AccountPref.getUserAccount(_mActivity),
                AccountPref.getHToken(_mActivity),
                currentPage,
                15, "");
        Map map = Model2JsonTool.Model2Json(entity);
        HttpManager.getInstance().getMomentList(map, new ProgressObserver(_mActivity, new OnResultCallBack<MomentListBean>() {
            @Override
            public void onSuccess(MomentListBean momentListBean, String code, int total_page, String message) {
                // Reply to a request made before the latest refresh: it is dropped without
                // touching the paging state.
                if (requestGeneration != refreshGeneration) {
                    return;
                }
                // Moves past the page just received. After page 1 of 3, currentPage is 2 and the
                // next load-more asks for page 2.
                totalPagers = total_page;
                currentPage++;
                List<MomentListBean.MomentBean> momentBeanList = momentListBean.getMomentBeanList();
                if (requestState == STATE_MORE) {
                    momentAdapter.addData(momentBeanList);
                    momentAdapter.loadMoreComplete();
                } else {
                    // A refresh reply replaces every item, which also hides the shimmer empty view
                    // once items exist.
                    momentAdapter.setNewData(momentBeanList);
                }
            }

            @Override
            public void onError(String code, String message) {
                // Puts the adapter's load-more footer into its failed state, and the toast shows
                // the server message.
                momentAdapter.loadMoreFail();
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @OnClick({R.id.img_edit, R.id.img_search})
    public void onClick(View view) {
        // Only the edit icon has an action, which opens IssueMomentActivity; search clicks reach
        // this method and do nothing.
        switch (view.getId()) {
            case R.id.img_edit:
                startActivity(new Intent(_mActivity, IssueMomentActivity.class));
                break;
        }
    }


    /**
     * 关注
     **/
    private void doFollow(MomentListBean.MomentBean momentBean) {
        // The author's user id and the period code are sent in the same request type that likes
        // use.
        LikeEntity likeEntity = new LikeEntity(
                AccountPref.getUserAccount(_mActivity),
                AccountPref.getHToken(_mActivity),
                momentBean.getF_CreatorUserId(),
                momentBean.getPeriodcode());
        Map map = Model2JsonTool.Model2Json(likeEntity);
        HttpManager.getInstance().saveFollow(map, new ProgressObserver(_mActivity, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object o, String code, int total_page, String message) {
                // The follow flag flips locally only after the server accepts. The changed bean is
                // then posted through the status manager so the list can update the row.
                momentBean.setIsFollw(!momentBean.isFollw());
                RecyclerViewStatusManager.post(new StatusWrapper(momentBean));

                // Shown through runOnUiThread so the dialog is touched on the main thread,
                // whichever thread delivers the callback.
                _mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressHUD.show();
                    }
                });
                scheduleDismissProgress();
            }

            @Override
            public void onError(String code, String message) {
                Logger.d(message, code);
                Toast.makeText(_mActivity, message, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * 点赞
     **/
    private void doLike(int position, MomentListBean.MomentBean momentBean, TextView tvLike) {
        LikeEntity likeEntity = new LikeEntity(
                AccountPref.getUserAccount(_mActivity),
                AccountPref.getHToken(_mActivity),
                momentBean.getF_id(),
                momentBean.getPeriodcode());
        Map map = Model2JsonTool.Model2Json(likeEntity);
        HttpManager.getInstance().savePraise(map, new ProgressObserver(_mActivity, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object o, String code, int total_page, String message) {
                // The toggle is applied after success: the flag flips, then the count moves by one
                // in the new direction. For example, 5 while unliked becomes 6 once liked.
                momentBean.setIsPraise(!momentBean.isPraise());
                momentBean.setPraise(momentBean.isPraise() ? momentBean.getPraise() + 1 : momentBean.getPraise() - 1);
                Drawable imgLike = getResources().getDrawable(momentBean.isPraise() ? R.drawable.dianzna_xz : R.drawable.dianzan);
                // setCompoundDrawables draws nothing without explicit bounds, so the icon is given
                // a 45 by 45 pixel box.
                imgLike.setBounds(0, 0, 45, 45);
                tvLike.setCompoundDrawables(imgLike, null, null, null);
                tvLike.setText(momentBean.getPraise() + "");
                // Rebinds the row so the adapter's own binding agrees with the direct TextView
                // changes.
                momentAdapter.notifyItemChanged(position);
            }

            @Override
            public void onError(String code, String message) {
                Logger.d(message, code);
                Toast.makeText(_mActivity, message, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * 评论
     **/
    private void doComment(String momentID) {
        // Comments open in an in-app web page keyed by the moment id.
        String webUrl = "http://203.0.113.10:807/#/comment_info?id=" + momentID;
        ARouter.getInstance().build("/web/info")
                .withString("webUrl", webUrl).navigation();
    }

    /**
     * 分享
     **/
    private void doShare(String momentID, String shareTitle, String shareContent) {
        // The share link carries the moment id plus an open=browser parameter.
        String shareUrl = "http://share.example/#/comment_info?id=" + momentID + "&open=browser";
        ShareEntity shareEntity = new ShareEntity(shareUrl, "", shareTitle, shareContent, momentID);
        // The tag "issue" names the dialog in the activity's fragment manager.
        DialogShareFragment.newInstance(shareEntity).show(_mActivity.getSupportFragmentManager(), "issue");
    }

    private void createProgress() {
        LayoutInflater inflater = _mActivity.getLayoutInflater();
        // Inflated without a parent because the HUD hosts it as its custom view.
        View view = inflater.inflate(R.layout.dialog_focus_sucess, null, false);
        TextView tvMsg = new TextView(_mActivity);
        tvMsg.setText("关注成功");
        progressHUD = KProgressHUD.create(_mActivity)
                .setCustomView(view)
                .setBackgroundColor(_mActivity.getResources().getColor(R.color.light_text));
    }


    private void scheduleDismissProgress() {
        // Waits one second on an io thread, then dismisses on the main thread, since dialog calls
        // must run there.
        progressDismissSubscribe
                = Observable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        progressHUD.dismiss();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending dismissal from reaching the dialog after destruction.
        if (progressDismissSubscribe != null && !progressDismissSubscribe.isDisposed())
            progressDismissSubscribe.dispose();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mStatusManager is created only in initRecyclerView, so it is null if the view goes
        // before onLazyInitView runs.
        if (mStatusManager != null) {
            mStatusManager.unregister();
        }
        EventBus.getDefault().unregister(this);
    }

    private View getEmptyView() {
        // The parent supplies layout params only. attachToRoot is false, so the adapter decides
        // where the view goes.
        View emptyView = getLayoutInflater().inflate(R.layout.view_shimmer_moment, (ViewGroup) rcyList.getParent(), false);
        ShimmerFrameLayout container = (ShimmerFrameLayout) emptyView.findViewById(R.id.shimmer_view_container);
        // A left-to-right alpha sweep lasting two seconds with no tilt, started as soon as the
        // view is built.
        Shimmer shimmer = new Shimmer.AlphaHighlightBuilder()
                .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
                .setDuration(2000)
                .setTilt(0)
                .build();
        container.setShimmer(shimmer);
        container.startShimmer();
        return emptyView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Delivered on the main thread, so views can be touched here. autoRefresh plays the header and
     * triggers the onRefresh listener, which resets paging. Any other status string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIssueStatus(MomentIssueEvent event) {
        if (event.getMomentStatus().equals("发布成功")) {
            mFilterContentView.autoRefresh();
        }
    }
}
