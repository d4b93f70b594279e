/*
 * Shows one of four paged lists, chosen by the string argument given to newInstance, and lets the
 * user open an entry or drop it after confirming. onCreate reads the argument, and initData builds
 * the matching adapter and requests the first page. onRefresh and onLoadMoreRequested then request
 * pages again through the same fetch method for that list. All fetches share currentPage,
 * totalPagers and stateNow: each success advances currentPage and either replaces or appends rows
 * depending on stateNow. Child clicks open a confirm dialog, then call doFollow or saveStore,
 * which remove the row once the server accepts.
 */
package huic.com.xcc.ui.concern;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lljjcoder.widget.RecycleViewDividerForList;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportFragment;
import huic.com.xcc.entity.request.LikeEntity;
import huic.com.xcc.entity.request.MomentEntity;
import huic.com.xcc.helpers.MomentHelper;
import huic.com.xcc.helpers.StartWebUtil;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.center.question.adapter.SubjectAdapter;
import huic.com.xcc.ui.center.question.bean.SubjectLsitBean;
import huic.com.xcc.ui.concern.adapter.ConcernManAdapter;
import huic.com.xcc.ui.concern.adapter.ConcernQuestAdapter;
import huic.com.xcc.ui.concern.adapter.MyCollegeAdapter;
import huic.com.xcc.ui.concern.bean.ConcernManListBean;
import huic.com.xcc.ui.concern.bean.ConcernQuestListBean;
import huic.com.xcc.ui.concern.bean.MyCollegeListBean;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StringUtil;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 收藏列表
 */
