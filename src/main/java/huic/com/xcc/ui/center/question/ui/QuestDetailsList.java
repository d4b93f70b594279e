/*
 * Shows one question: a header with its text, author, pictures, topic tags and follow button, a
 * paged list of answers, and a footer list of related questions. The injected id drives every
 * request. Answer pages of 15 come from getQuestDetail, where pager, totalPager and pageState
 * decide whether a response replaces or extends the list. onResume, pull-to-refresh and a
 * successful follow change reset to page 1, while load-more moves on to the next page. Each answer
 * response also rebuilds the header through setQuestionInfo, which stores the author and share
 * fields that onClick reads later.
 */
package huic.com.xcc.ui.center.question.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.entity.TitleBean;
import huic.com.xcc.entity.request.LikeEntity;
import huic.com.xcc.helpers.MomentHelper;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.center.question.adapter.AnswerAdapter;
import huic.com.xcc.ui.center.question.adapter.RelatedQuestionAdapter;
import huic.com.xcc.ui.center.question.bean.QuestionDetailListBean;
import huic.com.xcc.ui.center.question.bean.RelatedQuestionListBean;
import huic.com.xcc.ui.center.question.req.QuestionDetailReq;
import huic.com.xcc.ui.widget.ExpandableTextView;
import huic.com.xcc.ui.widget.MultiImageView;
import huic.com.xcc.ui.widget.dialog.TitleDialogView;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.ImageLoader;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StatusBarUtil;
import huic.com.xcc.utils.StringUtil;
import huic.com.xcc.utils.TimeUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Related-question taps open this same route, so each tap starts a new instance of this screen
 * with another Id.
 */
