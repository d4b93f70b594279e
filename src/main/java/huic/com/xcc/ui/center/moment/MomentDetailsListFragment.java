/*
 * Shows one paged list under a moment, either its comments, reposts or likes, as chosen by the
 * type string given to newInstance, and reports taps back to the hosting MomentDetailsActivity.
 * initData picks the type, builds one adapter and fetches page one. The adapter's load-more
 * callback fetches later pages while currentPage is at most totalPagers, and setData reloads from
 * page one when the activity sends a Message. Each request copies the generation counter and the
 * paging state when it is sent, so its response replaces or extends the list as requested, or is
 * dropped if a reload came after it. Row taps open the activity's comment window, open a personal
 * page, or delete a comment through MomentHelper.
 */
package huic.com.xcc.ui.center.moment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportFragment;
import huic.com.xcc.helpers.MomentHelper;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.center.moment.adapter.MomentCommentAdapter;
import huic.com.xcc.ui.center.moment.adapter.MomentLikeAdapter;
import huic.com.xcc.ui.center.moment.adapter.MomentRepostAdapter;
import huic.com.xcc.ui.center.moment.bean.CommentDialogBean;
import huic.com.xcc.ui.center.moment.bean.MomentCommentListBean;
import huic.com.xcc.ui.center.moment.bean.MomentLikeListBean;
import huic.com.xcc.ui.center.moment.bean.MomentRepostListBean;
import huic.com.xcc.ui.center.moment.req.CommentReq;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StringUtil;

import java.util.List;
import java.util.Map;

/**
 * Acts as the load-more, row and row-child listener for whichever adapter is built, and as both
 * reply listeners for the comment adapter. Each handler switches on typeNameParam to know which
 * adapter holds the data.
 */
public class MomentDetailsListFragment extends BaseSupportFragment implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, MomentCommentAdapter.ReplyItemClickInterface, MomentCommentAdapter.ReplyChildClickInterface {


    /**
     * Argument keys: the first carries the list type and the second the moment id.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Next page to request, counted from 1. Each successful response moves it on by one, so after
     * page N loads it holds N+1.
     */
    private int currentPage = 1;
    /**
     * Page count taken from the last successful response. It starts at 1 until the server reports
     * a count.
     */
    private int totalPagers = 1;
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;
    /**
     * Tells the next response whether to replace the list (STATE_REFRESH) or append to it
     * (STATE_MORE). Each request reads it through a copy taken at send time.
     */
    private int stateNow = STATE_REFRESH;
    /**
     * Raised on each reload so that responses to requests sent before it are dropped.
     */
    private int requestGeneration = 0;

    /**
     * Only the adapter that matches typeNameParam is created; the other two stay null.
     */
    private MomentCommentAdapter momentCommentAdapter;
    private MomentRepostAdapter momentRepostAdapter;
    private MomentLikeAdapter momentLikeAdapter;
    private String typeNameParam;
    private String momentID;
    /**
     * Host activity, cast in initData; it holds the comment dialog state and shows the comment
     * window.
     */
    private MomentDetailsActivity momentDetailsActivity;

    @BindView(R.id.rcy_home_list)
    RecyclerView recyclerView;

    public MomentDetailsListFragment() {
    }

