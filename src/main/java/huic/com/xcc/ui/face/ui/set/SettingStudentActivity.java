/*
 * Shows a paged, filterable list of students and lets the user register a face for a student who
 * has none. Startup loads the course options, then the class options, then builds the three
 * drop-down filters (course, class, sex) around the list. A filter pick, a name search, a
 * pull-down refresh or a return to the screen reloads page 1, and scrolling appends further pages.
 * Tapping a student without a face head opens face detection for a result; the photo is confirmed
 * in a dialog, Base64-encoded off the main thread and sent to addFace, and the returned face token
 * is then uploaded with the image file before the list reloads. An edit mode, toggled from the
 * list header, shows per-row edit buttons that open the add page with the student's ids.
 */
package huic.com.xcc.ui.face.ui.set;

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
import huic.com.xcc.adapter.dropmenu.drop2.GirdDropDownAdapter;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.entity.ConditionBean;
import huic.com.xcc.entity.request.FaceRegListEntity;
import huic.com.xcc.entity.request.SaveFaceEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.LoadingObserver;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.face.entity.AddFaceResult;
import huic.com.xcc.ui.face.entity.GetSelectClassListBean;
import huic.com.xcc.ui.face.entity.GetSelectCourseListBean;
import huic.com.xcc.ui.face.entity.StudentListBean;
import huic.com.xcc.ui.face.http.FaceHttpManager;
import huic.com.xcc.ui.face.req.ClassListReq;
import huic.com.xcc.ui.face.req.SelectCourseReq;
import huic.com.xcc.ui.face.ui.adapter.StudentListAdapter;
import huic.com.xcc.ui.widget.ToolBar;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.FileUtils;
import huic.com.xcc.utils.ImageSaveUtil;
import huic.com.xcc.utils.KeyboardUtils;
import huic.com.xcc.utils.Model2JsonTool;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Registered with ARouter under this path; the delete, add and detect pages below are reached the
 * same way by path strings.
 */
