/*
 * Lets a signed-in user compose and publish a moment made of text, up to nine pictures, a nearby
 * address and a school, all sent as one multipart upload. The school and address start from route
 * extras and are later replaced by EventBus events. Pictures come back from PictureSelector
 * through onActivityResult into selectFileList, which the grid adapter displays. On Issue,
 * beforeUpload buckets the pictures, compressionImage compresses only the JPEGs with Luban off the
 * main thread, and uploadCheck posts the JSON-serialized MomentEntity plus every file. Success
 * broadcasts a MomentIssueEvent and closes the screen, and onDestroy unregisters from EventBus and
 * drops any pending compression.
 */
package huic.com.xcc.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.orhanobut.logger.Logger;

import huic.com.xcc.R;
import huic.com.xcc.adapter.selectphoto.GridImageAdapter;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.entity.PoiAddressBean;
import huic.com.xcc.entity.PublicSearchBean;
import huic.com.xcc.entity.event.MomentIssueEvent;
import huic.com.xcc.entity.event.SelectSchoolEvent;
import huic.com.xcc.entity.request.MomentEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.LoadingObserver;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.ui.map.PoiListActivity;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnRenameListener;

@Route(path = "/issue/moment")
public class IssueMomentActivity extends BaseSupportActivity {
    @BindView(R.id.constraint_layout)
    LinearLayout constraintLayout;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.stv_local)
    SuperTextView stvLocal;
    @BindView(R.id.scroll_view)
    SlideHolderScrollView scrollView;
    @BindView(R.id.rcy_photo)
    RecyclerView rcyPhoto;
    @BindView(R.id.tv_issue)
    TextView tvIssue;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.tv_select_school)
    TextView tvSelectSchool;
    /**
     * Single list shared by the grid adapter, the picker's preselection and the upload;
     * onActivityResult replaces it with a new list rather than mutating it.
     */
    private List<LocalMedia> selectFileList = new LinkedList<>();
    GridImageAdapter gridImageAdapter;

    /**
     * Request code passed to forResult in the add-picture listener and matched again in
     * onActivityResult.
     */
    private final int SELECT_PHOTO_CODE = 2000;
    /**
     * Holds the compression pipeline so onDestroy can clear it and no upload starts after the
     * screen is gone.
     */
    CompositeDisposable compressionSubscribe = new CompositeDisposable();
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

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_issue_moment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setPaddingSmart(this, linTitle);
        // Must run before schoolName is read below, otherwise the route extras are not yet in the
        // fields.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
        // The null check is needed because injection stores null when the schoolName extra is
        // absent.
        if (schoolName != null && !schoolName.isEmpty()) {
            tvSelectSchool.setText(schoolName);
        }

        // The injected mobile and hToken are overwritten here by the stored account values; if
        // either is empty, the login route is opened and this screen finishes.
        mobile = AccountPref.getUserAccount(this);
        hToken = AccountPref.getHToken(this);
        if (mobile.isEmpty() || hToken.isEmpty()) {
            ARouter.getInstance().build("/main/login").navigation();
            finish();
        }
        initSelectPhotoRecyclerView();
    }

    private void initSelectPhotoRecyclerView() {
        // Four columns, which matches imageSpanCount(4) in the picker.
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rcyPhoto.setLayoutManager(fullyGridLayoutManager);
        rcyPhoto.setHasFixedSize(true);
        rcyPhoto.setNestedScrollingEnabled(false);
        gridImageAdapter = new GridImageAdapter(IssueMomentActivity.this, onAddPicClickListener);
        gridImageAdapter.setList(selectFileList);
        // Nine matches maxSelectNum(9) in the picker, so the grid and the picker agree on the
        // limit.
        gridImageAdapter.setSelectMax(9);
        rcyPhoto.setAdapter(gridImageAdapter);
        // The position indexes selectFileList directly, so the adapter must be showing that same
        // list; mime types other than 1, 2 and 3 do nothing.
        gridImageAdapter.setOnItemClickListener((position, v) -> {
            LocalMedia media = selectFileList.get(position);
            int mediaType = PictureMimeType.pictureToVideo(media.getPictureType());
            switch (mediaType) {
                case 1:
                    // 预览图片
                    PictureSelector.create(IssueMomentActivity.this).externalPicturePreview(position, selectFileList);
                    break;
                case 2:
                    // 预览视频
                    PictureSelector.create(IssueMomentActivity.this).externalPictureVideo(media.getPath());
                    break;
                case 3:
                    // 预览音频
                    PictureSelector.create(IssueMomentActivity.this).externalPictureAudio(media.getPath());
                    break;
            }
        });
        //权限申请
        RxPermissions rxPermission = new RxPermissions(this);
        // Once storage access is granted, PictureSelector's cache directory is emptied; on denial
        // only a toast is shown, and errors are ignored.
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    PictureFileUtils.deleteCacheDirFile(IssueMomentActivity.this);
                } else {
                    Toast.makeText(IssueMomentActivity.this.mContext, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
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


    /**
     * Blocks only when both the text and the pictures are empty; for example, empty text with two
     * photos still proceeds, and then only the files are uploaded with the entity.
     */
    private void beforeUpload() {
        String s = edContent.getText().toString();
        if (s.isEmpty() && selectFileList.size() == 0) {
            Toast.makeText(mContext, "请填写内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Captures the current school, address and account fields at the moment of the click, so
        // later events do not change this upload.
        MomentEntity momentEntity = new MomentEntity(schoolId, mobile, "", ObjectCode, s, nearbyAddress, schoolName);
        if (selectFileList.size() > 0) {
            List<LocalMedia> jpegList = new LinkedList<>();
            List<LocalMedia> gifList = new LinkedList<>();
            List<LocalMedia> otherList = new LinkedList<>();
            // Files are bucketed by the type derived from their path. Only the JPEG bucket is
            // compressed; GIFs and the other pictures are uploaded as they are.
            for (LocalMedia media : selectFileList) {
                String path = media.getPath();
                String type = PictureMimeType.fileToType(path);
                if ("image/jpeg".equals(type)) {
                    jpegList.add(media);
                } else if ("image/gif".equals(type)) {
                    gifList.add(media);
                } else {
                    otherList.add(media);
                }
            }
            //1.仅对原生jpeg 图片进行压缩
            compressionImage(selectFileList, gifList, jpegList, otherList, momentEntity);
        } else {
            // With no pictures the compression step is skipped and files is null, so uploadCheck
            // sends the content part alone.
            uploadCheck(selectFileList, null, momentEntity);
        }
    }

    /**
     * selectFileList here is the parameter, not the field; it is only passed through to
     * uploadCheck.
     */
    private void compressionImage(final List<LocalMedia> selectFileList, List<LocalMedia> gifList, List<LocalMedia> jpegList, List<LocalMedia> otherList, MomentEntity momentEntity) {
        List<File> files = new ArrayList<>();
        for (int i = 0; i < jpegList.size(); i++) {
            File file = new File(jpegList.get(i).getPath());
            files.add(file);
        }
        // observeOn(Schedulers.io()) moves the map below it, and so the blocking Luban get(), off
        // the main thread; the results then switch back to the main thread for toasts and the
        // upload.
        compressionSubscribe.add(Flowable.just(files)
                .observeOn(Schedulers.io())
                .map(new Function<List<File>, List<File>>() {
                    @Override
                    public List<File> apply(@NonNull List<File> list) throws Exception {
                        return Luban.with(IssueMomentActivity.this)
                                .setTargetDir(getPath())
                                .load(list)
                                .ignoreBy(1)
                                .setRenameListener(new OnRenameListener() {
                                    @Override
                                    public String rename(String file) {
                                        // The new name is "xcc_" plus the current millisecond time
                                        // plus the original extension, for example photo.jpg
                                        // becomes xcc_<millis>.jpg in the getPath directory.
                                        return "xcc_" + new Date().getTime() + file.substring(file.lastIndexOf("."));
                                    }
                                })
                                .get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Logger.e("错误", throwable.getMessage());
                        Toast.makeText(IssueMomentActivity.this.mContext, "失败", Toast.LENGTH_SHORT).show();
                    }
                })
                .onErrorResumeNext(Flowable.empty())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(@NonNull List<File> list) {
                        // Upload order is compressed JPEGs first, then GIFs, then other pictures,
                        // not the order in which they were selected.
                        List<File> allFiles = new ArrayList<>(list);
                        for (LocalMedia media : gifList) {
                            allFiles.add(new File(media.getPath()));
                        }
                        for (LocalMedia media : otherList) {
                            allFiles.add(new File(media.getPath()));
                        }
                        uploadCheck(selectFileList, allFiles, momentEntity);
                    }
                }));
    }

    private void uploadCheck(List<LocalMedia> selectedFiles, List<File> files, MomentEntity momentEntity) {
        // The whole MomentEntity goes as one JSON text part, alongside the file parts.
        String content = new Gson().toJson(momentEntity);
        //上传多张图片，注意key值的传递
        List<MultipartBody.Part> parts = new LinkedList<>();
        if (files != null) {
            for (File file : files) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/from-data"), file);
                // Every file uses the same form name "image" with its own file name, so the server
                // receives them as repeated fields.
                MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
                parts.add(part);
            }
        }

        RequestBody contentBody = RequestBody.create(MediaType.parse("multipart/from-data"), content);
        // LoadingObserver wraps the callback; onSuccess toasts, notifies EventBus subscribers with
        // a MomentIssueEvent and closes this screen, while onError only toasts and keeps the
        // draft.
        HttpManager.getInstance().saveFamilyCycle(contentBody, parts, new LoadingObserver<>(this, new OnResultCallBack() {
            @Override
            public void onSuccess(Object o, String code, int i, String desc) {
                Toast.makeText(IssueMomentActivity.this.mContext, "发布成功", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new MomentIssueEvent("发布成功"));
                IssueMomentActivity.this.finish();
            }

            @Override
            public void onError(String s, String code) {
                Toast.makeText(IssueMomentActivity.this.mContext, "失败", Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes leave the current selection unchanged.
        if (resultCode == RESULT_OK && requestCode == SELECT_PHOTO_CODE) {
            // 图片选择结果回调
            selectFileList = PictureSelector.obtainMultipleResult(data);
            gridImageAdapter.setList(selectFileList);
            gridImageAdapter.notifyDataSetChanged();

        }

    }


    /**
     * Fires for any PoiAddressBean posted to the default bus while registered; the address is
     * stored for the next MomentEntity and shown on the location row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPoiSearchEvent(PoiAddressBean event) {
        nearbyAddress = event.getDetailAddress();
        stvLocal.setLeftString(nearbyAddress);
    }

    /**
     * Updates the three fields that beforeUpload copies into MomentEntity, along with the visible
     * school name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEvent(SelectSchoolEvent event) {
        PublicSearchBean.PublicSearch schoolBean = event.getSchoolBean();
        schoolName = schoolBean.getName();
        schoolId = schoolBean.getF_id();
        ObjectCode = schoolBean.getPeriodcode();
        tvSelectSchool.setText(schoolName);

    }

    /**
     * Unregistering undoes the register in initData; clearing disposes any running compression so
     * its subscriber does not call uploadCheck on a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        compressionSubscribe.clear();
    }

    @OnClick({R.id.img_back, R.id.stv_local, R.id.tv_issue, R.id.tv_select_school})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.stv_local:
                startActivity(new Intent(this, PoiListActivity.class));
                break;
            // Each tap builds a fresh upload from the current text and selection.
            case R.id.tv_issue:
                beforeUpload();
                break;
            case R.id.tv_select_school:
                // Opens the school list route; the choice is applied only if a SelectSchoolEvent
                // is later posted to userEvent.
                ARouter.getInstance().build("/select/school/list")
                        .withString("btnType", "buttonOne")
                        .withString("periodCode", "")
                        .navigation();
                break;
        }
    }

    /**
     * 选择图片
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(IssueMomentActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(9)// 最大图片选择数量
                    .minSelectNum(0)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选或单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(true)// 是否可预览视频
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(false)// 图片列表点击 缩放效果 默认true
                    .enableCrop(false)// 是否裁剪
                    .compress(false) // 是否压缩
                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .hideBottomControls(false) // 是否显示uCrop工具栏，默认不显示
                    .isGif(false)// 是否显示gif图片
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectFileList)// 是否传入已选图片
                    .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .cropCompressQuality(90)// 裁剪压缩质量 默认100
                    .minimumCompressSize(80)// 小于80kb的图片不压缩
                    .synOrAsy(false)//同步true或异步false 压缩 默认同步
                    .videoQuality(0)// 视频录制质量 0 or 1
                    .videoMaxSecond(20)//显示多少秒以内的视频or音频也可适用
                    .videoMinSecond(1)//显示多少秒以内的视频or音频也可适用
                    .forResult(SELECT_PHOTO_CODE);//结果回调onActivityResult code
        }
    };

    /**
     * Builds the Luban output directory under external storage and creates it if needed; the same
     * path is returned whether or not mkdirs created anything.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/XCC/LuBan/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

}