public class ConcernListFragment extends BaseSupportFragment
        implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshListener {


    @BindView(R.id.rcy_list)
    RecyclerView rcyList;
    @BindView(R.id.mFilterContentView)
    SmartRefreshLayout mFilterContentView;

    private ConcernManAdapter concernManAdapter;
    /**
     * Key under which newInstance stores the list type and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * Holds one of "concern_man", "concern_question", "concern_answer" or "concern_college"; every
     * switch in this class branches on it.
     */
    private String typeNameParam;

    /**
     * Next page to request, starting at 1; each successful fetch increments it, so after page n
     * succeeds it holds n + 1.
     */
    private int currentPage = 1;
    /**
     * Page count taken from the last successful response. It starts at 1, so before any response
     * arrives onLoadMoreRequested sees currentPage 1, which is not past it, and still sends a
     * request.
     */
    private int totalPagers = 1;
    /**
     * Decides whether a successful page replaces the list (STATE_REFRESH) or is appended
     * (STATE_MORE). It starts in refresh mode so the first page replaces, and once load-more sets
     * STATE_MORE it stays there until onRefresh resets it.
     */
    private int stateNow = 1;
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;

    /**
     * Only the adapter matching typeNameParam is ever created; the others stay null, which is what
     * onRefresh checks before reloading.
     */
    private SubjectAdapter subjectAdapter;

    private ConcernQuestAdapter concernQuestAdapter;
    private MyCollegeAdapter myCollegeAdapter;


    public ConcernListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory rather than the constructor, since onCreate reads the list type only from
     * the arguments bundle.
     */
    public static ConcernListFragment newInstance(String param1) {
        ConcernListFragment fragment = new ConcernListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            typeNameParam = getArguments().getString(ARG_PARAM1);
        }
    }

    @Nullable
    @Override
    public View initView(@NonNull LayoutInflater mInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        View view = mInflater.inflate(R.layout.fragment_concern_list, viewGroup, false);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Pull-to-refresh is registered here once for whichever list is chosen below.
        mFilterContentView.setOnRefreshListener(this);

        // A divider in colour #EBF0F2 is added to the recycler before the adapter is chosen, so
        // all four list types share it.
        rcyList.addItemDecoration(new RecycleViewDividerForList(_mActivity,
                LinearLayoutManager.HORIZONTAL,3,
                Color.parseColor("#EBF0F2")));

        // Exactly one branch runs for a known type; it sets up its adapter and starts the first
        // page request while stateNow is still STATE_REFRESH.
        switch (typeNameParam) {
            case "concern_man": {
                initManRecyclerView();
                break;
            }
            case "concern_question": {
                initQuestRecyclerView();
                break;
            }
            case "concern_answer": {
                initSubjectRecyclerView();
                break;
            }
            case "concern_college": {
                initCollegeRecyclerView();
                break;
            }
        }
    }

    /**
     * 初始化关注的人列表
     */
    private void initManRecyclerView() {
        // The adapter starts with no rows; the first response fills it through setNewData.
        concernManAdapter = new ConcernManAdapter(null);
        rcyList.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        rcyList.setAdapter(concernManAdapter);
        // Load-more callbacks from the adapter come back to this fragment's onLoadMoreRequested.
        concernManAdapter.setOnLoadMoreListener(this, rcyList);
        concernManAdapter.setOnItemClickListener(this);
        concernManAdapter.setOnItemChildClickListener(this);
        // This is called while the adapter is still empty, before the first page has arrived.
        concernManAdapter.disableLoadMoreIfNotFullPage();
        // The pre-load distance of 14 is close to the 15-row page size, so the next page is
        // requested well before the user reaches the last row.
        concernManAdapter.setPreLoadNumber(14);
        getMyFollowList();
    }

    /**
     *  初始化专题列表
     */
    private void initSubjectRecyclerView() {
        // The setup matches the people list but uses SubjectAdapter with the item_home_subject_nor
        // layout. onRefresh calls this method again, so a refresh builds a fresh adapter each
        // time.
        subjectAdapter = new SubjectAdapter(R.layout.item_home_subject_nor, null);
        rcyList.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        rcyList.setAdapter(subjectAdapter);
        subjectAdapter.setOnLoadMoreListener(this, rcyList);
        subjectAdapter.setOnItemClickListener(this);
        subjectAdapter.setOnItemChildClickListener(this);
        subjectAdapter.disableLoadMoreIfNotFullPage();
        subjectAdapter.setPreLoadNumber(14);
        getSubjectList();
    }

    /**
     * onRefresh also calls this method again, so a refresh swaps in a new adapter, re-registers
     * the listeners and loads page 1 into it.
     */
    private void initQuestRecyclerView() {
        concernQuestAdapter = new ConcernQuestAdapter(null);
        rcyList.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        rcyList.setAdapter(concernQuestAdapter);
        concernQuestAdapter.setOnLoadMoreListener(this, rcyList);
        concernQuestAdapter.setOnItemClickListener(this);
        concernQuestAdapter.setOnItemChildClickListener(this);
        concernQuestAdapter.disableLoadMoreIfNotFullPage();
        concernQuestAdapter.setPreLoadNumber(14);
        getQuestList();
    }

    /**
     *  初始化学校列表
     */
    private void initCollegeRecyclerView() {
        // The same adapter setup is applied to the saved-college list, whose pages come from
        // getMyCollegeList.
        myCollegeAdapter = new MyCollegeAdapter(null);
        rcyList.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        rcyList.setAdapter(myCollegeAdapter);
        myCollegeAdapter.setOnLoadMoreListener(this, rcyList);
        myCollegeAdapter.setOnItemClickListener(this);
        myCollegeAdapter.setOnItemChildClickListener(this);
        myCollegeAdapter.disableLoadMoreIfNotFullPage();
        myCollegeAdapter.setPreLoadNumber(14);
        getMyCollegeList();
    }


    /**
     * 获取我的关注
     */
    private void getMyFollowList() {
        // The request carries the account, token, page number and page size 15. The value
        // currentPage holds at call time decides which page comes back.
        MomentEntity momentEntity = new MomentEntity(
                AccountPref.getUserAccount(_mActivity.getApplicationContext()),
                AccountPref.getHToken(_mActivity.getApplicationContext()),
                currentPage, 15, "");
        RequestBody requestBody = Model2JsonTool.fromDataBody(momentEntity);
        ProgressObserver observer = new ProgressObserver(_mActivity,
                new OnResultCallBack<ConcernManListBean>() {
                    @Override
                    public void onSuccess(ConcernManListBean data, String code, int totalPages, String message) {
                        // totalPagers is refreshed on every success, so the end-of-list check in
                        // onLoadMoreRequested always uses the latest count.
                        totalPagers = totalPages;
                        // The increment happens before the rows are applied: if page 2 was
                        // requested, currentPage becomes 3 whichever branch follows.
                        currentPage++;
                        List<ConcernManListBean.ConcernManBean> manList = data.getDatalist();
                        // In load-more mode the rows are appended and the loading footer is
                        // closed. On a first load or a refresh the whole list is replaced.
                        if (stateNow == STATE_MORE) {
                            concernManAdapter.addData(manList);
                            concernManAdapter.loadMoreComplete();
                        } else {
                            concernManAdapter.setNewData(manList);
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        // Failures are logged, and the list keeps what it had.
                        Logger.d(code, message);
                        if (stateNow == STATE_MORE) {
                            concernManAdapter.loadMoreFail();
                        }
                    }
                });
        // The call returns right away; the callbacks above run later, when the response or error
        // arrives.
        HttpManager.getInstance().getMyFollowList(requestBody, observer);
    }


    /**
     * 获取关注问题列表
     */
    private void getQuestList() {
        // Unlike the people and college requests, this one identifies the user only by user id,
        // together with the page and size 15.
        MomentEntity momentEntity = new MomentEntity(
                AccountPref.getUserId(_mActivity.getApplicationContext()),
               currentPage,
                15);
        RequestBody requestBody = Model2JsonTool.fromDataBody(momentEntity);
        ProgressObserver observer = new ProgressObserver(_mActivity,
                new OnResultCallBack<ConcernQuestListBean>() {
                    @Override
                    public void onSuccess(ConcernQuestListBean data, String code, int totalPages, String message) {
                        // Paging works the same way as in getMyFollowList: the count is stored,
                        // the page advances, then rows are appended or replaced.
                        totalPagers = totalPages;
                        currentPage++;
                        List<ConcernQuestListBean.ConcernQuestBean> questList = data.getDatalist();
                        if (stateNow == STATE_MORE) {
                            concernQuestAdapter.addData(questList);
                            concernQuestAdapter.loadMoreComplete();
                        } else {
                            concernQuestAdapter.setNewData(questList);
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                            // A failure is only logged; in load-more mode the footer is switched
                            // to its failed state, otherwise the current rows stay as they are.
                            Logger.d(code, message);
                            if (stateNow == STATE_MORE) {
                                concernQuestAdapter.loadMoreFail();
                            }
                    }
                });
        HttpManager.getInstance().getConcernQuestList(requestBody, observer);
    }


    /**
     *  获取专题列表
     */
    private void getSubjectList() {
        // This uses the same request shape as getQuestList but is sent to the subject endpoint.
        MomentEntity momentEntity = new MomentEntity(
                AccountPref.getUserId(_mActivity.getApplicationContext()),
                currentPage, 15);
        RequestBody requestBody = Model2JsonTool.fromDataBody(momentEntity);
        ProgressObserver observer = new ProgressObserver(_mActivity,
                new OnResultCallBack<SubjectLsitBean>() {
                    @Override
                    public void onSuccess(SubjectLsitBean data, String code, int totalPages, String message) {
                        // The same paging steps as the other fetches apply, here writing into
                        // subjectAdapter.
                        totalPagers = totalPages;
                        currentPage++;
                        List<SubjectLsitBean.SubjectBean> subjectList = data.getDatalist();
                        if (stateNow == STATE_MORE) {
                            subjectAdapter.addData(subjectList);
                            subjectAdapter.loadMoreComplete();
                        } else {
                            subjectAdapter.setNewData(subjectList);
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                            Logger.d(code, message);
                            if (stateNow == STATE_MORE) {
                                subjectAdapter.loadMoreFail();
                            }
                    }
                });
        // The call is asynchronous, like the other fetches.
        HttpManager.getInstance().getConcernSubjectList(requestBody, observer);
    }

    /**
     *  我的收藏 学校列表
     */
    private void getMyCollegeList() {
        // This uses the same request shape as getMyFollowList, with account, token and an empty
        // trailing value, and is sent through getMyStoreList.
        MomentEntity momentEntity = new MomentEntity(
                AccountPref.getUserAccount(_mActivity.getApplicationContext()),
                AccountPref.getHToken(_mActivity.getApplicationContext()),
                currentPage, 15, "");
        RequestBody requestBody = Model2JsonTool.fromDataBody(momentEntity);
        ProgressObserver observer = new ProgressObserver(_mActivity,
                new OnResultCallBack<MyCollegeListBean>() {
                    @Override
                    public void onSuccess(MyCollegeListBean data, String code, int totalPages, String message) {
                        // The same paging steps apply, here writing into myCollegeAdapter.
                        totalPagers = totalPages;
                        currentPage++;
                        List<MyCollegeListBean.MyCollegeBean> manList = data.getDatalist();
                        if (stateNow == STATE_MORE) {
                            myCollegeAdapter.addData(manList);
                            myCollegeAdapter.loadMoreComplete();
                        } else {
                            myCollegeAdapter.setNewData(manList);
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                            Logger.d(code, message);
                            if (stateNow == STATE_MORE) {
                                myCollegeAdapter.loadMoreFail();
                            }
                    }
                });
        HttpManager.getInstance().getMyStoreList(requestBody, observer);
    }

    /**
     * Required by the base fragment; this screen ignores pushed data and loads its own lists
     * instead.
     */
    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's data is cast to the bean type of the current list, and position indexes it
        // directly.
        switch (typeNameParam) {
            case "concern_man": {
                ConcernManListBean.ConcernManBean manBean = (ConcernManListBean.ConcernManBean) adapter.getData().get(position);
                // Rows whose object code is "08" open the personal page with the row's mobile
                // value and parent id. Every other code opens the school detail web page with that
                // code and the parent id.
                if (manBean.getObjectcode().equals("08")){
                    MomentHelper.toPersonalPage(manBean.getReceivebymobile(),_mActivity,manBean.getParentid());
                }else {
                    StartWebUtil.startSchoolDetailWeb(manBean.getObjectcode(), manBean.getParentid());
                }
                break;
            }
            case "concern_question": {
                // Opens the question details route, passing the row's F_Id under the key "Id".
                ConcernQuestListBean.ConcernQuestBean questBean = (ConcernQuestListBean.ConcernQuestBean) adapter.getData().get(position);
                //看问答详情
                ARouter.getInstance()
                        .build("/quest/details/list")
                        .withString("Id",questBean.getF_Id())
                        .navigation();
                break;
            }
            case "concern_answer": {
                // Opens the subject details route, using the same "Id" key with the row's F_Id.
                SubjectLsitBean.SubjectBean data = (SubjectLsitBean.SubjectBean) adapter.getData().get(position);
                //看专题详情
                ARouter.getInstance()
                        .build("/quest/all_subject_details_list")
                        .withString("Id",data.getF_Id())
                        .navigation();
                break;
            }
            case "concern_college": {
                // College rows always open the school detail web page, with their object code and
                // parent id.
                MyCollegeListBean.MyCollegeBean collegeBean = (MyCollegeListBean.MyCollegeBean) adapter.getData().get(position);
                StartWebUtil.startSchoolDetailWeb(collegeBean.getObjectcode(), collegeBean.getParentid());
                break;
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A child click asks for confirmation before anything is sent; the row is removed only
        // after the server accepts.
        switch (typeNameParam) {
            case "concern_man": {
                ConcernManListBean.ConcernManBean manBean = (ConcernManListBean.ConcernManBean) adapter.getData().get(position);
                // The id and code are read before the dialog opens, so the confirm callback uses
                // the row's values from click time.
                String  concernId = manBean.getParentid();
                String concernObjectCode = manBean.getObjectcode();
                XPopup.get(_mActivity)
                        .asConfirm(null, "是否取消关注？",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm(String content) {
                                        // Sends the unfollow request with the row's parent id, its
                                        // object code and an empty extra value. The adapter and
                                        // position are passed so the row can be removed on
                                        // success.
                                        doFollow(concernId,concernObjectCode,"", adapter, position);
                                    }
                                })
                        .show();
                break;
            }
            case "concern_answer":
            {
                SubjectLsitBean.SubjectBean data = (SubjectLsitBean.SubjectBean) adapter.getData().get(position);
                String  concernId = data.getF_Id();
                XPopup.get(_mActivity)
                        .asConfirm(null, "是否取消关注？",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm(String content) {
                                        // Subject rows send their F_Id together with the fixed
                                        // codes "16" and "04".
                                        doFollow(concernId,"16","04", adapter, position);
                                    }
                                })
                        .show();
                break;
            }
            case "concern_college": {
                MyCollegeListBean.MyCollegeBean collegeBean = (MyCollegeListBean.MyCollegeBean) adapter.getData().get(position);
                String concernId = collegeBean.getParentid();
                String concernObjectCode = collegeBean.getObjectcode();
                XPopup.get(_mActivity)
                        .asConfirm(null, "是否取消收藏？",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm(String content) {
                                        // Colleges go through saveStore rather than saveFollow.
                                        saveStore(concernId,concernObjectCode,"",adapter,position);
                                    }
                                })
                        .show();
                break;

            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // A null or empty type skips the switch entirely, so no request is made.
        if (StringUtil.isNotNullOrEmpty(typeNameParam)) {
            switch (typeNameParam) {
                case "concern_man": {
                    // For example, with totalPages 3 and pages 1–3 already loaded, currentPage is
                    // 4, which is greater than 3. loadMoreEnd then shows the end-of-list footer
                    // and no request is sent.
                    if (currentPage > totalPagers) {
                        concernManAdapter.loadMoreEnd();
                    } else {
                        // stateNow must be set before the fetch so that its success callback
                        // appends rather than replaces.
                        stateNow = STATE_MORE;
                        getMyFollowList();
                    }
                    break;
                }
                case "concern_question": {
                    if (currentPage > totalPagers) {
                        concernQuestAdapter.loadMoreEnd();
                    } else {
                        stateNow = STATE_MORE;
                        getQuestList();
                    }
                    break;
                }
                case "concern_answer": {
                    if (currentPage > totalPagers) {
                        subjectAdapter.loadMoreEnd();
                    } else {
                        stateNow = STATE_MORE;
                        getSubjectList();
                    }
                    break;
                }
                // This is the last case, so reaching the end of it leaves the switch without a
                // break.
                case "concern_college": {
                    if (currentPage > totalPagers) {
                        myCollegeAdapter.loadMoreEnd();
                    } else {
                        stateNow = STATE_MORE;
                        getMyCollegeList();
                    }
                }
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Each branch resets to page 1 in refresh mode; it does nothing if its adapter was never
        // created.
        switch (typeNameParam) {
            case "concern_man": {
                if (concernManAdapter != null) {
                    // Resetting first means the next success stores page 1 with setNewData, and
                    // currentPage then becomes 2.
                    currentPage = 1;
                    stateNow = STATE_REFRESH;
                    getMyFollowList();
                }
                break;
            }
            case "concern_question": {
                if (concernQuestAdapter != null) {
                    currentPage = 1;
                    // For questions and subjects the refresh reruns the whole setup, which creates
                    // a new adapter and fetches page 1 into it.
                    stateNow = STATE_REFRESH;
                    //刷新问题列表
                    initQuestRecyclerView();
                }
                break;
            }
            case "concern_answer":
            {
                if (subjectAdapter != null) {
                    currentPage = 1;
                    stateNow = STATE_REFRESH;
                    //刷新专题列表
                    initSubjectRecyclerView();
                }
                break;
            }
            case "concern_college": {
                if (myCollegeAdapter != null) {
                    currentPage = 1;
                    stateNow = STATE_REFRESH;
                    getMyCollegeList();
                }
                break;
            }
        }
        // This is called right after the request is sent, so the pull indicator closes without
        // waiting for the response.
        refreshLayout.finishRefresh();
    }


    /**
     * Posts the account, token, target id, object code and extra value to saveFollow. On success
     * it shows the unfollow toast and removes the row; on error it shows the server's message and
     * keeps the row.
     */
    private void doFollow(String concernId, String concernObjectCode, String extra, BaseQuickAdapter adapter, int position) {
        LikeEntity likeEntity = new LikeEntity(
                AccountPref.getUserAccount(_mActivity.getApplicationContext()),
                AccountPref.getHToken(_mActivity.getApplicationContext()),
                concernId,concernObjectCode,extra);
        // Unlike the list fetches, this body is a map built from the entity, not a JSON
        // RequestBody.
        Map body = Model2JsonTool.Model2Json(likeEntity);
        ProgressObserver observer = new ProgressObserver(_mActivity,new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String code, int totalPages, String message) {
                Toast.makeText(_mActivity, "取消关注成功", Toast.LENGTH_SHORT).show();
                // position is the one captured when the row was clicked; removing it shifts the
                // later rows up by one.
                adapter.remove(position);
            }
            @Override
            public void onError(String code, String message) {
                Toast.makeText(_mActivity, message, Toast.LENGTH_SHORT).show();
            }
        });
        HttpManager.getInstance().saveFollow(body,observer);
    }

    /**
     * Works like doFollow but posts to saveStore and shows a different success toast.
     */
    private void saveStore(String concernId, String concernObjectCode, String extra, BaseQuickAdapter adapter, int position) {
        LikeEntity likeEntity = new LikeEntity(
                AccountPref.getUserAccount(_mActivity.getApplicationContext()),
                AccountPref.getHToken(_mActivity.getApplicationContext()),
                concernId,concernObjectCode,extra);
        Map body = Model2JsonTool.Model2Json(likeEntity);
        ProgressObserver observer = new ProgressObserver(_mActivity,new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String code, int totalPages, String message) {
                Toast.makeText(_mActivity, "已取消收藏", Toast.LENGTH_SHORT).show();
                adapter.remove(position);
            }
            @Override
            public void onError(String code, String message) {
                Toast.makeText(_mActivity, message, Toast.LENGTH_SHORT).show();
            }
        });
        // Sent asynchronously; the row stays in the list until onSuccess removes it.
        HttpManager.getInstance().saveStore(body,observer);
    }

}
