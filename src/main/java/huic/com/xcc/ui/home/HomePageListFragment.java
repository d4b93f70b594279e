/*
 * Shows one paged list whose "type" argument picks the source: type "03" loads questions through
 * questionAdapter, and any other type loads moments through homeFreshAdapter. Both paths share
 * currentPage, totalPagers and stateNow. A refresh resets to page 1 and replaces the data, while
 * load-more appends the next page of 15. A non-empty response stores total and advances
 * currentPage. An empty response shows emptyView or ends paging, and an error shows errorView.
 * Tapping either of those views, or passing "refresh" to setData, reloads from page 1. Item taps
 * open a route through ARouter, keyed by the item's id.
 */
package huic.com.xcc.ui.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportFragment;
import huic.com.xcc.entity.MomentListBean;
import huic.com.xcc.entity.request.HomeFreshEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.center.question.adapter.QuestionAdapter;
import huic.com.xcc.ui.center.question.adapter.SubjectAdapter;
import huic.com.xcc.ui.center.question.bean.QuestionListBean;
import huic.com.xcc.ui.center.question.bean.SubjectLsitBean;
import huic.com.xcc.ui.center.question.req.SubjectReq;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.Model2JsonTool;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class HomePageListFragment extends BaseSupportFragment implements View.OnClickListener ,BaseQuickAdapter.OnItemClickListener , BaseQuickAdapter.RequestLoadMoreListener{

  @BindView(R.id.rcy_home_list)
  RecyclerView rcyHomeList;
  /**
   * Read from the arguments in initData. It must be set before setRefreshRecycler, because it
   * decides which of the two adapters is created.
   */
  private String type;
  private static final int STATE_REFRESH = 1;
  private static final int STATE_MORE = 2;
  /**
   * The response callbacks read this value: STATE_MORE appends the page, and STATE_REFRESH
   * replaces the list. Every caller sets it before starting a request.
   */
  private int stateNow = STATE_REFRESH;
  private QuestionAdapter questionAdapter;
  private HomeFreshAdapter homeFreshAdapter;
  /**
   * The next page to request, starting at 1. totalPagers is the total from the last non-empty
   * response, and onLoadMoreRequested compares the two.
   */
  private int currentPage = 1;
  private int totalPagers = 1;
  /**
   * Inflated once and swapped in as the adapter's empty view. Because they are reused, the
   * reference checks in the callbacks can skip setting a view that is already shown.
   */
  private View emptyView;
  private View errorView;

  public static HomePageListFragment newInstance(String type) {
    Bundle args = new Bundle();
    args.putString("type", type);
    HomePageListFragment fragment = new HomePageListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View initView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_home_list, container, false);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // getArguments is non-null only when the fragment was created through newInstance.
    type = this.getArguments().getString("type");
    setRefreshRecycler();
  }

  private void setRefreshRecycler() {
    // These views are inflated with no parent so they can be handed to an adapter as its empty
    // view later.
    emptyView = getLayoutInflater().inflate(R.layout.view_empty, null, false);
    errorView = getLayoutInflater().inflate(R.layout.view_error, null, false);
    emptyView.setOnClickListener(this);
    errorView.setOnClickListener(this);
    rcyHomeList.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
    rcyHomeList.addItemDecoration(new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL));
    rcyHomeList.setHasFixedSize(true);
    if (type.equals("03")) {
      questionAdapter = new QuestionAdapter(R.layout.item_home_question, null);
      // The loading layout stays as the empty view until the first response replaces it.
      questionAdapter.setEmptyView(R.layout.view_loading, (ViewGroup) rcyHomeList.getParent());
      rcyHomeList.setAdapter(questionAdapter);
      questionAdapter.setOnItemClickListener(this);
      questionAdapter.setOnLoadMoreListener(this, rcyHomeList);
      // Load-more is not triggered while the items do not fill the screen. Once they do, the next
      // page is requested when the user scrolls within 12 items of the end.
      questionAdapter.disableLoadMoreIfNotFullPage();
      questionAdapter.setPreLoadNumber(12);
      getFamilyAskList();
    } else {
      // Every type other than "03" takes this branch.
      homeFreshAdapter = new HomeFreshAdapter(null);
      homeFreshAdapter.setEmptyView(R.layout.view_loading, (ViewGroup) rcyHomeList.getParent());
      rcyHomeList.setAdapter(homeFreshAdapter);
      homeFreshAdapter.setOnItemClickListener(this);
      homeFreshAdapter.setOnLoadMoreListener(this, rcyHomeList);
      homeFreshAdapter.disableLoadMoreIfNotFullPage();
      homeFreshAdapter.setPreLoadNumber(12);
      getHomeFresh();
    }
  }

  private void getHomeFresh() {
    // Each request resets the empty view to the loading layout, including load-more requests. The
    // loading layout shows only while the list has no items.
    homeFreshAdapter.setEmptyView(R.layout.view_loading, (ViewGroup) rcyHomeList.getParent());
    // Asks for currentPage with 15 items per page. For example, after the first successful page
    // currentPage is 2, so the next call asks for page 2.
    HomeFreshEntity homeFreshEntity = new HomeFreshEntity("01", currentPage, 15, "", AccountPref.getUserAccount(_mActivity.getApplicationContext()));
    Map params = Model2JsonTool.Model2Json(homeFreshEntity);
    HttpManager.getInstance().getCycleInfoList(params, new ProgressObserver<>(_mActivity, new OnResultCallBack<MomentListBean>() {
      @Override
      public void onSuccess(MomentListBean response, String code, int total, String msg) {
        List<MomentListBean.MomentBean> momentBeanList = response.getMomentBeanList();
        // An empty refresh replaces the list with emptyView; an empty load-more page ends paging.
        // Either leaves currentPage unchanged.
        if (!momentBeanList.isEmpty()) {
          if (stateNow == STATE_MORE) {
            homeFreshAdapter.addData(momentBeanList);
            homeFreshAdapter.loadMoreComplete();
          } else {
            homeFreshAdapter.setNewData(momentBeanList);
          }
          // Worked example: with total 3, after three non-empty pages currentPage is 4. Since 4 >
          // 3, onLoadMoreRequested ends paging without making a request.
          totalPagers = total;
          currentPage++;
        } else if (stateNow == STATE_MORE) {
          homeFreshAdapter.loadMoreEnd();
        } else {
          homeFreshAdapter.setNewData(null);
          if (homeFreshAdapter.getEmptyView() != emptyView) {
            homeFreshAdapter.setEmptyView(emptyView);
          }
        }
      }

      @Override
      public void onError(String code, String msg) {
        if (homeFreshAdapter.getEmptyView() != errorView) {
          homeFreshAdapter.setEmptyView(errorView);
        }
        // This runs on refresh errors as well as load-more errors, and the error message is shown
        // as a toast.
        homeFreshAdapter.loadMoreFail();
        Toast.makeText(_mActivity, msg, Toast.LENGTH_SHORT).show();
      }
    }));
  }

  private void getFamilyAskList() {
    // Uses the same paging as getHomeFresh, but does not reset the empty view to loading first. So
    // after an error, errorView stays visible until the response arrives.
    SubjectReq subjectReq = new SubjectReq(currentPage, 15);
    RequestBody body = Model2JsonTool.fromDataBody(subjectReq);
    ProgressObserver observer = new ProgressObserver<>(_mActivity, new OnResultCallBack<QuestionListBean>() {
      @Override
      public void onSuccess(QuestionListBean response, String code, int total, String msg) {
        List<QuestionListBean.QuestionBean> datalist = response.getDatalist();
        if (!datalist.isEmpty()) {
          if (stateNow == STATE_MORE) {
            questionAdapter.addData(datalist);
            questionAdapter.loadMoreComplete();
          } else {
            questionAdapter.setNewData(datalist);
          }
          totalPagers = total;
          currentPage++;
        } else if (stateNow == STATE_MORE) {
          questionAdapter.loadMoreEnd();
        } else {
          questionAdapter.setNewData(null);
          if (questionAdapter.getEmptyView() != emptyView) {
            questionAdapter.setEmptyView(emptyView);
          }
        }
      }

      // Errors for the question list are logged and show the error view (a tap reloads); a
      // failed load-more page is marked failed, and no message is shown.
      @Override
      public void onError(String code, String msg) {
        Logger.d(code, msg);
        if (questionAdapter.getEmptyView() != errorView) {
          questionAdapter.setEmptyView(errorView);
        }
        if (stateNow == STATE_MORE) {
          questionAdapter.loadMoreFail();
        }
      }
    });
    // The observer is built first and passed in here, so its callbacks run when this request
    // completes.
    HttpManager.getInstance().getFamilyAskList(body, observer);
  }


  @Override
  public void setData(@Nullable Object data) {
    // Only the string "refresh" has an effect. setRefreshRecycler creates just one adapter, so one
    // of these two blocks runs. Before initData, both adapters are null and the call is ignored.
    if (data != null) {
      if (data instanceof String && homeFreshAdapter != null) {
        if ("refresh".equals(data)) {
          currentPage = 1;
          stateNow = STATE_REFRESH;
          getHomeFresh();
        }
      }
      if (data instanceof String && questionAdapter != null) {
        if ("refresh".equals(data)) {
          currentPage = 1;
          stateNow = STATE_REFRESH;
          getFamilyAskList();
        }
      }
    }
  }

  @Override
  public void onClick(View v) {
    // Only one adapter exists, so a tap starts exactly one reload from page 1.
    if (v == emptyView || v == errorView) {
      if (homeFreshAdapter != null) {
        currentPage = 1;
        stateNow = STATE_REFRESH;
        getHomeFresh();
      }
      if (questionAdapter != null) {
        currentPage = 1;
        stateNow = STATE_REFRESH;
        getFamilyAskList();
      }
    }
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Each branch casts the item at position to the bean type of its adapter and opens a route,
    // passing that bean's id.
    if (adapter instanceof SubjectAdapter) {
      SubjectLsitBean.SubjectBean subjectBean = (SubjectLsitBean.SubjectBean) adapter.getData().get(position);
      ARouter.getInstance()
          .build("/quest/all_subject_details_list")
          .withString("Id", subjectBean.getF_Id())
          .navigation();
    } else if(adapter instanceof QuestionAdapter){
      QuestionListBean.QuestionBean questionBean = (QuestionListBean.QuestionBean) adapter.getData().get(position);
      ARouter.getInstance()
          .build("/quest/details/list")
          .withString("Id", questionBean.getF_Id())
          .navigation();
    } else if(adapter instanceof HomeFreshAdapter) {
      MomentListBean.MomentBean momentBean = (MomentListBean.MomentBean) adapter.getData().get(position);
      ARouter.getInstance()
          .build("/school/web")
          .withString("webTitle", "http://203.0.113.10:807/#/information_info?id=")
          .withString("schoolID", momentBean.getF_id())
          .navigation();
    }
  }

  @Override
  public void onLoadMoreRequested() {
    // Only types "01" and "03" page. If currentPage is past totalPagers, the last page has already
    // loaded. Otherwise stateNow is set to STATE_MORE so the callback appends the new page.
    if (type.equals("01")) {
      if (currentPage > totalPagers) {
        homeFreshAdapter.loadMoreEnd();
      } else {
        stateNow = STATE_MORE;
        getHomeFresh();
      }
    } else if (type.equals("03")) {
      if (currentPage > totalPagers) {
        questionAdapter.loadMoreEnd();
      } else {
        stateNow = STATE_MORE;
        getFamilyAskList();
      }
    }
  }
}
