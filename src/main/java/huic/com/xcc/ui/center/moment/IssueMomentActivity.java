/*
 * Lets a signed-in parent write a post with text, up to nine images, an optional school and a
 * nearby address, then upload it. Launch extras fill the school and address fields through ARouter
 * injection. Later picks from the school search and map screens arrive as EventBus events and
 * overwrite them. A throttled tap on the publish button runs beforeUpload, which sorts the chosen
 * media by MIME type and compresses images off the main thread with Luban. It then passes the
 * results to uploadCheck for a multipart request. The activity closes after a successful post and
 * announces it with a MomentIssueEvent.
 */
package huic.com.xcc.ui.center.moment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.google.gson.Gson;
import com.jakewharton.rxbinding3.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.orhanobut.logger.Logger;

import huic.com.xcc.R;
import huic.com.xcc.adapter.selectphoto.GridImageAdapter;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.entity.PoiAddressBean;
import huic.com.xcc.entity.event.MomentIssueEvent;
import huic.com.xcc.entity.request.MomentEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.LoadingObserver;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.ui.map.PoiListActivity;
import huic.com.xcc.ui.search.event.SearchRespEvent;
import huic.com.xcc.ui.widget.FullyGridLayoutManager;
import huic.com.xcc.ui.widget.SlideHolderScrollView;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.StatusBarUtil;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnRenameListener;

/**
 * @describe 家长圈发布页面
 */