@Route(path = "/quest/details/list")
public class QuestDetailsList extends BaseSupportActivity implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, OnRefreshListener, View.OnClickListener {
    /**
     * Set from the "Id" intent extra by ARouter.inject in initData. It is the question id for the
     * detail, related-question, follow and share requests.
     */
    @Autowired(name = "Id")
    public String id;
    @BindView(R.id.rcy_list)
    RecyclerView rcyList;
    @BindView(R.id.mFilterContentView)
    SmartRefreshLayout mFilterContentView;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_share)
    ImageView imgShare;
    /**
     * These views live in the separately inflated header and footer, not in the content view, so
     * they are looked up by hand instead of bound by ButterKnife.
     */
    private TextView tvQuestionTitle;
    private CircleImageView imgQuestionHead;
    private TextView tvQuestionName;
    private ExpandableTextView tvQuestionDetail;
    private TextView tvFocus;
    private TextView tvAnswer;
    private TextView tvQuestionTime;
    private Button btnFocusQuest;
    private TagFlowLayout flowLayout;
    private RecyclerView footerRecycler;
    private AnswerAdapter questionDetailAdapter;
    @BindView(R.id.tv_to_answer)
    TextView tvToAnswer;
    @BindView(R.id.view_line)
    View viewLine;
    private RelatedQuestionAdapter relatedQuestionAdapter;
    private MultiImageView multiImageView;
    /**
     * Holds the picture-sorting subscription so onDestroy can dispose it; each header rebuild
     * overwrites it with the newest one.
     */
    private Disposable disposable;

    @SuppressLint("CheckResult")
    @Override
    public void initData(@Nullable Bundle bundle) {
        // Must run before any request, because it sets id from the intent extra.
        ARouter.getInstance().inject(this);
        // Paired with the unregister in onDestroy; showUserTitle is the subscriber method.
        EventBus.getDefault().register(this);//注册订阅者
        StatusBarUtil.setPaddingSmart(this, imgBack);
        StatusBarUtil.setPaddingSmart(this, tvTitle);
        StatusBarUtil.setPaddingSmart(this, imgShare);
        mFilterContentView.setOnRefreshListener(this);

        // Inflated with no parent because the answer adapter attaches them as header and footer;
        // the views found below are looked up once and reused on every reload.
        View headerView = LayoutInflater.from(this).inflate(R.layout.head_quest_details, null, false);
        View footerView = LayoutInflater.from(this).inflate(R.layout.footer_quest_details, null, false);
        tvQuestionTitle = headerView.findViewById(R.id.tv_question_title);
        imgQuestionHead = headerView.findViewById(R.id.img_question_head);
        tvQuestionName = headerView.findViewById(R.id.tv_question_name);
        tvQuestionDetail = headerView.findViewById(R.id.tv_question_detail);
        tvFocus = headerView.findViewById(R.id.tv_focus);
        tvAnswer = headerView.findViewById(R.id.tv_answer);
        tvQuestionTime = headerView.findViewById(R.id.tv_question_time);
        btnFocusQuest = headerView.findViewById(R.id.btn_focus_quest);
        flowLayout = headerView.findViewById(R.id.flow_layout);
        multiImageView = headerView.findViewById(R.id.multi_image);

        footerRecycler = footerView.findViewById(R.id.recycler_footer);

        imgBack.setOnClickListener(this);
        imgQuestionHead.setOnClickListener(this);
        tvQuestionName.setOnClickListener(this);
        tvToAnswer.setOnClickListener(this);
        imgShare.setOnClickListener(this);

        rcyList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, RecyclerView.VERTICAL);
        rcyList.addItemDecoration(dividerItemDecoration);

        // Starts with no data; the first page comes from onResume, not from initData.
        questionDetailAdapter = new AnswerAdapter(R.layout.item_answer, null);
        questionDetailAdapter.setOnLoadMoreListener(this, rcyList);
        // Keeps load-more from firing when a short first page fits on screen.
        questionDetailAdapter.disableLoadMoreIfNotFullPage();
        questionDetailAdapter.setPreLoadNumber(16);
        questionDetailAdapter.addHeaderView(headerView);
        questionDetailAdapter.addFooterView(footerView);
        // This activity handles item clicks for both adapters, and onItemClick tells them apart by
        // adapter type.
        questionDetailAdapter.setOnItemClickListener(this);
        rcyList.setAdapter(questionDetailAdapter);

        //底部问题列表
        footerRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        relatedQuestionAdapter = new RelatedQuestionAdapter(null);
        relatedQuestionAdapter.setOnItemClickListener(this);
        footerRecycler.setAdapter(relatedQuestionAdapter);

        // Related questions load only here, while answers and the header load in onResume.
        getRelatedQuestionList();

    }

    /**
     * 获取问题详情
     */
    private void getQuestDetail() {
        // Asks for page number pager, 15 answers per page, for question id and the signed-in
        // account.
        QuestionDetailReq questionDetailReq = new QuestionDetailReq(pager, 15, id, AccountPref.getUserAccount(this));
        RequestBody requestBody = Model2JsonTool.fromDataBody(questionDetailReq);
        ProgressObserver<QuestionDetailListBean> progressObserver = new ProgressObserver<>(this, new OnResultCallBack<QuestionDetailListBean>() {
            @Override
            public void onSuccess(QuestionDetailListBean bean, String code, int totalpage, String message) {
                // pager advances only after a success, so a failed page is requested again on the
                // next load-more; after page 2 succeeds, for example, pager is 3.
                totalPager = totalpage;
                pager++;
                List<QuestionDetailListBean.AskListBean> datalist = bean.getDatalist();
                QuestionDetailListBean.QuestionInfo askinfo = bean.getAskinfo();
                // pageState 2 (load-more) appends the page; pageState 1 (refresh) replaces the
                // whole list, dropping answers from earlier pages.
                if (pageState == 2) {
                    questionDetailAdapter.addData(datalist);
                    questionDetailAdapter.loadMoreComplete();
                } else if (pageState == 1) {
                    questionDetailAdapter.setNewData(datalist);
                }
                // The header is rebuilt from every response, load-more pages included.
                setQuestionInfo(askinfo);
            }

            @Override
            public void onError(String code, String message) {
                // Only load-more marks the list footer as failed; a refresh failure just shows the
                // toast.
                if (pageState == 2) {
                    questionDetailAdapter.loadMoreFail();
                }
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        });
        HttpManager.getInstance().getFamilyAskDetail(requestBody, progressObserver);
    }

    /**
     * Fills the header and records the values onClick needs for the profile, answer and share
     * actions. When the info has no F_Id nothing changes, so the header and those fields keep
     * their earlier values.
     */
    @SuppressLint("SetTextI18n")
    private void setQuestionInfo(QuestionDetailListBean.QuestionInfo askinfo) {
        // This local id hides the id field only inside this method.
        String id = askinfo.getF_Id();
        if (id != null) {
            userId = askinfo.getUserid();
            mobile = askinfo.getMobile();
            questId = askinfo.getF_Id();
            // Share text is the first 30 characters of the content; 45 characters keep indexes 0
            // to 29, and 30 or fewer keep the whole text.
            if (askinfo.getContent().length() > 30) {
                questContentSub = askinfo.getContent().substring(0, 30);
            } else {
                questContentSub = askinfo.getContent();
            }
            questTitle = askinfo.getTitle();
            headpic = askinfo.getHeadpic();

            tvQuestionTitle.setText(questTitle);
            ImageLoaderUtil.loadImageWithSize(mContext, askinfo.getHeadpic(), imgQuestionHead, imgQuestionHead.getWidth(), imgQuestionHead.getHeight());
            tvQuestionName.setText(StringUtil.replaceNull(askinfo.getNickname()));
            tvQuestionDetail.setText(StringUtil.replaceNull(askinfo.getContent()));
            tvFocus.setText(askinfo.getFollowcount() + "人关注");
            tvAnswer.setText(askinfo.getReplycount() + "人回答");
            tvQuestionTime.setText(TimeUtil.getTimeFormatText(askinfo.getF_CreatorTime()));
            List<QuestionDetailListBean.QuestionInfo.PicBean> pic = askinfo.getPic();
            if (pic != null && !pic.isEmpty()) {
                // The share picture is the first one in the server's order, taken before the sort
                // below.
                filename = askinfo.getPic().get(0).getFilename();
                multiImageView.setVisibility(View.VISIBLE);
                // Filled by the subscriber on the main thread and also handed to the image viewer,
                // so viewer positions match the sorted grid.
                List<String> urlList = new ArrayList<>();
                // Sorting runs on an io thread, and the sorted list is delivered on the main
                // thread, where the views change.
                disposable = Flowable.fromIterable(pic)
                        .subscribeOn(Schedulers.io())
                        .toSortedList(new Comparator<QuestionDetailListBean.QuestionInfo.PicBean>() {
                            @Override
                            public int compare(QuestionDetailListBean.QuestionInfo.PicBean o1, QuestionDetailListBean.QuestionInfo.PicBean o2) {
                                // The sort key is the text between the last "_" and the last ".";
                                // "pic_12.png" gives "12". A key that is not a number sorts
                                // last.
                                return Long.compare(picOrder(o1.getFilename()), picOrder(o2.getFilename()));
                            }
                        })
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<QuestionDetailListBean.QuestionInfo.PicBean>>() {
                            @Override
                            public void accept(List<QuestionDetailListBean.QuestionInfo.PicBean> picList) throws Exception {
                                for (QuestionDetailListBean.QuestionInfo.PicBean picBean : picList) {
                                    urlList.add(picBean.getFilename());
                                }
                                multiImageView.setList(urlList);
                                multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        XPopup.get(mContext)
                                                .asImageViewer((ImageView) view, position, urlList, new OnSrcViewUpdateListener() {
                                                    @Override
                                                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {

                                                    }
                                                }, new ImageLoader())
                                                .show();
                                    }
                                });
                            }
                        });
            } else {
                multiImageView.setVisibility(View.GONE);
            }
            // With an empty name the tag row's visibility stays as it was.
            if (StringUtil.isNotNullOrEmpty(askinfo.getName())){
                // Names and topic ids are parallel comma lists; name "A,B" with topicid "1,2"
                // makes a tap on B open topic "2".
                String[] split = askinfo.getName().split(",");
                String[] split2 = askinfo.getTopicid().split(",");
                List<String> subjectNameList = Arrays.asList(split);
                List<String> subjectIdList = Arrays.asList(split2);

                // split drops trailing empty strings, so a name made only of commas such as ","
                // yields an empty list and hides the tags.
                if (!subjectNameList.isEmpty()) {
                    flowLayout.setVisibility(View.VISIBLE);
                    flowLayout.setAdapter(new TagAdapter<String>(subjectNameList) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_subject_tag2,
                                    null);
                            tv.setText(s);
                            return tv;
                        }
                    });
                    flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            // Navigates only when both lists have the same length, so a position
                            // maps to its own topic id; otherwise the tap is consumed with no
                            // effect.
                            if (subjectNameList.size() == subjectIdList.size()) {
                                ARouter.getInstance().build("/quest/all_subject_details_list")
                                        .withString("Id", subjectIdList.get(position))
                                        .navigation();
                            }
                            return true;
                        }
                    });
                } else {
                    flowLayout.setVisibility(View.GONE);
                }
            }

            // 1 shows the followed style; any other value shows the follow style and makes the
            // button visible.
            if (askinfo.getIsfollow() == 1) {
                btnFocusQuest.setBackgroundResource(R.drawable.check_focus_nor_bg);
                btnFocusQuest.setText("已关注");
            } else {
                btnFocusQuest.setVisibility(View.VISIBLE);
                btnFocusQuest.setBackgroundResource(R.drawable.check_focus_sel_bg);
                btnFocusQuest.setText("关注");
            }

            // Replaced on each rebuild, so the click reads the follow state of the latest
            // response.
            btnFocusQuest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //已关注在点击一次就表示取消关注
                    if (askinfo.getIsfollow() == 1) {
                        XPopup.get(QuestDetailsList.this)
                                .asConfirm(null, "是否不再关注该话题？", new OnConfirmListener() {
                                    @Override
                                    public void onConfirm(String text) {
                                        doFollow("取消关注成功");
                                    }
                                })
                                .show();
                    } else {
                        doFollow("关注成功");
                    }
                }
            });
        }
    }

    /**
     * 关注和取消关注话题
     *
     * @param follwStr 成功后提示的文字
     */
    private void doFollow(String follwStr) {
        // The same request is sent to follow and to unfollow; the argument only picks the success
        // toast. On success the answers and header reload from page 1, so the button shows the
        // server's new follow state.
        LikeEntity likeEntity = new LikeEntity(AccountPref.getUserAccount(this), AccountPref.getHToken(this), id, "16", "05");
        Map<String, Object> map = Model2JsonTool.Model2Json(likeEntity);
        HttpManager.getInstance().saveFollow(map, new ProgressObserver<>(this, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object o, String code, int totalpage, String message) {
                Toast.makeText(mContext, follwStr, Toast.LENGTH_SHORT).show();
                pager = 1;
                pageState = 1;
                getQuestDetail();
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_quest_details_list;
    }

    /**
     * Turns a picture file name into its sort number. start is 0 when there is no "_", and with no
     * "." end is -1, so the rest of the name from start is used. "a.b_7" has its last "." before
     * its last "_", so it gives "7". An empty key, as in "pic_.png", or a non-number returns
     * Long.MAX_VALUE.
     */
    private static long picOrder(String name) {
        int start = name.lastIndexOf("_") + 1;
        int end = name.lastIndexOf(".");
        try {
            return Long.parseLong(end >= start ? name.substring(start, end) : name.substring(start));
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }


    /**
     * Next page to request, counting from 1; reset to 1 on refresh and advanced on each successful
     * response.
     */
    private int pager = 1;
    /**
     * Page count from the last response; load-more ends once pager passes it.
     */
    private int totalPager = 1;
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;
    /**
     * 1 replaces the answer list and 2 appends to it; elsewhere the same values are written as
     * plain 1 and 2.
     */
    private int pageState = STATE_REFRESH;

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pager = 1;
        pageState = 1;
        getQuestDetail();
        // The refresh spinner stops at once, not when the response arrives.
        refreshLayout.finishRefresh();
    }


    @SuppressLint("CheckResult")
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a picture sort still running, so its subscriber does not touch views after the
        // screen is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        EventBus.getDefault().unregister(this);//反注册
    }

    /**
     * 获取相关问题列表
     */
    private void getRelatedQuestionList() {
        // Always page 1 with 5 items; refresh and onResume do not reload it.
        QuestionDetailReq questionDetailReq = new QuestionDetailReq(1, 5, id, AccountPref.getUserAccount(this));
        RequestBody requestBody = Model2JsonTool.fromDataBody(questionDetailReq);
        ProgressObserver<RelatedQuestionListBean> progressObserver = new ProgressObserver<>(this, new OnResultCallBack<RelatedQuestionListBean>() {
            @Override
            public void onSuccess(RelatedQuestionListBean entity, String code, int totalpage, String message) {
                List<RelatedQuestionListBean.RelatedQuestionBean> datalist = entity.getDatalist();
                relatedQuestionAdapter.setNewData(datalist);
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        });
        HttpManager.getInstance().getRelatedAskList(requestBody, progressObserver);
    }

    /**
     * Header values stored by setQuestionInfo for onClick; they stay empty until a response with
     * an F_Id arrives.
     */
    private String userId = "";
    private String mobile = "";
    private String questId = "";
    private String questTitle = "";
    private String questContentSub = "";
    private String headpic = "";
    private String filename = "";


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_question_head:
            case R.id.tv_question_name:
                // Opens the author's profile only once an author id or mobile is known.
                if (!userId.isEmpty() || !mobile.isEmpty()) {
                    MomentHelper.toPersonalPage(mobile, QuestDetailsList.this, userId);
                }
                break;
            case R.id.tv_to_answer:
                // questId stays empty until the header has loaded.
                ARouter.getInstance().build("/issue/answer")
                        .withString("questName", tvQuestionTitle.getText().toString())
                        .withString("questId", questId)
                        .navigation();
                break;
            case R.id.img_share:
                // Shares the first picture's filename, or the author's head picture when the
                // question has no pictures.
                MomentHelper.shareQuest(this, id,questTitle,questContentSub,"16","05", StringUtil.isNotNullOrEmpty(filename)?filename:headpic);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // With totalPager 3, pager reaches 4 once page 3 succeeds, so the adapter shows its end
        // state instead of asking for page 4.
        if (pager > totalPager) {
            questionDetailAdapter.loadMoreEnd();
        } else {
            pageState = 2;
            getQuestDetail();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof AnswerAdapter) {
            // position indexes the adapter's data list and does not count the header view.
            QuestionDetailListBean.AskListBean askListBean = (QuestionDetailListBean.AskListBean) adapter.getData().get(position);
            ARouter.getInstance().build("/quest/answer/details")
                    .withString("Id", askListBean.getF_Id())
                    .navigation();
        } else if (adapter instanceof RelatedQuestionAdapter) {
            RelatedQuestionListBean.RelatedQuestionBean relatedQuestionBean = (RelatedQuestionListBean.RelatedQuestionBean) adapter.getData().get(position);
            //跳转相关问题
            ARouter.getInstance().build("/quest/details/list")
                    .withString("Id", relatedQuestionBean.getF_Id())
                    .navigation();
        }
    }

    /**
     * Loads answers and header from page 1 on opening and again on coming back to this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pager = 1;
        pageState = 1;
        getQuestDetail();
    }


    /**
     * Runs on the main thread for each TitleBean posted while this screen is registered. After a
     * 500 ms delay it shows the title dialog, and only when the bean has a brankicon.
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showUserTitle(TitleBean titleBean) {
        rcyList.postDelayed(() -> {
            if (titleBean.getBrankicon() != null)
                XPopup.get(QuestDetailsList.this)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .asCustom(new TitleDialogView(QuestDetailsList.this, titleBean))
                        .show();
        }, 500);
    }
}
