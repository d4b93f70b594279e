/*
 * Lets the user write and publish an answer to one question. Route extras supply the question name
 * shown as the title and the id sent with the answer, and initData injects them before use. Taps
 * on the publish text are throttled and empty input is rejected. Non-empty text goes through
 * toAnswer to the server; on success the screen closes and the returned bean is posted on the
 * event bus. Leaving by the back arrow or the back key asks for confirmation when text has been
 * entered.
 */
package huic.com.xcc.ui.center.question.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding3.view.RxView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.entity.TitleBean;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.LoadingObserver;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.ui.center.question.req.IssueQuestionReq;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StatusBarUtil;
import huic.com.xcc.utils.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/issue/answer")
public class IssueAnswerActivity extends BaseSupportActivity {
    @BindView(R.id.tv_issue)
    TextView tvIssue;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ed_content)
    EditText edContent;

    /**
     * Filled from the Intent by ARouter.inject in initData. It is null before that call, or if the
     * caller omitted the extra.
     */
    @Autowired(name = "questName")
    public String questNameStr;
    @Autowired(name = "questId")
    public String questId;

    /**
     * Kept so onDestroy can dispose the click subscription and stop it from calling into a
     * finished activity.
     */
    private Disposable issueBtnSubscribe;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_issue_answer;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run before questNameStr is read below; otherwise the title would be set from a null
        // field.
        ARouter.getInstance().inject(this);
        StatusBarUtil.setPaddingSmart(this, linTitle);
        tvIssue.setVisibility(View.VISIBLE);

        tvTitle.setText(StringUtil.replaceNull(questNameStr));

        // Ignore repeated taps on the publish button within 5 seconds
        issueBtnSubscribe = RxView.clicks(tvIssue).throttleFirst(5, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        // With throttleFirst, taps at 0 s, 3 s and 6 s publish at 0 s and 6 s
                        // only, and the 3 s tap is dropped. The text is trimmed, so
                        // whitespace-only input counts as empty and shows a toast without sending
                        // a request.
                        String content = edContent.getText().toString().trim();
                        if (!content.isEmpty()) {
                            toAnswer(content);
                        } else {
                            Toast.makeText(mContext, "回答不能为空", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Only the back arrow is bound here. The publish text is handled by the RxView subscription
     * instead.
     */
    @OnClick({R.id.img_back})
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            // Trimmed text decides whether to ask for confirmation; with nothing typed, the screen
            // closes straight away.
            if (!edContent.getText().toString().trim().isEmpty()) {
                XPopup.get(this).asConfirm(null, "你还有正在编辑的内容，确认退出？",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm(String s) {
                                finish();
                            }
                        }).show();
            } else {
                finish();
            }
        }
    }

    private void toAnswer(String content) {
        // questId comes from the route extras. Model2JsonTool builds the body from the request
        // object, saveFamilyAnswer sends it, and LoadingObserver passes the result to the
        // callback.
        IssueQuestionReq req = new IssueQuestionReq(content, questId);
        RequestBody requestBody = Model2JsonTool.fromDataBody(req);
        LoadingObserver<TitleBean> observer = new LoadingObserver<>(this, new OnResultCallBack<TitleBean>() {
            @Override
            public void onSuccess(TitleBean data, String msg, int code, String errorStr) {
                Toast.makeText(mContext, "发布成功", Toast.LENGTH_SHORT).show();
                finish();
                // finish only schedules the activity to close, so the post after it still runs and
                // delivers the returned TitleBean to any subscribers.
                EventBus.getDefault().post(data);
            }

            @Override
            public void onError(String code, String msg) {
                // On failure the screen stays open with the typed text, so the user can try again.
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
        HttpManager.getInstance().saveFamilyAnswer(requestBody, observer);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check skips disposal when the subscription was never created or has already been
        // disposed.
        if (issueBtnSubscribe != null && !issueBtnSubscribe.isDisposed()) {
            issueBtnSubscribe.dispose();
        }
    }

    @Override
    public void onBackPressed() {
        // When text is present, the default back handling is skipped and finish runs only if the
        // dialog is confirmed.
        if (!edContent.getText().toString().isEmpty()) {
            XPopup.get(this).asConfirm(null, "你还有正在编辑的内容，确认退出？",
                    new OnConfirmListener() {
                        @Override
                        public void onConfirm(String s) {
                            finish();
                        }
                    }).show();
        } else {
            super.onBackPressed();
        }
    }
}
