/*
 * Shows one topic: a header with the topic's icon, name, follower count, description and follow
 * button, above a paged list of that topic's questions. getTopSubjectList is the single loader,
 * and refresh, sort choice, load-more and a successful follow change all go through it. Before
 * each call, currentPage and stateNow are set to pick the page and to choose between replacing and
 * appending the list. Each response fills the list and also repaints the header from its topic
 * part. The topic id comes from ARouter injection, so inject must run before the first request.
 */
package huic.com.xcc.ui.center.question.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lljjcoder.widget.RecycleViewDividerForList;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.entity.request.LikeEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.center.question.adapter.QuestionAdapter;
import huic.com.xcc.ui.center.question.bean.QuestionListBean;
import huic.com.xcc.ui.center.question.bean.SubjectLsitBean;
import huic.com.xcc.ui.center.question.bean.TopicQuestionListBean;
import huic.com.xcc.ui.center.question.req.SubjectDetailReq;
import huic.com.xcc.ui.widget.ExpandableTextView;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StatusBarUtil;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

@Route(path = "/quest/all_subject_details_list")
public class SubjectDetailListActivity extends BaseSupportActivity implements OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * stateNow holds one of these two values: STATE_REFRESH makes the next response replace the
     * list, and STATE_MORE makes it append to the list.
     */
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rcy_list)
    RecyclerView rcyList;
    @BindView(R.id.mFilterContentView)
    SmartRefreshLayout mFilterContentView;
    private QuestionAdapter questionAdapter;
    /**
     * currentPage is the next page to request, not the last one shown; each successful load
     * increments it. totalPagers is the page count reported by the server.
     */
    private int currentPage = 1;
    private int totalPagers = 1;
    private int stateNow = STATE_REFRESH;
    private ImageView imgSubjectIcon;
    private TextView tvSubjectName;
    private TextView tvFocus;
    private TextView btnItemFocus;
    private TextView tvRank;
    private ExpandableTextView tvQuestionDetail;
    /**
     * sortName stays empty until a sort item is picked, and it is then sent with every later
     * request, refreshes included.
     */
    private String sortName = "";
    /**
     * Indexed by the popup's position, so its order must match rankItems in the tvRank listener
     * one for one.
     */
    private String[] sortNameCode = new String[]{"F_LastModifyTime", "F_AddTime", "prizesnum", "commentsnum"};

    @Autowired(name = "Id")
    public String id;

    /**
     * The status-bar padding runs first, then inject fills id, and only then does the first
     * request run, because the request carries id.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setPaddingSmart(this, imgBack);
        StatusBarUtil.setPaddingSmart(this, tvTitle);
        StatusBarUtil.setPaddingSmart(this, imgSearch);
        ARouter.getInstance().inject(this);
        initRecyclerView();
        getTopSubjectList();
    }

    /**
     * The header is built here and added to the adapter once, so the later responses only update
     * these header views and never inflate them again.
     */
    private void initRecyclerView() {
        mFilterContentView.setOnRefreshListener(this);
        rcyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A divider of thickness 20 in the normal background colour separates the question cards.
        rcyList.addItemDecoration(new RecycleViewDividerForList(this, LinearLayoutManager.HORIZONTAL, 20, getResources().getColor(R.color.normal_bg)));
        questionAdapter = new QuestionAdapter(R.layout.item_home_question, null);
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_subject_details, rcyList, false);
        imgSubjectIcon = headerView.findViewById(R.id.img_icon);
        tvSubjectName = headerView.findViewById(R.id.tv_name);
        tvFocus = headerView.findViewById(R.id.tv_focus);
        btnItemFocus = headerView.findViewById(R.id.btn_item_focus);
        tvQuestionDetail = headerView.findViewById(R.id.tv_question_detail);
        tvRank = headerView.findViewById(R.id.tv_rank);
        tvRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Four labels shown in the popup, at the same positions as the codes in
                // sortNameCode.
                String[] rankItems = new String[]{"最佳回答", "最新问题", "点赞最多", "评论最多"};
                XPopup.get(SubjectDetailListActivity.this)
                        .asAttachList(rankItems, null, -20, 2,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        // Picking a sort restarts at page 1 in refresh mode, so
                                        // the new order replaces the list instead of being
                                        // appended to it.
                                        sortName = sortNameCode[position];
                                        tvRank.setText(rankItems[position]);
                                        currentPage = 1;
                                        stateNow = STATE_REFRESH;
                                        getTopSubjectList();
                                    }
                                })
                        .atView(v)
                        .show();
            }
        });
        questionAdapter.addHeaderView(headerView);

        rcyList.setAdapter(questionAdapter);
        questionAdapter.setOnItemClickListener(this);
        questionAdapter.setOnLoadMoreListener(this, rcyList);
        // Load-more stays off while the first page does not fill the screen, so a short list does
        // not fire onLoadMoreRequested at once.
        questionAdapter.disableLoadMoreIfNotFullPage();
        // Load-more is requested once the user scrolls to within 12 items of the end.
        questionAdapter.setPreLoadNumber(12);
    }

    /**
     * Sends currentPage, a page size of 16, the topic id and sortName. It relies on currentPage
     * and stateNow having been set by the caller beforehand.
     */
    private void getTopSubjectList() {

        RequestBody requestBody = Model2JsonTool.fromDataBody(new SubjectDetailReq(currentPage, 16, id, sortName));
        ProgressObserver observer = new ProgressObserver(this, new OnResultCallBack<TopicQuestionListBean>() {
            @Override
            public void onSuccess(TopicQuestionListBean data, String message, int pagers, String code) {
                // Example: the first load sends page 1, and the server reports 3 pages, so
                // currentPage becomes 2. Loads of pages 2 and 3 raise it to 4, and then
                // onLoadMoreRequested sees 4 > 3 and ends load-more.
                totalPagers = pagers;
                currentPage++;
                List<QuestionListBean.QuestionBean> dataList = data.getDatalist();
                // stateNow is not reset after an append, so it stays STATE_MORE until a refresh, a
                // sort change or a follow sets STATE_REFRESH again.
                if (stateNow == STATE_MORE) {
                    questionAdapter.addData(dataList);
                    questionAdapter.loadMoreComplete();
                } else {
                    questionAdapter.setNewData(dataList);
                }

                SubjectLsitBean.SubjectBean subjectBean = data.getTopic();
                // The header is repainted only when the topic carries an id. When it has none, the
                // header keeps whatever the previous response put there.
                if (subjectBean.getF_Id() != null) {
                    // The icon is loaded at the ImageView's current measured size, which can be 0
                    // if the view has not been laid out yet.
                    ImageLoaderUtil.loadImageWithSize(mContext, subjectBean.getHeadpic(), imgSubjectIcon, imgSubjectIcon.getWidth(), imgSubjectIcon.getHeight());
                    tvSubjectName.setText(subjectBean.getName());
                    tvFocus.setText(subjectBean.getFollowcount() + "关注");
                    tvTitle.setText(subjectBean.getName());
                    // isfollow == 1 means the topic is already followed. Only the unfollowed
                    // branch sets the button to VISIBLE.
                    if (subjectBean.getIsfollow() == 1) {
                        btnItemFocus.setBackgroundResource(R.drawable.check_focus_nor_bg);
                        btnItemFocus.setText("已关注");

                    } else {
                        btnItemFocus.setVisibility(View.VISIBLE);
                        btnItemFocus.setBackgroundResource(R.drawable.check_focus_sel_bg);
                        btnItemFocus.setText("关注");
                    }
                    tvQuestionDetail.setText(subjectBean.getContent());
                    // The listener is replaced on every response and captures that response's
                    // subjectBean, so the followed state it checks is the one from the latest
                    // load.
                    btnItemFocus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Unfollowing asks for confirmation first, while following runs
                            // straight away. Both go through doFollow with different success
                            // messages.
                            if (subjectBean.getIsfollow() == 1) {
                                XPopup.get(SubjectDetailListActivity.this)
                                        .asConfirm(null, "是否不再关注该话题？", new OnConfirmListener() {
                                            @Override
                                            public void onConfirm(String text) {
                                                doFollow(subjectBean.getF_Id(), "取消关注成功");
                                            }
                                        })
                                        .show();
                            } else {
                                doFollow(subjectBean.getF_Id(), "关注成功");
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(String tag, String msg) {
                Logger.d(tag, msg);
                // A failed append calls loadMoreFail and leaves currentPage unchanged, so the next
                // load-more request asks for the same page again. Failures in refresh mode show a
                // toast instead.
                if (stateNow == STATE_MORE) {
                    questionAdapter.loadMoreFail();
                } else {
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
        HttpManager.getInstance().getTopicAskList(requestBody, observer);
    }

    /**
     * Pull-to-refresh restarts at page 1. finishRefresh is called right after the request is sent,
     * without waiting for the response.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentPage = 1;
        stateNow = STATE_REFRESH;
        getTopSubjectList();
        refreshLayout.finishRefresh();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_subject_detail_list;
    }

    /**
     * Back closes the screen, and search opens the global search with tab index 2 selected.
     */
    @OnClick({R.id.img_back, R.id.img_search, R.id.btn_item_focus})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_search:
                ARouter.getInstance().build("/index/search/all").withInt("searchPageItem", 2).navigation();
                break;
        }
    }

    /**
     * Opens the question detail route for the tapped question's id, read from the adapter's data
     * list at the given position.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        QuestionListBean.QuestionBean bean = (QuestionListBean.QuestionBean) adapter.getData().get(position);
        ARouter.getInstance().build("/quest/details/list").withString("Id", bean.getF_Id()).navigation();
    }

    @Override
    public void onLoadMoreRequested() {
        // currentPage already points past the last loaded page, so the list is finished once it is
        // greater than totalPagers.
        if (currentPage > totalPagers) {
            questionAdapter.loadMoreEnd();
        } else {
            stateNow = STATE_MORE;
            getTopSubjectList();
        }
    }

    /**
     * Sends the current account, the token, the topic id and the two fixed codes "16" and "04" to
     * saveFollow. The same call is used to follow and to unfollow.
     */
    private void doFollow(String Id, final String followStr) {

        LikeEntity entity = new LikeEntity(AccountPref.getUserAccount(this), AccountPref.getHToken(this), Id, "16", "04");
        Map map = Model2JsonTool.Model2Json(entity);
        HttpManager manager = HttpManager.getInstance();
        manager.saveFollow(map, new ProgressObserver(this, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String message, int pagers, String code) {
                Toast.makeText(mContext, followStr, Toast.LENGTH_SHORT).show();
                // After a follow change, the list and header are reloaded from page 1, so the
                // button shows the server's new followed state.
                currentPage = 1;
                stateNow = STATE_REFRESH;
                getTopSubjectList();
            }

            @Override
            public void onError(String tag, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
