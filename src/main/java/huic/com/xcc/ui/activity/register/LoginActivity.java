/*
 * Runs a login screen that signs a user in either with a phone number and an SMS code checked by
 * the JPush SMS SDK, or with a QQ, Weibo or WeChat account through ShareSDK. Both paths end in
 * HttpManager.toLogin with a LoginEntity built from the inputs. ShareSDK callbacks are packed into
 * Messages that UIHandler hands back to handleMessage, which dispatches to onComplete, onError or
 * onCancel by the codes 1 to 3. On a successful reply the token and user fields go into
 * AccountPref, the user is routed to role selection or to the index screen, and the activity
 * finishes. After a full login a StaticHandler registers the mobile number as the JPush alias and
 * retries every 60 seconds on timeout while the network is up.
 */
package huic.com.xcc.ui.activity.register;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.sms.SMSSDK;
import cn.jpush.sms.listener.SmscheckListener;
import cn.jpush.sms.listener.SmscodeListener;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.zhouwei.library.CustomPopWindow;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.mob.tools.utils.UIHandler;
import com.orhanobut.logger.Logger;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.core.App;
import huic.com.xcc.entity.User;
import huic.com.xcc.entity.request.LoginEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.LoadingObserver;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.KeyboardUtils;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.NetworkUtil;
import huic.com.xcc.utils.ToastTool;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/main/login")
public class LoginActivity extends BaseSupportActivity implements Handler.Callback {
    /**
     * Log tag for the results reported by the JPush alias and tag callbacks.
     */
    private final static String TAG = "JPush";

