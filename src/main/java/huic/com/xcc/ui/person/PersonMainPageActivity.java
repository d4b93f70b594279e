/*
 * Shows a personal page for either the signed-in user or another user, chosen by the injected
 * mainPageType, with the profile in a list header and that user's moments as paged rows below.
 * initData injects the routing fields, registers for EventBus and builds the list, and building
 * the list makes the first request. Each reply either replaces the rows and refills the header, or
 * appends rows, steered by the shared stateNow, currentPage and totalPagers fields. Header taps
 * lead to following or unfollowing the other user, navigating to the "/mine/person/update" route,
 * or picking a new background image that is uploaded at once. Follow changes are broadcast through
 * RecyclerViewStatusManager.
 */
package huic.com.xcc.ui.person;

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
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.oademo.huic.status_manager.bean.StatusWrapper;
import com.oademo.huic.status_manager.impl.RecyclerViewStatusManager;

import de.hdodenhof.circleimageview.CircleImageView;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.entity.DynamicListBean;
import huic.com.xcc.entity.MomentListBean;
import huic.com.xcc.entity.User;
import huic.com.xcc.entity.request.LikeEntity;
import huic.com.xcc.entity.request.MomentEntity;
import huic.com.xcc.entity.request.UpdateUserInfo;
import huic.com.xcc.helpers.MomentHelper;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.LoadingObserver;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.center.moment.adapter.MomentAdapter;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.Model2JsonTool;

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

/**
 * 个人主页，mainPageType 为 MAIN_PAGE_MYSELF 时显示自己页面，MAIN_PAGE_OTHER 时显示 otherUserID 对应的其他人页面
 */
public class PersonMainPageActivity extends BaseSupportActivity implements View.OnClickListener {

    /**
     * Accepted values of mainPageType; getMainPage requests nothing when mainPageType is null or
     * any other value.
     */
    public static final String MAIN_PAGE_MYSELF = "myself_main_page";
    public static final String MAIN_PAGE_OTHER = "other_main_page";

    private ImageView imgBackground;
    private ImageView imgBack;
    private CircleImageView circleHead;
    private TextView tvName;
    private TextView tvGuanzhuStr;
    private TextView tvFansStr;
    private TextView tvEditPersonInfo;
    private TextView tvCover;
    private ImageButton imgBtnIsObserver;
    /**
     * Next page number to request; it starts at 1 and goes up by one after each successful reply,
     * on refresh as well as on load-more.
     */
    private int currentPage = 1;
    /**
     * Page count reported by the last reply; once currentPage passes it, the load-more listener
     * ends paging instead of requesting.
     */
    private int totalPagers = 1;
    /**
     * Decides whether a reply replaces the rows and refills the header (STATE_REFRESH) or only
     * appends rows (STATE_MORE); the load-more listener switches it to STATE_MORE.
     */
    private int stateNow = STATE_REFRESH;
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;
    private TextView tvDynamicStr;
    /**
     * Taken from the server on a refresh of another user's page and flipped after each successful
     * follow call; when true, a tap on the follow button asks for confirmation first.
     */
    private boolean isFollowThisPerson;
    private MomentAdapter momentAdapter;

