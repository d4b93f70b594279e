/*
 * Shows a paged list of moments, first from a local database cache and then from the server, with
 * pull-to-refresh, load-more and per-row actions. initData sets up the refresh header and the
 * follow popup, then reads the cached list on an IO thread. It builds the RecyclerView from that
 * list on the main thread and only then requests page one. Each refresh response replaces both the
 * cache and the list, while each load-more response appends a page. currentPage, totalPagers and
 * stateNow are shared between the request callback and the refresh and load-more handlers, which
 * set them before each request.
 */
package huic.com.xcc.ui.center.moment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.oademo.huic.status_manager.bean.StatusWrapper;
import com.oademo.huic.status_manager.impl.RecyclerViewStatusManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportFragment;
import huic.com.xcc.core.App;
import huic.com.xcc.db.dao.DaoSession;
import huic.com.xcc.db.dao.MomentListBeanDao;
import huic.com.xcc.entity.MomentListBean;
import huic.com.xcc.entity.event.MomentIssueEvent;
import huic.com.xcc.entity.request.LikeEntity;
import huic.com.xcc.entity.request.MomentEntity;
import huic.com.xcc.helpers.MomentHelper;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.center.moment.adapter.MomentAdapter;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.Model2JsonTool;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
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

public class MomentListFragment extends BaseSupportFragment implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    /**
     * stateNow picks how a successful getMomentList response is applied: STATE_REFRESH replaces
     * the list and the cache, and STATE_MORE appends.
     */
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;
    /**
     * This is true from initData until the first onResume, and onStart uses it to skip registering
     * the status manager that first time, because initRecyclerView has just registered it.
     */
    private boolean firstVisit;
    /**
     * This is the next page to request, counting from 1. It goes up by one on each successful
     * response and is reset to 1 by onRefresh.
     */
    private int currentPage = 1;
    /**
     * This is the page count from the last response, and load-more stops once currentPage is
     * greater than it.
     */
    private int totalPagers = 1;
    private int stateNow = STATE_REFRESH;
    @BindView(R.id.rcy_list)
    RecyclerView rcyList;
    @BindView(R.id.mFilterContentView)
    SmartRefreshLayout mFilterContentView;
    private KProgressHUD progressHUD;
    private DaoSession daoSession;
    private Disposable dbSubscribe;
    private MomentListBeanDao momentListBeanDao;
    private ProgressObserver momentListObserver;
    private MomentAdapter momentAdapter;
    private RecyclerViewStatusManager mStatusManager;
    private Disposable progressDismissSubscribe;

    public MomentListFragment() {
    }

    public static MomentListFragment newInstance() {
        MomentListFragment fragment = new MomentListFragment();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_parents_page, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        firstVisit = true;
        initDB();
        EventBus.getDefault().register(this);
        initPullRefreshView();
        createProgress();

        // The cache is read off the main thread, and because a refresh deletes all rows before
        // inserting, the first row holds the latest cached first page.
        Observable.create(new ObservableOnSubscribe<List<MomentListBean.MomentBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MomentListBean.MomentBean>> e) throws Exception {
                initDB();
                List<MomentListBean> momentListBeans = momentListBeanDao.queryBuilder().list();
                // An empty table emits null, which RxJava 2 turns into onError, so the list is
                // then built empty through that path.
                if (momentListBeans != null && momentListBeans.size() > 0)
                    e.onNext(momentListBeans.get(0).getDatalist());
                else
                    e.onNext(null);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<List<MomentListBean.MomentBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dbSubscribe = d;
                    }

                    @Override
                    public void onNext(List<MomentListBean.MomentBean> momentBeanList) {
                        initRecyclerView(momentBeanList);
                        // This is called directly because the source never signals completion, so
                        // the server request starts only after the adapter exists, which the
                        // request callbacks need.
                        onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed or empty cache read still builds the adapter, so the later
                        // request has somewhere to put its rows.
                        initRecyclerView(null);
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        getMomentList();
                    }
                });
    }


    /**
     * 显示内容
     *
     * @param momentBeanList
     */
    private void initRecyclerView(List<MomentListBean.MomentBean> momentBeanList) {
        momentAdapter = new MomentAdapter(momentBeanList, "parents");
        momentAdapter.setEmptyView(getEmptyView());
        rcyList.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        rcyList.setAdapter(momentAdapter);
        ((SimpleItemAnimator) rcyList.getItemAnimator()).setSupportsChangeAnimations(false);//防止RecycleView闪烁
        momentAdapter.setOnItemClickListener(this);
        momentAdapter.setOnItemChildClickListener(this);
        momentAdapter.setEmptyView(R.layout.view_loading, (ViewGroup) rcyList.getParent());
        // Scrolling near the end calls onLoadMoreRequested, which stays off while the rows don't
        // fill the screen and fires when 12 rows remain below.
        momentAdapter.setOnLoadMoreListener(this, rcyList);
        momentAdapter.disableLoadMoreIfNotFullPage();
        momentAdapter.setPreLoadNumber(12);
        // Rows posted through RecyclerViewStatusManager.post, as after a follow, are applied to
        // this adapter. It is unregistered in onStop and registered again in onStart.
        mStatusManager = new RecyclerViewStatusManager(rcyList);
        mStatusManager.setAdapter(momentAdapter);
        mStatusManager.register();
    }

    /**
     * 初始化下拉刷新框架
     */
    private void initPullRefreshView() {
        //设置经典风格的 Header
        mFilterContentView.setRefreshHeader(new ClassicsHeader(_mActivity));
        mFilterContentView.setOnRefreshListener(this);
    }

    /**
     * 请求动态列表
     */
    private void getMomentList() {
        // This requests page currentPage with 15 rows per page, and it serves both refresh and
        // load-more because their handlers set currentPage and stateNow before calling.
        MomentEntity momentEntity = new MomentEntity(AccountPref.getUserAccount(_mActivity), AccountPref.getHToken(_mActivity),
                currentPage, 15, "");
        Map<String, Object> momentEntityMap = Model2JsonTool.Model2Json(momentEntity);
        momentListObserver = new ProgressObserver(_mActivity, new OnResultCallBack<MomentListBean>() {
            @Override
            public void onError(String status, String message) {
                // This tells the adapter footer that the page failed so it can be tried again, and
                // currentPage is not advanced.
                momentAdapter.loadMoreFail();
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(final MomentListBean entity, String status, int pageCount, String message) {
                // For example, with pageCount 3, page 1 leaves currentPage at 2, and after page 3
                // it is 4, so the next onLoadMoreRequested ends load-more.
                totalPagers = pageCount;
                currentPage++;
                List<MomentListBean.MomentBean> MomentBeanList = entity.getMomentBeanList();
                if (stateNow == STATE_MORE) { // 加载更多
                    momentAdapter.addData(MomentBeanList);//添加更多内容
                    momentAdapter.loadMoreComplete();// 加载完成
                } else {// 刷新状态
                    // Only a first-page response reaches this branch, and it replaces any earlier
                    // cached row, so the next start shows this page before the network answers.
                    momentListBeanDao.deleteAll();
                    momentListBeanDao.insert(entity);
                    momentAdapter.setNewData(MomentBeanList);
                }
            }
        });
        HttpManager.getInstance().getMomentList(momentEntityMap, momentListObserver);
    }

    /**
     * 对动态发布者进行关注
     */
    private void doFollow(final MomentListBean.MomentBean momentBean) {
        // The creator's user id is sent, not the moment id, so the follow targets the author.
        LikeEntity likeEntity = new LikeEntity(AccountPref.getUserAccount(_mActivity), AccountPref.getHToken(_mActivity),
                momentBean.getF_CreatorUserId(), momentBean.getPeriodcode());
        Map<String, Object> followEntityMap = Model2JsonTool.Model2Json(likeEntity);
        ProgressObserver followObserver = new ProgressObserver(_mActivity, new OnResultCallBack<Object>() {
            @Override
            public void onError(String status, String message) {
                Toast.makeText(_mActivity, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Object result, String status, int pageCount, String message) {
                // The local flag flips only after the server accepts, and it is then posted
                // through the status manager so the matching row redraws.
                momentBean.setIsFollw(!momentBean.isFollw());
                RecyclerViewStatusManager.post(new StatusWrapper(momentBean));
                // The popup is shown through runOnUiThread, so it works whichever thread the
                // callback runs on.
                _mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressHUD.show();
                    }
                });
                scheduleDismissProgress();
            }
        });
        HttpManager.getInstance().saveFollow(followEntityMap, followObserver);
    }

    /**
     * 悬浮显示关注成功
     */
    private void createProgress() {
        View view = _mActivity.getLayoutInflater().inflate(R.layout.dialog_focus_sucess, null, false);
        TextView textView = new TextView(_mActivity);
        textView.setText("关注成功");
        progressHUD = KProgressHUD.create(_mActivity)
                .setCustomView(view)
                .setBackgroundColor(_mActivity.getResources().getColor(R.color.light_text));
    }

    /**
     * This dismisses the follow popup one second later on the main thread, and onDestroy disposes
     * the timer so the dismiss cannot run after the fragment is gone.
     */
    private void scheduleDismissProgress() {
        //关闭显示界面
        progressDismissSubscribe = Observable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        progressHUD.dismiss();
                    }
                });
    }


    /**
     * 空布局
     */
    private View getEmptyView() {
        // The shimmer placeholder is inflated against the list's parent without being attached, so
        // its layout params come from that parent.
        View emptyView = this.getLayoutInflater().inflate(R.layout.view_shimmer_moment, (ViewGroup) rcyList.getParent(), false);
        ShimmerFrameLayout container = emptyView.findViewById(R.id.shimmer_view_container);
        Shimmer.AlphaHighlightBuilder builder = new Shimmer.AlphaHighlightBuilder();
        builder.setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
                .setDuration(2000)
                .setTilt(0);
        container.setShimmer(builder.build());
        container.startShimmer();
        return emptyView;
    }

    /**
     * 更新动态状态
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIssueStatus(MomentIssueEvent event) {
        // Only the publish-success status triggers a reload, and autoRefresh plays the header
        // animation and then calls onRefresh.
        if (event.getMomentStatus().equals("发布成功")) {
            mFilterContentView.autoRefresh();
        }
    }

    /**
     * 初始化数据库
     */
    private void initDB() {
        //获取Dao对象管理者
        daoSession = ((App) _mActivity.getApplication()).getDaoSession();
        // Both fields come from the application's shared DaoSession, so the cache lives in the
        // app-wide database.
        momentListBeanDao = daoSession.getMomentListBeanDao();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
        // The bean is taken by position from the adapter's current data, so it reflects rows added
        // by load-more or removed by a delete.
        final MomentListBean.MomentBean momentBean = (MomentListBean.MomentBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.btn_item_focus:
                doFollow(momentBean);
                break;
            case R.id.img_more:
                // The position and adapter are passed so the helper can remove the row itself.
                MomentHelper.delMoment(_mActivity, momentBean.getF_id(), position, adapter);
                break;
            case R.id.img_head:
                MomentHelper.toPersonalPage(momentBean.getMobile(), _mActivity, momentBean.getF_CreatorUserId());
                break;
            case R.id.tv_comment:
            case R.id.tv_moment_content:
                MomentHelper.commentMoment(momentBean.getF_id());
                break;
            case R.id.tv_repost:
                final TextView tv_repost = (TextView) view.findViewById(R.id.tv_repost);
                String text = momentBean.getContent();
                // Long text is cut for the share preview, so 25 characters become the first 18,
                // while text of 20 or fewer characters stays whole.
                if (text.length() > 20)
                    text = text.substring(0, 18);
                MomentHelper.shareMoment(tv_repost, momentBean.getShare(), _mActivity, momentBean.getF_id()
                        , text, momentBean.getNickname(), "08", momentBean.getHeadpic());
                break;
            case R.id.tv_like:
                MomentHelper.likeMoment(_mActivity, momentBean, (TextView) view.findViewById(R.id.tv_like));
                break;
            default:
                break;
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MomentListBean.MomentBean momentBean = (MomentListBean.MomentBean) adapter.getData().get(position);
        MomentHelper.commentMoment(momentBean.getF_id());
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onLoadMoreRequested() {
        // For example, after the last of 3 pages currentPage is 4, which is greater than 3, so the
        // footer shows the end and no request is made.
        if (currentPage > totalPagers) { // 数据加载完成
            momentAdapter.loadMoreEnd();
        } else {
            // stateNow stays STATE_MORE until the next onRefresh resets it.
            stateNow = STATE_MORE;
            getMomentList();
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Any request in flight is cancelled first, so a late page cannot be appended or cached
        // over the refreshed data.
        if (momentListObserver != null)
            momentListObserver.unSubscribe();
        currentPage = 1;
        stateNow = STATE_REFRESH;
        getMomentList();
        // The header closes right away, and the list updates when the request returns.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This is skipped on the first visit because initRecyclerView has just registered, and
        // later starts re-register what onStop unregistered.
        if (mStatusManager != null && !firstVisit)
            mStatusManager.register();
        // initData already registered for the first start, and EventBus throws if the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // It is cleared after onStart has run once, so every later onStart re-registers the status
        // manager.
        if (firstVisit)
            firstVisit = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the pending request and the cache read, and stops status and EventBus delivery.
        // This keeps callbacks from reaching views after the fragment stops.
        if (momentListObserver != null)
            momentListObserver.unSubscribe();
        if (mStatusManager != null)
            mStatusManager.unregister();
        if (dbSubscribe != null && !dbSubscribe.isDisposed())
            dbSubscribe.dispose();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A pending dismiss timer is stopped so it cannot touch the popup after the fragment is
        // destroyed.
        if (progressDismissSubscribe != null && !progressDismissSubscribe.isDisposed())
            progressDismissSubscribe.dispose();
    }


    /**
     * 动态点赞
     *
     * @param likeButton
     */
    public static void likeMoment(final Context context, final MomentListBean.MomentBean momentBean, final TextView likeButton) {
        // The row is updated before the request: the like flag flips and the count moves by one,
        // so 7 unliked becomes 8 liked, and onError flips it back the same way, returning to 7.
        LikeEntity likeEntity = new LikeEntity(AccountPref.getUserAccount(context.getApplicationContext()),
                AccountPref.getHToken(context.getApplicationContext()), momentBean.getF_id(), momentBean.getPeriodcode());
        Map<String, Object> likeEntityMap = Model2JsonTool.Model2Json(likeEntity);
        momentBean.setIsPraise(!momentBean.isPraise());//更改点赞状态
        momentBean.setPraise(momentBean.isPraise() ? momentBean.getPraise() + 1 :
                momentBean.getPraise() - 1);//更改点赞次数
        Drawable likeDrawable = context.getApplicationContext().getResources().getDrawable(
                momentBean.isPraise() ? R.drawable.dianzna_xz : R.drawable.dianzan);
        // setCompoundDrawables draws nothing without bounds, so the icon is given 45 by 45 pixels.
        likeDrawable.setBounds(0, 0, 45, 45);
        likeButton.setCompoundDrawables(likeDrawable, null, null, null);
        likeButton.setText(momentBean.getPraise() + "");
        ProgressObserver likeObserver = new ProgressObserver(context, new OnResultCallBack<Object>() {
            @Override
            public void onError(String status, String message) {
                momentBean.setIsPraise(!momentBean.isPraise());
                momentBean.setPraise(momentBean.isPraise() ? momentBean.getPraise() + 1 :
                        momentBean.getPraise() - 1);
                Drawable revertDrawable = context.getApplicationContext().getResources().getDrawable(
                        momentBean.isPraise() ? R.drawable.dianzna_xz : R.drawable.dianzan);
                revertDrawable.setBounds(0, 0, 45, 45);
                likeButton.setCompoundDrawables(revertDrawable, null, null, null);
                likeButton.setText(momentBean.getPraise() + "");
            }

            // No action is needed here because the row already shows the new state.
            @Override
            public void onSuccess(Object result, String status, int pageCount, String message) {
            }
        });
        HttpManager.getInstance().savePraise(likeEntityMap, likeObserver);
    }

}
