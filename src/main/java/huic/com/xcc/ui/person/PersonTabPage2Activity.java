/*
 * Runs a profile screen for the user whose id arrives as the "otherUserID" extra, with a
 * collapsing header, a row of rank icons and three PersonListFragment tabs in a ViewPager.
 * initData must inject userId before the refresh and tab setup run, since both read it. Header
 * text, images, follow state and ranks are filled in later from EventBus events rather than from a
 * request made here. Comparing userId with the logged-in id decides the mode: on one's own page
 * the action label opens the profile editor and a cover button uploads a new background, while on
 * another user's page the label follows or unfollows.
 */
package huic.com.xcc.ui.person;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.oademo.huic.status_manager.bean.StatusWrapper;
import com.oademo.huic.status_manager.impl.RecyclerViewStatusManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import huic.com.xcc.R;
import huic.com.xcc.adapter.ViewPagerFragmentAdapter;
import huic.com.xcc.adapter.indicator.GreenTabNavigatorAdapter;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.base.BaseSupportFragment;
import huic.com.xcc.entity.DynamicListBean;
import huic.com.xcc.entity.MomentListBean;
import huic.com.xcc.entity.User;
import huic.com.xcc.entity.request.LikeEntity;
import huic.com.xcc.entity.request.UpdateUserInfo;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.LoadingObserver;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.auth.help.LoginHelper;
import huic.com.xcc.ui.widget.dialog.MedalPopView;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StatusBarUtil;
import huic.com.xcc.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers this screen under the route path that ARouter navigation uses to open it.
 */
@Route(path = "/mine/person/main/page")
public class PersonTabPage2Activity extends BaseSupportActivity implements OnRefreshListener, AppBarLayout.OnOffsetChangedListener {
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;