    /**
     * Expects the type string first and the moment id second. If either is null or empty, initData
     * builds no list.
     */
    public static MomentDetailsListFragment newInstance(String param1, String param2) {
        MomentDetailsListFragment fragment = new MomentDetailsListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the arguments before initData runs, so the type and id are ready when the list is set
     * up. Without arguments both stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            typeNameParam = getArguments().getString(ARG_PARAM1);
            momentID = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The cast assumes the host is a MomentDetailsActivity; any other host throws
        // ClassCastException.
        momentDetailsActivity = (MomentDetailsActivity) getActivity();
        // Set up the list for the tab type
        if (StringUtil.isNotNullOrEmpty(typeNameParam) && StringUtil.isNotNullOrEmpty(momentID)) {
            // An unknown type leaves the RecyclerView without an adapter.
            switch (typeNameParam) {
                case "moment_comment":
                    initCommentRecyclerView();
                    break;
                case "moment_repost":
                    initRepostRecyclerView();
                    break;
                case "moment_like":
                    initLikeRecyclerView();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The adapter starts with no data and is filled by the first response. This fragment also
     * becomes the listener for taps and child taps on replies.
     */
    private void initCommentRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        momentCommentAdapter = new MomentCommentAdapter(null);
        recyclerView.setAdapter(momentCommentAdapter);
        momentCommentAdapter.setOnLoadMoreListener(this, recyclerView);
        momentCommentAdapter.setOnItemClickListener(this);
        momentCommentAdapter.setOnItemChildClickListener(this);
        momentCommentAdapter.setOnReplyItemClick(this);
        momentCommentAdapter.setOnReplyChildClick(this);
        // Keeps load-more from firing while the rows do not yet fill the screen.
        momentCommentAdapter.disableLoadMoreIfNotFullPage();
        momentCommentAdapter.setPreLoadNumber(16);
        // The first fetch uses the field defaults, page 1 and STATE_REFRESH, so the response
        // replaces the empty list.
        getCommentList();
    }

    /**
     * Same setup as the comment list, minus the two reply listeners.
     */
    private void initRepostRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        momentRepostAdapter = new MomentRepostAdapter(null);
        recyclerView.setAdapter(momentRepostAdapter);
        momentRepostAdapter.setOnLoadMoreListener(this, recyclerView);
        momentRepostAdapter.setOnItemClickListener(this);
        momentRepostAdapter.setOnItemChildClickListener(this);
        momentRepostAdapter.disableLoadMoreIfNotFullPage();
        momentRepostAdapter.setPreLoadNumber(16);
        getRepostList();
    }

    private void initLikeRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        momentLikeAdapter = new MomentLikeAdapter(null);
        recyclerView.setAdapter(momentLikeAdapter);
        momentLikeAdapter.setOnLoadMoreListener(this, recyclerView);
        momentLikeAdapter.setOnItemClickListener(this);
        momentLikeAdapter.setOnItemChildClickListener(this);
        momentLikeAdapter.disableLoadMoreIfNotFullPage();
        momentLikeAdapter.setPreLoadNumber(16);
        getLikeList();
    }

    // Reloads the comment, like or repost list from page one when the activity sends a Message
    @Override
    public void setData(@Nullable Object data) {
        // A Message with what 1000 reloads comments, 1001 likes and 1002 reposts. Paging is reset
        // first so the response replaces the list. Other what values and non-Message data are
        // ignored.
        if (data != null && data instanceof Message) {
            // For example, a load-more of page 3 still pending when comments are reloaded carries
            // the old generation, so its rows are not appended after the new page 1.
            switch (((Message) data).what) {
                case 1000:
                    currentPage = 1;
                    stateNow = STATE_REFRESH;
                    requestGeneration++;
                    getCommentList();
                    break;
                case 1001:
                    currentPage = 1;
                    stateNow = STATE_REFRESH;
                    requestGeneration++;
                    getLikeList();
                    break;
                case 1002:
                    currentPage = 1;
                    stateNow = STATE_REFRESH;
                    requestGeneration++;
                    getRepostList();
                    break;
            }
        }
    }

    /**
     * Called by the adapter as the list nears its end; the page check is done in
     * loadMoreDataByType.
     */
    @Override
    public void onLoadMoreRequested() {
        loadMoreDataByType();
    }

