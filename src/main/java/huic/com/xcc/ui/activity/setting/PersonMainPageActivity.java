/*
 * Shows a user's profile page: a header with the background, avatar, name, follow counts and a
 * count of moments, followed by a paged list of that user's moments. Routing fills mainPageType
 * and otherUserID. These choose between loading the viewer's own page, which shows the edit and
 * cover controls, and another user's page, which shows a follow button. Each successful page
 * request advances currentPage and stores the server's page count, and the load-more listener
 * stops once currentPage passes that count. Taps on list items open a web comment page, share,
 * like or delete a moment. Taps on the header edit the profile, change the cover through the
 * picture selector and a multipart upload, or follow and unfollow the user.
 */
package huic.com.xcc.ui.activity.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.oademo.huic.status_manager.bean.StatusWrapper;
import com.oademo.huic.status_manager.impl.RecyclerViewStatusManager;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import huic.com.xcc.R;
import huic.com.xcc.adapter.MomentAdapter;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.entity.DynamicListBean;
import huic.com.xcc.entity.MomentListBean;
import huic.com.xcc.entity.ShareEntity;
import huic.com.xcc.entity.User;
import huic.com.xcc.entity.request.LikeEntity;
import huic.com.xcc.entity.request.MomentEntity;
import huic.com.xcc.entity.request.UpdateUserInfo;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.LoadingObserver;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.fragment.DialogShareFragment;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.MomentUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mine/person/main/page")
public class PersonMainPageActivity extends BaseSupportActivity implements View.OnClickListener {
    /**
     * Both constants are compared with mainPageType in getMainPage. Any other value, or null,
     * loads nothing.
     */
    public static final String MAIN_PAGE_MYSELF = "myself_main_page";
    public static final String MAIN_PAGE_OTHER = "other_main_page";
    @Autowired
    String mainPageType;
    @Autowired
    String otherUserID;
    @BindView(R.id.rcy_dynamic)
    RecyclerView rcyDynamic;

    private MomentAdapter momentAdapter;
    /**
     * The 1-based page to request next. It is incremented only after a page arrives successfully.
     */
    private int currentPage = 1;
    /**
     * Holds the pageCount from the last successful response. Starting at 1 lets the first
     * load-more check pass before any response.
     */
    private int totalPagers = 1;
    private static final int STATE_REFRESH = 1;// 下拉刷新
    private static final int STATE_MORE = 2;// 加载更多
    /**
     * Decides whether a response appends to the list or replaces it and refills the header. Only
     * the load-more listener changes it, setting it to STATE_MORE.
     */
    private int stateNow = STATE_REFRESH; // 下拉刷新

    //header如下

