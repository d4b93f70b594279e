/*
 * Lets a signed-in user write and publish a question with a title, a description, one or more
 * topic tags and up to nine pictures. initData checks the stored account, sets up a throttled
 * publish button, loads the tag list and prepares the photo grid. Publishing runs through three
 * steps: beforeUpload validates the input and sorts the pictures by type, compressionImage shrinks
 * only the jpegs off the main thread, and uploadCheck posts everything as one multipart request.
 * Tag selection is shared through topicSelectId and stringSet. onSelected rebuilds both, and
 * initTagView reads stringSet to restore selections by name after the list reloads, for example
 * after addTag creates a new tag.
 */
package huic.com.xcc.ui.center.question.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.jakewharton.rxbinding3.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.orhanobut.logger.Logger;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import huic.com.xcc.R;
import huic.com.xcc.adapter.selectphoto.GridImageAdapter;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.LoadingObserver;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.center.question.bean.SubjectLsitBean;
import huic.com.xcc.ui.center.question.req.IssueQuestionReq;
import huic.com.xcc.ui.center.question.req.SubjectReq;
import huic.com.xcc.ui.widget.FullyGridLayoutManager;
import huic.com.xcc.ui.widget.SlideHolderScrollView;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.Model2JsonTool;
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
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnRenameListener;

/**
 * 发布问题
 */
@Route(path = "/issue/question")
public class IssueQuestionActivity extends BaseSupportActivity implements TagFlowLayout.OnSelectListener {


