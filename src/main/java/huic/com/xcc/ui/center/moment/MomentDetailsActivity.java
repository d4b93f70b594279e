/*
 * Shows one parent-circle post with its author header, text, sorted image grid, location and like
 * state, plus three tabs that list reposts, comments and likes. On start, initData injects the
 * route extras and wires the listeners. initIndicator then sends the details request and builds
 * the three list fragments in a fixed order: repost at index 0, comment at 1, like at 2. The
 * details response fills the header and writes the counts into the tab titles. Liking, commenting
 * and pull-to-refresh report back to the matching fragment with a Message whose what is 1002, 1000
 * or 1001 and whose arg1 is 1. The comment draft lives in commentDialogBean and passes to and from
 * the dialog through the callback methods.
 */
package huic.com.xcc.ui.center.moment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.oademo.huic.status_manager.bean.StatusWrapper;
import com.oademo.huic.status_manager.impl.RecyclerViewStatusManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import huic.com.xcc.R;
import huic.com.xcc.adapter.ViewPagerFragmentAdapter;
import huic.com.xcc.adapter.indicator.GreenTabNavigatorAdapter;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.base.BaseSupportFragment;
import huic.com.xcc.entity.MomentListBean;
import huic.com.xcc.entity.request.LikeEntity;
import huic.com.xcc.helpers.MomentHelper;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.center.moment.bean.CommentDialogBean;
import huic.com.xcc.ui.center.moment.bean.MomentDetailsListBean;
import huic.com.xcc.ui.center.moment.imp.CommentDialogFragment;
import huic.com.xcc.ui.center.moment.imp.DialogFragmentDataCallback;
import huic.com.xcc.ui.center.moment.req.CommentReq;
import huic.com.xcc.ui.center.moment.req.MomentDetailsReq;
import huic.com.xcc.ui.widget.MultiImageView;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.ImageLoader;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StatusBarUtil;
import huic.com.xcc.utils.StringUtil;
import huic.com.xcc.utils.TimeUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import okhttp3.RequestBody;

/**
 * The activity is its own listener for pull-to-refresh, app-bar scrolling, clicks, long presses
 * and the comment dialog callbacks, so all of that state stays in the fields below.
 */