@Route(path = "/issue/moment")
public class IssueMomentActivity extends BaseSupportActivity {
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.rcy_photo)
    RecyclerView rcyPhoto;
    @BindView(R.id.constraint_layout)
    LinearLayout constraintLayout;
    @BindView(R.id.stv_local)
    SuperTextView stvLocal;
    @BindView(R.id.scroll_view)
    SlideHolderScrollView scrollView;
    @BindView(R.id.tv_issue)
    TextView tvIssue;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.tv_select_school)
    TextView tvSelectSchool;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Current picker selection. onActivityResult swaps in a new list object, so the adapter must
     * be handed the new reference each time.
     */
    private List<LocalMedia> selectFileList = new LinkedList<>();
    /**
     * Request code passed to the picker's forResult and matched again in onActivityResult.
     */
    private final int SELECT_PHOTO_CODE = 2000;
    GridImageAdapter gridImageAdapter;
    /**
     * Kept so onDestroy can cancel an upload that is still in flight.
     */
    LoadingObserver loadingObserver;
    /**
     * Holds the pending compression chain; onDestroy clears it so the upload callback cannot run
     * after the activity is gone.
     */
    CompositeDisposable compressionSubscribe = new CompositeDisposable();
    //Rxjava 防止按钮多次点击发布动态
    private Disposable issueBtnSubscribe;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_issue_moment;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setPaddingSmart(this, linTitle);
        // Must come before the schoolName check below, because it fills the @Autowired fields from
        // the launch Intent.
        ARouter.getInstance().inject(this);
        // Registration is what delivers getPoiSearchEvent and userEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        tvIssue.setVisibility(View.VISIBLE);
        tvTitle.setText("家长圈发布");
        if (schoolName != null && !schoolName.isEmpty()) {
            tvSelectSchool.setText(schoolName);
        }
        // The stored account values replace any mobile and hToken passed as extras. An empty value
        // in either sends the user to the login route and closes this screen.
        mobile = AccountPref.getUserAccount(this);
        hToken = AccountPref.getHToken(this);
        if (mobile.isEmpty() || hToken.isEmpty()) {
            ARouter.getInstance()
                    .build("/main/login")
                    .navigation();
            finish();

        }


        initSelectPhotoRecyclerView();
        // throttleFirst passes the first tap and drops the rest for five seconds. For example,
        // taps at 0 s, 2 s and 6 s run beforeUpload only at 0 s and 6 s.
        issueBtnSubscribe = RxView.clicks(tvIssue)
                .throttleFirst(5, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        beforeUpload();
                    }
                });


    }

    private void initSelectPhotoRecyclerView() {
        //图片
        FullyGridLayoutManager mgr = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rcyPhoto.setLayoutManager(mgr);
        rcyPhoto.setHasFixedSize(true);
        // With nested scrolling off, the grid moves with the surrounding scroll view instead of
        // scrolling by itself.
        rcyPhoto.setNestedScrollingEnabled(false);
        gridImageAdapter = new GridImageAdapter(IssueMomentActivity.this, onAddPicClickListener);
        gridImageAdapter.setList(selectFileList);
        // Nine matches maxSelectNum in the picker, so the adapter and the picker agree on the
        // limit.
        gridImageAdapter.setSelectMax(9);
        rcyPhoto.setAdapter(gridImageAdapter);
        gridImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                LocalMedia media = selectFileList.get(position);
                // Per the cases below, the stored type maps to 1 for image, 2 for video and 3 for
                // audio; any other value does nothing.
                int mediaType = PictureMimeType.pictureToVideo(media.getPictureType());
                switch (mediaType) {
                    case 1:
                        // 预览图片
                        PictureSelector.create(IssueMomentActivity.this).externalPicturePreview(position, selectFileList);//默认样式
                        break;
                    case 2:
                        // 预览视频
                        PictureSelector.create(IssueMomentActivity.this).externalPictureVideo(media.getPath());
                        break;
                    case 3:
                        // 预览音频
                        PictureSelector.create(IssueMomentActivity.this).externalPictureAudio(media.getPath());
                        break;
                    default:
                        break;
                }
            }
        });
        // Write access is requested at startup. When it is granted, the picker's cache directory
        // is emptied; when refused, a permission message is shown.
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(IssueMomentActivity.this);
                        } else {
                            Toast.makeText(mContext,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    private void beforeUpload() {
        // Trimmed text counts as empty, so a post of only spaces with no images is refused with a
        // toast.
        String content = edContent.getText().toString().trim();
        if (content.isEmpty() && selectFileList.size() == 0) {
            Toast.makeText(mContext, "请填写内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // The entity captures the school, code, mobile and address values as they are at tap time;
        // events arriving afterwards do not change a post already under way.
        MomentEntity momentEntity = new MomentEntity(
                schoolId,
                mobile,
                "",
                ObjectCode,
                content,
                nearbyAddress, schoolName);
        if (selectFileList.size() > 0) {
            List<LocalMedia> jpegList = new LinkedList<>(),
                    gifList = new LinkedList<>(),
                    otherList = new LinkedList<>();
            // Each entry is routed by the type PictureMimeType derives from its path; anything
            // that is neither image/jpeg nor image/gif, such as image/png, goes to otherList.
            for (LocalMedia localMedia : selectFileList) {
                String path = localMedia.getPath();
                String type = PictureMimeType.fileToType(path);
                if ("image/jpeg".equals(type)) {
                    jpegList.add(localMedia);
                } else if ("image/gif".equals(type)) {
                    gifList.add(localMedia);
                } else {
                    otherList.add(localMedia);
                }
            }

            compressionImage(selectFileList, gifList, jpegList,otherList,momentEntity);

        } else {
            // Text-only posts skip compression and pass null files, so no file parts are sent.
            uploadCheck(selectFileList, null, momentEntity);
        }
    }

    private void compressionImage(List<LocalMedia> selectFileList, List<LocalMedia> gifList, List<LocalMedia> jpegList,List<LocalMedia>otherList, MomentEntity momentEntity) {
        // fileList holds the JPEG entries first and then the other entries, each group in
        // selection order.
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < jpegList.size(); i++) {
            String path = jpegList.get(i).getPath();
            fileList.add(new File(path));
        }
        for (int i = 0; i < otherList.size(); i++) {
            fileList.add(new File(otherList.get(i).getPath()));
        }

        // Compression runs on an io thread. The result and any error are delivered on the main
        // thread, so uploadCheck and the toast can touch the UI.
        compressionSubscribe.add(Flowable.just(fileList)
                .subscribeOn(Schedulers.io())
                .map(new Function<List<File>, List<File>>() {
                    @Override
                    public List<File> apply(@NonNull List<File> list) throws Exception {

                        // Luban writes compressed copies into the folder returned by getPath.
                        // ignoreBy(1) sets the kilobyte threshold below which a file is left as
                        // is. get() blocks until every file is done, which is why this step sits
                        // on the io scheduler.
                        return Luban.with(IssueMomentActivity.this).setTargetDir(getPath())
                                .load(list)
                                .ignoreBy(1)
                                .setRenameListener(new OnRenameListener() {
                                    @Override
                                    public String rename(String filePath) {

                                        // The new name is xcc_ plus the current millisecond time
                                        // plus the source extension, so a.png at time 1234 becomes
                                        // xcc_1234.png. A path with no dot makes substring(-1)
                                        // throw.
                                        return "xcc_" + new Date().getTime() + filePath.substring(filePath.lastIndexOf("."));
                                    }
                                })
                                .get();
                    }
                }).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Logger.e("错误", throwable.getMessage());
                        Toast.makeText(mContext, "失败", Toast.LENGTH_SHORT).show();
                    }
                })
                .onErrorResumeNext(Flowable.<List<File>>empty())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(@NonNull List<File> files) {
                        uploadCheck(selectFileList, files, momentEntity);
                    }
                }));

    }

    private void uploadCheck(List<LocalMedia> selectFileList, List<File> files, MomentEntity momentEntity) {
        Gson gson = new Gson();
        String momentJson = gson.toJson(momentEntity);
        // One part is added per compressed file, each under the form field name image and carrying
        // the file's own name.
        List<MultipartBody.Part> pagerParts = new LinkedList<>();
        if (files != null) {
            for (File file : files) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/from-data"), file);
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
                pagerParts.add(filePart);
            }
        }
        // The post fields travel as a single JSON body that Gson builds from momentEntity.
        RequestBody bodyValues = RequestBody.create(MediaType.parse("multipart/from-data"), momentJson);
        loadingObserver = new LoadingObserver(IssueMomentActivity.this, new OnResultCallBack() {
            @Override
            public void onSuccess(Object o, String msg, int code, String token) {
                Toast.makeText(mContext, "发布成功", Toast.LENGTH_SHORT).show();
                // The event lets other subscribed screens react to the new post before this one
                // closes.
                EventBus.getDefault().post(new MomentIssueEvent("发布成功"));
                finish();
            }

            @Override
            public void onError(String msg, String code) {
                Toast.makeText(mContext, "失败", Toast.LENGTH_SHORT).show();

            }
        });
        // The result arrives through loadingObserver. On failure only a toast appears and the
        // screen stays open with its content.
        HttpManager.getInstance().saveFamilyCycle(bodyValues, pagerParts, loadingObserver);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the previous selection unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_PHOTO_CODE:
                    // 图片选择结果回调
                    selectFileList = PictureSelector.obtainMultipleResult(data);
                    gridImageAdapter.setList(selectFileList);
                    gridImageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
    /**
     * 获取位置信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPoiSearchEvent(PoiAddressBean poiAddressBean) {
        // This runs on the main thread, so the address row can be updated directly. The next
        // MomentEntity built picks up the new address.
        nearbyAddress = poiAddressBean.getDetailAddress();
        stvLocal.setLeftString(nearbyAddress);
    }

    /**
     * 选择学校回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEvent(SearchRespEvent event) {
        schoolId = event.getId();
        // fromHtml strips markup from the name, so a name such as <b>North</b> School is shown and
        // posted as North School.
        schoolName = Html.fromHtml(event.getName()).toString();
        ObjectCode = event.getPeriodcode();
        tvSelectSchool.setText(schoolName);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // clear disposes the pending compression chain while keeping the container itself usable.
        compressionSubscribe.clear();
        if (loadingObserver != null) {
            loadingObserver.unSubscribe();
        }
        // Disposing the click subscription releases the tvIssue listener, which refers back to
        // this activity.
        if (issueBtnSubscribe != null && !issueBtnSubscribe.isDisposed())
            issueBtnSubscribe.dispose();
    }

    @OnClick({R.id.stv_local, R.id.tv_select_school, R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stv_local:
                // The map screen reports back through a PoiAddressBean event, handled by
                // getPoiSearchEvent.
                startActivity(new Intent(IssueMomentActivity.this, PoiListActivity.class));
                break;
            // The school list is opened by route, and its pick comes back as a SearchRespEvent
            // handled by userEvent.
            case R.id.tv_select_school:
                // 选择学校
                ARouter.getInstance()
                        .build("/select/school/list")
                        .withString("btnType", "buttonOne")
                        .withString("periodCode", "")
                        .navigation();
                break;
            case R.id.img_back:
                // Only untrimmed text triggers the exit prompt; selected photos alone do not.
                if (!edContent.getText().toString().isEmpty()) {
                    XPopup.get(IssueMomentActivity.this).asConfirm(null,
                            "你还有正在编辑的内容，确认退出？",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm(String version) {
                                    finish();
                                }
                            }).show();
                } else
                    finish();
                break;
        }
    }


    /**
     * 得到选择照片的点击事件
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        // Opens the gallery for images only, with the current selection pre-checked, and returns
        // the result to onActivityResult under SELECT_PHOTO_CODE. Compression is off here because
        // compressionImage runs Luban at publish time.
        @Override
        public void onAddPicClick() {
            //到相册选取
            PictureSelector.create(IssueMomentActivity.this)
                    .openGallery(PictureMimeType.ofImage())//PictureMimeType.ofAll()全部，ofImage() 图片,ofVideo() 视频,ofAudio() 音频
                    .maxSelectNum(9)// 最大图片选择数量
                    .minSelectNum(0)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(true)//是否可预览视频
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(false)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪
                    .compress(false)// 是否压缩
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .hideBottomControls(false)// 是否隐藏uCrop工具栏
                    .isGif(false)// 是否显示gif图片
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectFileList)// 是否传入已选图片
                    .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .cropCompressQuality(90)// 裁剪压缩质量
                    .minimumCompressSize(80)// 小于80kb的图片不压缩
                    .synOrAsy(false)//同步true或异步false 压缩
                    .videoQuality(0)// 视频录制质量 0 or 1
                    .videoMaxSecond(20)// 显示多少秒以内的视频or音频也可适用
                    .videoMinSecond(1)// 显示的视频or音频最短秒数
                    .forResult(SELECT_PHOTO_CODE);
        }
    };

    /**
     * 创建存储目录路径
     */
    private String getPath() {
        // Builds the Luban output folder under external storage. mkdirs returns false when the
        // folder already exists, and the same path is returned either way.
        String path = Environment.getExternalStorageDirectory() + "/XCC/cache/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back icon: unsaved text needs confirmation, otherwise the system back
        // runs as usual.
        if (!edContent.getText().toString().isEmpty()) {
            XPopup.get(IssueMomentActivity.this).asConfirm(null,
                    "你还有正在编辑的内容，确认退出？",
                    new OnConfirmListener() {
                        @Override
                        public void onConfirm(String version) {
                            finish();
                        }
                    }).show();
        } else
            super.onBackPressed();
    }

    /**
     * Injection may leave these fields null instead of empty when an extra is absent, which is why
     * schoolName is null-checked in initData.
     */
    @Autowired
    public String schoolId = "";
    @Autowired
    public String ObjectCode = "";
    @Autowired
    public String mobile = "";
    @Autowired
    public String hToken = "";
    @Autowired
    public String nearbyAddress = "";
    @Autowired
    public String schoolName = "";
}