    /**
     * Account name and token, read from AccountPref in initData; if either is empty, the user is
     * sent to the login route.
     */
    public String mobile = "";
    public String hToken = "";

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_issue)
    TextView tvIssue;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.rcy_photo)
    RecyclerView rcyPhoto;
    @BindView(R.id.scroll_view)
    SlideHolderScrollView scrollView;
    @BindView(R.id.flow_layout)
    TagFlowLayout flowLayout;
    @BindView(R.id.tv_add_new_tag)
    TextView tvAddNewTag;

    /*选择文件列表*/
    private List<LocalMedia> selectFileList = new LinkedList<>();
    /**
     * Request code passed to the picture picker and matched in onActivityResult to pick out its
     * result.
     */
    private final int SELECT_PHOTO_CODE = 2000;
    /**
     * Grid adapter for the picked pictures; it holds the same list object as selectFileList, so it
     * must be given the new list whenever that field is replaced.
     */
    GridImageAdapter gridImageAdapter;
    /**
     * Holds the compression pipelines so onDestroy can clear them before a late result calls
     * uploadCheck on a destroyed screen.
     */
    CompositeDisposable compressionSubscribe = new CompositeDisposable();
    /**
     * Kept in a field so onDestroy can unsubscribe a publish request that is still running.
     */
    LoadingObserver loadingObserver;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_issue_question;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        StatusBarUtil.setPaddingSmart(this, linTitle);

        tvIssue.setVisibility(View.VISIBLE);
        tvTitle.setText("家校答发布");
        mobile = AccountPref.getUserAccount(this);
        hToken = AccountPref.getHToken(this);
        if (mobile.isEmpty() || hToken.isEmpty()) {
            ARouter.getInstance().build("/main/login").navigation();
            this.finish();
        }

        // RxView click streams must be subscribed on the main thread. throttleFirst lets through
        // only the first tap in each five-second window, so several quick taps start one
        // beforeUpload instead of several uploads.
        issueBtnSubscribe = RxView.clicks(tvIssue)
                .throttleFirst(5, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        beforeUpload();
                    }
                });
        // The tag list loads asynchronously; until it arrives flowLayout has no adapter, so no tag
        // can be picked and beforeUpload rejects the form.
        getTopSubjectList();

        initSelectPhotoRecyclerView();
    }

    private void initSelectPhotoRecyclerView() {

        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rcyPhoto.setLayoutManager(manager);
        rcyPhoto.setHasFixedSize(true);
        // Four-column grid; nested scrolling is turned off so the grid does not scroll on its own
        // inside scrollView.
        rcyPhoto.setNestedScrollingEnabled(false);
        // The adapter calls onAddPicClickListener when its add action is tapped; setSelectMax(9)
        // matches the picker's maxSelectNum.
        gridImageAdapter = new GridImageAdapter(this, onAddPicClickListener);
        gridImageAdapter.setList(selectFileList);
        gridImageAdapter.setSelectMax(9);
        rcyPhoto.setAdapter(gridImageAdapter);
        // The tag layout reports every selection change to onSelected, which keeps topicSelectId
        // current.
        flowLayout.setOnSelectListener(this);
        gridImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The position indexes selectFileList directly; this works because the adapter was
                // given that same list and receives each replacement in onActivityResult.
                LocalMedia media = selectFileList.get(position);
                int mediaType = PictureMimeType.pictureToVideo(media.getPictureType());
                switch (mediaType) {
                    case 1:
                        // 预览图片
                        PictureSelector.create(IssueQuestionActivity.this).externalPicturePreview(position, selectFileList);
                        break;
                    case 2:
                        // 预览视频
                        PictureSelector.create(IssueQuestionActivity.this).externalPictureVideo(media.getPath());
                        break;
                    case 3:
                        // 预览音频
                        PictureSelector.create(IssueQuestionActivity.this).externalPictureAudio(media.getPath());
                        break;
                    default:
                        break;
                }
            }
        });
        // Storage write access is requested each time the grid is set up. When it is granted, the
        // picker's cache folder is emptied of files left from earlier picks; when it is refused, a
        // toast shows the picture_jurisdiction message.
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            PictureFileUtils.deleteCacheDirFile(IssueQuestionActivity.this);
                        } else {
                            Toast.makeText(mContext,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            // Images only, up to nine, with the camera option. selectionMedia passes the current
            // list so earlier picks come back pre-checked, and onActivityResult replaces the list
            // with the result instead of adding to it. Compression is off here because jpegs are
            // compressed later in compressionImage.
            PictureSelector.create(IssueQuestionActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(9)
                    .minSelectNum(0)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .previewVideo(true)
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(true)
                    .isZoomAnim(false)
                    .enableCrop(false)
                    .compress(false)
                    .glideOverride(160, 160)
                    .hideBottomControls(false)
                    .isGif(false)
                    .openClickSound(false)
                    .selectionMedia(selectFileList)
                    .previewEggs(true)
                    .cropCompressQuality(90)
                    .minimumCompressSize(80)
                    .synOrAsy(false)
                    .videoQuality(0)
                    .videoMaxSecond(20)
                    .videoMinSecond(1)
                    .forResult(SELECT_PHOTO_CODE);
        }
    };

    /**
     * Comma-separated ids of the selected tags, rebuilt by onSelected; while it is empty,
     * beforeUpload refuses to publish.
     */
    String topicSelectId = "";

    /**
     * Checks run in the order title, description, tag, and stop at the first failure with a toast.
     * The text is trimmed, so a title of only spaces counts as empty.
     */
    private void beforeUpload() {
        String title = edTitle.getText().toString().trim();
        String content = edContent.getText().toString().trim();

        if (title.isEmpty()) {
            Toast.makeText(mContext, "请填写问题", Toast.LENGTH_SHORT).show();
            return;
        }
        if (content.isEmpty()) {
            Toast.makeText(mContext, "请填写问题描述", Toast.LENGTH_SHORT).show();
            return;
        }

        if(topicSelectId.isEmpty()){
            Toast.makeText(mContext, "请选择标签", Toast.LENGTH_SHORT).show();
            return;
        }
        IssueQuestionReq questionReq = new IssueQuestionReq(title, content,topicSelectId);

        // Pictures are sorted by the type PictureMimeType reads from the path: jpegs go to
        // compression, while gifs and all other types are sent as they are. For example, two jpegs
        // and one png give a jpegImageList of two and an othersImageList of one.
        if (selectFileList.size() > 0) {
            List<LocalMedia> jpegImageList = new LinkedList<>();
            List<LocalMedia> gifImageList = new LinkedList<>();
            List<LocalMedia> othersImageList = new LinkedList<>();
            for (LocalMedia localMedia : selectFileList) {
                String path = localMedia.getPath();
                if ("image/jpeg".equals(PictureMimeType.fileToType(path))) {
                    jpegImageList.add(localMedia);
                } else if ("image/gif".equals(PictureMimeType.fileToType(path))) {
                    gifImageList.add(localMedia);
                } else {
                    othersImageList.add(localMedia);
                }
            }
            compressionImage(selectFileList, gifImageList, jpegImageList, othersImageList, questionReq);
        } else {
            // With no pictures, files is null and uploadCheck sends only the form data.
            uploadCheck(selectFileList, null, questionReq);
        }
    }

    //压缩jpgeImage
    private void compressionImage(List<LocalMedia> selectFileList, List<LocalMedia> gifImageList, List<LocalMedia> jpegImageList, List<LocalMedia> othersImageList, IssueQuestionReq questionReq) {

        // Only the jpeg list becomes File objects for Luban; selectFileList and the other two
        // lists are carried through unchanged to the final upload.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < jpegImageList.size(); i++) {
            LocalMedia localMedia = jpegImageList.get(i);
            String path = localMedia.getPath();
            File file = new File(path);
            files.add(file);
        }
        // Compression runs on the io scheduler and the result comes back on the main thread. On
        // failure, the error is logged and the uncompressed originals are uploaded instead.
        compressionSubscribe.add(Flowable.just(files)
                .subscribeOn(Schedulers.io())
                .map(new Function<List<File>, List<File>>() {
                    @Override
                    public List<File> apply(@NonNull List<File> files) throws Exception {
                        // Luban writes the compressed copies into getPath() under new names and
                        // returns them. get() runs synchronously, which is why this map runs on
                        // the io scheduler.
                        return Luban.with(IssueQuestionActivity.this)
                                .setTargetDir(getPath())
                                .load(files)
                                .ignoreBy(1)
                                .setRenameListener(new OnRenameListener() {
                                    @Override
                                    public String rename(String filePath) {
                                        // Each copy is named xcc_ plus the current time in
                                        // milliseconds plus the source extension, so a source
                                        // ending in pic.jpg becomes xcc_<millis>.jpg.
                                        return "xcc_" + new Date().getTime() + filePath.substring(filePath.lastIndexOf("."));
                                    }
                                })
                                .get();
                    }
                })
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Logger.e("错误", throwable.getMessage());
                    }
                }).onErrorReturnItem(files)
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(@NonNull List<File> files) {
                        // Files are uploaded in this order: compressed jpegs, then gifs, then
                        // other types, which can differ from the order the pictures were picked.
                        List<File> uploadFiles = new ArrayList<>(files);
                        for (LocalMedia media : gifImageList) {
                            uploadFiles.add(new File(media.getPath()));
                        }
                        for (LocalMedia media : othersImageList) {
                            uploadFiles.add(new File(media.getPath()));
                        }
                        uploadCheck(selectFileList, uploadFiles, questionReq);
                    }
                }));
    }


    /**
     * Both buttons arrive here; the view binding class attaches them.
     */
    @OnClick({R.id.img_back, R.id.tv_add_new_tag})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Leaving without a prompt requires both fields to be empty. Unlike beforeUpload,
                // this check does not trim the text, so fields holding only spaces still trigger
                // the confirmation.
                if (edTitle.getText().toString().isEmpty() && edContent.getText().toString().isEmpty()) {
                    this.finish();
                } else {
                    //如果输入框有内容，弹窗提示
                    XPopup.get(this)
                            .asConfirm(null, "你还有正在编辑的内容，确认退出？", new OnConfirmListener() {
                                @Override
                                public void onConfirm(String s) {
                                    finish();
                                }
                            }).show();
                }

                break;
            case R.id.tv_add_new_tag:
                // Cancelling the input dialog does nothing; confirming passes the typed name to
                // addTag.
                XPopup.get(mContext)
                        .asInputConfirm(null, "新增标签", "请输入新的标签", new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String tagName) {
                                addTag(tagName);

                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        })
                        .autoOpenSoftInput(true)
                        .show();
                break;
        }
    }

    private void uploadCheck(List<LocalMedia> selectFileList, List<File> files, IssueQuestionReq questionReq) {
        // The question itself travels as one JSON body built by Gson. Each file becomes its own
        // part under the form name image, carrying the file's own name, so three files yield three
        // parts.
        String dataContent = new Gson().toJson(questionReq);
        List<MultipartBody.Part> parts = new LinkedList<>();
        if (files != null) {
            for (File file : files) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/from-data"), file);
                MultipartBody.Part requestPart = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
                parts.add(requestPart);
            }
        }

        RequestBody dataContentBody = RequestBody.create(MediaType.parse("multipart/from-data"), dataContent);

        loadingObserver = new LoadingObserver(this, new OnResultCallBack() {
            @Override
            public void onSuccess(Object data, String message, int code, String extra) {
                Toast.makeText(mContext, "发布成功", Toast.LENGTH_SHORT).show();
                ARouter.getInstance().build("/quest/details/list")
                        .withString("Id", data.toString())
                        .navigation();
                IssueQuestionActivity.this.finish();
            }

            @Override
            public void onError(String code, String message) {
                // An error only shows the server message. The form stays filled, so the user can
                // tap publish again once the throttle window has passed.
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        });
        HttpManager.getInstance().saveFamilyAsk(dataContentBody, parts, loadingObserver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, or from a cancelled picker, leave the current selection
        // untouched.
        if (resultCode == RESULT_OK && requestCode == SELECT_PHOTO_CODE) {
            // The field now points to a fresh list, so the adapter must receive the new reference
            // before it is refreshed.
            selectFileList = PictureSelector.obtainMultipleResult(data);
            gridImageAdapter.setList(selectFileList);
            gridImageAdapter.notifyDataSetChanged();
        }
    }


    //压缩后图片存放的位置
    private String getPath() {
        // Folder for Luban's compressed copies on external storage. mkdirs returns false when the
        // folder already exists, and the path is returned either way.
        String path = Environment.getExternalStorageDirectory() + "/XCC/cache/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    private Disposable issueBtnSubscribe;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // clear disposes any pending compression so its subscriber cannot start an upload after
        // the screen is gone; the loading and click subscriptions are released next.
        compressionSubscribe.clear();
        if (loadingObserver != null) {
            loadingObserver.unSubscribe();
        }
        if (issueBtnSubscribe != null && !issueBtnSubscribe.isDisposed()) {
            issueBtnSubscribe.dispose();
        }
    }


    /**
     * 获取顶级专栏列表
     */
    private void getTopSubjectList() {
        // The same request is sent at startup and again after addTag succeeds; each response goes
        // to initTagView.
        RequestBody requestBody = Model2JsonTool.fromDataBody(new SubjectReq("", 1, 30));
        ProgressObserver observer = new ProgressObserver(this, new OnResultCallBack<SubjectLsitBean>() {
            @Override
            public void onSuccess(SubjectLsitBean subjectLsitBean, String message, int code, String extra) {
                initTagView(subjectLsitBean.getDatalist());
            }

            @Override
            public void onError(String code, String message) {
                Logger.d(code, message);
            }
        });
        HttpManager.getInstance().getMyTopicList(requestBody, observer);
    }

    /**
     * 存储标签内容源
     */
    private List<SubjectLsitBean.SubjectBean> tagBeanList;
    /**
     * 流式标签布局适配器
     */
    private TagAdapter<SubjectLsitBean.SubjectBean> tagAdapter;


    private void initTagView(List<SubjectLsitBean.SubjectBean> data) {
        // On a reload, the list the adapter holds is refilled in place, and the earlier selection
        // is restored by matching names in stringSet, because positions can shift. For example, if
        // stringSet holds Math and the new list puts Math at index 3, index 3 is reselected.
        // onSelected is then called directly so topicSelectId matches the restored selection.
        if (tagAdapter != null) {
            tagBeanList.clear();
            tagBeanList.addAll(data);
            tagAdapter.notifyDataChanged();
            Set<Integer> selectPosSet = new HashSet<>();
            for (int i = 0; i < data.size(); i++) {
                for (String item : stringSet) {
                    if (data.get(i).getName().equals(item)) {
                        selectPosSet.add(i);
                    }
                }
            }
            tagAdapter.setSelectedList(selectPosSet);
            onSelected(selectPosSet);

        } else {
            // On first load, the adapter is built around the received list itself, so later
            // reloads must refill that object rather than replace it.
            tagBeanList = data;
            tagAdapter = new TagAdapter<SubjectLsitBean.SubjectBean>(tagBeanList) {
                @Override
                public View getView(FlowLayout parent, int position, SubjectLsitBean.SubjectBean subjectBean) {
                    // Each tag is a TextView inflated from item_subject_tag and labelled with the
                    // tag's name.
                    TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_subject_tag, flowLayout, false);
                    tv.setText(subjectBean.getName());
                    return tv;
                }
            };
            flowLayout.setAdapter(tagAdapter);
        }
    }


    /**
     * Names of the selected tags. Keeping names rather than positions lets selections survive a
     * reload of the tag list, and addTag seeds it so a newly created tag comes back selected.
     */
    Set<String> stringSet = new HashSet<>();

    @Override
    public void onSelected(Set<Integer> set) {
        // Both values are rebuilt from scratch on every change. For selected positions {0, 2}
        // whose ids are a and c the result is a,c, in the set's iteration order; an empty set
        // leaves topicSelectId empty.
        topicSelectId = "";
        stringSet.clear();
        if (!tagBeanList.isEmpty()) {
            for (Integer item : set) {
                SubjectLsitBean.SubjectBean bean = tagBeanList.get(item);
                if (topicSelectId.isEmpty()) {
                    topicSelectId = bean.getF_Id();
                } else {
                    topicSelectId = topicSelectId + "," + bean.getF_Id();
                }
                stringSet.add(bean.getName());
            }
        }
    }

    /**
     * 监听返回按键
     */
    @Override
    public void onBackPressed() {
        // Same rule as the back icon in onClick: leave at once only when both fields are empty,
        // otherwise ask for confirmation.
        if (edTitle.getText().toString().isEmpty() && edContent.getText().toString().isEmpty()) {
            super.onBackPressed();
        } else {
            XPopup.get(this)
                    .asConfirm(null, "你还有正在编辑的内容，确认退出？", new OnConfirmListener() {
                        @Override
                        public void onConfirm(String s) {
                            finish();
                        }
                    }).show();
        }
    }

    /**
     * 新增标签
     */
    private void addTag(String tagName) {
        // The new tag is not added locally. On success its name goes into stringSet and the whole
        // list is fetched again, so the tag appears, already selected, only if the server returns
        // it; otherwise onSelected drops the name.
        RequestBody requestBody = Model2JsonTool.fromDataBody(new SubjectReq(tagName));
        HttpManager.getInstance().saveTopicInfo(requestBody, new ProgressObserver(this, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object o, String message, int code, String extra) {
                stringSet.add(tagName);
                getTopSubjectList();
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
