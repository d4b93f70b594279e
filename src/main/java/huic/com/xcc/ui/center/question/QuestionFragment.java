/*
 * Home screen of family–school questions: a pull-to-refresh list of questions topped by a header
 * that holds a four-column grid of subjects and a link to all subjects. setRefreshRecycler, run
 * from initData, wires both adapters and fires the subject and question requests. The question
 * request pages through results, and currentPage, totalPagers and stateNow are shared between the
 * refresh, load-more and response callbacks. Taps on a subject, a question or the header link open
 * other screens through ARouter paths, passing the item's Id where there is one.
 */
package huic.com.xcc.ui.center.question;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lljjcoder.widget.RecycleViewDividerForList;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportFragment;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.center.question.adapter.QuestionAdapter;
import huic.com.xcc.ui.center.question.adapter.SubjectAdapter;
import huic.com.xcc.ui.center.question.bean.QuestionListBean;
import huic.com.xcc.ui.center.question.bean.SubjectLsitBean;
import huic.com.xcc.ui.center.question.req.SubjectReq;
import huic.com.xcc.utils.Model2JsonTool;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Serves as the item click listener for both adapters, so onItemClick tells the two apart by
 * adapter type.
 */
public class QuestionFragment extends BaseSupportFragment implements BaseQuickAdapter.OnItemClickListener
        , OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,View.OnClickListener {
    @BindView(R.id.rcy_list)
    RecyclerView rcyList;
    @BindView(R.id.mFilterContentView)
    SmartRefreshLayout mFilterContentView;

    private QuestionAdapter questionAdapter;
    private SubjectAdapter subjectAdapter;
    private RecyclerView rcyListTitle;

    /**
     * currentPage is the next question page to request and starts at 1; totalPagers is overwritten
     * with the curPage value each successful response reports, and it caps load-more.
     */
    private int currentPage = 1, totalPagers = 1;
    private static final int STATE_REFRESH = 1, STATE_MORE = 2;
    /**
     * Decides whether a question response replaces the list (STATE_REFRESH) or is appended to it
     * (STATE_MORE); it stays STATE_MORE after a load-more until the next pull-to-refresh resets
     * it.
     */
    private int stateNow = STATE_REFRESH;
    private TextView tvMoreSubject;
    @Override
    public void setData(@Nullable Object data) {

    }

    public static QuestionFragment newInstance() {
        return new QuestionFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question, container, false);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setRefreshRecycler();
    }

    private void setRefreshRecycler() {
        mFilterContentView.setRefreshHeader(new ClassicsHeader(_mActivity));
        mFilterContentView.setOnRefreshListener(this);


        rcyList.addItemDecoration(new RecycleViewDividerForList(_mActivity, LinearLayoutManager.HORIZONTAL
                , 20, getResources().getColor(R.color.normal_bg)));
        rcyList.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        // Starts with no data; the first response fills it through setNewData.
        questionAdapter = new QuestionAdapter(R.layout.item_home_question, null);

        //加一个头部
        View header = LayoutInflater.from(_mActivity).inflate(R.layout.title_question_home_title, rcyList, false);
        // The header is inflated against rcyList so it gets layout params suited to that list; it
        // holds the subject grid and the link to all subjects.
        tvMoreSubject=header.findViewById(R.id.tv_more_subject);
        rcyListTitle = header.findViewById(R.id.rcy_subject_title);
        tvMoreSubject.setOnClickListener(this);


        rcyListTitle.setLayoutManager(new GridLayoutManager(_mActivity,4));
        subjectAdapter = new SubjectAdapter(R.layout.item_home_subject,null);
        // The loading layout shows while the grid has no subjects, and it stays if the response
        // brings an empty list.
        subjectAdapter.setEmptyView(R.layout.view_loading,(ViewGroup) rcyListTitle.getParent());
        rcyListTitle.setAdapter(subjectAdapter);
        subjectAdapter.setOnItemClickListener(this);

        // Adding the grid as a header of the question adapter makes it scroll together with the
        // questions.
        questionAdapter.addHeaderView(header);
        rcyList.setAdapter(questionAdapter);
        questionAdapter.setEmptyView(R.layout.view_loading, (ViewGroup) rcyList.getParent());
        questionAdapter.setOnItemClickListener(this);
        // disableLoadMoreIfNotFullPage turns load-more off while the rows do not fill the screen,
        // and a preload number of 12 asks for the next page while 12 items still remain before the
        // end.
        questionAdapter.setOnLoadMoreListener(this,rcyList);
        questionAdapter.disableLoadMoreIfNotFullPage();
        questionAdapter.setPreLoadNumber(12);

        // Both requests start together and neither waits for the other.
        getTopSubjectList();
        getFamilyAskList();
    }

    private void getTopSubjectList() {
        RequestBody requestBody = Model2JsonTool.fromDataBody(new SubjectReq("",1,4));
        ProgressObserver observer = new ProgressObserver(_mActivity, new OnResultCallBack<SubjectLsitBean>() {
            @Override
            public void onSuccess(SubjectLsitBean o, String data, int curPage, String totalPage) {
                // Replaces the whole grid, so a refresh never duplicates subjects.
                subjectAdapter.setNewData(o.getDatalist());
            }

            @Override
            public void onError(String code, String message) {
               // A failure is only logged; the grid keeps what it showed, or the loading view if
               // nothing has arrived yet.
               Logger.d(code,message);
            }
        });
        HttpManager.getInstance().getTopSubjectList(requestBody,observer);
    }

    //获取家校提问列表
    private void getFamilyAskList() {
        // Requests page currentPage with 15 questions per page.
        RequestBody requestBody = Model2JsonTool.fromDataBody(new SubjectReq(currentPage, 15));
        ProgressObserver observerAsk = new ProgressObserver(_mActivity, new OnResultCallBack<QuestionListBean>() {

            @Override
            public void onSuccess(QuestionListBean o, String data, int curPage, String totalPage) {
                // Page bookkeeping happens only on success: currentPage moves past the page just
                // received, so a failed load-more asks for the same page again.
                totalPagers = curPage;
                currentPage++;

                List<QuestionListBean.QuestionBean> datalist = o.getDatalist();

                // After a load-more the new rows are appended and the footer is reset; otherwise
                // the list is replaced, which is how a pull-to-refresh drops older pages.
                if (stateNow == STATE_MORE) {
                    questionAdapter.addData(datalist);
                    questionAdapter.loadMoreComplete();
                } else {
                    questionAdapter.setNewData(datalist);
                }
            }

            @Override
            public void onError(String code, String message) {
                Logger.d(code, message);
                // Only a load-more failure is reported to the adapter, putting its footer into the
                // failed state; a failed refresh keeps the current rows.
                if (stateNow == STATE_MORE) {
                    questionAdapter.loadMoreFail();
                }
            }
        });
        HttpManager.getInstance().getFamilyAskList(requestBody, observerAsk);
    }


    /**
     * 点击事件 可以区分 进入 详情
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof SubjectAdapter) {
            SubjectLsitBean.SubjectBean data = (SubjectLsitBean.SubjectBean) adapter.getData().get(position);
            ARouter.getInstance().build("/quest/all_subject_details_list").withString("Id", data.getF_Id())
                    .navigation();
        }else if (adapter instanceof QuestionAdapter) {
            QuestionListBean.QuestionBean data = (QuestionListBean.QuestionBean) adapter.getData().get(position);
            ARouter.getInstance().build("/quest/details/list").withString("Id", data.getF_Id())
                    .navigation();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Page and state are reset before the request, so its response replaces the list starting
        // from page 1.
        currentPage = 1;
        stateNow = STATE_REFRESH;
        getFamilyAskList();
        getTopSubjectList();
        // The refresh spinner closes at once instead of waiting for the two responses.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: after pages 1 and 2 succeed, currentPage is 3; if the last response reported 2,
        // then 3 > 2 and the footer shows the end instead of sending a request.
        if (currentPage > totalPagers) {
            questionAdapter.loadMoreEnd();
        } else {
            stateNow = STATE_MORE;
            getFamilyAskList();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the header's more-subjects link is registered with this listener.
        switch (v.getId()) {
            case R.id.tv_more_subject:
                ARouter.getInstance().build("/quest/all_subject_list").navigation();
                break;
        }
    }
}
