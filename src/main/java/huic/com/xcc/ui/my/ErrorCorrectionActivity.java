/*
 * Runs a screen where the user writes a data-correction note, attaches up to nine picked media
 * items and submits both in one multipart upload. A submit tap goes to beforeUpload, which checks
 * the input and builds a MomentEntity from the stored account and the text. It then either uploads
 * at once or splits the picks into JPEG images and other files. compressionImage shrinks the local
 * images on an IO thread and joins them with the rest before saveErrorData sends them.
 * selectFileList is shared by the picker, the grid adapter and the upload; onActivityResult
 * replaces it. A successful upload closes the screen, and onDestroy disposes both stored
 * subscriptions.
 */
package huic.com.xcc.ui.my;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.jakewharton.rxbinding3.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;

import huic.com.xcc.R;
import huic.com.xcc.adapter.selectphoto.GridImageAdapter;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.entity.request.MomentEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.LoadingObserver;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.ui.widget.FullyGridLayoutManager;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.StatusBarUtil;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@Route(path = "/error/response")
public class ErrorCorrectionActivity extends BaseSupportActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_issue)
    TextView tvIssue;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.rcy_photo)
    RecyclerView rcyPhoto;
    @BindView(R.id.ed_err_post)
    EditText edErrPost;
    /**
     * Subscription for the five-second throttled submit stream; held only so onDestroy can dispose
     * it.
     */
    private Disposable issueBtnSubscribe;
    /**
     * Current selection, shared by the picker (sent as preselected media), the grid adapter,
     * item-click preview and beforeUpload; onActivityResult replaces it with a new list.
     */
    private List<LocalMedia> selectFileList = new ArrayList<>();
    GridImageAdapter gridImageAdapter;
    /**
     * Only the latest compression pipeline is kept; disposing it on destroy stops its callback
     * from toasting or uploading after the screen is gone.
     */
    Disposable compressionSubscribe;
    /**
     * Request code that onActivityResult matches to recognise the picker's result.
     */
    private final int SELECT_PHOTO_CODE = 2000;

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_error_correction;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        StatusBarUtil.setPaddingSmart(this, linTitle);
        tvTitle.setText("数据纠错");
        tvIssue.setVisibility(View.VISIBLE);
        tvIssue.setText("提交");
        initEvent();
        initSelectPhotoRecyclerView();
        // 事件防抖动
        issueBtnSubscribe = RxView.clicks(tvIssue)
                .throttleFirst(5, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        // throttleFirst lets the first tap through and drops taps for five
                        // seconds, so taps at 0s, 2s and 4s upload once and a tap at 6s uploads
                        // again.
                        beforeUpload();
                    }
                });
    }

    /**
     * Handler for the grid's add tile: opens the gallery for images with camera and compression
     * on, capped at 9 to match the adapter's setSelectMax, and returns to onActivityResult with
     * SELECT_PHOTO_CODE.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(ErrorCorrectionActivity.this)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .maxSelectNum(9)// 最大图片选择数量
                    .minSelectNum(0)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(2)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(true)// 是否可预览视频
                    .enablePreviewAudio(true) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                    .isGif(true)// 是否显示gif图片
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectFileList)// 是否传入已选图片
                    .previewEggs(true)
                    .cropCompressQuality(90)
                    .minimumCompressSize(80)// 小于80kb的图片不压缩
                    .synOrAsy(true)//同步true或异步false 压缩
                    .videoQuality(0)
                    .videoMaxSecond(20)
                    .videoMinSecond(1)
                    .forResult(SELECT_PHOTO_CODE);//结果回调onActivityResult code
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // compressionSubscribe stays null until an upload with attachments has started, so both
        // fields are null-checked before disposing.
        if (issueBtnSubscribe != null && !issueBtnSubscribe.isDisposed()) {
            issueBtnSubscribe.dispose();
        }
        if (compressionSubscribe != null && !compressionSubscribe.isDisposed()) {
            compressionSubscribe.dispose();
        }
    }

    private void initEvent() {

    }

    private void initSelectPhotoRecyclerView() {
        // 优化RecyclerView
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4,
                GridLayoutManager.VERTICAL, false);
        rcyPhoto.setLayoutManager(manager);
        // With nested scrolling off, the grid scrolls with its parent layout instead of on its
        // own.
        rcyPhoto.setHasFixedSize(true);
        rcyPhoto.setNestedScrollingEnabled(false);
        gridImageAdapter = new GridImageAdapter(this, onAddPicClickListener);
        // The adapter gets the same list instance that item clicks read; onActivityResult must
        // hand it each replacement list to keep the two in step.
        gridImageAdapter.setList(selectFileList);
        gridImageAdapter.setSelectMax(9);
        rcyPhoto.setAdapter(gridImageAdapter);
        gridImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // position indexes selectFileList, which matches the adapter's rows only while
                // both hold the same list.
                LocalMedia media = selectFileList.get(position);
                // The case comments map 1 to image, 2 to video and 3 to audio preview; any other
                // value falls through the switch and nothing opens.
                int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                switch (pictureType) {
                    case 1:
                        // 预览图片
                        PictureSelector.create(ErrorCorrectionActivity.this).externalPicturePreview(position, selectFileList);
                        break;
                    case 2:
                        // 预览视频
                        PictureSelector.create(ErrorCorrectionActivity.this).externalPictureVideo(media.getPath());
                        break;
                    case 3:
                        // 预览音频
                        PictureSelector.create(ErrorCorrectionActivity.this).externalPictureAudio(media.getPath());
                        break;
                }
            }
        });


        // 删除缓存
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                // The storage permission is requested as the grid is set up; when granted the
                // picker's cache directory is cleared, otherwise the user sees a permission toast.
                if (aBoolean) {
                    // 删除缓存文件
                    PictureFileUtils.deleteCacheDirFile(ErrorCorrectionActivity.this);
                } else {
                    Toast.makeText(mContext, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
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
        String errMsgInputText = edErrPost.getText().toString().trim();
        // Rejects only when both text and attachments are empty, so a note without media, or media
        // without a note, is still sent.
        if (errMsgInputText.isEmpty() && selectFileList.size() == 0) {
            Toast.makeText(mContext, "请填写内容", Toast.LENGTH_SHORT).show();
            return;
        }

        // The entity carries the stored account and the trimmed text, which may be empty when only
        // media is attached.
        MomentEntity data = new MomentEntity(AccountPref.getUserAccount(getApplicationContext()), errMsgInputText);

        if (selectFileList.size() > 0) {
            List<LocalMedia> images = new ArrayList<>();
            List<LocalMedia> videos = new ArrayList<>();
            for (LocalMedia media : selectFileList) {
                // Only an exact "image/jpeg" type goes to compression; anything else, such as a
                // video, goes to the second list and is sent uncompressed. For a.jpg and clip.mp4:
                // images holds a.jpg, videos holds clip.mp4.
                String type = PictureMimeType.fileToType(media.getPath());
                if ("image/jpeg".equals(type)) {
                    images.add(media);
                } else {
                    videos.add(media);
                }
            }
            // 压缩
            compressionImage(images, videos, data);
        } else {
            // 上传
            saveErrorData(null, data);
        }
    }

    /**
     * 压缩图片
     *
     * @param list
     */
    private void compressionImage(List<LocalMedia> list, List<LocalMedia> videos, MomentEntity data) {
        // Collects compressed images first, then the uncompressed files, in that order.
        List<File> allFileList = new ArrayList<>();
        // 过滤掉网络图片
        List<LocalMedia> images = new ArrayList<>();
        for (LocalMedia localMedia : list) {
            // Items whose path is an http address are dropped here and are not uploaded at all.
            if (!PictureMimeType.isHttp(localMedia.getPath())) {
                images.add(localMedia);
            }
        }
        // observeOn(Schedulers.io()) moves the blocking Luban get() in map off the main thread;
        // the second observeOn brings the result back to the main thread for the toast and upload.
        compressionSubscribe = Flowable.just(images).observeOn(Schedulers.io())
                .map(new Function<List<LocalMedia>, List<File>>() {
                    @Override
                    public List<File> apply(@NonNull List<LocalMedia> list) throws Exception {
                        return Luban.with(ErrorCorrectionActivity.this)
                                .setTargetDir("")
                                .ignoreBy(80)
                                .loadLocalMedia(list).get();
                    }
                }).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(@NonNull List<File> files) throws Exception {
                        // For one jpg and one video, allFileList ends as [compressed jpg, video
                        // file].
                        allFileList.addAll(files);
                        for (LocalMedia localMedia : videos) {
                            File file = new File(localMedia.getPath());
                            allFileList.add(file);
                        }
                        // 上传
                        saveErrorData(allFileList, data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // A compression error only shows its message; nothing is uploaded and the
                        // user may tap submit again.
                        Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 上传数据
     *
     * @param mfiles 上传文件
     */
    private void saveErrorData(List<File> mfiles, MomentEntity momentEntity) {
        Gson gson = new Gson();
        // The whole entity is serialised to JSON and sent as a separate body next to the files.
        String description = gson.toJson(momentEntity);
        List<MultipartBody.Part> mParts = new ArrayList<>();
        if (mfiles != null) {
            for (File mfile : mfiles) {
                RequestBody body = RequestBody.create(MediaType.parse("multipart/from-data"), mfile);
                // Every file, image or not, becomes a part under the same field name "image", so
                // the server gets that field repeated once per file.
                MultipartBody.Part part = MultipartBody.Part.createFormData("image", mfile.getName(), body);
                mParts.add(part);
            }
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/from-data"), description);
        // On success the screen closes; on error the message is shown and the selection stays, so
        // the user can resubmit.
        HttpManager.getInstance().saveErrorData(requestBody, mParts, new LoadingObserver(ErrorCorrectionActivity.this, new OnResultCallBack() {
            @Override
            public void onSuccess(Object data, String retDesc, int totalCount, String key) {
                Toast.makeText(mContext, "提交成功，感谢您的帮助", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(String retCode, String retMessage) {
                Toast.makeText(mContext, retMessage, Toast.LENGTH_SHORT).show();
            }
        }
        ));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and leaves the current selection
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == SELECT_PHOTO_CODE) {
            // The list is replaced, not merged: preselection was passed in, so the result already
            // includes items the user kept.
            selectFileList = PictureSelector.obtainMultipleResult(data);
            gridImageAdapter.setList(selectFileList);
            gridImageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Back closes the screen; the submit id calls beforeUpload directly, the same method the
     * throttled stream calls.
     */
    @OnClick({R.id.img_back, R.id.tv_issue})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_issue:
                beforeUpload();
                break;
        }
    }
}
