/*
 * Shows one of three paged lists for one user: moments, questions or answers, chosen by the type
 * string given to newInstance along with the user id. onLazyInitView builds the adapter for that
 * type and fetches page 1. Load-more, setData messages and taps on the empty or error view call
 * the matching fetch method again. All fetches share currentPage, totalPagers and stateNow, and
 * stateNow decides whether a result replaces or extends the list. Item and child clicks cast rows
 * to the active list's bean type, then open details or delete or like them through MomentHelper
 * and ARouter.
 */
package huic.com.xcc.ui.person;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lljjcoder.widget.RecycleViewDividerForList;
import com.orhanobut.logger.Logger;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportFragment;
import huic.com.xcc.entity.DynamicListBean;
import huic.com.xcc.entity.MomentListBean;
import huic.com.xcc.entity.request.MomentEntity;
import huic.com.xcc.helpers.MomentHelper;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.center.moment.adapter.MomentAdapter;
import huic.com.xcc.ui.center.question.adapter.AnswerAdapter;
import huic.com.xcc.ui.center.question.adapter.QuestionAdapter;
import huic.com.xcc.ui.center.question.bean.QuestionDetailListBean;
import huic.com.xcc.ui.center.question.bean.QuestionListBean;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StringUtil;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * A simple {@link BaseSupportFragment} subclass.
 * Use the {@link PersonListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PersonListFragment extends BaseSupportFragment implements
    BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener,
    BaseQuickAdapter.OnItemChildClickListener,View.OnClickListener {
  // 分为刷新、加载两种状态
  private final static int STATE_REFRESH = 1;
  private final static int STATE_MORE = 2;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  /**
   * The next page to request, starting at 1. Each successful page increments it, and every refresh
   * path resets it to 1 before fetching because the fetch methods read it.
   */
  private int currentPage = 1;
  /**
   * The page count from the last successful response. For example, with 3 pages, after pages 1 to
   * 3 load currentPage is 4, and 4 > 3 makes onLoadMoreRequested end loading.
   */
  private int totalPagers = 1;
  /**
   * Set to STATE_MORE by onLoadMoreRequested and back to STATE_REFRESH by setData and onClick. The
   * success callbacks read it to append or replace.
   */
  private int stateNow = STATE_REFRESH;
  /**
   * Only the adapter matching typeNameParam is created. The other two stay null, and the null
   * checks in setData and onClick rely on that.
   */
  private MomentAdapter momentAdapter;
  private QuestionAdapter questionAdapter;
  private AnswerAdapter answerAdapter;
  private String typeNameParam;
  private String userId;
  /**
   * Inflated once in onLazyInitView and set as an adapter's empty view. onClick compares a tapped
   * view with these two by reference.
   */
  private View emptyView;
  private View errorView;

  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";

  public PersonListFragment() {
    // Required empty public constructor
  }

  /**
   * Stores the list type under ARG_PARAM1 and the user id under ARG_PARAM2, and onCreate reads
   * them back. Because they travel in the arguments bundle, they are available again when the
   * fragment is recreated.
   */
  public static PersonListFragment newInstance(String typeName,String f_userId) {
    PersonListFragment fragment = new PersonListFragment();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM1, typeName);
    args.putString(ARG_PARAM2, f_userId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments both fields stay null, so onLazyInitView sets up no list.
    if (getArguments() != null) {
      typeNameParam = getArguments().getString(ARG_PARAM1);
      userId = getArguments().getString(ARG_PARAM2);
    }
  }

  @Override
  public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_person_list, container, false);
  }

  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    //添加error view和empty view
    emptyView =
        getLayoutInflater().inflate(R.layout.view_empty, null, false);
    errorView =
            getLayoutInflater().inflate(R.layout.view_error, null, false);

    // Both placeholders reload the active list through onClick.
    emptyView.setOnClickListener(this);
    errorView.setOnClickListener(this);

    // A missing type or user id leaves the RecyclerView without a layout manager or adapter, so no
    // request is sent.
    if (StringUtil.isNotNullOrEmpty(typeNameParam) && StringUtil.isNotNullOrEmpty(userId)) {
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
      linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      recyclerView.setLayoutManager(linearLayoutManager);
      RecycleViewDividerForList recycleViewDividerForList =
          new RecycleViewDividerForList(_mActivity, 0, 3,
              Color.parseColor("#EBF0F2"));
      recyclerView.addItemDecoration(recycleViewDividerForList);

      // Each init method registers this fragment as the click and load-more listener and sends the
      // first page request. An unknown type sets up no adapter.
      switch (typeNameParam) {
        case "mine_dynamic":
          initDynamicRecyclerView();
          break;
        case "mine_question":
          initQuestionRecyclerView();
          break;
        case "mine_answer":
          initAnswerRecyclerView();
          break;
        default:
          break;
      }
    }
  }

  private void initDynamicRecyclerView() {
    momentAdapter = new MomentAdapter(null, "person_page");
    recyclerView.setAdapter(momentAdapter);
    momentAdapter.setOnLoadMoreListener(this, recyclerView);
    momentAdapter.setOnItemClickListener(this);
    momentAdapter.setOnItemChildClickListener(this);
    //加载页面
    momentAdapter.setEmptyView(R.layout.view_loading, (ViewGroup) recyclerView.getParent());
    //关闭一页可以显示全部条目的情况下的加载更多
    momentAdapter.disableLoadMoreIfNotFullPage();
    //设置预加载的条目数
    momentAdapter.setPreLoadNumber(13);
    // On this first call currentPage is 1 and stateNow is STATE_REFRESH, so the response replaces
    // the list.
    getDynamic();
  }

  private void initQuestionRecyclerView() {
    questionAdapter = new QuestionAdapter(R.layout.item_my_question, null,userId);
    recyclerView.setAdapter(questionAdapter);
    questionAdapter.setOnLoadMoreListener(this, recyclerView);
    questionAdapter.setOnItemClickListener(this);
    questionAdapter.setOnItemChildClickListener(this);
    //加载页面
    questionAdapter.setEmptyView(R.layout.view_loading, (ViewGroup) recyclerView.getParent());
    //关闭一页可以显示全部条目的情况下的加载更多
    questionAdapter.disableLoadMoreIfNotFullPage();
    //设置预加载的条目数
    questionAdapter.setPreLoadNumber(13);
    getQuest();
  }

  private void initAnswerRecyclerView() {
    answerAdapter = new AnswerAdapter(R.layout.item_answer_mine,null,userId);
    recyclerView.setAdapter(answerAdapter);
    answerAdapter.setOnLoadMoreListener(this, recyclerView);
    answerAdapter.setOnItemClickListener(this);
    answerAdapter.setOnItemChildClickListener(this);
    //加载页面
    answerAdapter.setEmptyView(R.layout.view_loading, (ViewGroup) recyclerView.getParent());
    //关闭一页可以显示全部条目的情况下的加载更多
    answerAdapter.disableLoadMoreIfNotFullPage();
    //设置预加载的条目数
    answerAdapter.setPreLoadNumber(13);
    getAnswer();
  }

  /**
   * 从源通知更新数据
   *
   * @param data
   */
  @Override
  public void setData(@Nullable Object data) {
    // Anything that is not a Message is ignored. The Message's what field picks which list to
    // reload.
    if (data == null || !(data instanceof Message)) return;
    int nowEvent = ((Message) data).what;
    switch (nowEvent) {
      // Each code reloads only if its adapter exists, so a message for another list type does
      // nothing here. The reload fetches page 1 in refresh mode.
      case 1004:
        //更新数据
        if (momentAdapter != null) {
          currentPage = 1;
          stateNow = STATE_REFRESH;
          getDynamic();
        }
        break;
      case 1005:
        //更新数据
        if (questionAdapter != null) {
          currentPage = 1;
          stateNow = STATE_REFRESH;
          getQuest();
        }
        break;
      case 1006:
        //更新数据
        if (answerAdapter != null) {
          currentPage = 1;
          stateNow = STATE_REFRESH;
          getAnswer();
        }
        break;
      default:
        break;
    }
  }

  /**
   * 获取个人动态
   */
  private void getDynamic() {
    // Requests page currentPage with 15 items, sending the account and token stored in AccountPref
    // along with userId.
    MomentEntity dataBean = new MomentEntity(userId,
            AccountPref.getUserAccount(_mActivity.getApplicationContext()), AccountPref.getHToken(_mActivity.getApplicationContext()),
            currentPage, 15,"");
    Map map = Model2JsonTool.Model2Json(dataBean);
    // The loading layout becomes the empty view before the request, so it shows while the list has
    // no rows.
    momentAdapter.setEmptyView(R.layout.view_loading, (ViewGroup) recyclerView.getParent());
    HttpManager.getInstance().getOtherPersonMainPage(map,
        new ProgressObserver(_mActivity, new OnResultCallBack<DynamicListBean>() {
          @Override
          public void onSuccess(DynamicListBean dynamicListBean, String fCode, int totalPages,
              String message) {
            DynamicListBean.BaseinfoBean baseinfo=  dynamicListBean.getBaseinfo();
            List<MomentListBean.MomentBean>  datalist= dynamicListBean.getDatalist();
            // Both values update on every success, even for an empty page, so the next
            // onLoadMoreRequested compares the advanced page with the new total.
            totalPagers = totalPages;
            currentPage++;
            // A load-more result is appended and the footer closed. A refresh replaces the list
            // or, for an empty page, clears it and shows emptyView.
            if (stateNow == STATE_MORE) {
              momentAdapter.addData(datalist);
              momentAdapter.loadMoreComplete();
            } else {
              if (!datalist.isEmpty()) {
                momentAdapter.setNewData(datalist);
              } else {
                //设置内容，更新页面
                momentAdapter.setNewData(null);
                View view = momentAdapter.getEmptyView();
                if (view != emptyView) {
                  momentAdapter.setEmptyView(emptyView);
                }
              }
              //通知更新header数据
              EventBus.getDefault().post(baseinfo);
            }
          }

          @Override
          public void onError(String fCode, String message) {
            // Shows the error view (a tap reloads) and puts the load-more footer into its failed
            // state, for both refresh and load-more errors.
            if (momentAdapter.getEmptyView() != errorView) {
              momentAdapter.setEmptyView(errorView);
            }
            momentAdapter.loadMoreFail();
            Toast.makeText(_mActivity, message, Toast.LENGTH_SHORT).show();
          }
        }));
  }

  /**
   * 获取个人提问
   */
  private void getQuest() {
    // Questions send only userId, the page and a page size of 15, as a form body rather than the
    // map used for moments.
    MomentEntity dataBean = new MomentEntity( userId,currentPage,15);
    RequestBody fromDataBody = Model2JsonTool.fromDataBody(dataBean);
    questionAdapter.setEmptyView(R.layout.view_loading, (ViewGroup) recyclerView.getParent());
    ProgressObserver progressObserver=   new ProgressObserver(_mActivity, new OnResultCallBack<QuestionListBean>() {
      @Override
      public void onSuccess(QuestionListBean result, String fCode, int totalPages, String message) {
        // listToAdapter does the replace-or-append step and the page bookkeeping shared by
        // questions and answers.
        listToAdapter(questionAdapter,result.getDatalist(),totalPages);
      }

      @Override
      public void onError(String fCode, String message) {
        // Question and answer errors are logged, show the error view (a tap reloads) and fail a
        // pending load-more.
        Logger.d(fCode,message);
        if (questionAdapter.getEmptyView() != errorView) {
          questionAdapter.setEmptyView(errorView);
        }
        questionAdapter.loadMoreFail();
      }
    });
    HttpManager.getInstance().getMineQuestList(fromDataBody,progressObserver);
  }

  /**
   * 获取个人回答
   */
  private void getAnswer() {
    MomentEntity dataBean = new MomentEntity(userId,currentPage,15);
    RequestBody fromDataBody = Model2JsonTool.fromDataBody(dataBean);
    answerAdapter.setEmptyView(R.layout.view_loading, (ViewGroup) recyclerView.getParent());
    ProgressObserver progressObserver=   new ProgressObserver(_mActivity, new OnResultCallBack<QuestionDetailListBean>() {
      @Override
      public void onSuccess(QuestionDetailListBean result, String fCode, int totalPages, String message) {
        listToAdapter(answerAdapter,result.getDatalist(),totalPages);
      }

      @Override
      public void onError(String fCode, String message) {
        Logger.d(fCode,message);
        if (answerAdapter.getEmptyView() != errorView) {
          answerAdapter.setEmptyView(errorView);
        }
        answerAdapter.loadMoreFail();
      }
    });
    // Same flow as getQuest, but against getMineAnswerList with AskListBean rows.
    HttpManager.getInstance().getMineAnswerList(fromDataBody,progressObserver);
  }

  /**
   * 对适配器更新数据
   * @param adapter
   * @param datalist
   * @param totalPages
   * @param <T>
   */
  private <T> void listToAdapter(BaseQuickAdapter adapter, List<T> datalist, int totalPages) {
    // An empty page leaves currentPage and totalPagers unchanged; it ends a load-more, and an
    // empty refresh shows the empty view.
    if (!datalist.isEmpty()) {
      // With items, stateNow chooses between appending and closing the footer, or replacing the
      // list.
      if (stateNow == STATE_MORE) {
        adapter.addData(datalist);
        adapter.loadMoreComplete();
      } else {
        adapter.setNewData(datalist);
      }
      // Only a non-empty page records the total and advances the page. For example, after page 2
      // of 5 succeeds, currentPage becomes 3.
      totalPagers = totalPages;
      currentPage++;
    } else if (stateNow == STATE_MORE) {
      // An empty load-more page marks the end, so the footer stops requesting.
      adapter.loadMoreEnd();
    } else {
      //设置内容，更新页面
      adapter.setNewData(null);
      // The identity check keeps the same emptyView instance from being set again.
      View view = adapter.getEmptyView();
      if (view != emptyView) {
        adapter.setEmptyView(emptyView);
      }
    }
  }

  /**
   * Setup happens in onLazyInitView instead, so nothing is done here.
   */
  @Override public void initData(@Nullable Bundle savedInstanceState) {

  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Each cast holds because adapter.getData() contains the bean type of the list built for this
    // typeNameParam.
    switch (typeNameParam){
      case "mine_dynamic":
        MomentListBean.MomentBean momentBean = (MomentListBean.MomentBean) adapter.getData().get(position);
        // Moment rows pass their id to MomentHelper.commentMoment, the same call used for the
        // content and comment buttons.
        MomentHelper.commentMoment(momentBean.getF_id());
        break;
      case "mine_question":
        QuestionListBean.QuestionBean  questionBean = (QuestionListBean.QuestionBean) adapter.getData().get(position);
        // Question and answer rows open their detail screens through ARouter, passing the row's id
        // under the key "Id".
        ARouter.getInstance().build("/quest/details/list")
                .withString("Id", questionBean.getF_Id())
                .navigation();
        break;
      case "mine_answer":
        QuestionDetailListBean.AskListBean askListBean = (QuestionDetailListBean.AskListBean) adapter.getData().get(position);
        ARouter.getInstance().build("/quest/answer/details")
                .withString("Id", askListBean.getF_Id())
                .navigation();
        break;
      default:
        break;
    }
  }

  /**
   * 上拉加载
   */
  @Override
  public void onLoadMoreRequested() {
    // This is the same guard as in onLazyInitView: without a type and a user id, no adapter exists
    // to update.
    if (StringUtil.isNotNullOrEmpty(typeNameParam) && StringUtil.isNotNullOrEmpty(userId)) {
      switch (typeNameParam) {
        case "mine_dynamic":
          // currentPage is the next page to fetch, so once it passes totalPagers every page has
          // loaded and the footer is ended instead of requesting more.
          if (currentPage > totalPagers) {
            momentAdapter.loadMoreEnd();
          } else {
            // Set before fetching so the success callback appends rather than replaces.
            stateNow = STATE_MORE;
            getDynamic();
          }
          break;
        case "mine_question":
          if (currentPage > totalPagers) {
            questionAdapter.loadMoreEnd();
          } else {
            stateNow = STATE_MORE;
            getQuest();
          }
          break;
        case "mine_answer":
          if (currentPage > totalPagers) {
            answerAdapter.loadMoreEnd();
          } else {
            stateNow = STATE_MORE;
            getAnswer();
          }
          break;
        default:
          break;
      }
    }
  }

  /**
   * 条目内控件点击
   * @param adapter
   * @param view
   * @param position
   */
  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    if (typeNameParam.equals("mine_dynamic")) {
      MomentListBean.MomentBean momentBean = (MomentListBean.MomentBean) adapter.getData().get(position);
      // Only moment rows act differently depending on which child view was tapped.
      switch (view.getId()) {
        case R.id.tv_content:
          //内容区域，点击前往详情
          MomentHelper.commentMoment(momentBean.getF_id());
          break;
        // The more icon hands the moment id, the row position and the adapter to
        // MomentHelper.delMoment.
        case R.id.img_more:
          //底部菜单点击
          MomentHelper.delMoment(_mActivity,momentBean.getF_id(), position, adapter);
          break;
        case R.id.tv_comment:
          //评论按钮，直接前往详情
          MomentHelper.commentMoment(momentBean.getF_id());
          break;
        // The clicked view itself has the id tv_like, so findViewById returns that same TextView,
        // which likeMoment receives together with the bean.
        case R.id.tv_like:
          //点赞
          TextView likeNum = (TextView) view.findViewById(R.id.tv_like);
          MomentHelper.likeMoment(_mActivity,momentBean,likeNum);
          break;
        case R.id.tv_repost://转发
          // As with the like button, findViewById returns the clicked view itself.
          TextView viewById = (TextView) view.findViewById(R.id.tv_repost);
          String content = momentBean.getContent();
          // Text longer than 20 characters is cut to its first 18. A 25-character text becomes 18
          // characters, while one of 19 or 20 characters is passed whole.
          if (content.length() > 20) {
            content = content.substring(0, 18);
          }
          MomentHelper.shareMoment(viewById, momentBean.getShare(),_mActivity, momentBean.getF_id(), content, momentBean.getNickname(), "08", momentBean.getHeadpic());
          break;
        default:
          break;
      }
    }else if (typeNameParam.equals("mine_question")){
      // For question rows, every child click goes to MomentHelper.delFamilyAsk with the question
      // id, position and adapter, whichever view was tapped.
      QuestionListBean.QuestionBean  questionBean = (QuestionListBean.QuestionBean) adapter.getData().get(position);
      MomentHelper.delFamilyAsk(_mActivity,questionBean.getF_Id(),position,adapter);
    }else  if (typeNameParam.equals("mine_answer")){
      // Answer rows do the same through MomentHelper.delFamilyAnswer.
      QuestionDetailListBean.AskListBean askListBean = (QuestionDetailListBean.AskListBean) adapter.getData().get(position);
      MomentHelper.delFamilyAnswer(_mActivity,askListBean.getF_Id(),position,adapter);
    }
  }

  /**
   * 点击空白页面，刷新数据
   *
   * @param v
   */
  @Override
  public void onClick(View v) {
    // Only the placeholder views trigger a reload. It restarts the active list from page 1 in
    // refresh mode.
    if (v == emptyView||v == errorView){
      switch (typeNameParam) {
        case "mine_dynamic":
          // The adapter check skips the reload when setup never ran for this type.
          if(momentAdapter != null){
            currentPage = 1;
            stateNow = STATE_REFRESH;
            getDynamic();
          }
          break;
        case "mine_question":
          if(questionAdapter != null){
            currentPage = 1;
            stateNow = STATE_REFRESH;
            getQuest();
          }
          break;
        case "mine_answer":
          if(answerAdapter != null){
            currentPage = 1;
            stateNow = STATE_REFRESH;
            getAnswer();
          }
          break;
        default:
          break;
      }
    }

  }
}
