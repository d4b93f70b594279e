/*
 * Shows a paged, searchable list of classes for the train id held in AccountPref and lets the user
 * add, edit or bulk-delete them. Every load goes through getClassListData, which reads
 * currentPage, className and stateNow. To replace the list, callers set stateNow to STATE_REFRESH
 * and currentPage to 1; the load-more callback sets STATE_MORE to append instead. Edit mode and
 * delete mode are held in isClickEdit and isClickDel and copied into flags on each ClassBean and
 * into the button texts. The add button, the back key and a successful page-one reload can each
 * leave both modes.
 */
package huic.com.xcc.ui.face.ui.set;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lljjcoder.widget.RecycleViewDividerForList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.face.entity.SettingClassListBean;
import huic.com.xcc.ui.face.req.ClassIdReq;
import huic.com.xcc.ui.face.req.ClassListReq;
import huic.com.xcc.ui.face.ui.adapter.ClassSettingAdapter;
import huic.com.xcc.ui.widget.ClearEditText;
import huic.com.xcc.ui.widget.ToolBar;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.KeyboardUtils;
import huic.com.xcc.utils.Model2JsonTool;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Registered with ARouter at the path that ClockSettingActivity's class card opens. The activity
 * listens to its own adapter, buttons, refresh layout and search box, so a single onClick serves
 * every plain button and both state views.
 */