@Route(path = "/face/clock_setting/student")
public class SettingStudentActivity extends BaseSupportActivity implements OnRefreshListener,
        View.OnClickListener, TextView.OnEditorActionListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.tv_search)
    EditText tvSearch;
    /**
     * Request code for the face detection page started from onItemClick; onActivityResult handles
     * only results carrying this code with RESULT_OK.
     */
    private static final int REQUEST_CODE_DETECT_FACE = 1000;
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;
    /**
     * Bitmap of the latest detected face, shown in the confirm dialog; the previous one is
     * recycled before a new one is loaded.
     */
    private Bitmap mHeadBmp;
    /**
     * Path of the temporary head image set in onActivityResult; regFace and reposeRegFace both
     * read this same file.
     */
    private String facePath;
    /**
     * Disposable of the addFace request, captured in its observer's onSubscribe so onStop can
     * cancel it.
     */
    private Disposable subscribeRegFace;
    /**
     * Subscription of the Base64 encoding step in regFace, disposed in onStop.
     */
    private Disposable subscribeRegFile;
    /**
     * List body inflated in initAllView with no parent; it is handed to the drop-down menu as its
     * content only in initFilterDropDownView.
     */
    private View rootListView;
    private SmartRefreshLayout mFilterContentView;
    /**
     * Next page to request, not the last page shown: set to 1 before each reload and raised by one
     * after every successful load. For example, after pages 1 and 2 load it holds 3.
     */
    private int currentPage = 1;
    /**
     * Page count from the latest successful response; onLoadMoreRequested stops asking once
     * currentPage passes it.
     */
    private int totalPagers = 1;
    /**
     * Chooses how getStudentList's success handler applies a page: STATE_REFRESH replaces the
     * adapter data, STATE_MORE appends it and closes the load-more footer.
     */
    private int stateNow = STATE_REFRESH;

    private RecyclerView rcyList;
    private StudentListAdapter studentListAdapter;
    private LoadingObserver loadingObserver;

    /**
     * Tab titles in the order course, class, sex; the click listeners index into it to put a tab's
     * title back when its first option is picked.
     */
    private String[] headers = {"课程", "班级", "性别"};

    /**
     * Current filter values sent with every student list request and, apart from the name, to the
     * delete page; all start empty.
     */
    private String ClassId = "";
    private String CourseId = "";
    private String Status = "";
    private String Sex = "";
    private String StudentName = "";

    /**
     * True while the list is in edit mode, which shows each row's edit button and makes the add
     * button and row taps leave edit mode instead of doing their normal action.
     */
    private boolean isClickEdit=false;
    /**
     * Observer of the addFace call, rebuilt for every registration in regFace.
     */
    private Observer<AddFaceResult> addFaceResultObserver;
    private TextView tvEdit;

    /**
     * Course and class options, filled only by the two condition requests at startup. They are
     * appended to and never cleared, and the drop-down listeners read them by position.
     */
    List<ConditionBean.ConditionValueBean> conditionCourseList=new ArrayList<>();
    List<ConditionBean.ConditionValueBean> conditionClassList=new ArrayList<>();


    /**
     * Supplies the layout resource for the base activity to inflate.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting_student;
    }


    /**
     * Sets up the screen. initAllView must run before initRecyclerAdapter, because the latter uses
     * the refresh layout and recycler view that it looks up. The list itself is loaded by
     * onResume.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initAllView();
        initRecyclerAdapter();
        tvSearch.setOnEditorActionListener(this);
    }

    /**
     * Looks up the refresh layout and recycler view inside the separately inflated list body,
     * which has no parent yet.
     */
    private void initAllView() {
        rootListView = LayoutInflater.from(this).inflate(R.layout.body_layout_face_reg_list, null);
        mFilterContentView = rootListView.findViewById(R.id.mFilterContentView);
        rcyList = rootListView.findViewById(R.id.rcy_list);
    }

    /**
     * Wires pull-to-refresh, the recycler view and its adapter, then starts the condition requests
     * that end in building the drop-down menu.
     */
    private void initRecyclerAdapter() {
        mFilterContentView.setRefreshHeader(new ClassicsHeader(mContext));
        mFilterContentView.setOnRefreshListener(this);

        rcyList.setNestedScrollingEnabled(false);
        rcyList.setHasFixedSize(true);
        rcyList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Starts with no data; the first getStudentList success fills it through setNewData.
        studentListAdapter = new StudentListAdapter(null);
        // Header row holding the delete, add and edit buttons. As an adapter header it scrolls
        // with the list and sits above every student row.
        View view = LayoutInflater.from(this).inflate(R.layout.body_setting_student, rcyList, false);
        view.findViewById(R.id.tv_delete).setOnClickListener(this);
        view.findViewById(R.id.tv_add).setOnClickListener(this);
        tvEdit = view.findViewById(R.id.tv_edit);
        tvEdit.setOnClickListener(this);
        studentListAdapter.addHeaderView(view);
        rcyList.setAdapter(studentListAdapter);
        studentListAdapter.setOnItemClickListener(this);
        studentListAdapter.setOnItemChildClickListener(this);
        studentListAdapter.setOnLoadMoreListener(this, rcyList);
        // Load more is driven by onLoadMoreRequested and stays off while the rows do not fill the
        // screen; the preload threshold of 16 rows works against pages of 25 rows.
        studentListAdapter.disableLoadMoreIfNotFullPage();
        studentListAdapter.setPreLoadNumber(16);
        getSelectCourseList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentPage = 1;
        stateNow = STATE_REFRESH;
        getStudentList();
        refreshLayout.finishRefresh();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                // Opens the delete list with the course, class, status and sex filters; the typed
                // student name is not passed.
                ARouter.getInstance().build("/face/attend/delete_list")
                        .withString("classId", ClassId)
                        .withString("courseId", CourseId)
                        .withString("status", Status)
                        .withString("sex", Sex)
                        .navigation();
                break;
            case R.id.tv_add:
                // Outside edit mode the add button opens the blank add page. In edit mode it acts
                // as cancel, clearing every row's check and edit flags and putting the edit label
                // back; with an empty list in edit mode nothing changes.
                if (!isClickEdit){
                    ARouter.getInstance().build("/face/clock_setting/student/add").navigation();
                }else {
                    List<StudentListBean.StudentBean> data = studentListAdapter.getData();
                    if (!data.isEmpty()){
                        for (StudentListBean.StudentBean datum : data) {
                            datum.isChecked=false;
                            datum.isShowEditBtn=false;
                        }
                        studentListAdapter.notifyDataSetChanged();
                        isClickEdit=false;
                        tvEdit.setText("修改");
                    }
                }
                break;
            case R.id.tv_edit:
                // Toggles edit mode only when rows exist, clearing every row's check flag and
                // setting its edit button to the new mode. With no rows it forces edit mode off,
                // so the label cannot stay on cancel.
                List<StudentListBean.StudentBean> data = studentListAdapter.getData();
                if (!data.isEmpty()){
                    isClickEdit=!isClickEdit;
                    tvEdit.setText(isClickEdit?"取消":"修改");
                    for (StudentListBean.StudentBean datum : data) {
                        datum.isChecked=false;
                        datum.isShowEditBtn=isClickEdit;
                    }
                    studentListAdapter.notifyDataSetChanged();
                }else {
                    isClickEdit=false;
                    tvEdit.setText("修改");
                }
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        KeyboardUtils.hideInputMethod(this);
        StudentName = textView.getText().toString();
        currentPage = 1;
        stateNow = STATE_REFRESH;
        getStudentList();
        return false;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        StudentListBean.StudentBean studentBean = (StudentListBean.StudentBean) adapter.getData().get(position);
        if (!StringUtil.isNotNullOrEmpty(studentBean.getFacehead())) {
            if (!isClickEdit){
                // Starts face detection for a result, passing the student's name and id.
                // onActivityResult reads both back from the returned intent and shows nothing
                // unless they are present.
                ARouter.getInstance().build("/face/reg/detect")
                        .withString("faceName", studentBean.getStudentname())
                        .withString("faceId", studentBean.getStudentid())
                        .navigation(this, REQUEST_CODE_DETECT_FACE);
            }else {
                // In edit mode, a tap on such a row leaves edit mode the same way the add button
                // does.
                List<StudentListBean.StudentBean> data = studentListAdapter.getData();
                if (!data.isEmpty()){
                    for (StudentListBean.StudentBean datum : data) {
                        datum.isChecked=false;
                        datum.isShowEditBtn=false;
                    }
                    studentListAdapter.notifyDataSetChanged();
                    isClickEdit=false;
                    tvEdit.setText("修改");
                }
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (currentPage > totalPagers) {
            studentListAdapter.loadMoreEnd();
        } else {
            stateNow = STATE_MORE;
            getStudentList();
        }

    }

    /**
     * Fetches page currentPage, 25 rows, for the training id and the name, course, class and sex
     * filters; callers set currentPage and stateNow first.
     */
    private void getStudentList() {
        RequestBody requestBody = Model2JsonTool.fromDataBody(new FaceRegListEntity(AccountPref.getTrainId(), StudentName,
                CourseId, ClassId, Sex, currentPage, 25));
        HttpManager.getInstance().getAppStudentList(requestBody, new ProgressObserver<StudentListBean>(this,
                new OnResultCallBack<StudentListBean>() {
                    @Override
                    public void onSuccess(StudentListBean data, String code, int totalPages, String message) {
                        // Both values change only on success, so after a failure the same page is
                        // requested again.
                        totalPagers = totalPages;
                        currentPage++;
                        if (stateNow == STATE_MORE) {
                            // Under load more the page is appended; any other state replaces the
                            // whole list, which also drops rows from earlier pages.
                            studentListAdapter.addData(data.getDatalist());
                            studentListAdapter.loadMoreComplete();
                        } else {
                            studentListAdapter.setNewData(data.getDatalist());
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                        if (stateNow == STATE_MORE) {
                            studentListAdapter.loadMoreFail();
                        }
                    }
                }));
     }

    /**
     * GetSelectCourseList 课程下拉框
     */
    private void getSelectCourseList() {
        // First of the chained condition requests: course options, then class options, then the
        // drop-down menu. If either request fails, only a toast appears and the menu is not built.
        RequestBody requestBody = Model2JsonTool.fromDataBody(new SelectCourseReq(AccountPref.getTrainId(), ""));
        HttpManager.getInstance().getSelectCourseList(requestBody, new ProgressObserver<GetSelectCourseListBean>(SettingStudentActivity.this, new OnResultCallBack<GetSelectCourseListBean>() {
            @Override
            public void onSuccess(GetSelectCourseListBean data, String code, int totalPages, String message) {
                // Each course becomes a condition option with the course id as its code and the
                // course name as its label, appended to conditionCourseList.
                List<GetSelectCourseListBean.SelectCourseBean> datalist = data.getDatalist();
                for (GetSelectCourseListBean.SelectCourseBean conditionValueBean : datalist) {
                    ConditionBean.ConditionValueBean condition = new ConditionBean.ConditionValueBean(conditionValueBean.getCourseid(), conditionValueBean.getCoursename());
                    conditionCourseList.add(condition);
                }
                // The class request starts only after the course options are in, so both lists are
                // ready when the menu is built.
                getClassList();
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        }));

    }

    /**
     * GetSelectClassList 班级下拉框
     */
    private void getClassList() {
        // Requests class options for the training id with an empty second argument, as the course
        // request does.
        RequestBody requestBody = Model2JsonTool.fromDataBody(new ClassListReq(AccountPref.getTrainId(), ""));
        HttpManager.getInstance().getSelectClassList(requestBody, new ProgressObserver<GetSelectClassListBean>(SettingStudentActivity.this, new OnResultCallBack<GetSelectClassListBean>() {
            @Override
            public void onSuccess(GetSelectClassListBean data, String code, int totalPages, String message) {
                // Same conversion as the course list: class id as code, class name as label.
                List<GetSelectClassListBean.SelectClassBean> datalist = data.getDatalist();
                for (GetSelectClassListBean.SelectClassBean conditionValueBean : datalist) {
                    ConditionBean.ConditionValueBean condition = new ConditionBean.ConditionValueBean(conditionValueBean.getClassid(), conditionValueBean.getClassname());
                    conditionClassList.add(condition);
                }
                initFilterDropDownView(conditionCourseList, conditionClassList);

            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        }));
    }


    /**
     * 初始化下拉框
     */
    private void initFilterDropDownView(List<ConditionBean.ConditionValueBean> conditionCourseList, List<ConditionBean.ConditionValueBean> conditionClassList) {

        // One ListView per tab, added in the same order as headers, since setDropDownMenu pairs
        // each header with the popup view at the same index.
        List<View> popupViews = new ArrayList<>();

        // All sex options have an empty code; the sex filter therefore takes the item name, and
        // the first option (the header) clears it (see the sex click listener).
        List<ConditionBean.ConditionValueBean> conditionSexList = new ArrayList<>();

        ConditionBean.ConditionValueBean SexCondition1 = new ConditionBean.ConditionValueBean("", "男");
        ConditionBean.ConditionValueBean SexCondition2 = new ConditionBean.ConditionValueBean("", "女");

        // The first sex option reuses the sex tab title, giving three options: the title, then the
        // two sexes.
        conditionSexList.add(new ConditionBean.ConditionValueBean("", headers[2]));
        conditionSexList.add(SexCondition1);
        conditionSexList.add(SexCondition2);

        final ListView courseListView = new ListView(this);
        final ListView classListView = new ListView(this);
        final ListView sexListView = new ListView(this);

        // Each adapter marks the chosen row through setCheckItem in the click listeners below.
        GirdDropDownAdapter conditionCourseDropDownAdapter = new GirdDropDownAdapter(this, conditionCourseList);
        GirdDropDownAdapter conditionClassDropDownAdapter = new GirdDropDownAdapter(this, conditionClassList);
        GirdDropDownAdapter conditionSexDropDownAdapter = new GirdDropDownAdapter(this, conditionSexList);


        courseListView.setDividerHeight(0);
        classListView.setDividerHeight(0);
        sexListView.setDividerHeight(0);

        courseListView.setAdapter(conditionCourseDropDownAdapter);
        classListView.setAdapter(conditionClassDropDownAdapter);
        sexListView.setAdapter(conditionSexDropDownAdapter);

        popupViews.add(courseListView);
        popupViews.add(classListView);
        popupViews.add(sexListView);

        // Each listener stores the picked value, marks the row, sets the tab text and closes the
        // menu, then autoRefresh triggers onRefresh, which reloads page 1 with the new filter.
        courseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // For position 0 the tab shows the header title rather than the option label; the
                // course and class filters take the option's code at every position.
                CourseId = conditionCourseList.get(position).getItemCode();
                conditionCourseDropDownAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == 0 ? headers[0] : conditionCourseList.get(position).getItemName());
                dropDownMenu.closeMenu();
                mFilterContentView.autoRefresh();
            }
        });

        classListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                ClassId = conditionClassList.get(position).getItemCode();
                conditionClassDropDownAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == 0 ? headers[1] : conditionClassList.get(position).getItemName());
                dropDownMenu.closeMenu();
                mFilterContentView.autoRefresh();
            }
        });

        sexListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // For example, position 1 sets both Sex and the tab text to that option's label,
                // while position 0 empties Sex and puts headers[2] back on the tab.
                Sex = position == 0 ? "" : conditionSexList.get(position).getItemName();
                conditionSexDropDownAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == 0 ? headers[2] : conditionSexList.get(position).getItemName());
                dropDownMenu.closeMenu();
                mFilterContentView.autoRefresh();
            }
        });

        // Pairs headers with popupViews by index and passes rootListView as the menu's content;
        // rootListView is attached nowhere else, so the list is placed only after both condition
        // requests succeed.
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, rootListView);

    }


    /**
     * 人脸读取成功返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on a successful result from the detect page.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_DETECT_FACE && resultCode == RESULT_OK) {
            // The detected face is read from the head_tmp.jpg path that ImageSaveUtil resolves,
            // and the path is kept for regFace.
            facePath = ImageSaveUtil.loadCameraBitmapPath(this, "head_tmp.jpg");
            // Recycles the bitmap from an earlier detection before loading the new one.
            if (mHeadBmp != null) {
                mHeadBmp.recycle();
            }
            mHeadBmp = ImageSaveUtil.loadBitmapFromPath(this, facePath);
            String faceName = data.getStringExtra("faceName");
            String faceId = data.getStringExtra("faceId");
            // The dialog opens only when the image loaded and both extras are non-empty; otherwise
            // the result is dropped without a message.
            if (mHeadBmp != null && StringUtil.isNotNullOrEmpty(faceName) && StringUtil.isNotNullOrEmpty(faceId)) {
                showRegFaceDialog(faceName, faceId);
            }
        }
    }


    /**
     * 显示人脸录入提示dialog
     *
     * @param name
     */
    private void showRegFaceDialog(String name, String faceId) {
        // Looks up the dialog's views before showing it and fills them with the detected face and
        // the student's name; only the positive button starts registration.
        CustomFaceDialogView customFaceDialog = new CustomFaceDialogView(this);
        ImageView imgHead = customFaceDialog.findViewById(R.id.img_head);
        TextView tvName = customFaceDialog.findViewById(R.id.tv_name);
        Button btnPositive = customFaceDialog.findViewById(R.id.btn_positive);
        imgHead.setImageBitmap(mHeadBmp);
        tvName.setText(name);
        XPopup xPopup = XPopup.get(mContext).asCustom(customFaceDialog);
        xPopup.show();
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses the dialog, then starts registration with the id from the detect
                // result.
                xPopup.dismiss();
                regFace(faceId);
            }
        });
    }


    /**
     * 人脸登记
     */
    private void regFace(String studentId) {
        // Stops with a toast if the detected image file no longer exists.
        File file = new File(facePath);
        if (!file.exists()) {
            Toast.makeText(this, "文件不存在", Toast.LENGTH_LONG).show();
            return;
        }
        // Reads and Base64-encodes the image on the io scheduler and receives the string on the
        // main thread, where the addFace request is started. Only onNext is emitted.
        subscribeRegFile = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // NO_WRAP yields one line with no line breaks. If reading fails, the exception is
                // printed and the empty string is still emitted and sent on.
                String faceStr = "";
                try {
                    //转换
                    byte[] temp = FileUtils.readFile(file);
                    faceStr = new String(Base64.encode(temp, Base64.NO_WRAP));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                emitter.onNext(faceStr);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String faceStr) throws Exception {
                        //人脸录入成功后上传人脸图片保存
                        addFaceResultObserver = new Observer<AddFaceResult>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                subscribeRegFace = d;
                            }

                            @Override
                            public void onNext(AddFaceResult addFaceResult) {
                                if (addFaceResult.getError_code() != 0) {
                                    Toast.makeText(mContext, addFaceResult.getError_msg(), Toast.LENGTH_SHORT).show();
                                } else {
                                    AddFaceResult.ResultBean result = addFaceResult.getResult();
                                    if (result != null) {
                                        reposeRegFace( file,studentId, result.getFace_token());
                                        // This toast appears as soon as the save request is
                                        // started, before its outcome; reposeRegFace shows its own
                                        // toast on success.
                                        Toast.makeText(mContext,"注册成功！",Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(mContext, "失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onComplete() {
                            }
                        };
                        // Starts the addFace request with the encoded image, the student id and
                        // the observer above.
                        FaceHttpManager.getInstance().addFace(faceStr, studentId, SettingStudentActivity.this.addFaceResultObserver);
                    }
                });
    }


    /**
     * 人脸登记后处理
     *
     * @param faceToken
     */
    private void reposeRegFace(File faceFile,String studentId, String faceToken) {
        // Sends the student id and face token as a JSON part, and the image file as a form part
        // named image under the file's own name.
        SaveFaceEntity saveFaceEntity = new SaveFaceEntity(studentId, faceToken);
        String jsonFromMode = new Gson().toJson(saveFaceEntity);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/from-data"), faceFile);
        MultipartBody.Part fileBodyPart = MultipartBody.Part.createFormData("image", faceFile.getName(), fileBody);
        RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/from-data"), jsonFromMode);
        // Kept in a field so onStop can unsubscribe it; on success the list reloads from page 1.
        loadingObserver = new LoadingObserver(this, new OnResultCallBack() {
            @Override
            public void onSuccess(Object data, String code, int totalPages, String message) {
                Toast.makeText(mContext, "人脸登记成功！", Toast.LENGTH_SHORT).show();
                currentPage = 1;
                stateNow = STATE_REFRESH;
                getStudentList();
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(mContext, "失败", Toast.LENGTH_SHORT).show();
            }
        });
        HttpManager.getInstance().saveFace(requestBody1, fileBodyPart, loadingObserver);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Loads page 1 on opening and each time the activity comes back to the front, for example
        // after the add, edit or delete pages.
        currentPage = 1;
        stateNow = STATE_REFRESH;
        getStudentList();
    }

    @Override
    protected void onStop() {
        // Cancels the encoding step, the addFace request and the save request when the screen
        // stops; a registration in progress is dropped, not resumed.
        super.onStop();
        if (subscribeRegFile != null && !subscribeRegFile.isDisposed()) {
            subscribeRegFile.dispose();
        }
        if (subscribeRegFace != null && !subscribeRegFace.isDisposed()) {
            subscribeRegFace.dispose();
        }
        if (loadingObserver != null) {
            loadingObserver.unSubscribe();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The head bitmap is recycled only when the activity is destroyed.
        if (mHeadBmp != null) {
            mHeadBmp.recycle();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        StudentListBean.StudentBean studentBean = (StudentListBean.StudentBean) adapter.getData().get(position);
        if (view.getId()==R.id.img_edit){
             if (studentBean.getType()==0){
                 ARouter.getInstance().build("/face/clock_setting/student/add")
                         .withString("studentid",studentBean.getStudentid())
                         .withString("classid",studentBean.getClassid())
                         .navigation();
             }else {
                 ARouter.getInstance().build("/face/clock_setting/student/add")
                         .withString("studentid",studentBean.getStudentid())
                         .withString("courseId",studentBean.getCourseid())
                         .navigation();
             }


        }
    }

}