    /**
     * Assigned by PersonMainPageActivity_ViewBinding from R.id.rcy_dynamic.
     */
    @BindView(R.id.rcy_dynamic)
    RecyclerView rcyDynamic;
    /**
     * Request code passed to the picker and matched in onActivityResult.
     */
    private final int SELECT_PHOTO_CODE = 2000;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_person_main_page;
    }

    /**
     * Set only by replies for another user's page; shown in the unfollow confirmation text.
     */
    private String nickname = "";

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run before initRecyclerView, because that method sends the first request and the
        // request reads mainPageType and otherUserID.
        ARouter.getInstance().inject(this);
        // Lets getUserInfo receive User events; onDestroy undoes this.
        EventBus.getDefault().register(this);
        initRecyclerView();
    }

    /**
     * Set by inject from the Intent extra of the same name; expected to be one of the two
     * MAIN_PAGE_ constants.
     */
    @Autowired
    String mainPageType;
    @Autowired
    String otherUserID;

    /**
     * Builds the adapter with the profile header, routes row taps to MomentHelper, sets up paging
     * and then makes the first request.
     */
    private void initRecyclerView() {
        momentAdapter = new MomentAdapter(null, "person_page");
        // The header has to be inflated here, before the getMainPage call at the end, because
        // getMainPage and its replies write into the header views that getHeaderView stores in
        // fields.
        momentAdapter.addHeaderView(getHeaderView());
        rcyDynamic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcyDynamic.setAdapter(momentAdapter);
        momentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping anywhere on a row opens the comments for its moment, the same as tapping
                // its comment button or its text.
                MomentHelper.commentMoment(((MomentListBean.MomentBean) adapter.getData().get(position)).getF_id());
            }
        });
        momentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MomentListBean.MomentBean bean = (MomentListBean.MomentBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.img_more:
                        MomentHelper.delMoment(PersonMainPageActivity.this, bean.getF_id(),
                                position, adapter);
                        break;
                    case R.id.tv_comment:
                    case R.id.tv_content:
                        MomentHelper.commentMoment(bean.getF_id());
                        break;
                    case R.id.tv_like:
                        MomentHelper.likeMoment(mContext, bean, ((TextView) view.findViewById(R.id.tv_like)));
                        break;
                    case R.id.tv_repost:
                        TextView tv = view.findViewById(R.id.tv_repost);
                        String content = bean.getContent();
                        // The preview text cuts content longer than 20 characters to its first 18,
                        // so 25 characters become 18 while exactly 20 stay whole; content must be
                        // non-null here.
                        MomentHelper.shareMoment(tv, bean.getShare(), PersonMainPageActivity.this,
                                bean.getF_id(), content.length() > 20 ? content.substring(0, 18) : content,
                                bean.getNickname(), "08", bean.getHeadpic());
                }
            }
        });
        momentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: a reply reporting 3 pages, received after loading page 3, leaves
                // currentPage at 4, so the next request for more ends paging instead.
                if (currentPage > totalPagers) {
                    momentAdapter.loadMoreEnd();
                } else {
                    // Makes the coming reply append rows rather than replace them and redraw the
                    // header.
                    stateNow = STATE_MORE;
                    getMainPage();
                }
            }
        }, rcyDynamic);
        momentAdapter.disableLoadMoreIfNotFullPage();
        //get data
        getMainPage();
    }

    /**
     * Sets which header controls show for the page type and requests the page in currentPage; both
     * the first load and every load-more come through here, so the visibility is set again each
     * time.
     */
    private void getMainPage() {
        if (null != mainPageType) {
            switch (mainPageType) {
                case MAIN_PAGE_MYSELF:
                    tvEditPersonInfo.setVisibility(View.VISIBLE);
                    imgBtnIsObserver.setVisibility(View.GONE);
                    getMyselfMainPage();
                    break;

                case MAIN_PAGE_OTHER:
                    imgBtnIsObserver.setVisibility(View.VISIBLE);
                    tvEditPersonInfo.setVisibility(View.GONE);
                    // The cover label opens the background picker in onClick, so it is hidden on
                    // another user's page.
                    tvCover.setVisibility(View.GONE);
                    getOtherMainPage(otherUserID);
                    break;
            }
        }
    }

    /**
     * Requests page currentPage with 15 rows, using the stored account and token, through a
     * LoadingObserver.
     */
    private void getMyselfMainPage() {
        MomentEntity entity = new MomentEntity(AccountPref.getUserAccount(this),
                AccountPref.getHToken(this), currentPage,
                15, "");
        Map params = Model2JsonTool.Model2Json(entity);
        HttpManager.getInstance().getMyselfPersonMainPage(params, new LoadingObserver(this, new OnResultCallBack<DynamicListBean>() {
            @Override
            public void onSuccess(DynamicListBean data, String message, int currentPage, String code) {
                DynamicListBean.BaseinfoBean baseinfoBean = data.getBaseinfo();
                List<MomentListBean.MomentBean> momentList = data.getDatalist();
                PersonMainPageActivity.this.totalPagers = currentPage;
                PersonMainPageActivity.this.currentPage++;
                // On load-more only rows are appended and the footer is released; the header is
                // refilled only on a refresh.
                if (stateNow == STATE_MORE) {
                    momentAdapter.addData(momentList);
                    momentAdapter.loadMoreComplete();
                } else {
                    momentAdapter.setNewData(momentList);
                    ImageLoaderUtil.loadBGImage(PersonMainPageActivity.this, baseinfoBean.getBackgroundpic(), imgBackground);
                    ImageLoaderUtil.loadHeadImage(PersonMainPageActivity.this, baseinfoBean.getHeadpic(), circleHead);
                    tvFansStr.setText("粉丝 " + baseinfoBean.getReceiveFollowCounts());
                    tvGuanzhuStr.setText("关注  " + baseinfoBean.getFollowCounts());
                    Drawable nan;
                    // Only the value "女" selects the woman icon; a null sex or any other value
                    // gets the man icon.
                    if (null != baseinfoBean.getSex() && baseinfoBean.getSex().equals("女")) {
                        nan = mContext.getResources().getDrawable(R.drawable.ic_woman);
                    } else {
                        nan = mContext.getResources().getDrawable(R.drawable.ic_man);
                    }
                    // setCompoundDrawables draws a drawable only after its bounds are set, so the
                    // icon is fixed at 40 by 40 pixels.
                    nan.setBounds(0, 0, 40, 40);
                    tvName.setCompoundDrawables(null, null, nan, null);
                    tvName.setText(baseinfoBean.getNickname());
                    tvDynamicStr.setText("共" + baseinfoBean.getTotalCount() + "条数据");
                }
            }

            @Override
            public void onError(String code, String desc) {
                // Marks the load-more footer as failed; the rows already shown stay as they are.
                momentAdapter.loadMoreFail();
            }
        }));
    }

    /**
     * Sends the other user's id along with the caller's own account and token, 15 rows per page,
     * through a ProgressObserver; unlike the own-page request it also records the nickname and
     * follow state and shows errors in a toast.
     */
    private void getOtherMainPage(String otherUserId) {
        MomentEntity entity = new MomentEntity(otherUserId, AccountPref.getUserAccount(this),
                AccountPref.getHToken(this), currentPage,
                15, "");
        Map params = Model2JsonTool.Model2Json(entity);
        HttpManager.getInstance().getOtherPersonMainPage(params, new ProgressObserver(this, new OnResultCallBack<DynamicListBean>() {
            @Override
            public void onSuccess(DynamicListBean data, String message, int currentPage, String code) {
                DynamicListBean.BaseinfoBean baseinfoBean = data.getBaseinfo();
                List<MomentListBean.MomentBean> momentList = data.getDatalist();
                // Stored on every reply, load-more included, so the unfollow dialog always has the
                // latest name.
                nickname = baseinfoBean.getNickname();
                PersonMainPageActivity.this.totalPagers = currentPage;
                PersonMainPageActivity.this.currentPage++;
                if (stateNow == STATE_MORE) {
                    momentAdapter.addData(momentList);
                    momentAdapter.loadMoreComplete();
                } else {
                    momentAdapter.setNewData(momentList);
                    ImageLoaderUtil.loadBGImage(PersonMainPageActivity.this, baseinfoBean.getBackgroundpic(), imgBackground);
                    ImageLoaderUtil.loadHeadImage(PersonMainPageActivity.this, baseinfoBean.getHeadpic(), circleHead);
                    tvFansStr.setText("粉丝 " + baseinfoBean.getReceiveFollowCounts());
                    tvGuanzhuStr.setText("关注 " + baseinfoBean.getFollowCounts());
                    Drawable nan;
                    if (null != baseinfoBean.getSex() && baseinfoBean.getSex().equals("女")) {
                        nan = mContext.getResources().getDrawable(R.drawable.ic_woman);
                    } else {
                        nan = mContext.getResources().getDrawable(R.drawable.ic_man);
                    }
                    nan.setBounds(0, 0, 40, 40);
                    tvName.setCompoundDrawables(null, null, nan, null);
                    tvName.setText(baseinfoBean.getNickname());
                    tvDynamicStr.setText("共" + baseinfoBean.getTotalCount() + "条数据");
                    // The follow state is read only on a refresh; while following, the button
                    // shows cb_un_focus_, otherwise cb_focus.
                    isFollowThisPerson = baseinfoBean.isIsfollow();
                    imgBtnIsObserver.setBackgroundResource(isFollowThisPerson ? R.drawable.cb_un_focus_ : R.drawable.cb_focus);
                }
            }

            @Override
            public void onError(String code, String desc) {
                momentAdapter.loadMoreFail();
                Toast.makeText(PersonMainPageActivity.this, desc, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Sends a like request for one moment; on success it flips the like flag locally and updates
     * the count and icon of the given TextView.
     */
    private void doLike(MomentListBean.MomentBean momentBean, TextView tvLike) {
        LikeEntity entity = new LikeEntity(AccountPref.getUserAccount(this), AccountPref.getHToken(this),
                momentBean.getF_id(), momentBean.getPeriodcode());
        Map params = Model2JsonTool.Model2Json(entity);
        HttpManager.getInstance().savePraise(params, new ProgressObserver(this, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String message, int currentPage, String code) {
                momentBean.setIsPraise(!momentBean.isPraise());
                // The flag is flipped first, so the count follows the new state: 5 likes while not
                // liked becomes liked with 6, and liked with 6 becomes 5.
                momentBean.setPraise(momentBean.isPraise() ? momentBean.getPraise() + 1 : momentBean.getPraise() - 1);
                Drawable drawable = getResources().getDrawable(momentBean.isPraise() ? R.drawable.dianzna_xz : R.drawable.dianzan);
                drawable.setBounds(0, 0, 45, 45);
                tvLike.setCompoundDrawables(drawable, null, null, null);
                // Joining with "" passes text to setText; an int argument would be taken as a
                // string resource id.
                tvLike.setText("" + momentBean.getPraise());
            }

            @Override
            public void onError(String code, String desc) {
                Toast.makeText(PersonMainPageActivity.this, desc, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initData so events no longer reach this activity after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for any User posted on the default EventBus, refreshing the header
     * avatar and name without a new request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserInfo(User user) {
        ImageLoaderUtil.loadHeadImage(this, user.getHeadpic(), circleHead);
        tvName.setText(user.getNickname());
    }

    /**
     * Opens the picker for one image, cropped 3:2 and compressed; the result comes back in
     * onActivityResult under SELECT_PHOTO_CODE.
     */
    private void selectPic() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 只选图片
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(0)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(3, 2)// int 裁剪比例
                .hideBottomControls(true)// 隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .cropCompressQuality(90)// 裁剪压缩质量 int
                .minimumCompressSize(80)// 小于80kb的图片不压缩
                .synOrAsy(false)//同步true或异步false 压缩
                .forResult(SELECT_PHOTO_CODE);//结果回调onActivityResult code
    }

    /**
     * Cropped file path of the last picked image, read by saveBackgroundPic.
     */
    String path = "";
    /**
     * Replaced by each new picker result.
     */
    List<LocalMedia> localMediaLis = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_PHOTO_CODE:
                    localMediaLis = PictureSelector.obtainMultipleResult(data);
                    // The crop path is used because cropping is on in selectPic; get(0) needs the
                    // result list to hold at least one item.
                    path = localMediaLis.get(0).getCutPath();
                    // The new image is shown before the upload is confirmed, and it is not
                    // reverted if the upload fails.
                    ImageLoaderUtil.loadHeadImage(this, path, imgBackground);
                    saveBackgroundPic();
                    break;
            }
        }
    }

    /**
     * Uploads the account and token as a JSON body, plus an "image" file part when path is set;
     * with a null or empty path only the JSON body is sent.
     */
    private void saveBackgroundPic() {
        UpdateUserInfo entity = new UpdateUserInfo(AccountPref.getUserAccount(this),
                AccountPref.getHToken(this));
        Gson gson = new Gson();
        String userInfo = gson.toJson(entity);//把对象转换成标准的json字符串
        List<MultipartBody.Part> parts = new ArrayList<>();
        File file;
        if (null != path && !path.isEmpty()) {//非空判断
            file = new File(path);
            RequestBody body = RequestBody.create(MediaType.parse("multipart/from-data"), file);
            MultipartBody.Part photo = MultipartBody.Part.createFormData("image",
                    file.getName(), body);
            parts.add(photo);
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/from-data"), userInfo);

        // Either outcome only shows a toast.
        HttpManager.getInstance().saveBackgroundPic(requestBody, parts, new LoadingObserver(this, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String message, int currentPage, String code) {
                Toast.makeText(mContext, "背景图修改成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String code, String desc) {
                Toast.makeText(mContext, desc, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Inflates the header without a parent, keeps its views in fields and sends all their taps to
     * onClick; taps on the background, avatar, name and count labels match no case there and do
     * nothing.
     */
    private View getHeaderView() {
        View v = LayoutInflater.from(this).inflate(R.layout.header_person_main, null);
        imgBackground = v.findViewById(R.id.img_background);
        imgBack = v.findViewById(R.id.img_back);
        circleHead = v.findViewById(R.id.circle_head);
        tvName = v.findViewById(R.id.tv_name);
        tvGuanzhuStr = v.findViewById(R.id.tv_guanzhu_str);
        tvFansStr = v.findViewById(R.id.tv_fans_str);
        tvEditPersonInfo = v.findViewById(R.id.tv_edit_person_info);
        tvCover = v.findViewById(R.id.tv_cover);
        imgBtnIsObserver = v.findViewById(R.id.img_btn_is_observer);
        imgBackground.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        circleHead.setOnClickListener(this);
        tvName.setOnClickListener(this);
        tvGuanzhuStr.setOnClickListener(this);
        tvFansStr.setOnClickListener(this);
        tvEditPersonInfo.setOnClickListener(this);
        tvCover.setOnClickListener(this);
        imgBtnIsObserver.setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_btn_is_observer:
                // When already following, a dialog confirms before unfollowing, and "放弃" just
                // closes it; when not following, the follow request goes out at once.
                if (isFollowThisPerson) {
                    AlertDialog dialog = new AlertDialog.Builder(this)
                            .setMessage("确定要取消关注" + nickname + "吗?")
                            .setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            })
                            .setPositiveButton("取消关注", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    doFollow();
                                }
                            }).create();
                    dialog.show();
                } else {
                    doFollow();
                }
                break;
            case R.id.tv_edit_person_info:
                ARouter.getInstance().build("/mine/person/update").navigation();
                break;
            case R.id.tv_cover:
                selectPic();
                break;
        }
    }

    /**
     * Sends the same request for following and unfollowing, built from the caller's account and
     * token plus otherUserID; on success the local state and button flip.
     */
    private void doFollow() {
        LikeEntity entity = new LikeEntity(AccountPref.getUserAccount(this),
                AccountPref.getHToken(this),
                otherUserID, "08");
        Map params = Model2JsonTool.Model2Json(entity);
        HttpManager.getInstance().saveFollow(params, new ProgressObserver(this, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String message, int currentPage, String code) {
                isFollowThisPerson = !isFollowThisPerson;
                imgBtnIsObserver.setBackgroundResource(isFollowThisPerson ? R.drawable.cb_un_focus_ : R.drawable.cb_focus);
                MomentListBean.MomentBean bean = new MomentListBean.MomentBean();
                bean.setF_CreatorUserId(otherUserID);
                bean.setIsFollw(isFollowThisPerson);
                // Broadcasts a MomentBean that carries only the creator id and the new follow flag
                // through RecyclerViewStatusManager.
                StatusWrapper wrapper = new StatusWrapper(bean);
                RecyclerViewStatusManager.post(wrapper);
            }

            @Override
            public void onError(String code, String desc) {

            }
        }));
    }
}
