/*
 * Shows a user's profile page with a collapsing header, a three-tab pager and pull-to-refresh.
 * initData takes userId from the intent, then decides whether this is the viewer's own page or
 * another user's, and builds the tabs. Profile data arrives as EventBus events, which fill the
 * header and record the follow state and nickname. onClick reads that state to follow or unfollow
 * over HTTP, and a successful call flips the state and posts it for lists to update. The cover
 * button opens a picker; the cropped result is shown at once and uploaded as the new background.
 * Scrolling the app bar fades the title bar in and swaps the back icon.
 */
package huic.com.xcc.ui.person;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.oademo.huic.status_manager.bean.StatusWrapper;
import com.oademo.huic.status_manager.impl.RecyclerViewStatusManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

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
 * 个人中心二级页面
 */
public class PersonTabPageActivity extends BaseSupportActivity implements OnRefreshListener, AppBarLayout.OnOffsetChangedListener {

    /**
     * Filled from the intent during initData. When it is null or empty, initRefresh logs the user
     * out; otherwise it decides own-page versus other-user layout and is passed to every fragment
     * and the follow request.
     */
    @Autowired(name = "otherUserID")
    String userId;
    @BindView(R.id.img_background)
    ImageView imgBackground;
    @BindView(R.id.circle_head)
    CircleImageView circleHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_fans_str)
    TextView tvFansStr;
    @BindView(R.id.tv_guanzhu_str)
    TextView tvGuanzhuStr;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lin_title)
    RelativeLayout linTitle;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_edit_person_info)
    TextView tvEditPersonInfo;
    @BindView(R.id.tv_cover)
    TextView tvCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_btn_is_observer)
    ImageButton imgBtnIsObserver;
    private CommonNavigator commonNavigator;
    private GreenTabNavigatorAdapter greenTabNavigatorAdapter;
    private ViewPagerFragmentAdapter viewpagerAdapter;
    /**
     * Three list fragments, added by initIndicator in the same order as TabStrArr. onRefresh
     * reaches them by index 0, 1 and 2, so that order must not change.
     */
    private List<BaseSupportFragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles, one per fragment and in the same order as fragmentList.
     */
    public String[] TabStrArr = {"动态", "提问", "回答"};

    /**
     * Request code passed to forResult in selectPic and matched in onActivityResult.
     */
    private final int SELECT_PHOTO_CODE = 2000;
    //关注状态
    private boolean isFollowThisPerson;
    //昵称
    private String nickname = "";
    /**
     * Cropped path of the last picked image, set in onActivityResult and read by
     * saveBackgroundPic.
     */
    String path = "";
    List<LocalMedia> localMediaLis = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_person_tab_page;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters here: inject must run before initRefresh and initIndicator, because both
        // read userId. Registering with EventBus is what lets setUserInfo and getUserInfo receive
        // events.
        mSwipeBackLayout.setEdgeSize(50);
        StatusBarUtil.setPaddingSmart(this, linTitle);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
        initRefresh();
        initIndicator();

    }

    private void initRefresh() {

        // The signed-in user's own id means their own page, which gets the edit button and no
        // follow button. Any other id shows the follow button and hides edit and the cover
        // changer.
        if (StringUtil.isNotNullOrEmpty(userId)) {
            if (!userId.equals(AccountPref.getUserId(getApplicationContext()))) {
                imgBtnIsObserver.setVisibility(View.VISIBLE);
                tvEditPersonInfo.setVisibility(View.GONE);
                tvCover.setVisibility(View.INVISIBLE);
            } else {//用户本人
                tvEditPersonInfo.setVisibility(View.VISIBLE);
                imgBtnIsObserver.setVisibility(View.INVISIBLE);
            }
        } else {
            //登出
            LoginHelper.loginOut(PersonTabPageActivity.this);
        }
        // Both listeners are attached in every case, including after logout has been requested.
        refreshLayout.setOnRefreshListener(this);

        appbarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Each fragment gets a Message with its own what code (1004, 1005, 1006) and arg1 = 1,
        // matched by position to the order set in initIndicator.
        Message message = new Message();
        message.what = 1004;
        message.arg1 = 1;
        fragmentList.get(0).setData(message);

        Message messageQuestion = new Message();
        messageQuestion.what = 1005;
        messageQuestion.arg1 = 1;
        fragmentList.get(1).setData(messageQuestion);

        Message messageAnswer = new Message();
        messageAnswer.what = 1006;
        messageAnswer.arg1 = 1;
        fragmentList.get(2).setData(messageAnswer);

        // The refresh indicator is finished at once, without waiting for the fragments to finish
        // their own loading.
        refreshlayout.finishRefresh();
    }

    private void initIndicator() {
        // Each fragment gets a list type key and the same userId.
        fragmentList.add(PersonListFragment.newInstance("mine_dynamic", userId));
        fragmentList.add(PersonListFragment.newInstance("mine_question", userId));
        fragmentList.add(PersonListFragment.newInstance("mine_answer", userId));


        viewpagerAdapter = new ViewPagerFragmentAdapter(this.getSupportFragmentManager(), fragmentList, TabStrArr);
        viewPager.setAdapter(viewpagerAdapter);
        // With three pages, a limit of 2 keeps every page alive whichever one is current, so
        // swiping never destroys and recreates a fragment.
        viewPager.setOffscreenPageLimit(2);
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        greenTabNavigatorAdapter = new GreenTabNavigatorAdapter(Arrays.asList(TabStrArr), viewPager);
        commonNavigator.setAdapter(greenTabNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Ties the indicator to the pager so that page scrolls and selections move the indicator.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(0);
    }

    /**
     * Profile base info event. Stores the follow state and nickname for onClick and the unfollow
     * dialog, then fills the background, avatar, fan and follow counts, title, name and sex icon.
     */
    @Subscribe
    public void setUserInfo(DynamicListBean.BaseinfoBean baseinfoBean) {
        isFollowThisPerson = baseinfoBean.isIsfollow();
        nickname = baseinfoBean.getNickname();
        ImageLoaderUtil.loadBGImage(PersonTabPageActivity.this, baseinfoBean.getBackgroundpic(), imgBackground);
        ImageLoaderUtil.loadHeadImage(PersonTabPageActivity.this, baseinfoBean.getHeadpic(), circleHead);
        tvFansStr.setText("粉丝 " + baseinfoBean.getReceiveFollowCounts() + "");
        tvGuanzhuStr.setText("关注 " + baseinfoBean.getFollowCounts() + "");
        tvTitle.setText("个人主页");

        Drawable drawable;
        // The null check comes first, so a null sex gets the man icon. Only an exact "女" selects
        // the woman icon; any other value falls back to man.
        if (baseinfoBean.getSex() != null && baseinfoBean.getSex().equals("女")) {
            drawable = mContext.getResources().getDrawable(R.drawable.ic_woman);
        } else {
            drawable = mContext.getResources().getDrawable(R.drawable.ic_man);
        }
        // setCompoundDrawables draws with the drawable's own bounds, unlike the
        // WithIntrinsicBounds variant, so the bounds must be set: here 40 × 40 pixels.
        drawable.setBounds(0, 0, 40, 40);
        tvName.setCompoundDrawables(null, null, drawable, null);

        tvName.setText(baseinfoBean.getNickname());
        // Shows cb_un_focus_ while following and cb_focus otherwise; doFollow uses the same
        // mapping after a toggle.
        imgBtnIsObserver.setBackgroundResource(baseinfoBean.isIsfollow() ? R.drawable.cb_un_focus_ : R.drawable.cb_focus);


    }

    /**
     * Runs on the main thread for a User event and refreshes only the avatar and name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserInfo(User user) {
        ImageLoaderUtil.loadHeadImage(PersonTabPageActivity.this, user.getHeadpic(), circleHead);
        tvName.setText(user.getNickname());
    }

    @OnClick({R.id.tv_cover, R.id.tv_name, R.id.tv_guanzhu_str, R.id.tv_fans_str, R.id.img_btn_is_observer,
            R.id.tv_edit_person_info, R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Unfollowing asks for confirmation first, and the negative button just closes the
            // dialog. Following calls doFollow with no dialog. Both paths send the same request.
            case R.id.img_btn_is_observer:
                //关注操作
                if (isFollowThisPerson) {
                    new AlertDialog.Builder(this)
                            .setMessage("确定要取消关注" + nickname + "吗?")
                            .setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setPositiveButton("取消关注", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    doFollow();
                                }
                            })
                            .create().show();

                } else {
                    doFollow();
                }
                break;
            case R.id.tv_cover://更换背景
                selectPic();
                break;
            // Opens the profile-edit screen by its ARouter path.
            case R.id.tv_edit_person_info:
                //更改用户信息
                ARouter.getInstance().build("/mine/person/update").navigation();
                break;
        }
    }

    /**
     * One request serves both directions: the body carries the account, token, this userId and
     * "08", with no follow or unfollow flag. Direction is tracked only locally. Example: the flag
     * is true, the user confirms, the call succeeds, and the flag becomes false, the icon becomes
     * cb_focus and a MomentBean (userId, false) is posted.
     */
    private void doFollow() {
        Map map = Model2JsonTool.Model2Json(new LikeEntity(AccountPref.getUserAccount(this),
                AccountPref.getHToken(this), userId, "08"));
        HttpManager.getInstance().saveFollow(map, new ProgressObserver(this, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String type, int typeId, String cursor) {
                isFollowThisPerson = !isFollowThisPerson;
                imgBtnIsObserver.setBackgroundResource(isFollowThisPerson ? R.drawable.cb_un_focus_ : R.drawable.cb_focus);
                //通知列表更新关注状态
                MomentListBean.MomentBean momentBean = new MomentListBean.MomentBean();
                momentBean.setF_CreatorUserId(userId);
                momentBean.setIsFollw(isFollowThisPerson);
                // Posts the new follow state so lists showing this creator can update.
                RecyclerViewStatusManager.post(new StatusWrapper(momentBean));
            }

            // On failure the flag and icon stay as they were.
            @Override
            public void onError(String errCode, String errMsg) {

            }
        }));
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in initData, so events no longer reach this activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 自适应裁剪图片
     */
    private void selectPic() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(0)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(3, 2)// 裁剪比例 3:2
                .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(90)// 裁剪压缩质量 int
                .minimumCompressSize(80)// 小于80kb的图片不压缩
                .synOrAsy(false)//同步true或异步false 压缩
                .forResult(SELECT_PHOTO_CODE);//结果回调onActivityResult code

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with SELECT_PHOTO_CODE is handled; any other result is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择结果回调
                case SELECT_PHOTO_CODE:
                    localMediaLis = PictureSelector.obtainMultipleResult(data);
                    // Takes the cropped path of the first item, since selectPic enables cropping
                    // and allows at most one pick.
                    path = localMediaLis.get(0).getCutPath();

                    // The preview appears before the upload finishes and stays even if the upload
                    // fails.
                    ImageLoaderUtil.loadHeadImage(PersonTabPageActivity.this, path, imgBackground);
                    saveBackgroundPic();
                    break;
            }
        }
    }

    /**
     * 保存背景图
     */
    private void saveBackgroundPic() {
        //图片文件
        List<MultipartBody.Part> imgParts = new ArrayList<>();
        //参数对象
        UpdateUserInfo mUserInfo = new UpdateUserInfo(AccountPref.getUserAccount(this), AccountPref.getHToken(this));
        // User info is serialized to JSON and sent as its own body. The image part is added only
        // when path is non-empty, so imgParts can be empty.
        String json = new Gson().toJson(mUserInfo);
        if (path != null && !path.isEmpty()) {
            File file = new File(path);
            RequestBody rbFile = RequestBody.create(MediaType.parse("multipart/from-data"), file);
            // Form field name "image", with the file's own name as the filename.
            MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), rbFile);
            //添加图片参数
            imgParts.add(part);
        }

        RequestBody rbRequest = RequestBody.create(MediaType.parse("multipart/from-data"), json);

        // Success shows a fixed Toast; failure shows the server's errMsg.
        HttpManager.getInstance().saveBackgroundPic(rbRequest, imgParts, new LoadingObserver(this, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String type, int typeId, String cursor) {
                Toast.makeText(mContext, "背景图修改成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String errCode, String errMsg) {
                Toast.makeText(mContext, errMsg, Toast.LENGTH_SHORT).show();
            }
        }));

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the app bar is fully expanded and falls toward
        // -totalScrollRange as it collapses.
        int totalScrollRange = appBarLayout.getTotalScrollRange();

        // After more than 10 pixels of collapse, the back icon switches from white to black.
        if (verticalOffset < -10) {
            imgBack.setImageResource(R.drawable.return_black);
        } else {
            imgBack.setImageResource(R.drawable.wo_icon_return_white);
        }
        // The cover button is toggled only on one's own page; on another user's page initRefresh
        // already hid it.
        if (userId != null && userId.equals(AccountPref.getUserId(getApplicationContext()))) {
            if (verticalOffset < -10) {
                tvCover.setVisibility(View.INVISIBLE);
            } else {
                tvCover.setVisibility(View.VISIBLE);
            }
        }

        // 标题栏透明度随滑动距离变化
        int toolbarAlpha = (int) Math.abs(255f / totalScrollRange * verticalOffset);
        // Alpha grows linearly with collapse. For example, totalScrollRange 300 and offset -150
        // give |255/300 × -150| = 127.5, which becomes 127: a half-opaque white bar and
        // half-opaque black title. A full collapse gives 255.
        linTitle.setBackgroundColor(Color.argb(toolbarAlpha, 255, 255, 255));
        tvTitle.setTextColor(Color.argb(toolbarAlpha, 0, 0, 0));
    }

}
