/*
 * Exposes native actions to JavaScript running in the X5 WebView. Each @JavascriptInterface method
 * is called by page script from a background thread, so methods that touch views, dialogs or
 * routes usually hop to the UI thread with runOnUiThread first. The six-argument constructor
 * supplies the title-bar views that getNavInfo edits; the two-argument one leaves them null, and
 * getNavInfo then does nothing. Payment chains through several steps: startPayTool saves an order
 * with HttpManager, then wxPay or aliPay fetches signed pay data and hands it to the WeChat or
 * Alipay SDK. Alipay's result comes back through mHandler on the thread that built this object.
 */
package huic.com.xcc.ui.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebView;

import huic.com.xcc.core.App;
import huic.com.xcc.entity.AliPayBean;
import huic.com.xcc.entity.AliPayMessageResult;
import huic.com.xcc.entity.AliPayResultBean;
import huic.com.xcc.entity.OrderBean;
import huic.com.xcc.entity.ShareEntity;
import huic.com.xcc.entity.TitleBean;
import huic.com.xcc.entity.WXPayBean;
import huic.com.xcc.entity.event.PageIntentEvent;
import huic.com.xcc.entity.event.PayStatusEvent;
import huic.com.xcc.entity.request.OrderEntitiy;
import huic.com.xcc.entity.request.PayEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.auth.help.LoginHelper;
import huic.com.xcc.ui.center.moment.imp.CommentDialogFragment;
import huic.com.xcc.ui.fragment.DialogShareFragment;
import huic.com.xcc.ui.fragment.ShareBottomDialog;
import huic.com.xcc.ui.widget.dialog.TitleDialogView;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.ScreenUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NativeInterface {
    /**
     * Hosting activity, used to reach the UI thread, start intents, get fragment managers and show
     * toasts; it is finished when back has no history left or after a successful Alipay payment.
     */
    private AppCompatActivity mContext;
    private WebView mWebView;
    private ImageView imgBack;
    private TextView tvTitle;
    /**
     * Despite the name this is a TextView; getNavInfo fills it either with text or with a loaded
     * icon.
     */
    private TextView imgMore;
    private RelativeLayout relativeTitle;
    /**
     * Set only by initWx; wxPay dereferences it, so every payment entry point calls initWx before
     * anything else.
     */
    private IWXAPI iwxapi;
    /**
     * Marks the Message sent from the Alipay worker thread; handleMessage acts only on this value.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Full constructor; getNavInfo works only when these title-bar views are given.
     */
    public NativeInterface(AppCompatActivity activity, WebView webView, ImageView imgBack, TextView tvTitle, TextView imgMore, RelativeLayout relativeTitle) {
        mContext = activity;
        mWebView = webView;
        this.imgBack = imgBack;
        this.tvTitle = tvTitle;
        this.imgMore = imgMore;
        this.relativeTitle = relativeTitle;
    }

    /**
     * Short constructor; the title-bar fields stay null, and getNavInfo checks imgBack to skip all
     * title work in that case.
     */
    public NativeInterface(AppCompatActivity activity, WebView webView) {
        mContext = activity;
        mWebView = webView;
    }

    //返回上一级
    @JavascriptInterface
    public void goToBack() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Back walks the WebView history first and closes the activity only when no
                // earlier page remains.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    mContext.finish();
                }
            }
        });
    }

    //返回上一级
    @JavascriptInterface
    public void goToBack(final String toast) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    mContext.finish();
                }
                // The toast is shown after either branch, so the page's message appears whether
                // the WebView went back or the activity was finished.
                Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @JavascriptInterface
    public void putSchoolInfo(final String schoolName, final String schoolLogoUrl, final String periodCode, final String schoolID) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The school id travels under the key "schoolID1", while startSchoolMapNative uses
                // "schoolID"; each target page reads its own key.
                ARouter.getInstance().build("/index/menu/bi_yi_bi")
                        .withString("schoolName", schoolName)
                        .withString("schoolLogoUrl", schoolLogoUrl)
                        .withString("periodCode", periodCode)
                        .withString("schoolID1", schoolID)
                        .navigation();
            }
        });
    }

    @JavascriptInterface
    public void gps_school_house(final double x, final double y) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // x is taken as longitude and y as latitude, so gps_school_house(116.4, 39.9)
                // opens the map with latitude 39.9 and longitude 116.4.
                ARouter.getInstance().build("/map/position")
                        .withDouble("latitude", y)
                        .withDouble("longitude", x)
                        .navigation();
            }
        });
    }

    //退出登录
    @JavascriptInterface
    public void toLogin() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoginHelper.loginOut(mContext);
            }
        });
    }

    @JavascriptInterface
    public String getUserInfo() {
        // Returns synchronously to the page and only reads stored preferences, so no UI-thread hop
        // is needed. The result is comma-joined, e.g. account "u1" and token "t1" give "u1,t1,60";
        // the page must split on commas, so a comma inside either value would shift the fields.
        return AccountPref.getUserAccount(mContext) + "," + AccountPref.getHToken(mContext) + ",60";
    }


    @JavascriptInterface
    public void issueMoment() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The no-argument form opens the publish page with no extras; the three-argument
                // form below pre-fills school data.
                ARouter.getInstance().build("/issue/moment").navigation();
            }
        });
    }

    @JavascriptInterface
    public void issueMoment(final String schoolId, final String ObjectCode, final String schoolName) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ARouter.getInstance().build("/issue/moment")
                        .withString("schoolId", schoolId)
                        .withString("ObjectCode", ObjectCode)
                        .withString("schoolName", schoolName)
                        .navigation();
            }
        });
    }

    //跳转具体的 moment details
    @JavascriptInterface
    public void issueMomentDetails(final String momentId) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ARouter.getInstance().build("/home/moment/details")
                        .withString("moment_id", momentId)
                        .navigation();
            }
        });
    }

    //跳转个人介绍页面
    @JavascriptInterface
    public void updatePersonInfo() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Always opens the current user's own page, taking the user id from stored
                // preferences rather than from the page.
                ARouter.getInstance().build("/mine/person/main/page")
                        .withString("otherUserID", AccountPref.getUserId(App.getContext()))
                        .withString("mainPageType", "myself_main_page")
                        .navigation();
            }
        });
    }

    //分享
    @JavascriptInterface
    public void doShare() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The share popup builds views, so it must be created on the UI thread.
                showShareDialog();
            }
        });
    }

    private void showShareDialog() {
        // The popup is created with a null second argument and shown before its listener is
        // attached; every listener outcome dismisses it.
        ShareBottomDialog popupView = new ShareBottomDialog(mContext, null);
        XPopup.get(mContext)
                .asCustom(popupView)
                .show();
        popupView.setOnShareListener(new ShareBottomDialog.ShareInterface() {
            @Override
            public void onShareSuccess(Platform platform, TitleBean title) {
                    popupView.dismiss();
                    // The extra title dialog appears only when the returned TitleBean has a brank
                    // icon; the success toast shows in either case.
                    if (title.getBrankicon() != null) {
                        XPopup.get(mContext)
                                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                .asCustom(new TitleDialogView(mContext, title))
                                .show();
                    }
                    Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onShareError(Platform platform) {
                popupView.dismiss();
                Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onShareCancel(Platform platform) {
                popupView.dismiss();
                Toast.makeText(mContext, "取消分享", Toast.LENGTH_SHORT).show();
            }
        });

    }

    // 分享的方法，传入分享内容再分享
    @JavascriptInterface
    public void doShareUrl(String shareTitle, String shareContent, String shareImage, String shareWebUrl, String shareLocalPage) {
        // The entity is built on the calling thread with the arguments reordered to url, image,
        // title, content, local page, matching ShareEntity's constructor rather than the
        // JavaScript parameter order.
        final ShareEntity shareEntity = new ShareEntity(shareWebUrl, shareImage, shareTitle, shareContent, shareLocalPage);
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Uses the support fragment manager; the tag "issue" names the dialog fragment in
                // that manager.
                DialogShareFragment.newInstance(shareEntity).show(mContext.getSupportFragmentManager(), "issue");
            }
        });
    }

    @JavascriptInterface
    public void doShareUrl(String shareTitle, String shareContent, String shareImage, String shareWebUrl, String shareLocalPage, String dynamicCode) {
        // Same as the five-argument form, but also passes dynamicCode into the share entity.
        final ShareEntity shareEntity = new ShareEntity(shareWebUrl, shareImage, shareTitle, shareContent, shareLocalPage, dynamicCode);
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogShareFragment.newInstance(shareEntity).show(mContext.getSupportFragmentManager(), "issue");
            }
        });
    }


    //跳转原生，使用ARouter，有多个参数列表
    @JavascriptInterface
    public void intentNative(final String params) {
        // Null or empty input is ignored. Otherwise params is "route" or "route,int,int":
        // "/a/b,3,1" posts PageIntentEvent("/a/b", 3, 1) and then opens "/a/b", while "/a/b,3" has
        // only two fields and just opens the route.
        if (params == null || params.isEmpty()) {
            return;
        }
        final String[] split = params.split(",");
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With three or more fields the second and third must parse as integers; the event
                // is posted first and the same route is opened afterwards.
                if (split.length > 2) { //带参数时先发送页面跳转事件
                    EventBus.getDefault().post(new PageIntentEvent(split[0], Integer.parseInt(split[1]), Integer.parseInt(split[2])));
                    ARouter.getInstance().build(split[0]).navigation();
                } else {
                    ARouter.getInstance().build(split[0]).navigation();
                }
            }
        });
    }

    //跳转原生，使用ARouter，除了原生跳转url，还有参数名，参数值
    @JavascriptInterface
    public void intentNative(final String nativeUrl, final String paramName, final String paramValue) {
        // Only the route is checked; paramName and paramValue are passed to ARouter as given.
        if (nativeUrl == null || nativeUrl.isEmpty()) {
            return;
        }
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ARouter.getInstance().build(nativeUrl).withString(paramName, paramValue).navigation();
            }
        });
    }

    @JavascriptInterface
    public void startSchoolMapNative(final String schoolName, final String fid, final String objectCode, final double lat, final double log) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Coordinates go under the keys "lat" and "log", and the school id under
                // "schoolID".
                ARouter.getInstance().build("/index/menu/query_xue_qu/single")
                        .withString("schoolName", schoolName)
                        .withString("schoolID", fid)
                        .withString("periodCode", objectCode)
                        .withDouble("lat", lat)
                        .withDouble("log", log)
                        .navigation();
            }
        });
    }


    //跳转学部列表
    @JavascriptInterface
    public void startListByTag(final String tagCode, final String periodCode) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ARouter.getInstance().build("/index/menu/query/school")
                        .withString("schoolTagCode", tagCode)
                        .withString("periodCode", periodCode)
                        .navigation();
            }
        });
    }

    @JavascriptInterface
    public void openLinkByBroweser(String url) {
        // Runs on the calling thread without a UI hop; startActivity throws
        // ActivityNotFoundException when no installed app handles the parsed URI.
        Intent action = new Intent();
        action.setAction(Intent.ACTION_VIEW);
        action.setData(Uri.parse(url));
        mContext.startActivity(action);
    }

    @JavascriptInterface
    public void callUp(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call,
        // so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public void startPersonPage(final String userAccount, final String otherUserId) {
        // Compares the given account with the stored one to choose the own-page or other-user
        // mode; otherUserId is passed in both cases, and navigation runs on the calling thread.
        if (userAccount.equals(AccountPref.getUserAccount(mContext))) {
            ARouter.getInstance().build("/mine/person/main/page")
                    .withString("mainPageType", "myself_main_page")
                    .withString("otherUserID", otherUserId)
                    .navigation();
        } else {
            ARouter.getInstance().build("/mine/person/main/page")
                    .withString("mainPageType", "other_main_page")
                    .withString("otherUserID", otherUserId)
                    .navigation();
        }

    }

    @JavascriptInterface
    public void startPayTool(final String productCode, final String schoolId, final String periodCode, final String payType) {
        // Prepares the WeChat API before the order request, so iwxapi is ready if the response
        // leads to wxPay.
        initWx();
        //得到orderNo，然后跳转
        Map<String, String> orderEntitiyMap = Model2JsonTool.Model2Json(new OrderEntitiy(productCode, periodCode, schoolId));
        // The order is saved on the server first; its response holds the order number and the
        // amount to pay.
        HttpManager.getInstance().saveOrder(orderEntitiyMap, new ProgressObserver<>(mContext, new OnResultCallBack<OrderBean>() {

            @Override
            public void onSuccess(OrderBean bean, String message, int code, String requestUrl) {
                // A positive actualpay goes to the SDK chosen by payType, and any other payType
                // does nothing. An amount of zero or less skips the SDK: a success event is posted
                // and the success page opens with that order number.
                if (bean.getActualpay() > 0) {
                    if ("wxpay".equals(payType)) {
                        wxPay(bean.getOrderno());
                    } else if ("alipay".equals(payType)) {
                        aliPay(bean.getOrderno());
                    }
                } else {
                    EventBus.getDefault().post(new PayStatusEvent("支付成功"));
                    ARouter.getInstance().build("/pay/success/activity")
                            .withString("orderNum", bean.getOrderno())
                            .navigation();
                }
            }

            @Override
            public void onError(String code, String message) {
                // Any server error is shown as a toast with the server's message.
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @JavascriptInterface
    public void startPayTool(final String productCode, final String schoolId, final String periodCode, final String payType, final String couponCode) {
        initWx();
        //得到orderNo，然后跳转
        OrderEntitiy orderEntitiy = new OrderEntitiy(productCode, periodCode, schoolId, couponCode);
        Map<String, String> map = Model2JsonTool.Model2Json(orderEntitiy);
        HttpManager.getInstance().saveOrder(map, new ProgressObserver<>(mContext, new OnResultCallBack<OrderBean>() {
            @Override
            public void onSuccess(OrderBean bean, String message, int code, String requestUrl) {
                if (bean.getActualpay() > 0) {
                    if ("wxpay".equals(payType)) {
                        wxPay(bean.getOrderno());
                    } else if ("alipay".equals(payType)) {
                        aliPay(bean.getOrderno());
                    }
                } else {
                    EventBus.getDefault().post(new PayStatusEvent("支付成功"));
                    ARouter.getInstance().build("/pay/success/activity")
                            .withString("orderNum", bean.getOrderno())
                            .navigation();
                }
            }


            @Override
            public void onError(String code, String message) {
                // Only the exact server message "积分不够" is handled: a toast plus a confirm popup
                // whose confirm opens the check-in web page. Every other error ends with no
                // feedback.
                if (message.equals("积分不够")) {
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    XPopup.get(mContext).asConfirm("积分不够", "是否去完成水滴任务获取更多积分？", new OnConfirmListener() {
                        @Override
                        public void onConfirm(String text) {
                            ARouter.getInstance()
                                    .build("/web/punch/card")
                                    .withString("webTitle", "签到")
                                    .navigation();
                        }
                    }).show();

                }
            }


        }));
    }

    @JavascriptInterface
    public void startPayToolByOrder(final String orderNo, final String payType) {
        // Pays an order that already exists, so saveOrder is skipped and the given order number
        // goes straight to the chosen SDK.
        initWx();
        if ("wxpay".equals(payType)) {
            wxPay(orderNo);
        } else if ("alipay".equals(payType)) {
            aliPay(orderNo);
        }
    }

    private void initWx() {
        // A new API object is created and registered with the app id on each call, replacing any
        // earlier one.
        iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", true);
        //将app id注册到微信
        iwxapi.registerApp("YOUR_WX_APP_ID");
    }

    private void wxPay(String billNo) {
        // Installation is checked before asking the server for pay data, so no pay request is
        // prepared when WeChat cannot receive it.
        if (iwxapi.isWXAppInstalled()) {
            Map<String, String> map = Model2JsonTool.Model2Json(new PayEntity(billNo));
            HttpManager.getInstance().wxPay(map, new ProgressObserver<>(mContext, new OnResultCallBack<WXPayBean>() {
                @Override
                public void onSuccess(WXPayBean bean, String message, int code, String requestUrl) {
                    // Every signed field comes from the server's response and is copied unchanged;
                    // the SDK checks the signature against them.
                    PayReq request = new PayReq();
                    request.appId = bean.getAppid();
                    request.partnerId = bean.getPartnerid();
                    request.prepayId = bean.getPrepayid();
                    request.nonceStr = bean.getNoncestr();
                    request.timeStamp = bean.getTimestamp();
                    request.packageValue = bean.getPackagex();
                    request.sign = bean.getSign();
                    // The order number rides in extData so the WeChat pay response can carry it
                    // back.
                    request.extData = billNo;
                    Toast.makeText(mContext, "正在发起支付", Toast.LENGTH_SHORT).show();
                    iwxapi.sendReq(request);
                }

                @Override
                public void onError(String code, String message) {
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                }
            }));
        } else {
            //提醒用户没有安装微信
            Toast.makeText(mContext, "您的手机上没有安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    private void aliPay(String billNo) {
        Map<String, String> map = Model2JsonTool.Model2Json(new PayEntity(billNo));
        HttpManager.getInstance().aliPay(map, new ProgressObserver<>(mContext, new OnResultCallBack<AliPayBean>() {
            @Override
            public void onSuccess(final AliPayBean aliPayBean, String message, int code, String requestUrl) {
                // payV2 blocks until the user finishes paying, so it runs on a new thread; its
                // second argument asks the SDK to show its loading view.
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(mContext);
                        Map<String, String> result = alipay.payV2(aliPayBean.getResult(), true);
                        // The order number is bundled with the raw result so the handler can open
                        // the success page for that order.
                        AliPayMessageResult aliPayMessageResult = new AliPayMessageResult(billNo, result);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = aliPayMessageResult;
                        // The result is handed to mHandler rather than touching views here,
                        // because this code runs on the worker thread.
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onError(String code, String message) {
            }
        }));
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    AliPayMessageResult aliPayMessageResult = (AliPayMessageResult) msg.obj;
                    // Wraps the raw result map; status "9000" counts as success, and any other
                    // status, including null, shows the failure toast.
                    AliPayResultBean payResult = new AliPayResultBean(aliPayMessageResult.getResult());
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        // On success the toast, the success event and the success-page navigation
                        // all happen before the host activity is finished.
                        EventBus.getDefault().post(new PayStatusEvent("支付成功"));
                        ARouter.getInstance().build("/pay/success/activity")
                                .withString("orderNum", aliPayMessageResult.getBillNo())
                                .navigation();
                        mContext.finish();
                    } else {
                        // 判断resultStatus 为非9000则代表支付失败
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @JavascriptInterface
    public void getNavInfo(final boolean isShowNav, final String titleStr, final int showRight, final String rightStr, final String colorStr, final String rightIcon, final String webMethod) {
        // imgBack serves as the sign that the full constructor was used; the other three title-bar
        // views are assumed present along with it.
        if (imgBack != null) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isShowNav) {
                        relativeTitle.setVisibility(View.VISIBLE);
                        tvTitle.setText(titleStr);
                        // Only showRight == 1 shows the right button; any other value hides it
                        // with INVISIBLE, so it still holds its space in the bar.
                        if (showRight == 1) {
                            imgMore.setVisibility(View.VISIBLE);
                            // A non-empty rightStr selects text mode and clears any drawables.
                            // colorStr goes to Color.parseColor, e.g. "#FF0000", and an empty
                            // colorStr gives black.
                            if (!rightStr.isEmpty()) {
                                imgMore.setText(rightStr);
                                imgMore.setCompoundDrawables(null, null, null, null);
                                if (!colorStr.isEmpty()) {
                                    imgMore.setTextColor(Color.parseColor(colorStr));
                                } else {
                                    imgMore.setTextColor(Color.BLACK);
                                }
                            } else {
                                // With an empty rightStr the right slot shows rightIcon, loaded at
                                // 45dp square converted to pixels.
                                ImageLoaderUtil.setPicture(mContext,
                                        ScreenUtil.dip2px(mContext, 45),
                                        ScreenUtil.dip2px(mContext, 45),
                                        rightIcon, true,
                                        imgMore, rightStr);
                            }
                            imgMore.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A click runs webMethod as script in the same WebView, e.g.
                                    // webMethod "onMore()" becomes loadUrl("javascript:onMore()").
                                    mWebView.loadUrl("javascript:" + webMethod);
                                }
                            });
                        } else {
                            imgMore.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        // GONE removes the whole title bar from layout, unlike the INVISIBLE used
                        // for the right button.
                        relativeTitle.setVisibility(View.GONE);
                    }

                }
            });
        }
    }

    // 评论框
    @JavascriptInterface
    public void commentBox(String defaultWord, String buttonName) {
        // Uses the platform FragmentManager, unlike the support manager used by the share dialogs,
        // and applies defaultWord as the hint after show has been called.
        CommentDialogFragment commentDialogFragment = new CommentDialogFragment();
        commentDialogFragment.show(mContext.getFragmentManager(), "CommentDialogFragment");
        commentDialogFragment.setHint(defaultWord);
    }

}