@Route(path = "/face/clock_setting/class")
public class ClassSettingActivity extends BaseSupportActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener, OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, TextView.OnEditorActionListener {
    /**
     * stateNow holds one of these two values. After STATE_MORE a successful load appends rows and
     * closes the load-more footer; after any other value it replaces the list and ends both modes.
     */
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;
    private View emptyView;
    private View errorView;
    private int stateNow = STATE_REFRESH;
    /**
     * Next page to request, counted from 1; each successful load increments it, so after page 1
     * has loaded it holds 2.
     */
    private int currentPage = 1;
    /**
     * Page count from the last response; onLoadMoreRequested stops paging once currentPage exceeds
     * it. For example, with 3 pages the request after page 3 sees 4 > 3 and ends load-more.
     */
    private int totalPagers = 1;
    /**
     * Search text sent with every list request; it stays empty until a search is submitted and is
     * kept across refreshes and page loads.
     */
    private String className = "";
    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.ed_search)
    ClearEditText edSearch;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rcy_list)
    RecyclerView rcyList;
    @BindView(R.id.mFilterContentView)
    SmartRefreshLayout mFilterContentView;
    @BindView(R.id.btn_operate_del)
    Button btnOperateDel;
    private ClassSettingAdapter classSettingAdapter;
    /**
     * Edit-mode and delete-mode flags; the edit and delete handlers clear the other flag, so at
     * most one is true at a time.
     */
    private boolean isClickEdit;
    private boolean isClickDel;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_class_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Inflated with no parent so the adapter can host them as its empty view; tapping either
        // one reloads page one through onClick.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, null, false);
        errorView = getLayoutInflater().inflate(R.layout.view_error, null, false);
        emptyView.setOnClickListener(this);
        errorView.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        btnOperateDel.setOnClickListener(this);
        edSearch.setOnEditorActionListener(this);

        toolBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initRecyclerView();
    }

    private void initRecyclerView() {
        mFilterContentView.setRefreshHeader(new ClassicsHeader(this));
        // Pull-up loading is left to the adapter's own load-more footer; the refresh layout
        // handles only pull-down refresh.
        mFilterContentView.setEnableLoadMore(false);
        mFilterContentView.setOnRefreshListener(this);
        // Starts with no data; rows first arrive when onResume calls getClassListData.
        classSettingAdapter = new ClassSettingAdapter(null);
        rcyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcyList.addItemDecoration(new RecycleViewDividerForList(this, 0, 3, Color.parseColor("#EBF0F2")));
        classSettingAdapter.setOnItemClickListener(this);
        classSettingAdapter.setOnItemChildClickListener(this);
        // Load-more is tied to rcyList and stays off while the first page does not fill the
        // screen; a pre-load number of 13 requests the next page before the user reaches the last
        // row.
        classSettingAdapter.setOnLoadMoreListener(this, rcyList);
        classSettingAdapter.disableLoadMoreIfNotFullPage();
        classSettingAdapter.setPreLoadNumber(13);
        rcyList.setAdapter(classSettingAdapter);
    }

    /**
     * Requests page currentPage, 15 rows per page, filtered by className for the current train id,
     * and shows a loading view as the empty view meanwhile. Whether the response is appended or
     * replaces the list depends on stateNow, so callers must set currentPage and stateNow first.
     */
    private void getClassListData() {
        RequestBody requestBody = Model2JsonTool.fromDataBody(new ClassListReq(AccountPref.getTrainId(), className, currentPage, 15));
        classSettingAdapter.setEmptyView(R.layout.view_loading, (ViewGroup) rcyList.getParent());
        HttpManager.getInstance().getManageClassList(requestBody, new ProgressObserver(this, new OnResultCallBack<SettingClassListBean>() {
            @Override
            public void onSuccess(SettingClassListBean respData, String msg, int page, String total) {
                // The callback's page argument is stored as the total page count that
                // onLoadMoreRequested compares against.
                totalPagers = page;
                // Advanced on every success, so a refresh that loaded page 1 leaves 2 for the next
                // load-more.
                currentPage++;
                List<SettingClassListBean.ClassBean> datalist = respData.getDatalist();
                if (stateNow == STATE_MORE) {
                    classSettingAdapter.addData(datalist);
                    classSettingAdapter.loadMoreComplete();
                } else {
                    // A replacing load ends any edit or delete mode, because the rows those flags
                    // were set on are discarded.
                    isClickEdit = false;
                    isClickDel = false;
                    tvEdit.setText("修改");
                    tvDelete.setText("删除");
                    btnOperateDel.setVisibility(View.GONE);
                    if (!datalist.isEmpty()) {
                        classSettingAdapter.setNewData(datalist);
                    } else {
                        // An empty result clears the rows and puts emptyView in place of the
                        // loading view; the identity check avoids setting the same view again.
                        classSettingAdapter.setNewData(null);
                        if (classSettingAdapter.getEmptyView() != emptyView) {
                            classSettingAdapter.setEmptyView(emptyView);
                        }
                    }
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                // Puts the footer into its failed state. The error view appears only if no rows
                // are loaded yet, so a failed page-two load keeps page one on screen.
                classSettingAdapter.loadMoreFail();
                if (classSettingAdapter.getData().isEmpty()) {
                    classSettingAdapter.setEmptyView(errorView);
                }
                Toast.makeText(ClassSettingActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {
        // currentPage already points past the last loaded page, so a value above totalPagers means
        // every page is shown.
        if (currentPage > totalPagers) {
            classSettingAdapter.loadMoreEnd();
        } else {
            stateNow = STATE_MORE;
            getClassListData();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == emptyView || v == errorView) {
            currentPage = 1;
            stateNow = STATE_REFRESH;
            getClassListData();
        } else {
            switch (v.getId()) {
                case R.id.tv_add:
                    if (isClickDel || isClickEdit) {
                        //取消编辑状态
                        List<SettingClassListBean.ClassBean> classList = classSettingAdapter.getData();
                        if (!classList.isEmpty()) {
                            for (SettingClassListBean.ClassBean subBean : classList) {
                                subBean.isChecked = false;
                                subBean.isShowCheckedBtn = false;
                                subBean.isShowEditBtn = false;
                            }
                            classSettingAdapter.notifyDataSetChanged();
                            isClickDel = false;
                            isClickEdit = false;
                            tvEdit.setText("修改");
                            tvDelete.setText("删除");
                            btnOperateDel.setVisibility(View.GONE);
                        }
                    } else {
                        // Outside edit and delete modes, the add button opens the add screen with
                        // no classId, unlike the row edit icon. If a mode is active but the list
                        // is empty, the add button does nothing.
                        ARouter.getInstance().build("/face/clock_setting/class/add").navigation();
                    }
                    break;
                case R.id.tv_edit:
                    List<SettingClassListBean.ClassBean> classList = classSettingAdapter.getData();
                    if (!classList.isEmpty()) {
                        // Toggles edit mode and forces delete mode off; each row shows its edit
                        // icon only while edit mode is on and loses any selection.
                        isClickEdit = !isClickEdit;
                        isClickDel = false;
                        tvEdit.setText(isClickEdit ? "取消" : "修改");
                        tvDelete.setText(isClickDel ? "取消" : "删除");
                        for (SettingClassListBean.ClassBean subBean : classList) {
                            subBean.isChecked = false;
                            subBean.isShowCheckedBtn = false;
                            subBean.isShowEditBtn = isClickEdit;
                        }
                        classSettingAdapter.notifyDataSetChanged();
                    } else {
                        // With no rows, edit mode cannot start.
                        isClickEdit = false;
                        tvEdit.setText("修改");
                    }
                    break;
                case R.id.tv_delete:
                    List<SettingClassListBean.ClassBean> classList2 = classSettingAdapter.getData();
                    if (!classList2.isEmpty()) {
                        // Toggles delete mode and forces edit mode off; rows show their check
                        // boxes only while delete mode is on, and every selection starts cleared.
                        isClickDel = !isClickDel;
                        isClickEdit = false;
                        tvEdit.setText(isClickEdit ? "取消" : "修改");
                        tvDelete.setText(isClickDel ? "取消" : "删除");
                        for (SettingClassListBean.ClassBean subBean : classList2) {
                            subBean.isChecked = false;
                            subBean.isShowEditBtn = false;
                            subBean.isShowCheckedBtn = isClickDel;
                        }
                        classSettingAdapter.notifyDataSetChanged();
                        // The bulk delete button is visible only while delete mode is on.
                        btnOperateDel.setVisibility(isClickDel ? View.VISIBLE : View.GONE);
                    } else {
                        // With no rows, delete mode stays off and a toast reports that there is no
                        // data.
                        isClickDel = false;
                        tvDelete.setText("删除");
                        Toast.makeText(mContext, "无数据", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.btn_operate_del:
                    List<SettingClassListBean.ClassBean> list = classSettingAdapter.getData();
                    // Joins the ids of checked rows with commas in list order; for example,
                    // checked ids 7 and 12 become "7,12".
                    StringBuilder idBuild = new StringBuilder();
                    for (SettingClassListBean.ClassBean bean : list) {
                        if (bean.isChecked) {
                            if (idBuild.length() > 0) {
                                idBuild.append(",");
                            }
                            idBuild.append(bean.getClassid());
                        }
                    }
                    // If no row is checked, no request is sent and delete mode stays on.
                    if (!idBuild.toString().isEmpty()) {
                        // Delete mode ends before the request. The reload after a successful
                        // delete replaces the rows; a failed delete clears their flags in onError.
                        isClickDel = false;
                        tvDelete.setText("删除");
                        btnOperateDel.setVisibility(View.GONE);
                        delClass(idBuild.toString());
                    } else {
                        Toast.makeText(mContext, "请选择需要删除的学生！", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starts a page-one reload and closes the refresh header at once instead of waiting for
        // the response.
        currentPage = 1;
        stateNow = STATE_REFRESH;
        getClassListData();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is looked up by adapter position, so the position must still match the adapter's
        // current data.
        SettingClassListBean.ClassBean bean = (SettingClassListBean.ClassBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.img_edit:
                // Opens the same add screen as the add button, but passes this class's id.
                ARouter.getInstance().build("/face/clock_setting/class/add").withString("classId", bean.getClassid()).navigation();
                break;
            case R.id.img_select:
                // Toggles the checked flag that the bulk delete reads when it builds the id list.
                bean.isChecked = !bean.isChecked;
                classSettingAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Sends the comma-joined ids in one ClassIdReq. On success the list reloads from page one; on
     * failure the selections and check boxes are cleared in place and the server message is shown.
     */
    private void delClass(String ids) {
        RequestBody requestBody = Model2JsonTool.fromDataBody(new ClassIdReq(ids));
        HttpManager.getInstance().delClass(requestBody, new ProgressObserver(this, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object respData, String msg, int page, String total) {
                Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                currentPage = 1;
                stateNow = STATE_REFRESH;
                getClassListData();
            }

            @Override
            public void onError(String errorCode, String msg) {
                for (SettingClassListBean.ClassBean bean : classSettingAdapter.getData()) {
                    bean.isChecked = false;
                    bean.isShowCheckedBtn = false;
                }
                classSettingAdapter.notifyDataSetChanged();
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first leaves edit or delete mode and is consumed; it closes the screen only
        // when neither mode is active.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isClickDel || isClickEdit) {
                List<SettingClassListBean.ClassBean> data = classSettingAdapter.getData();
                if (!data.isEmpty()) {
                    isClickDel = false;
                    isClickEdit = false;
                    tvEdit.setText("修改");
                    tvDelete.setText("删除");
                    for (SettingClassListBean.ClassBean bean : data) {
                        bean.isChecked = false;
                        // isClickDel was just cleared, so this hides every check box, and the line
                        // below hides the delete button.
                        bean.isShowCheckedBtn = isClickDel;
                        bean.isShowEditBtn = false;
                    }
                    classSettingAdapter.notifyDataSetChanged();
                    btnOperateDel.setVisibility(isClickDel ? View.VISIBLE : View.GONE);
                } else {
                    isClickDel = false;
                    isClickEdit = false;
                    tvEdit.setText("修改");
                    tvDelete.setText("删除");
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any editor action hides the keyboard and reloads page one using the box's text as the
        // name filter. Returning false leaves the event to default handling.
        KeyboardUtils.hideInputMethod(this);
        className = v.getText().toString();
        currentPage = 1;
        stateNow = STATE_REFRESH;
        getClassListData();
        return false;
    }

    @Override
    protected void onResume() {
        // Reloading on every resume performs the first load and also shows classes that were added
        // or edited on the screens this one opens.
        super.onResume();
        currentPage = 1;
        stateNow = STATE_REFRESH;
        getClassListData();
    }
}