    /**
     * Message codes for StaticHandler only; the codes 1 to 3 read by the activity's handleMessage
     * travel on a different handler, so the two sets do not collide.
     */
    private static final int MSG_SET_ALIAS = 1001;//推送别名
    private static final int MSG_SET_TAGS = 1002;//推送标签
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_phone_number)
    EditText edPhoneNumber;
    @BindView(R.id.ed_verifi_code)
    EditText edVerifiCode;
    @BindView(R.id.btn_get_verifi)
    Button btnGetVerifi;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.img_qq)
    ImageView imgQq;
    @BindView(R.id.img_wx)
    ImageView imgWx;
    @BindView(R.id.img_wb)
    ImageView imgWb;
    @BindView(R.id.img_login_by_other)
    ImageView imgLoginByOther;
    @BindView(R.id.ed_invite)
    EditText edInvite;
    @BindView(R.id.img_doubt)
    ImageView imgDoubt;
    /**
     * Holds the countdown subscription from sendMessage so onDestroy can stop it; each new code
     * request overwrites it.
     */
    private Disposable disposable;
    private KProgressHUD kProgressHUD;
    /**
     * Set by the QQ, Weibo or WeChat click right before doShareSdkLogin, which reads it.
     */
    private Platform platform;
    /**
     * Read by finishActivity, which only acts while this is set and its referent is still alive.
     */
    public static WeakReference<LoginActivity> weak;

    /**
     * Static nested class, so the handler holds the activity only through a weak reference;
     * mActivity.get() returns null once the activity has been collected.
     */
    private static class StaticHandler extends Handler {
        private final WeakReference<Activity> mActivity;

        public StaticHandler(Activity activity) {
            mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // MSG_SET_ALIAS expects a String alias in msg.obj, and MSG_SET_TAGS expects a
            // Set<String>; the casts below depend on that.
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Logger.d("JpushXXXX", "Set alias in handler.");
                    // 调用 JPush 接口来设置别名。
                    JPushInterface.setAliasAndTags(mActivity.get(),
                            (String) msg.obj,
                            null,
                            new TagAliasCallback() {
                                @Override
                                public void gotResult(int code, String alias, Set<String> tags) {
                                    // Code 0 is success and 6002 is the timeout case, which is
                                    // retried; every other code is only logged.
                                    switch (code) {
                                        case 0:
                                            Logger.i(TAG, "Set tag and alias success");
                                            break;
                                        case 6002:
                                            Logger.i(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                                            // 延迟 60 秒来调用 Handler 设置别名
                                            if (NetworkUtil.isNetworkAvailable(App.getContext())) {
                                                // Re-posts the alias returned in the callback after
                                                // 1000 * 60 = 60000 ms. Each further timeout
                                                // schedules another retry, so retries continue as
                                                // long as timeouts repeat with the network up, and
                                                // stop once the network is down.
                                                sendMessageDelayed(obtainMessage(MSG_SET_ALIAS, alias), 1000L * 60);
                                            } else {
                                                Logger.i(TAG, "No network");
                                            }
                                            break;
                                        default:
                                            Logger.e(TAG, "Failed with errorCode = " + code);
                                    }
                                }
                            });
                    break;
                case MSG_SET_TAGS:
                    Logger.d("JpushXXXX", "Set tags in handler.");
                    // 调用 JPush 接口来设置标签。
                    JPushInterface.setAliasAndTags(mActivity.get(),
                            null,
                            (Set<String>) msg.obj,
                            new TagAliasCallback() {
                                @Override
                                public void gotResult(int code, String alias, Set<String> tags) {
                                    switch (code) {
                                        case 0:
                                            Logger.i(TAG, "Set tag and alias success");
                                            break;
                                        case 6002:
                                            Logger.i(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                                            // 延迟 60 秒来调用 Handler 设置标签
                                            if (NetworkUtil.isNetworkAvailable(App.getContext())) {
                                                // Same retry as for the alias, re-posting the tag
                                                // set from the callback after 60 seconds.
                                                sendMessageDelayed(obtainMessage(MSG_SET_TAGS, tags), 1000L * 60);
                                            } else {
                                                Logger.i(TAG, "No network");
                                            }
                                            break;
                                        default:
                                            Logger.e(TAG, "Failed with errorCode = " + code);
                                    }
                                }
                            });
                    break;
                default:
                    Logger.i("JpushXXXX", "Unhandled msg - " + msg.what);
            }
        }
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The base class inflates the layout id returned here.
        return R.layout.activity_login;
    }


    /**
     * Countdown length in seconds; with take(count + 1) the button shows 60 down to 0.
     */
    final int count = 60;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Swipe-back is turned off for this screen.
        mSwipeBackLayout.setEnableGesture(false);
        initRegisterBtn();
        // Built once here; doShareSdkLogin shows it, and onComplete, onError and onCancel dismiss
        // it.
        kProgressHUD = KProgressHUD.create(this);
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("请稍候")
                .setDetailsLabel("正在跳转")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

    }

    private void initRegisterBtn() {
        // combineLatest emits only after all three fields have emitted once.
        // RxTextView.textChanges emits the current text on subscription, so the button state is
        // set at once and then recomputed on every edit.
        Observable.combineLatest(RxTextView.textChanges(edPhoneNumber), RxTextView.textChanges(edVerifiCode),
                RxTextView.textChanges(edInvite),
                new Function3<CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence phone, CharSequence verifi, CharSequence invate) throws Exception {
                        // Enables login when the phone has more than 10 characters and the code is
                        // not empty; the invite code does not count. Example: a 10-character phone
                        // keeps the button off, and an 11-character phone plus any code turns it
                        // on.
                        if (phone.length() > 10 && verifi.length() > 0) {
                            return true;
                        }
                        return false;
                    }
                }).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                btnLogin.setEnabled(aBoolean);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    @OnClick({R.id.btn_get_verifi, R.id.btn_login, R.id.img_qq, R.id.img_wx, R.id.img_wb, R.id.img_doubt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_verifi:
                // Sending a code needs exactly 11 characters after trimming, which is stricter
                // than the login button's "more than 10" rule.
                if (edPhoneNumber.getText().toString().trim().length() == 11) {
                    SMSSDK.getInstance().getSmsCodeAsyn(edPhoneNumber.getText().toString().trim(),
                            "1", new SmscodeListener() {
                                @Override
                                public void getCodeSuccess(String s) {
                                    // The countdown only starts after the SDK reports the code as
                                    // sent; on failure the button stays usable and the SDK's
                                    // message is shown.
                                    sendMessage();
                                    Logger.d(s);
                                    Toast.makeText(mContext, "验证码发送成功，请注意查收短信", Toast.LENGTH_SHORT).show();

                                }

                                @Override
                                public void getCodeFail(int i, String s) {
                                    Logger.d(s, i);
                                    Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
                                }
                            });
                } else {
                    Toast.makeText(mContext, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.btn_login:
                // The phone is trimmed but the code is not, so surrounding spaces in the code
                // field reach the check.
                final String phone = edPhoneNumber.getText().toString().trim();
                String code = edVerifiCode.getText().toString();
                // The SMS code is checked by the SDK first, and only success calls doLogin(phone);
                // the server request carries the phone and invite code, not the SMS code.
                SMSSDK.getInstance().checkSmsCodeAsyn(phone, code, new SmscheckListener() {
                    @Override
                    public void checkCodeSuccess(String s) {

                        doLogin(phone);
                    }

                    @Override
                    public void checkCodeFail(final int i, final String s) {
                        // The toast is posted to the UI thread from the SDK callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Error 4015 shows the wrong-code message; every other failure
                                // code shows the expired-code message.
                                if (i == 4015) {
                                    ToastTool.toast("验证码不正确");
                                } else {
                                    ToastTool.toast("验证码失效");
                                }
                            }
                        });
                    }
                });

                break;
            case R.id.img_doubt:
                showPopTop();
                break;
            case R.id.img_qq:
                // Each social icon picks its ShareSDK Platform, then starts the same authorization
                // flow.
                platform = ShareSDK.getPlatform(QQ.NAME);
                doShareSdkLogin();

                break;
            case R.id.img_wb:
                platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                doShareSdkLogin();
                break;
            case R.id.img_wx:
                platform = ShareSDK.getPlatform(Wechat.NAME);
                doShareSdkLogin();
                break;
        }
    }


    private void doShareSdkLogin() {
        // The progress HUD stays up until one of the three listener outcomes reaches its handler
        // method.
        kProgressHUD.show();
        // A still-valid stored authorization is removed first, so every tap authorizes again.
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
        platform.SSOSetting(false);
        // Each outcome becomes a Message whose what is 1 for complete, 2 for error and 3 for
        // cancel, with arg2 holding the action. For 1 and 2, obj is an Object[] of the platform
        // and its payload, and handleMessage unpacks it in that order.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Message message = new Message();
                message.what = 1;
                message.arg2 = i;
                message.obj = new Object[]{platform, hashMap};
                UIHandler.sendMessage(message, LoginActivity.this);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Message message = new Message();
                message.what = 2;
                message.arg2 = i;
                message.obj = new Object[]{platform, throwable};
                UIHandler.sendMessage(message, LoginActivity.this);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Message message = new Message();
                message.what = 3;
                message.arg2 = i;
                message.obj = platform;
                UIHandler.sendMessage(message, LoginActivity.this);
            }
        });
        if (platform != null) {
            // Starts authorization and fetches user info; the result arrives only through the
            // listener set above.
            platform.showUser(null);//授权并获取用户信息
        }
    }

    /**
     * Starts the 60-second resend countdown on the get-code button.
     */
    private void sendMessage() {
        Observer<Long> observers = new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so onDestroy can cancel a running countdown.
                disposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                // Each tick shows the remaining seconds, from "60秒" down to "0秒".
                btnGetVerifi.setText(aLong + "秒");

            }

            @Override
            public void onError(Throwable e) {


            }

            @Override
            public void onComplete() {
                // Guards against the bound button having been cleared before the countdown ends.
                if (btnGetVerifi != null) {
                    btnGetVerifi.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.select_cyan));
                    btnGetVerifi.setEnabled(true);
                    btnGetVerifi.setText("获取验证码");
                }
            }
        };

        // interval(0, 1, SECONDS) emits 0, 1, 2 and so on, starting at once, and take(61) stops
        // after 60. That completion fires onComplete about 60 seconds later, which resets the
        // button.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(count + 1)
                //让他每一秒发送一次

                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // Turns the tick index into remaining seconds: tick 0 gives 60 and tick 60
                        // gives 0.
                        return count - aLong;
                        //利用map变换因子，因为是上面take是61，所以是60-aLong
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                        // Disables the button and greys its text as soon as the countdown
                        // subscribes, before the first tick.
                        btnGetVerifi.setEnabled(false);
                        btnGetVerifi.setTextColor(Color.BLACK);
                    }
                })
                .subscribe(observers);
    }


    private void doLogin(String phone) {
        // The phone-path LoginEntity carries the phone number and the trimmed invite code.
        LoginEntity loginEntity = new LoginEntity(phone, edInvite.getText().toString().trim());
        Map<String, Object> jsonMap = Model2JsonTool.Model2Json(loginEntity);
        HttpManager.getInstance().toLogin(jsonMap, new LoadingObserver(this,
                new OnResultCallBack<User>() {
                    @Override
                    public void onSuccess(User data, String message, int code, String token) {
                        // The token, account and user id are saved before the role check, so both
                        // branches below have them.
                        AccountPref.saveHToken(LoginActivity.this, token);//保存Token
                        AccountPref.saveUserAccount(LoginActivity.this, data.getMobile());
                        AccountPref.saveUserId(LoginActivity.this, data.getF_CreatorUserId());
                        // A null or empty usertypecode sends the user to role selection without
                        // marking them logged in. Otherwise login state, nickname and avatar are
                        // saved, the index screen opens, the User is posted on EventBus and the
                        // JPush alias is set to the mobile number.
                        if (data.getUsertypecode() == null || data.getUsertypecode().isEmpty()) {
                            ARouter.getInstance().build("/register/select_role").navigation();
                        } else {
                            AccountPref.saveUserAccount(LoginActivity.this, data.getMobile());
                            AccountPref.saveUserId(LoginActivity.this, data.getF_CreatorUserId());
                            AccountPref.saveIsLogin(LoginActivity.this, true);
                            AccountPref.saveNickName(LoginActivity.this, data.getNickname());
                            AccountPref.saveHeadIcon(LoginActivity.this, data.getHeadpic());
                            ARouter.getInstance().build("/login/index").navigation();
                            EventBus.getDefault().post(data);
                            openJPush(data.getMobile());
                        }
                        // The login screen closes in both branches.
                        finish();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        // Server codes 0005, 0006 and 0007 map to invite-code messages: not found,
                        // already used and required. Any other code shows the server's message.
                        if (code.equals("0005")) {
                            Toast.makeText(mContext, "邀请码不存在", Toast.LENGTH_SHORT).show();
                        } else if (code.equals("0006")) {
                            Toast.makeText(mContext, "邀请码已使用", Toast.LENGTH_SHORT).show();
                        } else if (code.equals("0007")) {
                            Toast.makeText(mContext, "请输入邀请码", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    /**
     * Queues the alias registration on a new StaticHandler, then resumes JPush if push delivery is
     * stopped.
     */
    private void openJPush(String alia) {
        Handler handler = new StaticHandler(this);
        handler.sendMessage(handler.obtainMessage(MSG_SET_ALIAS, alia));
        if (JPushInterface.isPushStopped(this)) {
            JPushInterface.resumePush(this);
        }
    }

    /**
     * The social-login overload sends an empty first field plus the platform name and the platform
     * user id.
     */
    private void doLogin(final String platformName, final String userId) {
        LoginEntity loginEntity = new LoginEntity("", platformName, userId);
        Map<String, Object> jsonMap = Model2JsonTool.Model2Json(loginEntity);
        HttpManager.getInstance().toLogin(jsonMap, new LoadingObserver(this,
                new OnResultCallBack<User>() {
                    @Override
                    public void onSuccess(User data, String message, int code, String token) {
                        AccountPref.saveHToken(LoginActivity.this, token);//保存Token
                        AccountPref.saveUserAccount(LoginActivity.this, data.getMobile());
                        AccountPref.saveUserId(LoginActivity.this, data.getF_CreatorUserId());
                        if (data.getUsertypecode() == null || data.getUsertypecode().isEmpty()) {
                            ARouter.getInstance().build("/register/select_role").navigation();
                        } else {
                            AccountPref.saveUserAccount(LoginActivity.this, data.getMobile());
                            AccountPref.saveUserId(LoginActivity.this, data.getF_CreatorUserId());
                            AccountPref.saveIsLogin(LoginActivity.this, true);
                            AccountPref.saveNickName(LoginActivity.this, data.getNickname());
                            AccountPref.saveHeadIcon(LoginActivity.this, data.getHeadpic());
                            ARouter.getInstance().build("/login/index").navigation();
                            EventBus.getDefault().post(data);
                            openJPush(data.getMobile());
                        }
                        finish();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        Logger.d(code, msg);
                        // Code 0003 opens the bind-phone screen with the platform name and user id
                        // as extras, so that screen can finish linking the account; any other
                        // error is shown as a toast.
                        if (code.equals("0003")) {
                            ARouter.getInstance().build("/register/bind_phone")
                                    .withString("platform", platformName)
                                    .withString("userID", userId).navigation();
                        } else {
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        }

                    }
                }));
    }

    public static void finishActivity() {
        // Finishes the instance referenced by weak only while that reference is set and its
        // activity has not been collected.
        if (weak != null && weak.get() != null) {
            weak.get().finish();

        }
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Disposing here stops the countdown, so its onNext and onComplete no longer run against
        // this activity.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void showPopTop() {
        // The keyboard is closed before the help popup is shown beside imgDoubt, 100 px to the
        // right.
        KeyboardUtils.closeKeybord(edInvite, LoginActivity.this);
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(R.layout.pop_layout2)
                .enableBackgroundDark(true)
                .create();
        customPopWindow.showAsDropDown(imgDoubt, 100, 0);


    }


    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        Logger.d(platform.getDb().getPlatformNname());
        // Reads the platform name and the platform's user id from the platform database;
        // userGender holds the getUserId() value, which doLogin sends as the user id.
        String platformName = platform.getDb().getPlatformNname();
        String userGender = platform.getDb().getUserId();
        // The HUD is dismissed before the server login starts, and the server request then shows
        // its own loading state through LoadingObserver.
        kProgressHUD.dismiss();
        doLogin(platformName, userGender);


    }

    public void onError(Platform platform, int action, Throwable t) {
        // Shows the throwable's message as the error toast and dismisses the HUD.
        Logger.e(t.getMessage(), platform.getDb().getPlatformNname());
        Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
        kProgressHUD.dismiss();

    }

    public void onCancel(Platform platform, int action) {
        Logger.d(platform.getDb().getPlatformNname());
        // A cancelled authorization shows a cancel toast and dismisses the HUD.
        Toast.makeText(LoginActivity.this, "取消登录", Toast.LENGTH_SHORT).show();
        kProgressHUD.dismiss();
    }

    @Override
    public boolean handleMessage(Message message) {
        // Unpacks the Messages built in doShareSdkLogin, matching the what codes 1, 2 and 3 and
        // the Object[] order used there; it returns false for every message.
        switch (message.what) {
            case 1:
                Object[] completeData = (Object[]) message.obj;
                onComplete((Platform) completeData[0], message.arg2, (HashMap<String, Object>) completeData[1]);
                break;
            case 2:
                Object[] errorData = (Object[]) message.obj;
                onError((Platform) errorData[0], message.arg2, (Throwable) errorData[1]);
                break;
            case 3:
                onCancel((Platform) message.obj, message.arg2);
                break;
        }
        return false;
    }
}
