/*
 * Shows one answer with its question header, topic tags, like state and a paged list of comments
 * with nested replies. initData injects the answer id, wires up the list and calls
 * getAnswerDetail. That single request both redraws the header and delivers one page of comments.
 * Refresh, load-more and the reload after posting a comment all share currentPage, totalPagers and
 * stateNow, which decide which page to ask for and whether results replace or extend the list.
 * Comment and reply input is kept as a draft in commentDialogBean: showCommentWindow creates it,
 * the DialogFragmentDataCallback methods read and update it, and setCommentDown posts it through
 * doComment and then clears it. Likes go through likeMoment, which changes isprize only after a
 * successful call.
 */
package huic.com.xcc.ui.center.question.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.entity.request.LikeEntity;
import huic.com.xcc.helpers.MomentHelper;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.center.moment.bean.CommentDialogBean;
import huic.com.xcc.ui.center.moment.imp.CommentDialogFragment;
import huic.com.xcc.ui.center.moment.imp.DialogFragmentDataCallback;
import huic.com.xcc.ui.center.moment.req.CommentReq;
import huic.com.xcc.ui.center.question.adapter.AnswerCommentAdapter;
import huic.com.xcc.ui.center.question.bean.AnswerDetailListBean;
import huic.com.xcc.ui.center.question.req.QuestionDetailReq;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StatusBarUtil;
import huic.com.xcc.utils.TimeUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * @Description: 回答详情
 */