    @BindView(R.id.img_background)
    ImageView imgBackground;
    @BindView(R.id.circle_head)
    CircleImageView circleHead;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_edit_person_info)
    TextView tvEditPersonInfo;
    @BindView(R.id.tv_auth_info)
    TextView tvAuthInfo;

    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.tv_focus_str)
    TextView tvFocusStr;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_fans_str)
    TextView tvFansStr;
    @BindView(R.id.tag_flow_layout)
    TagFlowLayout tagFlowLayout;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.view_white_bg)
    View viewWhiteBg;
    @BindView(R.id.lin_title)
    RelativeLayout linTitle;
    @BindView(R.id.tv_cover)
    TextView tvCover;
    /**
     * Id of the profile being shown, filled by ARouter injection from the "otherUserID" extra and
     * compared with the logged-in id in several places to choose own-page or other-page behaviour.
     */
    @Autowired(name = "otherUserID")
    String userId;
    /**
     * Holds exactly three fragments once initIndicator runs, in tab order; onRefresh addresses
     * them by index 0, 1 and 2, so this order and TabStrArr must match.
     */
    private List<BaseSupportFragment> fragmentList = new ArrayList<>();
    private GreenTabNavigatorAdapter greenTabNavigatorAdapter;
    private CommonNavigator commonNavigator;
    private ViewPagerFragmentAdapter viewpagerAdapter;

    /**
     * Tab titles, one per fragment, shared by the pager adapter and the indicator adapter.
     */
    public String[] TabStrArr = new String[]{"动态", "提问", "回答"};

    /**
     * Request code that ties the gallery result in onActivityResult back to selectPic.
     */
    private final int SELECT_PHOTO_CODE = 2000;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_person_tab_page2;
    }

    /**
     * Kept as a field so the tag click listener can look up a rank id by the tapped position.
     */
    private List<DynamicListBean.BaseinfoBean.RankBean> rankBeanList;
    /**
     * Local follow state, set from each user-info event and flipped after each successful follow
     * request; it decides whether a tap asks for confirmation before unfollowing.
     */
    private boolean isFollowThisPerson;

    private String nickname = "";
    String path = "";

    /**
     * Order matters: status-bar padding first, then injection so userId is set before initRefresh
     * and initIndicator read it, then EventBus registration so user-info events can reach this
     * screen.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setPaddingSmart(this, linTitle);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
        initRefresh();
        initIndicator();
    }

    /**
     * An empty or missing userId logs the user out; a userId equal to the stored login id marks
     * the page as the user's own, relabelling the action text for editing and showing the cover
     * button.
     */
    private void initRefresh() {
        //判断用户id
        if (StringUtil.isNotNullOrEmpty(userId)) {
            if (userId.equals(AccountPref.getUserId(getApplicationContext()))) {
                tvEditPersonInfo.setText("编辑个人资料");
                tvCover.setVisibility(View.VISIBLE);
            } else {
                tvCover.setVisibility(View.GONE);
            }
        } else {
            LoginHelper.loginOut(this);
        }
        // The listeners are attached whichever branch ran above.
        refreshLayout.setOnRefreshListener(this);
        appbarLayout.addOnOffsetChangedListener(this);
    }

    /**
     * Pull-to-refresh sends each tab a Message with its own what code (1004, 1005, 1006) and arg1
     * = 1, then ends the refresh at once without waiting for the fragments to finish loading.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refresh) {
        Message message = new Message();
        message.what = 1004;
        message.arg1 = 1;
        fragmentList.get(0).setData(message);

        Message message1 = new Message();
        message1.what = 1005;
        message1.arg1 = 1;
        fragmentList.get(1).setData(message1);

        Message message2 = new Message();
        message2.what = 1006;
        message2.arg1 = 1;
        fragmentList.get(2).setData(message2);

        refresh.finishRefresh();
    }


    /**
     * Creates the three list fragments for userId with their list keys, hands them to the pager,
     * and links a tab indicator to that same pager.
     */
    private void initIndicator() {
        fragmentList.add(PersonListFragment.newInstance("mine_dynamic", userId));
        fragmentList.add(PersonListFragment.newInstance("mine_question", userId));
        fragmentList.add(PersonListFragment.newInstance("mine_answer", userId));
        viewpagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList, TabStrArr);
        viewPager.setAdapter(viewpagerAdapter);
        // A limit of 2 keeps both neighbours of any page alive, so with three tabs all pages stay
        // loaded while the user swipes.
        viewPager.setOffscreenPageLimit(2);

        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        greenTabNavigatorAdapter = new GreenTabNavigatorAdapter(Arrays.asList(TabStrArr), viewPager);
        commonNavigator.setAdapter(greenTabNavigatorAdapter);

        magicIndicator.setNavigator(commonNavigator);
        // The navigator adapter also receives the pager, and ViewPagerHelper keeps the indicator
        // in step with page scrolls.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        viewPager.setCurrentItem(0);

    }

    /**
     * Fills the header from a BaseinfoBean event. With no threadMode given, EventBus delivers on
     * the posting thread, so these view updates require the event to be posted from the main
     * thread.
     */
    @Subscribe
    public void setUserInfo(DynamicListBean.BaseinfoBean userBean) {
        isFollowThisPerson = userBean.isIsfollow();
        nickname = userBean.getNickname();
        // The follow label is set only for other users; on one's own page initRefresh has already
        // set the edit label.
        if (!userId.equals(AccountPref.getUserId(getApplicationContext()))) {
            if (isFollowThisPerson) {
                tvEditPersonInfo.setText("已关注");
            } else {
                tvEditPersonInfo.setText("关注");
            }
        }

        ImageLoaderUtil.loadBGImage(this, userBean.getBackgroundpic(), imgBackground);
        ImageLoaderUtil.loadHeadImage(this, userBean.getHeadpic(), circleHead);
        tvFans.setText(userBean.getReceiveFollowCounts() + "");
        tvFocus.setText(userBean.getFollowCounts() + "");

        tvTitle.setText("个人主页");
        Drawable drawable;

        // Only the exact sex value checked here selects the woman icon; null or any other value
        // falls back to the man icon.
        if (userBean.getSex() != null && userBean.getSex().equals("女")) {
            drawable = mContext.getResources().getDrawable(R.drawable.ic_woman);
        } else {
            drawable = mContext.getResources().getDrawable(R.drawable.ic_man);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set first;
        // here a 40 by 40 pixel icon is placed to the right of the name.
        drawable.setBounds(0, 0, 40, 40);
        tvName.setCompoundDrawables(null, null, drawable, null);
        tvName.setText(userBean.getNickname());


        rankBeanList = userBean.getRank();
        // With no ranks the tag layout is hidden and the method returns early.
        if (rankBeanList == null || rankBeanList.isEmpty()) {
            tagFlowLayout.setVisibility(View.GONE);
            return;
        }
        tagFlowLayout.setVisibility(View.VISIBLE);

        // Each rank renders as one inflated item that shows only its icon.
        tagFlowLayout.setAdapter(new TagAdapter<DynamicListBean.BaseinfoBean.RankBean>(rankBeanList) {
            @Override
            public View getView(FlowLayout parent, int position, DynamicListBean.BaseinfoBean.RankBean rankBean) {
                View v = getLayoutInflater().inflate(R.layout.item_person_title, tagFlowLayout, false);
                ImageView img_title_icon = v.findViewById(R.id.img_title_icon);
                ImageLoaderUtil.loadImageNormal(mContext, rankBean.getRankicon(), img_title_icon);
                return v;
            }
        });

        // The position indexes rankBeanList, set just above in this same call, to open the medal
        // popup for that rank; returning true marks the tap handled.
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String rankId = rankBeanList.get(position).getRankid();
                showMoreWindow(rankId);
                return true;
            }
        });

    }

    /**
     * Runs on the main thread and updates only the avatar and nickname from a User event, leaving
     * counts, background and ranks unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserInfo(User user) {
        ImageLoaderUtil.loadHeadImage(this, user.getHeadpic(), circleHead);
        tvName.setText(user.getNickname());
    }

    /**
     * Tapping the name or the fans count and label does nothing, while the follow count and label
     * both open the concern list.
     */
    @OnClick({R.id.img_back, R.id.tv_cover, R.id.tv_edit_person_info, R.id.tv_name, R.id.tv_focus, R.id.tv_fans, R.id.tv_focus_str, R.id.tv_fans_str})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.tv_edit_person_info:

                // The own page opens the profile editor; another user's page either confirms
                // before unfollowing or follows at once, both through doFollow.
                if (userId.equals(AccountPref.getUserId(getApplicationContext()))) {//编辑个人资料
                    ARouter.getInstance().build("/mine/person/update").navigation();

                } else if (isFollowThisPerson) {//取消关注
                    XPopup.get(this)
                            .asConfirm("", "确定不再关注吗?",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm(String text) {
                                            doFollow();
                                        }
                                    }).show();
                } else {//关注
                    doFollow();
                }
                break;
            case R.id.tv_cover:
                selectPic();
                break;
            case R.id.tv_focus:
            case R.id.tv_focus_str:
                ARouter.getInstance().build("/my/concern").navigation();//我的关注
                break;
            case R.id.tv_fans_str:
            case R.id.tv_fans:
                break;
            case R.id.tv_name:
                break;
        }
    }

    /**
     * 关注或取消关注
     */
    private void doFollow() {
        // One request serves both directions: it sends account, token, the target userId and the
        // fixed value "08" but no follow flag, so the local state is simply inverted on success.
        LikeEntity infoEntity = new LikeEntity(AccountPref.getUserAccount(this), AccountPref.getHToken(this), userId, "08");
        Map map = Model2JsonTool.Model2Json(infoEntity);
        HttpManager.getInstance().saveFollow(map, new ProgressObserver(this, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String msg, int returnCode, String userMessage) {
                // On success the flag flips and the label follows it; onError does nothing, so
                // flag and label keep their previous values.
                isFollowThisPerson = !isFollowThisPerson;
                tvEditPersonInfo.setText(isFollowThisPerson ? "已关注" : "关注");

                MomentListBean.MomentBean momentBean = new MomentListBean.MomentBean();
                momentBean.setF_CreatorUserId(userId);
                momentBean.setIsFollw(isFollowThisPerson);
                // Broadcasts the new follow state through RecyclerViewStatusManager, packed as a
                // MomentBean whose creator id is this userId.
                RecyclerViewStatusManager.post(new StatusWrapper(momentBean));
            }

            @Override
            public void onError(String error, String msg) {

            }
        }));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initData; without it EventBus would keep a reference to
        // the finished activity.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Opens the gallery for a single image with a camera option, cropped to a 3:2 aspect ratio and
     * compressed; the result returns to onActivityResult under SELECT_PHOTO_CODE.
     */
    private void selectPic() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(0)
                .imageSpanCount(4)
                .selectionMode(1)// 单选
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)
                .glideOverride(160, 160)
                .withAspectRatio(3, 2)
                .hideBottomControls(true)
                .isGif(false)
                .openClickSound(false)
                .previewEggs(true)
                .cropCompressQuality(90)
                .minimumCompressSize(80)
                .synOrAsy(false)
                .forResult(SELECT_PHOTO_CODE);
    }

    /**
     * Latest selection from the picker; only its first entry is used.
     */
    List<LocalMedia> localMediaLis = new ArrayList<>();

    /**
     * Handles only a successful pick with SELECT_PHOTO_CODE. Because selectPic enables cropping,
     * the first item's cut path holds the cropped file, which is shown in the background view at
     * once and then uploaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //这个是通过 PictureSelector进行裁剪后的
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_PHOTO_CODE) {
                localMediaLis = PictureSelector.obtainMultipleResult(data);
                path = localMediaLis.get(0).getCutPath();
                ImageLoaderUtil.loadHeadImage(this, path, imgBackground);
                saveBackgroundPic();
            }

        }
    }

    /**
     * 修改用户资料:图文混传
     */
    private void saveBackgroundPic() {
        // Sends the account and token as a JSON part plus, when path is set, the file as an
        // "image" part; with an empty path only the JSON part goes out. Success shows a fixed
        // toast, failure shows the server's message.
        UpdateUserInfo info = new UpdateUserInfo(AccountPref.getUserAccount(this),
                AccountPref.getHToken(this));
        Gson gson = new Gson();
        String infoBody = gson.toJson(info);

        //创建文件multipartBodyList
        List<MultipartBody.Part> multipartBodyList = new ArrayList<>();
        if (path != null && !path.isEmpty()) {
            File file = new File(path);
            //由文件类型封装成 RequestBody
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/from-data"), file);
            //封装成 MultipartBody.Part
            multipartBodyList.add(MultipartBody.Part.createFormData("image", file.getName(), requestFile));
        }

        //把json转换成RequestBody
        RequestBody jsonRequestBody = RequestBody.create(MediaType.parse("multipart/from-data"), infoBody);

        HttpManager.getInstance().saveBackgroundPic(jsonRequestBody, multipartBodyList,
                new LoadingObserver(this, new OnResultCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String msg, int returnCode, String userMessage) {
                        Toast.makeText(mContext, "背景图修改成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(String error, String msg) {
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Called as the header collapses: verticalOffset is 0 when fully expanded and reaches minus
     * totalScrollRange when fully collapsed.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        // Past 10 pixels of scroll the back icon switches from white to black to stay visible over
        // the bar as it whitens.
        if (verticalOffset < -10) {
            imgBack.setImageResource(R.drawable.return_black);
        } else {
            imgBack.setImageResource(R.drawable.wo_icon_return_white);
        }

        // On one's own page the cover button hides past the same 10 pixel point and reappears near
        // the top.
        if (userId.equals(AccountPref.getUserId(getApplicationContext()))) {
            if (verticalOffset < -10) {
                tvCover.setVisibility(View.INVISIBLE);
            } else {
                tvCover.setVisibility(View.VISIBLE);
            }
        }

        // Alpha grows linearly with scroll: with a range of 500 and an offset of -250, 255/500 ×
        // -250 = -127.5, abs 127.5, cast to 127, so the bar is half opaque; an offset of 0 gives 0
        // and -500 gives 255. With a range of 0 and an offset of 0 the float result is NaN, which
        // casts to 0.
        int alpha = (int) Math.abs(255f / totalScrollRange * verticalOffset);
        linTitle.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        tvTitle.setTextColor(Color.argb(alpha, 0, 0, 0));

    }

    /**
     * Built on the first rank tap and reused after that.
     */
    MedalPopView mMoreWindow;

    /**
     * 徽章
     */
    private void showMoreWindow(String rankId) {
        // The popup is created and attached to frameLayout only once; each later tap just shows it
        // again with the tapped rank id.
        if (mMoreWindow == null) {
            mMoreWindow = new MedalPopView(this);
            mMoreWindow.init(frameLayout);
        }
        mMoreWindow.showMoreWindow(frameLayout, rankId);
    }
}
