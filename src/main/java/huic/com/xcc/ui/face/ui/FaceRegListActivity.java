/*
 * Shows a paged, filterable list of students for face capture and registers a captured face for a
 * chosen student. Every list load goes through getFaceRegList, which sends the course, class, sex,
 * status and name filters with the page number. updateSuccessMethod then replaces or appends rows
 * according to stateNow, and builds or refreshes the four drop-down filters from the conditions in
 * the response. Tapping a student who has no face image opens the capture page for a result;
 * onActivityResult loads the saved photo and shows a confirm dialog. regFace then reads the photo
 * as Base64 off the main thread and registers it with the face service, and reposeRegFace uploads
 * the returned face_token and the photo to the app server before reloading page 1. currentPage,
 * totalPagers, stateNow and the filter strings are shared by all these paths, so each caller sets
 * stateNow, and for a fresh list resets currentPage to 1, before calling getFaceRegList.
 */
package huic.com.xcc.ui.face.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.CustomFaceDialogView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yyydjk.library.DropDownMenu;

import huic.com.xcc.R;
import huic.com.xcc.adapter.FaceRegUserAdapter;
import huic.com.xcc.adapter.dropmenu.drop2.GirdDropDownAdapter;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.entity.ConditionBean;
import huic.com.xcc.entity.FaceRegListBean;
import huic.com.xcc.entity.FaceUser;
import huic.com.xcc.entity.request.FaceRegListEntity;
import huic.com.xcc.entity.request.SaveFaceEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.LoadingObserver;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.face.entity.AddFaceResult;
import huic.com.xcc.ui.face.http.FaceHttpManager;
import huic.com.xcc.utils.FileUtils;
import huic.com.xcc.utils.ImageSaveUtil;
import huic.com.xcc.utils.KeyboardUtils;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StatusBarUtil;
import huic.com.xcc.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 人脸录入名单
 *
 * */