@Route(path = "/home/moment/details")
public class MomentDetailsActivity extends BaseSupportActivity implements OnRefreshListener,
        AppBarLayout.OnOffsetChangedListener, DialogFragmentDataCallback, View.OnClickListener, View.OnLongClickListener {
    /**
     * Filled by ARouter.inject in initData. Every request and all three fragments are built from
     * it, so it must be set before initIndicator runs.
     */
    @Autowired(name = "moment_id")
    public String momentId;

    /**
     * Index of the tab opened first: 0 repost, 1 comment, 2 like. It stays 0 when the route
     * supplies no value.
     */
    @Autowired(name = "pageNum")
    public int pageNum;

    /**
     * Pending comment text shared with the comment dialog. It is null when there is no draft, and
     * setCommentDown sets it back to null after sending.
     */
    public CommentDialogBean commentDialogBean;


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_issue)
    TextView tvIssue;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.img_fire)
    ImageView imgFire;
    @BindView(R.id.img_auth_blue)
    ImageView imgAuthBlue;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_issue_time)
    TextView tvIssueTime;
    @BindView(R.id.btn_item_focus)
    Button btnItemFocus;
    @BindView(R.id.multi_image)
    MultiImageView multiImage;
    @BindView(R.id.frame_layout)
    RelativeLayout frameLayout;
    @BindView(R.id.tv_moment_content)
    TextView tvMomentContent;
    @BindView(R.id.view_recommend_line)
    View viewRecommendLine;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.group_recommend)
    Group groupRecommend;
    @BindView(R.id.tv_repost)
    TextView tvRepost;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_like)
    TextView tvLike;


    /**
     * The order matters: doLike, doComment and onRefresh reach the fragments by position, 0 for
     * reposts, 1 for comments and 2 for likes.
     */
    private List<BaseSupportFragment> fragmentList = new ArrayList<>();
    private ViewPagerFragmentAdapter viewpagerAdapter;
    private CommonNavigator commonNavigator;
    private GreenTabNavigatorAdapter greenTabNavigatorAdapter;

    /**
     * Arrays.asList in initIndicator gives a list backed by this array, so the element writes in
     * initData reach the tab adapter once it is notified.
     */
    public String[] TabStrArr = {"转发", "评论", "点赞"};
    /**
     * Holds the image-sorting subscription so that onStop can cancel it.
     */
    private Disposable disposable;
    private boolean isFollowThisPerson;
    /**
     * Author nickname from the last details response, shown as the title when the app bar
     * collapses. It is null before the first load and after onStop.
     */
    private String authorName;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_moment_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mSwipeBackLayout.setEdgeSize(50);
        // Must run before initIndicator, which reads momentId and pageNum.
        ARouter.getInstance().inject(this);
        initEvent();
        initRefresh();
        initIndicator();
    }

    private void initEvent() {
        tvTitle.setText("家长圈正文");
        appbarLayout.addOnOffsetChangedListener(this);
        StatusBarUtil.setPaddingSmart(this, linTitle);
        imgBack.setOnClickListener(this);
        tvComment.setOnClickListener(this);
        tvMomentContent.setOnLongClickListener(this);
    }


    /**
     * 设置刷新监听
     */
    private void initRefresh() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));


        refreshLayout.setOnRefreshListener(this);
    }

    private void initIndicator() {
        // The details request goes out before the fragments and navigator exist. This is why
        // initData checks commonNavigator for null before redrawing the tabs.
        initMomentDetails();

        //转发
        MomentDetailsListFragment momentDetailsListFragment1 = MomentDetailsListFragment.newInstance("moment_repost", momentId);
        fragmentList.add(momentDetailsListFragment1);
        //评论
        MomentDetailsListFragment momentDetailsListFragment2 = MomentDetailsListFragment.newInstance("moment_comment", momentId);
        fragmentList.add(momentDetailsListFragment2);
        //点赞
        MomentDetailsListFragment momentDetailsListFragment3 = MomentDetailsListFragment.newInstance("moment_like", momentId);
        fragmentList.add(momentDetailsListFragment3);

        viewpagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList, TabStrArr);
        viewPager.setAdapter(viewpagerAdapter);
        // A limit of 2 with three pages keeps every page attached while the user swipes between
        // them.
        viewPager.setOffscreenPageLimit(2);

        commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three tabs across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        greenTabNavigatorAdapter = new GreenTabNavigatorAdapter(Arrays.asList(TabStrArr), viewPager);
        commonNavigator.setAdapter(greenTabNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator's selection and scroll position in step with the pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // ViewPager clamps out-of-range indexes, so a pageNum of 5 opens the like tab and a
        // negative value opens the repost tab.
        viewPager.setCurrentItem(pageNum);

    }

    private void initMomentDetails() {
        String account = AccountPref.getUserAccount(this);
        String hToken = AccountPref.getHToken(this);

        // The request fields are the moment id plus the signed-in account and its token.
        Map<String, RequestBody> fieldMapNoDes = Model2JsonTool.Model2Json(new MomentDetailsReq(momentId, account, hToken));

        HttpManager.getInstance().getFamilyCycleDetail(fieldMapNoDes, new ProgressObserver<>(this, new OnResultCallBack<MomentDetailsListBean>() {
            @Override
            public void onSuccess(MomentDetailsListBean result, String wrong_code, int status, String token_status) {
                // Only a successful response changes the views. On error a toast is shown and the
                // header keeps what it had.
                initData(result.getBaseinfo(), result.getPic());
            }

            @Override
            public void onError(String code, String msg) {
                Toast.makeText(MomentDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Runs on every successful details load, including each refresh, so every listener set here
     * replaces the one from the previous load.
     */
    private void initData(MomentDetailsListBean.MomentDetailsBaseBean result, List<MomentDetailsListBean.PicBean> pic) {

        //认证
        if (result.getAuthentication() != 0) {
            imgAuthBlue.setVisibility(View.VISIBLE);
        } else {
            imgAuthBlue.setVisibility(View.GONE);
        }
        //名字
        authorName = result.getNickname();
        tvName.setText(authorName);

        tvIssueTime.setText(TimeUtil.getTimeFormatText(result.getPublishdate()));


        // 是否自己的朋友圈
        if (result.getMobile() != null && !result.getMobile().equals(AccountPref.getUserAccount(mContext))) {
            btnItemFocus.setVisibility(result.isFollw() ? View.GONE : View.VISIBLE);
        } else {
            btnItemFocus.setVisibility(View.GONE);
        }
        //配图
        if (pic != null && !pic.isEmpty()) {
            multiImage.setVisibility(View.VISIBLE);
            List<String> urlList = new ArrayList<>();
            // Sorting runs on an IO thread. urlList is filled later, on the main thread, and is
            // shared by the grid and the image viewer.
            disposable = Flowable.fromIterable(pic)
                    .subscribeOn(Schedulers.io())
                    .toSortedList(new Comparator<MomentDetailsListBean.PicBean>() {
                        @Override
                        public int compare(MomentDetailsListBean.PicBean o1, MomentDetailsListBean.PicBean o2) {
                            String name1 = o1.getFilename();
                            // The sort key is the text between the last underscore and the last
                            // dot, so "a_b_12.jpg" gives "12" and "7.png" gives "7". A name with
                            // no dot, or whose last dot comes before its last underscore, makes
                            // substring throw, and the error handler below then hides the grid.
                            name1 = name1.substring(name1.lastIndexOf("_") + 1, name1.lastIndexOf("."));
                            String name2 = o2.getFilename();
                            name2 = name2.substring(name2.lastIndexOf("_") + 1, name2.lastIndexOf("."));
                            long k1, k2;
                            try {
                                // Keys compare as numbers, not text, so "x_9.jpg" sorts before
                                // "x_10.jpg".
                                k1 = Long.parseLong(name1);
                            } catch (NumberFormatException e) {
                                // A name whose suffix is not a number sorts after the
                                // numbered names.
                                k1 = Long.MAX_VALUE;
                            }
                            try {
                                k2 = Long.parseLong(name2);
                            } catch (NumberFormatException e) {
                                k2 = Long.MAX_VALUE;
                            }
                            // Equal numbers compare as equal, so their order is kept.
                            return Long.compare(k1, k2);

                        }
                    })
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<MomentDetailsListBean.PicBean>>() {
                        @Override
                        public void accept(List<MomentDetailsListBean.PicBean> picBeans) throws Exception {

                            for (MomentDetailsListBean.PicBean picBean : picBeans) {
                                // The file names themselves are used as image addresses, in sorted
                                // order.
                                urlList.add(picBean.getFilename());
                            }


                            multiImage.setList(urlList);

                            // The clicked position indexes into the same sorted urlList, so the
                            // viewer opens on the tapped image.
                            multiImage.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    XPopup.get(mContext)
                                            .asImageViewer((ImageView) view, position, urlList,
                                                    new OnSrcViewUpdateListener() {
                                                        @Override
                                                        public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {

                                                        }
                                                    }, new ImageLoader()).show();
                                }
                            });

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Any error during sorting hides the whole grid rather than showing
                            // part of it.
                            multiImage.setVisibility(View.GONE);
                        }
                    });
        } else {
            // A null or empty picture list hides the grid.
            multiImage.setVisibility(View.GONE);
        }
        //文字内容
        String content = result.getContent();
        // Null or empty text hides the content view, so a long press has nothing to copy from it.
        if (StringUtil.isNotNullOrEmpty(content)) {
            tvMomentContent.setText(content);
            tvMomentContent.setVisibility(View.VISIBLE);
        } else {
            tvMomentContent.setVisibility(View.GONE);
        }

        String publishdate = result.getPublishdate();
        // A null date leaves tvIssue with whatever it showed before.
        if (publishdate != null) {
            tvIssue.setText(TimeUtil.getTimeFormatText(publishdate));
        }
        //地址

        String address = result.getAddress();
        // Null or empty addresses hide the location line.
        if (address != null && !address.isEmpty()) {
            tvPosition.setText(address);
            tvPosition.setVisibility(View.VISIBLE);
        } else {
            tvPosition.setVisibility(View.GONE);
        }
        //头像
        ImageLoaderUtil.loadHeadImage(mContext, result.getHeadpic(), imgHead);

        //点赞状态
        if ((StringUtil.replaceNull(result.getIspraise())).equals("1")) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.dianzna_xz);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, 45, 45);
            tvLike.setCompoundDrawables(drawable, null, null, null);

        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.dianzan);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, 45, 45);
            tvLike.setCompoundDrawables(drawable, null, null, null);
        }

        // 原数组被标签适配器引用,只改元素
        TabStrArr[0] = "转发 " + result.getShare();
        TabStrArr[1] = "评论 " + result.getComment();
        TabStrArr[2] = "点赞 " + result.getPraise();

        // commonNavigator is null before initIndicator assigns it and while the screen is stopped
        // (onRestart takes it back). In that case only the array changes and the tab bar is not
        // redrawn.
        if (commonNavigator != null) {
            commonNavigator.notifyDataSetChanged();
            greenTabNavigatorAdapter.notifyDataSetChanged();
        }

        //小助手推荐
        if (result.getTopic() == 1) {
            groupRecommend.setVisibility(View.VISIBLE);
        } else {
            groupRecommend.setVisibility(View.GONE);
        }

        MomentDetailsActivity activity = this;
        // Each lambda captures this response's bean, so taps act on the latest loaded data.
        imgHead.setOnClickListener((view) -> MomentHelper.toPersonalPage(result.getMobile(), activity, result.getF_CreatorUserId()));

        btnItemFocus.setOnClickListener((view) -> doFollow(result.getF_CreatorUserId()));

        // Shares the post with type "08", its text, a "nickname published a post" title and the
        // author's avatar.
        tvRepost.setOnClickListener((view) -> MomentHelper.shareMoment(tvRepost, result.getShare(), activity, momentId, result.getContent(), result.getNickname() + "发布了一条家长圈", "08",result.getHeadpic()));

        // doLike changes the captured bean itself, so repeated taps toggle from the updated state
        // until a reload replaces the bean.
        tvLike.setOnClickListener((view) -> doLike(result));


    }


    /**
     * 点赞
     */
    private void doLike(final MomentDetailsListBean.MomentDetailsBaseBean momentBean) {
        String account = AccountPref.getUserAccount(getApplicationContext());
        String hToken = AccountPref.getHToken(getApplicationContext());


        // The same request is sent whether or not the post is currently liked. Only the success
        // handler decides the new local state.
        Map<String, RequestBody> fieldMapNoDes = Model2JsonTool.Model2Json(new LikeEntity(account, hToken, momentId, "08"));


        HttpManager.getInstance().savePraise(
                fieldMapNoDes, new ProgressObserver<>(MomentDetailsActivity.this, new OnResultCallBack<Object>() {
                    @Override
                    public void onSuccess(Object result, String wrong_code, int status, String token_status) {

                        // The flag is flipped first and the count is moved to match: not liked
                        // with 4 likes becomes liked with 5, and a second tap goes back to 4.
                        momentBean.setIsPraise(!momentBean.isPraise());
                        momentBean.setPraise(momentBean.isPraise() ? momentBean.getPraise() + 1 : momentBean.getPraise() - 1);

                        //点赞状态
                        Drawable drawable;
                        if (momentBean.isPraise()) {
                            drawable = getResources().getDrawable(R.drawable.dianzna_xz);
                        } else {
                            drawable = getResources().getDrawable(R.drawable.dianzan);
                        }
                        /// 这一步必须要做,否则不会显示.
                        drawable.setBounds(0, 0, 45, 45);
                        tvLike.setCompoundDrawables(drawable, null, null, null);

                        // Message 1001 with arg1 1 goes to the like list at index 2, the same
                        // signal that onRefresh sends.
                        Message message = new Message();
                        message.what = 1001;
                        message.arg1 = 1;
                        fragmentList.get(2).setData(message);


                    }

                    @Override
                    public void onError(String code, String msg) {
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }
                }));

    }

    /**
     * The draft is stored before the dialog is shown, so getCommentDraft returns it from then on.
     * Each call creates a new dialog fragment.
     */
    public void showCommentWindow(String commentType, String commentId, String commentStr, String hint) {
        commentDialogBean = new CommentDialogBean(commentType, commentId, commentStr, hint);
        CommentDialogFragment commentDialogFragment = new CommentDialogFragment();
        commentDialogFragment.show(getFragmentManager(), "CommentDialogFragment");
    }

    @Override
    public CommentDialogBean getCommentDraft() {
        return commentDialogBean;
    }

    @Override
    public void setCommentDown(CommentDialogBean commentDialogBean) {
        // After sending, the draft is cleared so the next comment box opens empty.
        doComment(commentDialogBean.getCommentType(), commentDialogBean.getCommentId(), commentDialogBean.getCommentStr());
        this.commentDialogBean = null;

    }

    @Override
    public void setCommentDraft(CommentDialogBean commentDialogBean) {
        // Stores the unsent text. A later tap on the comment button restores it when its type is
        // "01".
        this.commentDialogBean = commentDialogBean;
    }


    /**
     * 评论
     */
    private void doComment(final String commentType, String commentId, String commentStr) {
        String account = AccountPref.getUserAccount(getApplicationContext());
        String hToken = AccountPref.getHToken(getApplicationContext());

        RequestBody commentReq = Model2JsonTool.fromDataBody(new CommentReq(commentId, commentType, account, hToken, commentStr));

        HttpManager.getInstance().saveComment(commentReq, new ProgressObserver<>(this, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object result, String wrong_code, int status, String token_status) {
                // Type "01" is a comment on the post itself, the type onClick uses. Any other type
                // shows the reply toast instead.
                if (commentType.equals("01")) {
                    Toast.makeText(mContext, "评论成功", Toast.LENGTH_SHORT).show();
                } else Toast.makeText(mContext, "回复成功", Toast.LENGTH_SHORT).show();
                // Message 1000 with arg1 1 goes to the comment list at index 1.
                Message message = new Message();
                message.what = 1000;
                message.arg1 = 1;
                fragmentList.get(1).setData(message);
            }

            @Override
            public void onError(String code, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {

        // The header reloads through the same request used on start, and the three messages below
        // ask each list fragment to update.
        initMomentDetails();

        Message message = new Message();
        message.what = 1002;
        message.arg1 = 1;
        fragmentList.get(0).setData(message);

        Message message1 = new Message();
        message1.what = 1000;
        message1.arg1 = 1;
        fragmentList.get(1).setData(message1);

        Message message2 = new Message();
        message2.what = 1001;
        message2.arg1 = 1;
        fragmentList.get(2).setData(message2);

        // The spinner is closed right away, not when the requests finish.
        refreshlayout.finishRefresh();
    }


    /**
     * 滑动监听事件
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset grows more negative as the app bar collapses. Past 10 pixels the author's
        // name replaces the title, but only when it is known. Otherwise the title stays as it is.
        if (verticalOffset < -10) {
            if (StringUtil.isNotNullOrEmpty(authorName)) {
                tvTitle.setText(authorName);
            }
        } else {
            tvTitle.setText("家长圈正文");
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Stops a sort that is still running, so a screen stopped mid-sort shows no grid from that
        // load.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The name stays null after a restart until a refresh reloads the details, so the
        // collapsed title keeps the default text.
        authorName = null;
        // With these fields null, a details response that arrives while stopped only updates the
        // title array.
        commonNavigator = null;
        greenTabNavigatorAdapter = null;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Takes back the navigator and adapter that initIndicator attached to the indicator. The
        // casts rely on those being the instances it set.
        commonNavigator = (CommonNavigator) magicIndicator.getNavigator();
        greenTabNavigatorAdapter = (GreenTabNavigatorAdapter) commonNavigator.getAdapter();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_comment:
                // Comments from this button always target the post with type "01".
                String momentId = this.momentId;
                String type = "01";
                String text;
                // A draft of another type, such as a reply, is not loaded into this box, which
                // then opens empty.
                if (commentDialogBean != null && commentDialogBean.getCommentType().equals("01")) {
                    text = commentDialogBean.getCommentStr();
                } else {
                    text = "";
                }
                MomentDetailsActivity.this.showCommentWindow(type, momentId, text, "写评论");
                break;
        }
    }


    /**
     * 关注
     */
    private void doFollow(final String userId) {
        String account = AccountPref.getUserAccount(this);
        String hToken = AccountPref.getHToken(this);

        // The follow request reuses LikeEntity, with the author's user id as the target and type
        // "08".
        Map<String, RequestBody> fieldMapNoDes = Model2JsonTool.Model2Json(new LikeEntity(account, hToken, userId, "08"));

        HttpManager.getInstance().saveFollow(fieldMapNoDes, new ProgressObserver<>(this, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object result, String wrong_code, int status, String token_status) {

                isFollowThisPerson = !isFollowThisPerson;

                // After a successful follow the button is hidden, whatever the toggled flag now
                // holds.
                btnItemFocus.setVisibility(View.GONE);

                // The posted bean carries only the creator id and a followed flag of true. It goes
                // out through RecyclerViewStatusManager as a status change for that user.
                MomentListBean.MomentBean bean = new MomentListBean.MomentBean();
                bean.setF_CreatorUserId(userId);
                bean.setIsFollw(true);
                RecyclerViewStatusManager.post(new StatusWrapper(bean));
            }

            @Override
            public void onError(String code, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        }));

    }


    /**
     * 长按监听
     */
    @Override
    public boolean onLongClick(View v) {
        //copy
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        clipboard.setPrimaryClip(ClipData.newPlainText("moment", tvMomentContent.getText().toString()));
        Toast.makeText(this, "家长圈内容已复制至您的剪切板", Toast.LENGTH_SHORT).show();

        // Returning false leaves the long press unconsumed, so the view's own long-press handling
        // can still run after the copy.
        return false;
    }
}