    private ImageView imgBackground;
    private ImageView imgBack;
    private CircleImageView circleHead;
    private TextView tvName;
    private TextView tvGuanzhuStr;
    private TextView tvFansStr;
    private TextView tvDynamicStr;
    private TextView tvEditPersonInfo;
    private TextView tvCover;
    private ImageButton imgBtnIsObserver;
    /**
     * Mirrors the follow state from the other user's page. It is flipped locally after each
     * successful follow request.
     */
    private boolean isFollowThisPerson;//是否是关注的人

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_person_main_page;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Injection must come first, because getMainPage, reached through initRecyclerView,
        // branches on mainPageType.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The adapter starts with no data. The first page arrives through setNewData once the
        // first request succeeds.
        momentAdapter = new MomentAdapter(null, "person_page");
        // getHeaderView assigns every header field. It has to run before getMainPage, which sets
        // visibility on tvEditPersonInfo, imgBtnIsObserver and tvCover.
        momentAdapter.addHeaderView(getHeaderView());
        rcyDynamic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcyDynamic.setAdapter(momentAdapter);
        //每个item处理
        momentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position here is an index into the adapter's data, so the header is not
                // counted.
                MomentListBean.MomentBean momentBean = (MomentListBean.MomentBean) adapter.getData().get(position);
                //进入评论界面
                doComment(momentBean.getF_id());
            }
        });

        //每个item里的子控件点击事件
        momentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MomentListBean.MomentBean momentBean = (MomentListBean.MomentBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.img_more:
                        //删除
                        MomentUtils.delMoment(PersonMainPageActivity.this, momentBean.getF_id(), position, adapter);
                        break;
                    case R.id.tv_comment:
                        //进入评论界面
                        doComment(momentBean.getF_id());
                        break;
                    case R.id.tv_content:
                        //进入评论界面
                        doComment(momentBean.getF_id());
                        break;
                    case R.id.tv_like:
                        //点赞或取消点赞
                        TextView tvLike = (TextView) adapter.getViewByPosition(rcyDynamic, position + adapter.getHeaderLayoutCount(), R.id.tv_like);
                        doLike(position, momentBean, tvLike);
                        break;
                    case R.id.tv_repost:
                        //分享
                        TextView tvShare = (TextView) adapter.getViewByPosition(rcyDynamic, position + adapter.getHeaderLayoutCount(), R.id.tv_repost);
                        // Only the shown text goes up by one. The bean's share count is left
                        // unchanged, so tapping again shows the same value.
                        tvShare.setText("" + (momentBean.getShare() + 1));
                        String shareContent = momentBean.getContent();
                        // Content longer than 20 characters is cut to its first 18. A 25-character
                        // text becomes 18 characters, while a 20-character text is kept whole.
                        if (shareContent.length() > 20) {
                            shareContent = shareContent.substring(0, 18);
                        }
                        doShare(momentBean.getF_id(), "家长圈", shareContent);

                        break;
                    default:
                        break;
                }
            }
        });
        //加载更多的监听
        momentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, if the server reports 3 pages, pages 1 to 3 load and currentPage
                // becomes 4. The next request then ends loading instead of fetching.
                if (currentPage > totalPagers) {
                    momentAdapter.loadMoreEnd();
                } else {
                    //请求服务器下一页,加载更多
                    stateNow = STATE_MORE;
                    getMainPage();
                }
            }
        }, rcyDynamic);

        //如果数据比较少,还是有上拉加载功能,需要调用此方法
        momentAdapter.disableLoadMoreIfNotFullPage();
        getMainPage();
    }

    /**
     * Also sets which header controls are shown on every call, including load-more calls. An
     * unknown mainPageType leaves the list empty and the controls as inflated.
     */
    private void getMainPage() {
        if (mainPageType != null) {
            switch (mainPageType) {
                case MAIN_PAGE_MYSELF:
                    tvEditPersonInfo.setVisibility(View.VISIBLE);
                    imgBtnIsObserver.setVisibility(View.GONE);
                    getMyselfMainPage();
                    break;
                case MAIN_PAGE_OTHER:
                    imgBtnIsObserver.setVisibility(View.VISIBLE);
                    tvEditPersonInfo.setVisibility(View.GONE);
                    tvCover.setVisibility(View.GONE);
                    getOtherMainPage(otherUserID);
                    break;
            }
        }

    }
    /**
     * Filled from the other user's page response and used in the unfollow confirmation text. It
     * stays empty on the viewer's own page.
     */
    private String nickname = "";

    //获取自己的主页
    private void getMyselfMainPage() {
        String token = AccountPref.getUserAccount(this);
        // Requests the viewer's own moments for currentPage, 15 per page, using the stored account
        // and token.
        MomentEntity momentEntity = new MomentEntity(token, AccountPref.getHToken(this), currentPage, 15, "");
        Map map = Model2JsonTool.Model2Json(momentEntity);
        HttpManager.getInstance().getMyselfPersonMainPage(map, new LoadingObserver(PersonMainPageActivity.this, new OnResultCallBack<DynamicListBean>() {
            @Override
            public void onSuccess(DynamicListBean data, String message, int pageCount, String extra) {
                DynamicListBean.BaseinfoBean baseinfo = data.getBaseinfo();
                List<MomentListBean.MomentBean> momentBeanList = data.getDatalist();
                // currentPage advances only here, on success. A failed request therefore leaves it
                // unchanged, so the same page is asked for again on the next load-more.
                totalPagers = pageCount;
                currentPage++;
                // Load-more pages are appended and end the loading footer. Any other response
                // replaces the list and rebuilds the header from baseinfo.
                if (stateNow == STATE_MORE) {
                    momentAdapter.addData(momentBeanList);
                    momentAdapter.loadMoreComplete();
                } else {
                    momentAdapter.setNewData(momentBeanList);
                    ImageLoaderUtil.loadBGImage(PersonMainPageActivity.this, baseinfo.getBackgroundpic(), imgBackground);
                    ImageLoaderUtil.loadHeadImage(PersonMainPageActivity.this, baseinfo.getHeadpic(), circleHead);
                    tvFansStr.setText("粉丝 " + baseinfo.getReceiveFollowCounts());
                    tvGuanzhuStr.setText("关注  " + baseinfo.getFollowCounts());
                    Drawable drawable;
                    // A null sex or any value other than "女" falls back to the man icon.
                    if (baseinfo.getSex() != null && baseinfo.getSex().equals("女")){
                        drawable = mContext.getResources().getDrawable(R.drawable.ic_woman);
                    } else {
                        drawable = mContext.getResources().getDrawable(R.drawable.ic_man);
                    }
                    // setCompoundDrawables draws using the drawable's own bounds, so a 40 by 40
                    // box is set before attaching it to the right of the name.
                    drawable.setBounds(0, 0, 40, 40);
                    tvName.setCompoundDrawables(null, null, drawable, null);
                    tvName.setText(baseinfo.getNickname());
                    tvDynamicStr.setText("共" + baseinfo.getTotalCount() + "条数据");
                }
            }

            @Override
            public void onError(String code, String message) {
                // Only the loading footer is reset. No message is shown for a failure on the
                // viewer's own page.
                momentAdapter.loadMoreFail();
            }
        }));
    }

    //获取别人的主页的数据
    private void getOtherMainPage(String token) {
        // The other user's id comes first, followed by the viewer's account and token. The same
        // 15-per-page size and currentPage are used.
        MomentEntity momentEntity = new MomentEntity(token, AccountPref.getUserAccount(this), AccountPref.getHToken(PersonMainPageActivity.this), currentPage, 15, "");
        Map map = Model2JsonTool.Model2Json(momentEntity);
        HttpManager.getInstance().getOtherPersonMainPage(map, new ProgressObserver(PersonMainPageActivity.this, new OnResultCallBack<DynamicListBean>() {
            @Override
            public void onSuccess(DynamicListBean data, String message, int pageCount, String extra) {
                DynamicListBean.BaseinfoBean baseinfo = data.getBaseinfo();
                List<MomentListBean.MomentBean> momentBeanList = data.getDatalist();
                // Saved on every response, including load-more pages, so the unfollow dialog can
                // name the user.
                nickname = baseinfo.getNickname();
                totalPagers = pageCount;
                currentPage++;
                if (stateNow == STATE_MORE) {
                    momentAdapter.addData(momentBeanList);
                    momentAdapter.loadMoreComplete();
                } else {
                    momentAdapter.setNewData(momentBeanList);
                    ImageLoaderUtil.loadBGImage(PersonMainPageActivity.this, baseinfo.getBackgroundpic(), imgBackground);
                    ImageLoaderUtil.loadHeadImage(PersonMainPageActivity.this, baseinfo.getHeadpic(), circleHead);
                    tvFansStr.setText("粉丝 " + baseinfo.getReceiveFollowCounts());
                    tvGuanzhuStr.setText("关注 " + baseinfo.getFollowCounts());
                    Drawable drawable;
                    if (baseinfo.getSex() != null && baseinfo.getSex().equals("女")){
                        drawable = mContext.getResources().getDrawable(R.drawable.ic_woman);
                    } else {
                        drawable = mContext.getResources().getDrawable(R.drawable.ic_man);
                    }
                    drawable.setBounds(0, 0, 40, 40);
                    tvName.setCompoundDrawables(null, null, drawable, null);
                    tvName.setText(baseinfo.getNickname());
                    tvDynamicStr.setText("共" + baseinfo.getTotalCount() + "条数据");
                    // Only the first, non-load-more response sets the follow state. A followed
                    // user gets the cb_un_focus_ background and an unfollowed one gets cb_focus.
                    isFollowThisPerson = baseinfo.isIsfollow();
                    imgBtnIsObserver.setBackgroundResource(isFollowThisPerson ? R.drawable.cb_un_focus_ : R.drawable.cb_focus);
                }
            }

            @Override
            public void onError(String code, String message) {
                momentAdapter.loadMoreFail();
                // Unlike the own-page request, a failure here also shows the server message.
                Toast.makeText(PersonMainPageActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        }));
    }


    /**
     * 点赞
     */
    private void doLike(final int pos, final MomentListBean.MomentBean momentBean, final TextView textView) {
        String token = AccountPref.getUserAccount(this);
        LikeEntity likeEntity = new LikeEntity(token, AccountPref.getHToken(this), momentBean.getF_id(), momentBean.getPeriodcode());
        Map map = Model2JsonTool.Model2Json(likeEntity);
        HttpManager.getInstance().savePraise(map, new ProgressObserver(this, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String message, int pageCount, String extra) {
                // The flag is flipped first and the count then moves with the new value. For
                // example, not liked with 5 likes becomes liked with 6, and liked with 6 becomes
                // not liked with 5. This happens on any success, whatever the response data holds.
                momentBean.setIsPraise(!momentBean.isPraise());
                momentBean.setPraise(momentBean.isPraise() ? momentBean.getPraise() + 1 : momentBean.getPraise() - 1);
                Drawable drawable = getResources().getDrawable(momentBean.isPraise() ? R.drawable.dianzna_xz : R.drawable.dianzan);
                // 45 by 45 bounds are needed because setCompoundDrawables uses them, and the icon
                // is placed on the left of the count.
                drawable.setBounds(0, 0, 45, 45);
                textView.setCompoundDrawables(drawable, null, null, null);
                textView.setText("" + momentBean.getPraise());
            }

            @Override
            public void onError(String code, String message) {
                // A failed like leaves the bean and the text as they were.
                Logger.d(message, code);
                Toast.makeText(PersonMainPageActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        }));
    }


    //进入评论界面
    private void doComment(String f_ID) {
        // The moment id is appended as the id query parameter of the comment page URL, which is
        // then opened in the web route through the "webUrl" extra.
        String url = "http://203.0.113.10:807/#/comment_info?id=" + f_ID;
        ARouter.getInstance().build("/web/info").withString("webUrl", url).navigation();

    }


    /**
     * 分享
     */
    private void doShare(String f_ID, String title, String shareContent) {
        String url = "http://share.example/#/comment_info?id=" + f_ID + "&open=browser";
        // The second field is passed empty. The fragment tag "issue" only names the dialog in the
        // fragment manager.
        ShareEntity entity = new ShareEntity(url, "", title, shareContent, f_ID);
        DialogShareFragment.newInstance(entity).show(getSupportFragmentManager(), "issue");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so events stop reaching the activity after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for any User posted on the default EventBus while the activity is
     * registered, and updates only the avatar and name in the header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserInfo(User user) {
        ImageLoaderUtil.loadHeadImage(this, user.getHeadpic(), circleHead);
        tvName.setText(user.getNickname());
    }

    //跳转到系统相册,选择高清图
    private void selectPic() {
        // Opens a single-image picker with cropping locked to 3:2 and compression on. The result
        // comes back to onActivityResult under SELECT_PHOTO_CODE.
        PictureSelector.create(PersonMainPageActivity.this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(3, 2)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(90)// 裁剪压缩质量 默认90 int
                .minimumCompressSize(80)// 小于80kb的图片不压缩
                .synOrAsy(false)//同步true或异步false 压缩 默认同步
                .forResult(SELECT_PHOTO_CODE);//结果回调onActivityResult code
    }

    /**
     * Used both to start the picker and to match its result in onActivityResult.
     */
    private final int SELECT_PHOTO_CODE = 2000;
    List<LocalMedia> localMediaLis = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片、视频、音频选择结果回调
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_PHOTO_CODE:
                    // The picker allows at most one image, so only the first entry is read.
                    localMediaLis = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩
                    path = localMediaLis.get(0).getCutPath();
                    // The new cover is shown locally before the upload starts. It stays on screen
                    // even if the upload fails.
                    ImageLoaderUtil.loadHeadImage(this, path, imgBackground);
                    saveBackgroundPic();
                    break;
            }
        }
    }

    /**
     * Shared between onActivityResult, which sets it, and saveBackgroundPic, which reads it.
     */
    String path = "";

    /**
     * 修改背景图
     *
     */
    private void saveBackgroundPic() {
        // The account and token are sent as one JSON text part next to the image.
        UpdateUserInfo updateUserInfo = new UpdateUserInfo(AccountPref.getUserAccount(this), AccountPref.getHToken(PersonMainPageActivity.this));
        Gson gson = new Gson();
        String body = gson.toJson(updateUserInfo);

        List<MultipartBody.Part> parts = new ArrayList<>();
        // With a null or empty path no image part is added, and only the JSON part is sent.
        if (path != null && !path.isEmpty()) {
            File file = new File(path);
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/from-data"), file);
            // The image goes under the form field "image", using the file's own name.
            MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), fileBody);
            parts.add(part);
        }
        RequestBody body_bin = RequestBody.create(MediaType.parse("multipart/from-data"), body);
        HttpManager.getInstance().saveBackgroundPic(body_bin, parts, new LoadingObserver(PersonMainPageActivity.this, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String message, int pageCount, String extra) {
                Toast.makeText(mContext, "背景图修改成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    private View getHeaderView() {
        // Inflated with no parent, so the adapter adds it as the header.
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_person_main, null);
        imgBackground = headerView.findViewById(R.id.img_background);
        imgBack = headerView.findViewById(R.id.img_back);
        circleHead = headerView.findViewById(R.id.circle_head);
        tvName = headerView.findViewById(R.id.tv_name);
        tvGuanzhuStr = headerView.findViewById(R.id.tv_guanzhu_str);
        tvFansStr = headerView.findViewById(R.id.tv_fans_str);
        tvDynamicStr = headerView.findViewById(R.id.tv_dynamic_str);
        tvEditPersonInfo = headerView.findViewById(R.id.tv_edit_person_info);
        tvCover = headerView.findViewById(R.id.tv_cover);
        imgBtnIsObserver = headerView.findViewById(R.id.img_btn_is_observer);
        // The activity handles clicks on every header view. Only back, edit, cover and the follow
        // button have cases in onClick.
        imgBackground.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        circleHead.setOnClickListener(this);
        tvName.setOnClickListener(this);
        tvGuanzhuStr.setOnClickListener(this);
        tvFansStr.setOnClickListener(this);
        tvEditPersonInfo.setOnClickListener(this);
        tvCover.setOnClickListener(this);
        imgBtnIsObserver.setOnClickListener(this);
        return headerView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Clicks on the avatar, name, background and follow-count views reach onClick but
            // match no case, so nothing happens.
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_edit_person_info:
                //跳到编辑个人信息
                ARouter.getInstance().build("/mine/person/update").navigation();
                break;
            case R.id.tv_cover:
                //修改背景图
                selectPic();
                break;
            case R.id.img_btn_is_observer:
                // Unfollowing asks for confirmation, and "放弃" closes the dialog without a request.
                // Following an unfollowed user sends the request at once.
                if (isFollowThisPerson) {
                    //已关注,提示是否取消关注
                    new AlertDialog.Builder(this)
                            .setMessage("确定要取消关注" + nickname + "吗?")
                            .setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            }).setPositiveButton("取消关注", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Unfollowing uses the same saveFollow call as following. The server
                            // request and the local flag both toggle.
                            doFollow();
                        }
                    })
                            .create()
                            .show();
                } else {
                    doFollow();
                }
                break;
        }
    }

    /**
     * 关注
     */
    private void doFollow() {
        // Sends the viewer's account and token with the other user's id.
        LikeEntity likeEntity = new LikeEntity(AccountPref.getUserAccount(this), AccountPref.getHToken(PersonMainPageActivity.this),
                otherUserID,
                "08");
        Map params = Model2JsonTool.Model2Json(likeEntity);

        HttpManager.getInstance().saveFollow(params, new ProgressObserver(PersonMainPageActivity.this, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String message, int pageCount, String extra) {
                // The button background is flipped only after the server accepts the request.
                isFollowThisPerson = !isFollowThisPerson;
                imgBtnIsObserver.setBackgroundResource(isFollowThisPerson ? R.drawable.cb_un_focus_ : R.drawable.cb_focus);
                //通知列表修改状态
                MomentListBean.MomentBean momentBean = new MomentListBean.MomentBean();
                momentBean.setF_CreatorUserId(otherUserID);
                momentBean.setIsFollw(isFollowThisPerson);
                RecyclerViewStatusManager.post(new StatusWrapper(momentBean));
            }

            @Override
            public void onError(String code, String message) {
                // A failure is only logged, so the follow state and the button stay unchanged.
                Logger.d(message, code);
            }
        }));
    }
}