@Route(path = "/face/attend/reg_list")
public class FaceRegListActivity extends BaseSupportActivity implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * The six fields bound here come from the activity layout; the list and refresh views live in
     * a separately inflated layout and are looked up by hand in initAllView.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_issue)
    TextView tvIssue;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.tv_search)
    EditText tvSearch;
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;

    /**
     * Holds the next page to request rather than the last one shown, because updateSuccessMethod
     * increments it after every successful load.
     */
    private int currentPage = 1; // 当前页码
    /**
     * Page count reported by the server on the latest success; onLoadMoreRequested stops paging
     * once currentPage goes past it.
     */
    private int totalPagers = 1; // 总页码
    /**
     * Decides whether a successful response replaces the list (STATE_REFRESH) or appends to it
     * (STATE_MORE), and whether an error must also mark load-more as failed.
     */
    private int stateNow = 1; //1 下拉刷新 2 上拉加载
    /**
     * Filter values sent with every list request; they start empty and are set to the item code
     * chosen in the matching drop-down, or typed into the search box for StudentName.
     */
    private String ClassId = "";
    private String CourseId = "";
    private String Status = "";
    private String Sex = "";
    private String StudentName = "";

    private List<ConditionBean> nowConditionList = new ArrayList<>();
    /**
     * Tab labels in order, so index 0 to 3 matches listView1 to listView4 and condition entries 0
     * to 3 of the response; a tab shows its label again when the first item of its drop-down is
     * chosen.
     */
    private String headers[] = {"课程", "班级", "性别", "状态"};
    private List<View> popupViews = new ArrayList<>();

    /**
     * Item lists for the four drop-downs; they are replaced by the lists from the first response,
     * and after that only condition_value2 is refilled.
     */
    private List<ConditionBean.ConditionValueBean> condition_value1 = new ArrayList<>();
    private List<ConditionBean.ConditionValueBean> condition_value2 = new ArrayList<>();
    private List<ConditionBean.ConditionValueBean> condition_value3 = new ArrayList<>();
    private List<ConditionBean.ConditionValueBean> condition_value4 = new ArrayList<>();


    /**
     * Both views live inside rootListView, which DropDownMenu shows as its content area below the
     * tabs.
     */
    SmartRefreshLayout mFilterContentView;
    RecyclerView rcyList;

    private ListView listView1;
    private ListView listView2;
    private ListView listView3;
    private ListView listView4;

    private View rootListView;

    private GirdDropDownAdapter girdDropDownAdapter1;
    private GirdDropDownAdapter girdDropDownAdapter2;
    private GirdDropDownAdapter girdDropDownAdapter3;
    private GirdDropDownAdapter girdDropDownAdapter4;
    private FaceRegUserAdapter faceRegUserAdapter;

    /**
     * Extra keys used both to send the student's name and id to the capture page and to read them
     * back from its result.
     */
    public static final String FACE_ID_KEY = "faceId";
    public static final String FACE_NAME_KEY = "faceName";

    /**
     * 人脸录入请求码
     */
    private static final int REQUEST_CODE_DETECT_FACE = 1000;

    /**
     * Values for stateNow.
     */
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;
    /**
     * Each list request builds a new observer here, so onStop can only unsubscribe the latest one.
     */
    private ProgressObserver faceRegListObserver;
    /**
     * Path of the photo saved by the capture page, set in onActivityResult and read by regFace.
     */
    private String facePath;
    /**
     * Preview shown in the confirm dialog; the previous bitmap is recycled before it is replaced
     * and again in onDestroy.
     */
    private Bitmap mHeadBmp;
    private Observer<AddFaceResult> addFaceResultObserver;
    private LoadingObserver loadingObserver;
    /**
     * Kept so onStop can cancel the Base64 file read and the face-service call if the page stops
     * while they are running.
     */
    private Disposable subscribeRegFile;
    private Disposable subscribeRegFace;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setPaddingSmart(this, linTitle);
        // Must run before initRecyclerAdapter, which uses the refresh layout and list view that
        // this inflates.
        initAllView();
        tvTitle.setText("人脸采集");

        tvSearch.setOnEditorActionListener(this);
        initRecyclerAdapter();
    }

    private void initAllView() {
        // Inflated with no parent because setDropDownMenu attaches it later as the menu's content
        // view.
        rootListView = LayoutInflater.from(this).inflate(R.layout.body_layout_face_reg_list, null);

        mFilterContentView = rootListView.findViewById(R.id.mFilterContentView);
        rcyList = rootListView.findViewById(R.id.rcy_list);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_face_reg_list;
    }

    private void initRecyclerAdapter() {

        mFilterContentView.setRefreshHeader(new ClassicsHeader(mContext));
        mFilterContentView.setOnRefreshListener(this);


        rcyList.setNestedScrollingEnabled(false);
        rcyList.setHasFixedSize(true);
        rcyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts with no rows; the first getFaceRegList call fills it through setNewData.
        faceRegUserAdapter = new FaceRegUserAdapter(null);

        // Header row with the delete entry, which onClick turns into navigation to the delete list
        // carrying the current filters.
        View headView = LayoutInflater.from(this).inflate(R.layout.head_recycler_delete, rcyList, false);
        headView.findViewById(R.id.tv_delete).setOnClickListener(this);

        imgBack.setOnClickListener(this);

        faceRegUserAdapter.addHeaderView(headView);

        rcyList.setAdapter(faceRegUserAdapter);
        faceRegUserAdapter.setOnItemClickListener(this);
        faceRegUserAdapter.setOnLoadMoreListener(this, rcyList);
        // Keeps load-more from firing when the first page does not fill the screen; with a page
        // size of 25 and a preload threshold of 16, the next page is asked for well before the
        // last row scrolls in.
        faceRegUserAdapter.disableLoadMoreIfNotFullPage();
        faceRegUserAdapter.setPreLoadNumber(16);
    }

    private void getFaceRegList() {
        // Page size is fixed at 25; the filters are the ones currently chosen, and a blank filter
        // is sent as an empty string.
        Map map = Model2JsonTool.Model2Json(new FaceRegListEntity(CourseId, ClassId
                , Status, Sex, StudentName, currentPage, 25, ""));

        faceRegListObserver = new ProgressObserver(this, new OnResultCallBack<FaceRegListBean>() {
            @Override
            public void onSuccess(FaceRegListBean facialAttendanceListBeanList, String message
                    , int totalPagers, String extra) {
                updateSuccessMethod(facialAttendanceListBeanList, totalPagers);
            }

            @Override
            public void onError(String msg, String extra) {
                // A failed load-more must be reported to the adapter, or its loading footer would
                // stay stuck; a failed refresh leaves the rows as they were.
                if (stateNow == STATE_MORE) {
                    faceRegUserAdapter.loadMoreFail();
                }
                Toast.makeText(mContext, extra, Toast.LENGTH_SHORT).show();
            }
        });
        HttpManager.getInstance().getFaceRegList(map, faceRegListObserver);
    }

    private void updateSuccessMethod(FaceRegListBean facialAttendanceListBeans, int totalPagers) {
        // Incrementing only on success means a failed load-more retries the same page. Example:
        // with totalPagers 3, after pages 1, 2 and 3 load, currentPage is 4, and
        // onLoadMoreRequested ends paging.
        this.totalPagers = totalPagers;
        currentPage++;
        // 刷新列表数据
        List<FaceUser> sameRankBeans = facialAttendanceListBeans.getDatalist();
        // Local list from the response, not the field of the same name.
        List<ConditionBean> nowConditionList = facialAttendanceListBeans.getCondition();
        if (stateNow == STATE_MORE) {
            faceRegUserAdapter.addData(sameRankBeans);
            faceRegUserAdapter.loadMoreComplete();
        } else {
            faceRegUserAdapter.setNewData(sameRankBeans);
        }

        // Runs on every success, so the class drop-down follows the classes returned for the
        // currently chosen course.
        initFilterDropDownView(nowConditionList);
    }

    private void initFilterDropDownView(List<ConditionBean> nowConditionList) {
        // After the first build only the class list (condition entry 1) is refilled; clear and
        // addAll keep the list object that girdDropDownAdapter2 was created with instead of
        // replacing it.
        if (girdDropDownAdapter1 != null) {//已经初始化
            ConditionBean cb = nowConditionList.get(1);
            condition_value2.clear();
            condition_value2.addAll(cb.getCondition_value());
            girdDropDownAdapter2.notifyDataSetChanged();
        } else {
            // The first response must carry at least four condition entries, in the order course,
            // class, sex, status, matching headers.
            condition_value1 = nowConditionList.get(0).getCondition_value();
            condition_value2 = nowConditionList.get(1).getCondition_value();
            condition_value3 = nowConditionList.get(2).getCondition_value();
            condition_value4 = nowConditionList.get(3).getCondition_value();
            listView1 = new ListView(this);
            listView2 = new ListView(this);
            listView3 = new ListView(this);
            listView4 = new ListView(this);
            girdDropDownAdapter1 = new GirdDropDownAdapter(this, condition_value1);
            girdDropDownAdapter2 = new GirdDropDownAdapter(this, condition_value2);
            girdDropDownAdapter3 = new GirdDropDownAdapter(this, condition_value3);
            girdDropDownAdapter4 = new GirdDropDownAdapter(this, condition_value4);

            listView1.setDividerHeight(0);
            listView2.setDividerHeight(0);
            listView3.setDividerHeight(0);
            listView4.setDividerHeight(0);
            listView1.setAdapter(girdDropDownAdapter1);
            listView2.setAdapter(girdDropDownAdapter2);
            listView3.setAdapter(girdDropDownAdapter3);
            listView4.setAdapter(girdDropDownAdapter4);

            //添加item点击监听
            popupViews.add(listView1);
            popupViews.add(listView2);
            popupViews.add(listView3);
            popupViews.add(listView4);
            listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Choosing a course clears ClassId and resets the class tab label, because
                    // classes of the old course may not belong to the new one; autoRefresh then
                    // runs onRefresh, which reloads page 1 with the new filters.
                    CourseId = condition_value1.get(position).getItemCode();
                    ClassId = "";
                    girdDropDownAdapter1.setCheckItem(position);
                    // One-argument setTabText labels the tab that was just opened; position 0 puts
                    // back the plain header text.
                    mDropDownMenu.setTabText(position == 0 ? headers[0] : condition_value1.get(position).getItemName());
                    mDropDownMenu.setTabText("班级", 2);
                    mDropDownMenu.closeMenu();
                    mFilterContentView.autoRefresh();

                }

            });
            listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    ClassId = condition_value2.get(position).getItemCode();
                    girdDropDownAdapter2.setCheckItem(position);
                    mDropDownMenu.setTabText(position == 0 ? headers[1] : condition_value2.get(position).getItemName());
                    mDropDownMenu.closeMenu();
                    mFilterContentView.autoRefresh();
                }

            });
            listView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Sex = condition_value3.get(position).getItemCode();
                    girdDropDownAdapter3.setCheckItem(position);
                    mDropDownMenu.setTabText(position == 0 ? headers[2] : condition_value3.get(position).getItemName());
                    mDropDownMenu.closeMenu();
                    mFilterContentView.autoRefresh();

                }

            });
            listView4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Status = condition_value4.get(position).getItemCode();
                    girdDropDownAdapter4.setCheckItem(position);
                    mDropDownMenu.setTabText(position == 0 ? headers[3] : condition_value4.get(position).getItemName());
                    mDropDownMenu.closeMenu();
                    mFilterContentView.autoRefresh();

                }

            });
            // Called once, with the four lists in header order, which fixes which drop-down
            // belongs to which tab.
            mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, rootListView);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FaceUser item = (FaceUser) adapter.getData().get(position);
        // Only students without a stored face image can be captured; tapping anyone else does
        // nothing.
        if (!StringUtil.isNotNullOrEmpty(item.getFacehead())) {//如果没有人脸头像，则可采集人脸
            // Navigating with a request code starts the capture page for a result, so its outcome
            // comes back through onActivityResult with REQUEST_CODE_DETECT_FACE.
            ARouter.getInstance().build("/face/reg/detect")
                    .withString(FACE_NAME_KEY, item.getTruename())
                    .withString(FACE_ID_KEY, item.getStudentid())
                    .navigation(this, REQUEST_CODE_DETECT_FACE);
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // Once every reported page has been loaded, the adapter is told there is no more data
        // instead of sending another request.
        if (currentPage > totalPagers) {
            faceRegUserAdapter.loadMoreEnd();
            return;
        }
        stateNow = STATE_MORE; //1、刷新 2、加载更多
        getFaceRegList();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starts again from page 1 in replace mode; the refresh header is closed at once, while
        // ProgressObserver shows progress for the request itself.
        currentPage = 1;
        stateNow = 1; //1、刷新 2、加载更多
        getFaceRegList();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_delete:
                // The search name is not passed on; only the four drop-down filters go to the
                // delete list.
                ARouter.getInstance().build("/face/attend/delete_list")
                        .withString("classId", ClassId)
                        .withString("courseId", CourseId)
                        .withString("status", Status)
                        .withString("sex", Sex)
                        .navigation();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 采集人脸页面返回且结果成功
        if (requestCode == REQUEST_CODE_DETECT_FACE && resultCode == Activity.RESULT_OK) {
            //ARouter 带 requestCode 的 navigation 以 startActivityForResult 启动页面，
            //因此 onActivityResult 会起效
            facePath = ImageSaveUtil.loadCameraBitmapPath(this, "head_tmp.jpg"); // 得到采集到的人脸照片路径
            // Recycled before being replaced so the earlier capture's pixels are freed.
            if (mHeadBmp != null) {
                mHeadBmp.recycle();
            }

            mHeadBmp = ImageSaveUtil.loadBitmapFromPath(this, facePath);
            // Name and id come back in the result intent under the same keys that were sent, so
            // the dialog names the captured student.
            String faceName = data.getStringExtra(FACE_NAME_KEY);
            String faceId = data.getStringExtra(FACE_ID_KEY);

            // The dialog appears only when the photo decoded and both the name and the id came
            // back non-empty.
            if (mHeadBmp != null && StringUtil.isNotNullOrEmpty(faceName)
                    && StringUtil.isNotNullOrEmpty(faceId)) {
                showRegFaceDialog(faceName, faceId);
            }
        }

    }

    /**
     * 显示注册人脸dialog
     * @param faceName 人名
     * @param faceId 人id
     * */
    private void showRegFaceDialog(String faceName, String faceId) {
        CustomFaceDialogView customFaceDialogView = new CustomFaceDialogView(this);
        ImageView imgPortrait = customFaceDialogView.findViewById(R.id.img_head);
        TextView tvName= customFaceDialogView.findViewById(R.id.tv_name);
        Button btnPositive = customFaceDialogView.findViewById(R.id.btn_positive);
        // Shows the captured photo and the student's name so the capture can be checked before it
        // is registered.
        imgPortrait.setImageBitmap(mHeadBmp);
        tvName.setText(faceName);
        final XPopup popupView = XPopup.get(mContext).asCustom(customFaceDialogView);
        popupView.show();

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed before registration starts; dismissing it any other way
                // registers nothing.
                popupView.dismiss();
                regFace(faceId);
            }
        });
    }

    /**
     * 注册人脸，该方法包括读取采集人脸照片和使用照片注册人脸
     * */
    private void regFace(String faceUserId) {
        // facePath was set by onActivityResult; a missing file stops here with a toast and no
        // request.
        final File file = new File(facePath);
        if (!file.exists()) {
            Toast.makeText(this, "文件不存在", Toast.LENGTH_LONG).show();
            return;
        }
        subscribeRegFile = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {

                // If reading or encoding fails, the stack trace is printed and this initial value
                // is still emitted.
                String base64 = "";
                try {
                    byte[] buffer = FileUtils.readFile(file);
                    // NO_WRAP leaves out line breaks, so the encoded photo is one unbroken string.
                    base64 = new String(Base64.encode(buffer, Base64.NO_WRAP));

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Reading happens on an io thread, and the result is delivered on the main thread,
                // where the face-service request and the toasts are started.
                emitter.onNext(base64);

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {

                    @Override
                    public void accept(String facePhoto) throws Exception {

                        //声明 AddFaceResult 类型的注册人脸回调
                        addFaceResultObserver = new Observer<AddFaceResult>() {

                            @Override
                            public void onSubscribe(Disposable d) {
                                // Saving the disposable lets onStop cancel this call.
                                subscribeRegFace = d;
                            }

                            @Override
                            public void onNext(AddFaceResult addFaceResult) {

                                // A non-zero error_code is a failure from the face service; its
                                // error_msg is shown and nothing is saved.
                                if (addFaceResult.getError_code() != 0) {
                                    Toast.makeText(mContext, addFaceResult.getError_msg(), Toast.LENGTH_SHORT).show();
                                } else {
                                    AddFaceResult.ResultBean result = addFaceResult.getResult();
                                    if (result != null) {
                                        //拿到ResultBean中的face_token，连同照片提交给自己的服务器保存
                                        reposeRegFace(file, faceUserId, result.getFace_token());
                                        Toast.makeText(mContext, "注册成功！", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(mContext, "注册失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onComplete() {

                            }
                        };
                        //使用读取的人脸照片（Base64）在人脸库中注册，拿到face_token
                        //reposeRegFace再向我们自己的服务器提交人脸Id、face_token和照片，将人脸与用户关联
                        FaceHttpManager.getInstance().addFace(facePhoto, faceUserId, addFaceResultObserver);

                    }
                });

    }

    /**
     * 将人脸Id、face_token和照片提交到自己的服务器保存
     * */
    private void reposeRegFace(File file, String faceUserId, String faceToken) {
        // 参数1：根据人脸Id保存、获取、删除人脸的JSON请求实体
        String mSaveJson = new Gson().toJson(new SaveFaceEntity(faceUserId, faceToken));

        // 参数2：图片
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/from-data"), file);
        // The photo goes in a form field named image, using the file's own name.
        MultipartBody.Part photo = MultipartBody.Part.createFormData("image", file.getName(), fileBody);

        // 参数1
        RequestBody requestJsonBody = RequestBody.create(MediaType.parse("multipart/from-data"), mSaveJson);

        // A successful save reloads page 1, so the student's row shows the new face.
        loadingObserver = new LoadingObserver(this, new OnResultCallBack() {
            @Override
            public void onSuccess(Object o, String msg, int totalPagers, String extra) {
                Toast.makeText(mContext, "人脸登记成功！", Toast.LENGTH_SHORT).show();
                currentPage = 1;
                stateNow = 1;
                getFaceRegList();
            }

            @Override
            public void onError(String msg, String extra) {
                Toast.makeText(mContext, "失败", Toast.LENGTH_SHORT).show();
            }
        });

        HttpManager.getInstance().saveFace(requestJsonBody, photo, loadingObserver);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        KeyboardUtils.hideInputMethod(this);
        // Any editor action starts a search with the box's current text, from page 1 in replace
        // mode.
        StudentName = textView.getText().toString();
        currentPage = 1;
        stateNow = 1;
        getFaceRegList();
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opening this page, and coming back to it from capture or delete, loads page 1 with the
        // current filters.
        currentPage = 1;
        stateNow = 1;
        getFaceRegList();
    }

    @Override
    protected void onStop() {
        // This also runs when an opaque page covers this one, such as the capture page (a
        // swipe-back page, such as delete, only pauses it). It cancels pending reads and requests.
        super.onStop();
        //解绑资源，防止被内存泄漏
        if (subscribeRegFile != null && !subscribeRegFile.isDisposed()) {
            subscribeRegFile.dispose();
        }
        if (subscribeRegFace != null && !subscribeRegFace.isDisposed()) {
            subscribeRegFace.dispose();
        }
        if (loadingObserver != null) {
            loadingObserver.unSubscribe();
        }
        if (faceRegListObserver != null) {
            faceRegListObserver.unSubscribe();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the last preview bitmap and drops the reference.
        if (mHeadBmp != null) {
            mHeadBmp.recycle();
            mHeadBmp = null;
        }
    }

}