    /**
     * For comments, a row tap opens the activity's comment window to reply to that comment. For
     * reposts and likes, it opens the tapped user's personal page.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (StringUtil.isNotNullOrEmpty(typeNameParam) && StringUtil.isNotNullOrEmpty(momentID)) {
            switch (typeNameParam) {
                case "moment_comment":
                    // position indexes the adapter's data list, the same list that the response
                    // callbacks fill.
                    MomentCommentListBean.MomentCommentBean commentBean = (MomentCommentListBean.MomentCommentBean) momentCommentAdapter.getData().get(position);
                    if (momentDetailsActivity != null) {
                        MomentCommentListBean.MomentCommentBean.MainBean main = commentBean.getMain();
                        String commentId = main.getF_Id();
                        // Checked for null first because the activity may not hold any dialog
                        // state yet. In that case the window opens with empty text.
                        CommentDialogBean commentDialogBean = momentDetailsActivity.commentDialogBean;
                        // Keep the unsent draft text when replying to the same comment again
                        if (commentDialogBean != null && commentDialogBean.getCommentId().equals(commentId)
                                && "03".equals(commentDialogBean.getCommentType())) {
                            // The title is a fixed prefix joined to the commenter's nickname.
                            momentDetailsActivity.showCommentWindow("03", commentId, commentDialogBean.getCommentStr(), "\u56de\u590d" + main.getCommentbynickname());
                        } else {
                            momentDetailsActivity.showCommentWindow("03", commentId, "", "\u56de\u590d" + main.getCommentbynickname());
                        }
                    }
                    break;
                case "moment_repost":
                    MomentRepostListBean.MomentRepostBean repostBean = (MomentRepostListBean.MomentRepostBean) momentRepostAdapter.getData().get(position);
                    // Reposts pass an empty first argument where likes pass the user's mobile, so
                    // the helper receives only the user id here.
                    MomentHelper.toPersonalPage("", _mActivity, repostBean.getShareby());
                    break;
                case "moment_like":
                    MomentLikeListBean.MomentLiskeBean likeBean = (MomentLikeListBean.MomentLiskeBean) momentLikeAdapter.getData().get(position);
                    MomentHelper.toPersonalPage(likeBean.getCommentbymobile(), _mActivity, likeBean.getCommentby());
                    break;
            }
        }
    }

    /**
     * Only comment rows react to child taps. The avatar opens the commenter's page, and the delete
     * view passes the comment id, the adapter and the position to MomentHelper.deleteComment.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (StringUtil.isNotNullOrEmpty(typeNameParam) && StringUtil.isNotNullOrEmpty(momentID)) {
            switch (typeNameParam) {
                case "moment_comment":
                    // Uses the adapter passed in rather than the field; for this type both are the
                    // comment adapter.
                    MomentCommentListBean.MomentCommentBean commentBean = (MomentCommentListBean.MomentCommentBean) adapter.getData().get(position);
                    MomentCommentListBean.MomentCommentBean.MainBean main = commentBean.getMain();
                    int id = view.getId();
                    if (id == R.id.img_head) {
                        MomentHelper.toPersonalPage(main.getCommentbymobile(), _mActivity, main.getCommentby());
                    } else if (id == R.id.tv_delete_comment) {
                        MomentHelper.deleteComment(_mActivity, adapter, main.getF_Id(), "01", position);
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Requests page currentPage with 15 rows for this moment. The request object is turned into a
     * map by Model2JsonTool for the HTTP call.
     */
    private void getCommentList() {
        CommentReq commentBean = new CommentReq(momentID, currentPage, 15);
        Map map = Model2JsonTool.Model2Json(commentBean);
        // Copied now rather than read when the response arrives. The generation shows whether the
        // response is stale, and the state records whether this was a refresh or a load-more, even
        // if stateNow changes in the meantime.
        final int generation = requestGeneration;
        final int requestState = stateNow;
        HttpManager.getInstance().getCommentList(map, new ProgressObserver(_mActivity, new OnResultCallBack<MomentCommentListBean>() {
            @Override
            public void onSuccess(MomentCommentListBean momentCommentListBean, String code, int totalPages, String msg) {
                // If a reload happened after this request was sent, nothing changes, not even the
                // page counter.
                if (generation != requestGeneration) {
                    return;
                }

                // Example: page 1 returns totalPages 3, so currentPage becomes 2. Pages 2 and 3
                // move it to 3 and then 4, and the next load-more sees 4 > 3 and ends.
                totalPagers = totalPages;
                currentPage++;

                List<MomentCommentListBean.MomentCommentBean> momentBeans = momentCommentListBean.getDatalist();

                // An append needs loadMoreComplete so the adapter can ask for more again; a
                // refresh swaps in the whole list instead.
                if (requestState == STATE_MORE) {
                    momentCommentAdapter.addData(momentBeans);
                    momentCommentAdapter.loadMoreComplete();
                } else {
                    momentCommentAdapter.setNewData(momentBeans);
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Any failure marks load-more as failed and shows the returned message as a short
                // toast.
                momentCommentAdapter.loadMoreFail();
                Toast.makeText(_mActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Same flow as getCommentList, using the repost endpoint and adapter.
     */
    private void getRepostList() {
        CommentReq commentBean = new CommentReq(momentID, currentPage, 15);
        Map map = Model2JsonTool.Model2Json(commentBean);
        final int generation = requestGeneration;
        final int requestState = stateNow;
        HttpManager.getInstance().getRepost(map, new ProgressObserver(_mActivity, new OnResultCallBack<MomentRepostListBean>() {
            @Override
            public void onSuccess(MomentRepostListBean momentRepostListBean, String code, int totalPages, String msg) {
                if (generation != requestGeneration) {
                    return;
                }

                totalPagers = totalPages;
                currentPage++;

                List<MomentRepostListBean.MomentRepostBean> momentBeans = momentRepostListBean.getDatalist();

                if (requestState == STATE_MORE) {
                    momentRepostAdapter.addData(momentBeans);
                    momentRepostAdapter.loadMoreComplete();
                } else {
                    momentRepostAdapter.setNewData(momentBeans);
                }
            }

            @Override
            public void onError(String code, String msg) {
                momentRepostAdapter.loadMoreFail();
                Toast.makeText(_mActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Same flow as getCommentList, using the like endpoint and adapter.
     */
    private void getLikeList() {
        CommentReq commentBean = new CommentReq(momentID, currentPage, 15);
        Map map = Model2JsonTool.Model2Json(commentBean);
        final int generation = requestGeneration;
        final int requestState = stateNow;
        HttpManager.getInstance().getLikeList(map, new ProgressObserver(_mActivity, new OnResultCallBack<MomentLikeListBean>() {
            @Override
            public void onSuccess(MomentLikeListBean momentLikeListBean, String code, int totalPages, String msg) {
                if (generation != requestGeneration) {
                    return;
                }

                totalPagers = totalPages;
                currentPage++;

                List<MomentLikeListBean.MomentLiskeBean> momentBeans = momentLikeListBean.getDatalist();

                if (requestState == STATE_MORE) {
                    momentLikeAdapter.addData(momentBeans);
                    momentLikeAdapter.loadMoreComplete();
                } else {
                    momentLikeAdapter.setNewData(momentBeans);
                }

            }

            @Override
            public void onError(String code, String msg) {
                momentLikeAdapter.loadMoreFail();
                Toast.makeText(_mActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Loads the next page for the current tab, or ends loading once past the last page.
     */
    private void loadMoreDataByType() {
        if (StringUtil.isNotNullOrEmpty(typeNameParam) && StringUtil.isNotNullOrEmpty(momentID)) {
            switch (typeNameParam) {
                case "moment_comment":
                    // currentPage is already one past the last loaded page, so exceeding
                    // totalPagers means every page has loaded. loadMoreEnd then tells the adapter
                    // there is no more data.
                    if (currentPage > totalPagers) {
                        momentCommentAdapter.loadMoreEnd();
                        return;
                    }
                    // Set before the fetch so the request copies STATE_MORE and appends its rows.
                    // It stays STATE_MORE until setData resets it.
                    stateNow = STATE_MORE;
                    getCommentList();
                    break;
                case "moment_repost":
                    if (currentPage > totalPagers) {
                        momentRepostAdapter.loadMoreEnd();
                        return;
                    }
                    stateNow = STATE_MORE;
                    getRepostList();
                    break;
                case "moment_like":
                    if (currentPage > totalPagers) {
                        momentLikeAdapter.loadMoreEnd();
                        return;
                    }
                    stateNow = STATE_MORE;
                    getLikeList();
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * A tap on a reply inside a comment follows the same draft-keeping rule as a comment row. The
     * key is the reply's own id, so a reply to a reply targets that reply.
     */
    @Override
    public void onReplyItemClick(BaseQuickAdapter adapter, View view, int position) {
        MomentCommentListBean.MomentCommentBean.ReplyBean replyBean = (MomentCommentListBean.MomentCommentBean.ReplyBean) adapter.getData().get(position);
        String commentId = replyBean.getF_Id();
        CommentDialogBean commentDialogBean = momentDetailsActivity.commentDialogBean;
        if (commentDialogBean != null && commentDialogBean.getCommentId().equals(commentId)
                && "03".equals(commentDialogBean.getCommentType())) {
            momentDetailsActivity.showCommentWindow("03", commentId, commentDialogBean.getCommentStr(), "\u56de\u590d" + replyBean.getCommentbynickname());
        } else {
            momentDetailsActivity.showCommentWindow("03", commentId, "", "\u56de\u590d" + replyBean.getCommentbynickname());
        }
    }


    /**
     * Only the reply's delete view acts. It deletes by the reply's id, with the same "01" type a
     * comment delete uses, through the adapter of the tapped reply list.
     */
    @Override
    public void onReplyChildClick(BaseQuickAdapter adapter, View view, int position) {
        MomentCommentListBean.MomentCommentBean.ReplyBean replyBean = (MomentCommentListBean.MomentCommentBean.ReplyBean) adapter.getData().get(position);
        int id = view.getId();
        if (id == R.id.tv_delete_reply) {
            MomentHelper.deleteComment(_mActivity, adapter, replyBean.getF_Id(), "01", position);
        }
    }
}