@Route(path = "/quest/answer/details")
public class AnswerDetailsActivity extends BaseSupportActivity implements
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, DialogFragmentDataCallback,
        OnRefreshListener, AnswerCommentAdapter.ReplyItemClickInterface, AnswerCommentAdapter.ReplyChildClickInterface {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.tv_repost)
    TextView tvRepost;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_question_title)
    TextView tvQuestionTitle;
    @BindView(R.id.tv_question_time)
    TextView tvQuestionTime;
    @BindView(R.id.flow_layout)
    TagFlowLayout flowLayout;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.tv_to_answer)
    TextView tvToAnswer;
    @BindView(R.id.tv_comment_num_big)
    TextView tvCommentNumBig;
    @BindView(R.id.rcy_comment)
    RecyclerView rcyComment;
    @BindView(R.id.view_gray)
    View viewGray;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.cir_head)
    CircleImageView cirHead;
    @BindView(R.id.tv_answer_name)
    TextView tvAnswerName;
    @BindView(R.id.tv_answer_content)
    TextView tvAnswerContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;//显示发布时间
    @BindView(R.id.tv_approved)
    TextView tvApproved;//赞同
    @BindView(R.id.mFilterContentView)
    SmartRefreshLayout mFilterContentView;//刷新布局
    @BindView(R.id.tv_comment_num_small)
    TextView tvCommentNumSmall;//右下角评论数

    private AnswerCommentAdapter answerCommentAdapter;//评论adapter
    /**
     * Holds the next page to request rather than the last one loaded, because every successful
     * detail response increments it; refresh and post-comment reloads reset it to 1.
     */
    private int currentPage = 1;//当前页数
    /**
     * Replaced by the response's pageCount on each success and compared with currentPage in
     * onLoadMoreRequested.
     */
    private int totalPagers = 1;//总页数
    private static final int STATE_REFRESH = 1;// 下拉刷新
    private static final int STATE_MORE = 2;// 加载更多
    /**
     * Decides in the success callback whether comments are appended (STATE_MORE) or replace the
     * list (STATE_REFRESH); it stays STATE_MORE after a load-more until a refresh or a posted
     * comment sets it back.
     */
    private int stateNow = STATE_REFRESH;

    /**
     * Set from the "Id" extra by ARouter.inject in initData; used as the answer id for the detail
     * request, answer comments, likes and sharing.
     */
    @Autowired(name = "Id")
    public String id;//回答的Id（传过来）

    /**
     * Empty until a detail response whose reply has an F_Id arrives; passed as questId when
     * opening the answer screen.
     */
    private String questId = "";//问题Id
    /**
     * 1 means the current user already agrees with the answer, 0 means not; read from the response
     * and flipped only after a successful praise call.
     */
    private int isprize;//是否赞同
    private String nickname = "";//回答人的名字
    private String titleSub = "";//问题标题
    private String contentSub = "";//回答
    private String headpic = "";//头像

    //评论弹框
    public CommentDialogBean commentDialogBean;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_answer_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run before getAnswerDetail, because the request body is built from id.
        ARouter.getInstance().inject(this);
        //各控件适配
        StatusBarUtil.setPaddingSmart(this, imgBack);
        StatusBarUtil.setPaddingSmart(this, tvTitle);
        StatusBarUtil.setPaddingSmart(this, imgShare);
        //评论recyclerview初始化
        initCommentRecyclerView();
        //获取回答详情
        getAnswerDetail();
    }

    /**
     * @Description: 初始化recyclerview
     */
    private void initCommentRecyclerView() {
        //下拉刷新
        mFilterContentView.setOnRefreshListener(this);
        //回答评论布局
        rcyComment.setLayoutManager(new LinearLayoutManager(AnswerDetailsActivity.this
                , LinearLayoutManager.VERTICAL, false));
        // The adapter starts without data; the first successful getAnswerDetail fills it through
        // setNewData.
        answerCommentAdapter = new AnswerCommentAdapter(null);
        rcyComment.setAdapter(answerCommentAdapter);
        rcyComment.setNestedScrollingEnabled(false);
        rcyComment.setHasFixedSize(true);
        // Registering this activity as the listener routes load-more to onLoadMoreRequested and
        // taps on comments and nested replies to the click callbacks below.
        answerCommentAdapter.setOnLoadMoreListener(this, rcyComment);
        answerCommentAdapter.setOnItemClickListener(this);
        answerCommentAdapter.setOnItemChildClickListener(this);
        answerCommentAdapter.setOnReplyItemClick(this);
        answerCommentAdapter.setOnReplyChildClick(this);
        answerCommentAdapter.disableLoadMoreIfNotFullPage();//不满一页时禁止加载更多
        answerCommentAdapter.setPreLoadNumber(16);
    }

    /**
     * @Description: 获取回答详情
     */
    private void getAnswerDetail() {
        // Each request asks for page currentPage, 15 comments per page, for answer id and the
        // logged-in account; the same call serves the first load, refresh, load-more and the
        // reload after commenting.
        RequestBody requestBody = Model2JsonTool.fromDataBody(new QuestionDetailReq(currentPage, 15, id,
                AccountPref.getUserAccount(AnswerDetailsActivity.this)));
        ProgressObserver progressObserver = new ProgressObserver(this, new OnResultCallBack<AnswerDetailListBean>() {
            @Override
            public void onSuccess(AnswerDetailListBean data, String message, int pageCount, String extra) {
                // The header comes only from replyinfo and the list only from datalist; both are
                // handled on every successful page, including load-more pages.
                final AnswerDetailListBean.AnswerDetailBean replyinfo = data.getReplyinfo();
                List<AnswerDetailListBean.AnswerCommentBean> datalist = data.getDatalist();
                // When replyinfo carries no F_Id, the header is left as it was and only the
                // comment list below is updated.
                if (replyinfo.getF_Id() != null) {
                    isprize = replyinfo.getIsprize();//是否已经赞同

                    // isprize 1 picks the selected icon and red text; any other value picks the
                    // plain icon and the light text colour.
                    Drawable like = getResources().getDrawable(isprize == 1 ? R.drawable.dianzna_xz : R.drawable.dianzan);
                    // setCompoundDrawables draws with the bounds already set on the drawable, so a
                    // 45 by 45 box is set first.
                    like.setBounds(0, 0, 45, 45);
                    tvLike.setTextColor(isprize == 1 ? getResources().getColor(R.color.table_line_red) : getResources().getColor(R.color.light_text4));
                    tvLike.setCompoundDrawables(like, null, null, null);

                    questId = replyinfo.getF_AId();//问题Id
                    // A title longer than 25 characters is cut to its first 25 for sharing; a
                    // 40-character title, for example, keeps characters 0 to 24. The answer
                    // content below is cut the same way at 35, while the views still get the full
                    // texts.
                    if (replyinfo.getTitle().length()>25){
                        titleSub = replyinfo.getTitle().substring(0,25);//问题标题
                    }else {
                        titleSub = replyinfo.getTitle();
                    }
                    if (replyinfo.getContent().length()>35){
                        contentSub = replyinfo.getContent().substring(0,35);//回答
                    }else {
                        contentSub = replyinfo.getContent();
                    }
                    tvQuestionTitle.setText(replyinfo.getTitle());//问题标题
                    tvFocus.setText(replyinfo.getFollowcount() + "人关注");//关注人数
                    tvAnswer.setText(replyinfo.getReplycount() + "人回答");//回答人数
                    tvQuestionTime.setText(TimeUtil.getTimeFormatText(replyinfo.getPublictime()));//问题发布时间
                    //回答人的相关信息
                    headpic = replyinfo.getHeadpic();
                    ImageLoaderUtil.loadImageWithSize(mContext, headpic, cirHead,
                            cirHead.getWidth(), cirHead.getHeight());
                    nickname = replyinfo.getNickname();
                    tvAnswerName.setText(nickname);//名字
                    tvAnswerContent.setText(replyinfo.getContent());//回答
                    tvApproved.setText(replyinfo.getPrizesnum() + "赞同");//赞同
                    tvCommentNumSmall.setText(replyinfo.getCommentsnum() + "评论");//评论
                    tvTime.setText(TimeUtil.getTimeFormatText(replyinfo.getF_CreatorTime()));//回答时间
                    tvCommentNumBig.setText("(" + replyinfo.getCommentsnum() + "条)");//评论
                    //点击跳转到个人主页
                    cirHead.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MomentHelper.toPersonalPage("", AnswerDetailsActivity.this,
                                    replyinfo.getUserid());
                        }
                    });

                    // name and topicid are comma-separated lists read in parallel: "A,B" with
                    // "7,9" maps tag A to id 7 and tag B to id 9. An empty name still splits into
                    // one empty entry, which is why the raw string is checked for emptiness below.
                    String[] name = replyinfo.getName().split(",");
                    String[] topicid = replyinfo.getTopicid().split(",");
                    final List<String> subjectNameList = Arrays.asList(name);
                    final List<String> subjectIdList = Arrays.asList(topicid);

                    /****************话题流布局**********************/
                    if (!replyinfo.getName().isEmpty()) {
                        flowLayout.setVisibility(View.VISIBLE);
                        flowLayout.setAdapter(new TagAdapter<String>(subjectNameList) {
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_subject_tag2, null);
                                tv.setText(s);
                                return tv;
                            }
                        });

                        //点击话题处理
                        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {

                                // Navigation happens only when both lists have the same length, so
                                // a tag position always has a matching topic id; on mismatched
                                // data a tap does nothing but is still reported as handled.
                                if (subjectNameList.size() == subjectIdList.size()) {
                                    ARouter.getInstance().build("/quest/all_subject_details_list")
                                            .withString("Id", subjectIdList.get(position))
                                            .navigation();
                                }
                                return true;
                            }
                        });

                    } else {
                        flowLayout.setVisibility(View.GONE);//隐藏话题流布局
                    }
                }

                // pageCount from the response becomes the page limit, and currentPage advances
                // only on success, so a failed request is retried with the same page.
                totalPagers = pageCount;
                currentPage++;
                // In STATE_MORE the page is appended and the footer is marked complete; otherwise
                // the list is replaced, which is how refresh and post-comment reloads drop old
                // comments.
                if (stateNow == STATE_MORE) {
                    // 加载更多
                    answerCommentAdapter.addData(datalist);
                    answerCommentAdapter.loadMoreComplete();
                } else {
                    // 下拉刷新
                    answerCommentAdapter.setNewData(datalist);
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                // Only a failed load-more marks the footer as failed; a failed first load or
                // refresh leaves the list unchanged after the toast.
                if (stateNow == STATE_MORE) {
                    answerCommentAdapter.loadMoreFail();
                }
            }
        });
        HttpManager.getInstance().getFamilyAnswerDetail(requestBody, progressObserver);
    }

    /**
     * @Description: 回答评论回复条目的点击
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping a top-level comment opens a reply of type "03" aimed at that comment's main
        // F_Id.
        final AnswerDetailListBean.AnswerCommentBean.MainBean mainBean
                = ((AnswerDetailListBean.AnswerCommentBean) adapter.getData().get(position)).getMain();
        String commentId = mainBean.getF_Id();//评论ID
        // An existing draft is reused only if it is a reply to this same comment: a half-typed
        // reply to comment X comes back when X is tapped again, but tapping comment Y starts with
        // empty text.
        if (commentDialogBean != null && commentDialogBean.getCommentId().equals(commentId)
                && "03".equals(commentDialogBean.getCommentType())) {
            showCommentWindow("03", commentId
                    , commentDialogBean.getCommentStr(), "回复" + mainBean.getNickname());
        } else {
            showCommentWindow("03", commentId, "", "回复" + mainBean.getNickname());
        }
    }

    /**
     * @Description: 回答评论回复条目的子条目点击
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final AnswerDetailListBean.AnswerCommentBean answerCommentBean = (AnswerDetailListBean.AnswerCommentBean) adapter.getData().get(position);
        // The avatar opens the commenter's page; the delete control passes the comment's main
        // F_Id, the adapter and the position to MomentHelper.deleteComment.
        if (view.getId() == R.id.img_head) {//评论人头像
            MomentHelper.toPersonalPage("", AnswerDetailsActivity.this, answerCommentBean.getMain().getUserid());
        } else if (view.getId() == R.id.tv_delete_comment) {//删除评论
            MomentHelper.deleteComment(this, adapter, answerCommentBean.getMain().getF_Id(), "06", position);
        }
    }

    /**
     * @Description:刷新请求
     */

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 in STATE_REFRESH makes the next success replace the list.
        // finishRefresh is called right after the request is issued, not from its callback.
        currentPage = 1;
        stateNow = STATE_REFRESH;
        getAnswerDetail();
        refreshLayout.finishRefresh();
    }

    /**
     * @Description: 加载更多请求
     */
    @Override
    public void onLoadMoreRequested() {
        // currentPage already points past the last loaded page: with pageCount 3, currentPage is 4
        // once page 3 has loaded, 4 > 3, so the footer shows the end and no request is sent.
        if (currentPage > totalPagers) {
            answerCommentAdapter.loadMoreEnd();
        } else {
            stateNow = STATE_MORE;
            getAnswerDetail();
        }
    }


    /**
     * 显示评论回复框
     *
     * @param commentType 评论/回复
     * @param commentId   所评论/回复的ID
     */
    public void showCommentWindow(String commentType, String commentId, String commentStr, String title) {
        // The draft is replaced by a new bean before the dialog opens, so getCommentDraft returns
        // this type, target id, starting text and title. A new dialog fragment is created on each
        // call.
        commentDialogBean = new CommentDialogBean(commentType, commentId, commentStr, title);
        CommentDialogFragment df = new CommentDialogFragment();
        df.show(getFragmentManager(), "CommentDialogFragment");
    }

    /**
     * 获取评论回复草稿数据
     *
     * @return
     */
    @Override
    public CommentDialogBean getCommentDraft() {
        return commentDialogBean;
    }

    /**
     * 发送评论回复
     */
    @Override
    public void setCommentDown(CommentDialogBean commentDialogBean) {
        // doComment uses the submitted bean rather than the field; clearing the field afterwards
        // makes the next comment or reply window open with empty text.
        doComment(commentDialogBean.getCommentType(), commentDialogBean.getCommentId(), commentDialogBean.getCommentStr());
        // 删除草稿箱数据
        this.commentDialogBean = null;
    }

    /**
     * 保存评论回复草稿数据
     *
     * @param commentDialogBean
     */
    @Override
    public void setCommentDraft(CommentDialogBean commentDialogBean) {
        // Keeps unsent text between dialog openings; the click handlers reuse it only when its
        // type, and for replies its target id, match.
        this.commentDialogBean = commentDialogBean;
    }

    /**
     * @Description: 评论或回复
     * @param commentType 评论类型
     * @param getCommentId 评论或回复的ID
     */
    private void doComment(final String commentType, String getCommentId, String str) {

        // The request carries the target id, comment type, account, token and text.
        CommentReq commentReq = new CommentReq(getCommentId, commentType,
                AccountPref.getUserAccount(getApplicationContext()),
                AccountPref.getHToken(getApplicationContext()), str);
        RequestBody requestBody = Model2JsonTool.fromDataBody(commentReq);

        HttpManager.getInstance().saveComment(requestBody, new ProgressObserver(this, new OnResultCallBack<Object>() {

            @Override
            public void onSuccess(Object data, String message, int pageCount, String extra) {
                // "06" is the type onClick uses for comments on the answer itself; any other type,
                // such as "03" from the reply handlers, is reported as a reply.
                if (commentType.equals("06")) {
                    Toast.makeText(mContext, "评论成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "回复成功", Toast.LENGTH_SHORT).show();
                }
                // Reloading page 1 in refresh mode redraws both the header and the whole list from
                // a fresh response.
                currentPage = 1;
                stateNow = STATE_REFRESH;
                getAnswerDetail();
            }

            @Override
            public void onError(String errorCode, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * 按钮监听
     */
    @OnClick({R.id.img_back, R.id.img_share, R.id.tv_repost, R.id.tv_comment,
            R.id.tv_like, R.id.tv_to_answer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back://返回
                finish();
                break;
            // Share and repost run the same call with the shortened title, the nickname joined to
            // the shortened content, the avatar URL and fixed type codes.
            case R.id.img_share:
            case R.id.tv_repost:
                //转发
                MomentHelper.shareAnswer(this, id, titleSub, nickname+contentSub, "16", "05", headpic);
                break;
            case R.id.tv_comment://评论
                // Commenting on the answer uses type "06" with the answer id; text from a saved
                // draft is reused only if that draft is also an answer comment, not a reply.
                showCommentWindow("06", id,
                        commentDialogBean != null &&
                                commentDialogBean.getCommentType().equals("06")
                                ? commentDialogBean.getCommentStr() : "", "写评论");
                break;
            case R.id.tv_like:
                //赞同
                likeMoment(this, tvLike, id, "16", isprize == 0);
                break;
            case R.id.tv_to_answer:
                //回答
                ARouter.getInstance().build("/issue/answer").withString("questName", tvQuestionTitle.getText().toString())
                        .withString("questId", questId).navigation();
                break;
        }
    }

    /**
     * 点赞/取消点赞
     *
     * @param context  上下文
     * @param textView 发起点赞的TextView
     * @param id       被点赞的Id
     * @param type     被点赞的类型
     * @param prise    是否有点赞
     */
    public void likeMoment(final Context context, final TextView textView, String id, String type, final boolean prise) {

        // The request holds account, token, target id and type but no like or unlike flag; prise
        // only decides how textView is redrawn and what isprize becomes after success.
        LikeEntity likeEntity = new LikeEntity(AccountPref.getUserAccount(context.getApplicationContext()),
                AccountPref.getHToken(context.getApplicationContext()), id, type);
        Map likeRequestBody = Model2JsonTool.Model2Json(likeEntity);
        HttpManager.getInstance().savePraise(likeRequestBody, new ProgressObserver(context, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String message, int pageCount, String extra) {
                Drawable like = context.getResources().getDrawable(prise ? R.drawable.dianzna_xz : R.drawable.dianzan);
                like.setBounds(0, 0, 45, 45);//必须设置图片大小，否则不显示
                textView.setTextColor(prise ? context.getResources().getColor(R.color.table_line_red)
                        : context.getResources().getColor(R.color.light_text4));
                textView.setCompoundDrawables(like, null, null, null);//只放左边
                // isprize is updated after the redraw, so the next tap on tv_like asks for the
                // opposite state; on failure neither the view nor isprize changes.
                if (prise) {//选择点赞
                    isprize = 1;
                } else {//取消点赞
                    isprize = 0;
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * @Description: 楼中楼回复条目的点击
     */
    @Override
    public void onReplyItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A nested reply gets a type "03" reply to its own F_Id, titled with its
        // commentbynickname; a saved reply draft to the same id is restored, otherwise the text
        // starts empty.
        final AnswerDetailListBean.AnswerCommentBean.ReplyBean replyBean
                = ((AnswerDetailListBean.AnswerCommentBean.ReplyBean) adapter.getData().get(position));
        String commentId = replyBean.getF_Id();//回复ID
        if (commentDialogBean != null && commentDialogBean.getCommentId().equals(commentId)
                && "03".equals(commentDialogBean.getCommentType())) {
            showCommentWindow("03", commentId
                    , commentDialogBean.getCommentStr(), "回复" + replyBean.getCommentbynickname());
        } else {
            showCommentWindow("03", commentId
                    , "", "回复" + replyBean.getCommentbynickname());
        }
    }

    /**
     * @Description: 楼中楼回复条目的子条目点击
     */
    @Override
    public void onReplyChildClick(BaseQuickAdapter adapter, View view, int position) {
        final AnswerDetailListBean.AnswerCommentBean.ReplyBean replyBean
                = ((AnswerDetailListBean.AnswerCommentBean.ReplyBean) adapter.getData().get(position));
        // Only the delete control on a nested reply is handled; it passes the nested adapter and
        // position to MomentHelper.deleteComment.
        if (view.getId() == R.id.tv_delete_reply) {
            MomentHelper.deleteComment(this, adapter, replyBean.getF_Id(), "06", position);
        }
    }
}
