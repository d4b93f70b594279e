/*
 * Runs every web screen through one setup in initData: inject the route extras, find the title bar
 * views, configure the web view, attach the bridge, then load buildUrl(). Subclasses supply only
 * buildUrl and, optionally, fixedTitle, and both are called after injection, so the fields they
 * read are already filled. Back first walks the page history, and on destroy the web view is torn
 * down before the activity.
 */
package huic.com.xcc.ui.web;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONObject;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.ui.center.moment.bean.CommentDialogBean;
import huic.com.xcc.ui.center.moment.imp.DialogFragmentDataCallback;

/**
 * Shared body of the web screens: an X5 web view under a title bar, with NativeInterface joined
 * as the page's JavaScript bridge ("android"). Each screen builds its address from its extras.
 * It hosts the comment box the page opens (commentBox): the draft is kept, and the text sent is
 * handed to the page's setCommentDown(text).
 */
public abstract class BaseWebActivity extends BaseSupportActivity implements DialogFragmentDataCallback {

    protected WebView webView;
    protected RelativeLayout relativeTitle;
    protected ImageView imgBack;
    protected TextView tvTitle;
    protected TextView imgMore;
    /**
     * Starts as an empty bean rather than null; setCommentDraft replaces it with whatever is
     * passed, and setCommentDown swaps in a new empty bean.
     */
    private CommentDialogBean commentDraft = new CommentDialogBean();

    /** The address to load, built from the screen's extras. */
    protected abstract String buildUrl();

    /** A fixed title, or null to show the page's own title. */
    protected String fixedTitle() {
        return null;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_web_page;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must come first, because buildUrl and fixedTitle read fields that the generated injector
        // fills from the intent.
        ARouter.getInstance().inject(this);
        webView = findViewById(R.id.web_view);
        relativeTitle = findViewById(R.id.relative_title);
        imgBack = findViewById(R.id.img_back);
        tvTitle = findViewById(R.id.tv_title);
        imgMore = findViewById(R.id.img_more);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A fixed title always wins, and page titles are ignored while fixedTitle returns
                // non-null. For example, the compare screen keeps "比一比" whatever title the page
                // reports.
                if (fixedTitle() == null && title != null) {
                    tvTitle.setText(title);
                }
            }
        });
        // The bridge receives this activity, the web view and the title bar views; page scripts
        // reach it as window.android.
        webView.addJavascriptInterface(new NativeInterface(this, webView, imgBack, tvTitle, imgMore, relativeTitle), "android");

        if (fixedTitle() != null) {
            tvTitle.setText(fixedTitle());
        }
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });
        String url = buildUrl();
        // A null or empty address loads nothing, which leaves a blank page under the title bar.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // The null check covers a back press before initData has found the view. While there is
        // history, one press steps back one page instead of closing the screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    public void setCommentDraft(CommentDialogBean commentDialogBean) {
        commentDraft = commentDialogBean;
    }

    @Override
    public CommentDialogBean getCommentDraft() {
        return commentDraft;
    }

    @Override
    public void setCommentDown(CommentDialogBean commentDialogBean) {
        // The draft is cleared before sending, so a later getCommentDraft returns an empty bean.
        commentDraft = new CommentDialogBean();
        // JSONObject.quote wraps the text in double quotes and escapes quotes, backslashes and
        // control characters, so text such as a"b reaches setCommentDown intact as one string
        // argument. The callback is null, so no return value is read.
        webView.evaluateJavascript("javascript:setCommentDown(" + JSONObject.quote(commentDialogBean.getCommentStr()) + ")", null);
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity closed before initData assigned the view.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
