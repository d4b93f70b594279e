/*
 * Lists students for the current train ID page by page, lets the user tick rows one by one or all
 * at once, and bulk-deletes the ticked ones after a confirm dialog. initData injects the route
 * extras and then calls initRecycler, which wires the adapter, header and listeners and fetches
 * the first page. Pull-to-refresh and load-more share getStudentList. The stateNow flag, set
 * before each call, decides whether the response replaces the list or is appended to it, and
 * currentPage and totalPagers decide when load-more ends. A successful delete triggers a refresh
 * from page 1, and onDestroy unsubscribes the request observers.
 */
package huic.com.xcc.ui.face.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.entity.request.DelStudentListReq;
import huic.com.xcc.entity.request.FaceRegListEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.LoadingObserver;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.face.entity.StudentListBean;
import huic.com.xcc.ui.face.ui.adapter.StudentListAdapter;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StatusBarUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 人脸删除
 */
@Route(path = "/face/attend/delete_list")
public class FaceDelListActivity extends BaseSupportActivity implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_issue)
    TextView tvIssue;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.rcy_list)
    RecyclerView rcyList;
    @BindView(R.id.btn_del)
    Button btnDel;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @Autowired
    public String classId;
    @Autowired
    public String courseId;
    @Autowired
    public String status;
    @Autowired
    public String sex;
    @Autowired
    public String studentName;

    /**
     * The header's select-all label, whose text switches with checkAll.
     */
    TextView tvCheckAll;
    /**
     * The select-all toggle, which flips on each header tap regardless of any ticks made row by
     * row.
     */
    private boolean checkAll = false;
    private StudentListAdapter studentListAdapter;
    /**
     * The 1-based page to request next, advanced after each successful load: after page 1 loads it
     * holds 2.
     */
    private int currentPage = 1;
    /**
     * The page count from the last response, which load-more compares against currentPage.
     */
    private int totalPagers = 1;
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;
    /**
     * Read in the shared success and error callbacks to choose between replacing the data
     * (refresh) and appending to it (more).
     */
    private int stateNow = STATE_REFRESH;
    private ProgressObserver getFaceListObserver;
    private LoadingObserver deleteFaceObserver;
    private Disposable subscribeDelFace;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_face_del_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run before anything reads the @Autowired fields, since it copies them from the
        // Intent extras.
        ARouter.getInstance().inject(this);
        StatusBarUtil.setPaddingSmart(this, linTitle);
        tvTitle.setText("人脸删除");
        initRecycler();
    }


    private void initRecycler() {
        refreshView.setRefreshHeader(new ClassicsHeader(mContext));
        refreshView.setOnRefreshListener(this);
        rcyList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter starts with no data, and the first response fills it through setNewData.
        studentListAdapter = new StudentListAdapter(R.layout.item_face_del_user, null);
        // Passing the list as parent with attachToRoot false gives the header correct layout
        // params without adding it to the RecyclerView directly.
        View headView = LayoutInflater.from(this).inflate(R.layout.head_recycler_select_all, rcyList, false);
        tvCheckAll = headView.findViewById(R.id.tv_select_all);
        tvCheckAll.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        btnDel.setOnClickListener(this);
        // The header takes the first adapter position, so data rows sit one position after their
        // index in getData().
        studentListAdapter.addHeaderView(headView);
        rcyList.setAdapter(studentListAdapter);
        studentListAdapter.setOnItemClickListener(this);
        studentListAdapter.setOnLoadMoreListener(this, rcyList);
        studentListAdapter.disableLoadMoreIfNotFullPage();
        // Load-more is requested once scrolling comes within 16 items of the end, ahead of
        // reaching the last row.
        studentListAdapter.setPreLoadNumber(16);
        getStudentList();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Flips the flag on the bean, which is what the delete step later reads, and updates only
        // this row's tick icon instead of redrawing the list.
        StudentListBean.StudentBean studentBean = (StudentListBean.StudentBean) adapter.getItem(position);
        ImageView imageView = view.findViewById(R.id.img_select);
        studentBean.isChecked = !studentBean.isChecked;
        if (studentBean.isChecked) {
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.renlain_icon_gouxuan));
        } else {
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.renlain_icon_gouxuank));
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_all:
                // Select-all affects only the pages loaded so far, because it walks getData().
                checkAll = !checkAll;
                if (checkAll) {
                    for (StudentListBean.StudentBean bean : studentListAdapter.getData()) {
                        bean.isChecked = true;
                    }
                    tvCheckAll.setText("取消全选");
                } else {
                    for (StudentListBean.StudentBean bean : studentListAdapter.getData()) {
                        bean.isChecked = false;
                    }
                    tvCheckAll.setText("全选");
                }
                // Redraws every row so that the icons follow the new flags.
                studentListAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_del://刪除
                // Collects ticked beans from all loaded pages. An empty result shows a toast and
                // sends no request.
                List<DelStudentListReq.StudentlistBean> student = new ArrayList<>();
                for (StudentListBean.StudentBean bean : studentListAdapter.getData()) {
                    if (bean.isChecked) {
                        student.add(new DelStudentListReq.StudentlistBean(bean.getStudentid(), bean.getClassid(), bean.getCourseid(), bean.getType()));
                    }
                }
                if (!student.isEmpty()) {
                    showDialog(student);
                } else {
                    Toast.makeText(mContext, "请选择需要删除的学生！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.img_back://返回
                finish();
                break;

        }


    }

    /**
     * Deletion runs only from onConfirm, and dismissing the dialog does nothing.
     */
    private void showDialog(List<DelStudentListReq.StudentlistBean> student) {
        XPopup.get(mContext)
                .asConfirm(null, "确认删除？", new OnConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        deleteFace(student);
                    }
                }).setPopupCallback(new XPopupCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }
        }).show();
    }

    private void deleteFace(List<DelStudentListReq.StudentlistBean> student) {
        // Sends the current train ID with the ticked students, converted by Model2Json into a map
        // of request parts.
        DelStudentListReq delStudentListReq = new DelStudentListReq(AccountPref.getTrainId(), student);
        Map<String, RequestBody> stringRequestBodyMap = Model2JsonTool.Model2Json(delStudentListReq);
        deleteFaceObserver = new LoadingObserver(this, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String status, int pagers, String message) {
                Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                //重新开启一次刷新数据
                refreshView.autoRefresh();
            }

            @Override
            public void onError(String status, String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        });
        HttpManager.getInstance().bulkDeleteStudent(stringRequestBodyMap, deleteFaceObserver);
    }


    private void getStudentList() {
        // Requests page currentPage with 25 rows per page, and passes the four string arguments
        // empty.
        FaceRegListEntity faceRegListEntity = new FaceRegListEntity(AccountPref.getTrainId(), "", "", "", "", currentPage, 25);
        RequestBody requestBody = Model2JsonTool.fromDataBody(faceRegListEntity);
        getFaceListObserver = new ProgressObserver(this, new OnResultCallBack<StudentListBean>() {
            @Override
            public void onSuccess(StudentListBean studentListBean, String status, int pagers, String message) {
                // Worked example: a refresh at page 1 that returns pagers 3 leaves totalPagers 3
                // and currentPage 2, so load-more then fetches pages 2 and 3.
                totalPagers = pagers;
                currentPage++;
                if (stateNow == STATE_MORE) {
                    studentListAdapter.addData(studentListBean.getDatalist());
                    studentListAdapter.loadMoreComplete();
                } else {
                    studentListAdapter.setNewData(studentListBean.getDatalist());
                }

            }

            @Override
            public void onError(String status, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                // currentPage is advanced only on success, so a retry requests the same page
                // again.
                if (stateNow == STATE_MORE) {
                    studentListAdapter.loadMoreFail();
                }
            }
        });
        HttpManager.getInstance().getAppStudentList(requestBody, getFaceListObserver);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Both are reset before the request, so the callback replaces the list instead of
        // appending to it.
        currentPage = 1;
        stateNow = STATE_REFRESH;
        getStudentList();
        // Ends the pull animation as soon as the request is issued, without waiting for the
        // response.
        refreshLayout.finishRefresh();
    }


    @Override
    public void onLoadMoreRequested() {
        // Continuing the example: once page 3 loads, currentPage is 4, which is greater than 3, so
        // the adapter shows the end instead of fetching.
        if (currentPage > totalPagers) {
            studentListAdapter.loadMoreEnd();
        } else {
            stateNow = STATE_MORE;
            getStudentList();
        }
    }


    /**
     * Applies the same page bookkeeping and replace-or-append choice as the success callback in
     * getStudentList.
     */
    private void updateSuccessMethod(StudentListBean studentList, int pagers) {
        totalPagers = pagers;
        currentPage++;
        List<StudentListBean.StudentBean> recordsBeans = studentList.getDatalist();
        if (stateNow == STATE_MORE) {
            studentListAdapter.addData(recordsBeans);
            studentListAdapter.loadMoreComplete();
        } else {
            studentListAdapter.setNewData(recordsBeans);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing keeps late responses from reaching the views and adapter of a destroyed
        // activity.
        if (getFaceListObserver != null) {
            getFaceListObserver.unSubscribe();
        }
        if (deleteFaceObserver != null) {
            deleteFaceObserver.unSubscribe();
        }
        if (subscribeDelFace != null && !subscribeDelFace.isDisposed()) {
            subscribeDelFace.dispose();
        }
    }
}
