/*
 * Runs the login screen, which offers two routes: a phone number checked by an SMS code, or a
 * third-party account signed in through the social login SDK. Both routes end in the same server
 * login request. Four input streams are combined to enable the login button, and the code button
 * starts a 60-second countdown once the SMS service accepts the request. Third-party callbacks are
 * packed into Messages and handled in handleMessage, which calls onComplete, onError or onCancel.
 * If coarse-location permission is granted, a single location fix fills registerAddress, which
 * both login requests send; onDestroy releases the subscriptions and the location client.
 */
package huic.com.xcc.ui.auth;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.zhouwei.library.CustomPopWindow;
import com.jakewharton.rxbinding3.widget.RxCompoundButton;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.mob.tools.utils.UIHandler;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.core.Constant;
import huic.com.xcc.entity.AppInfo;
import huic.com.xcc.entity.User;
import huic.com.xcc.entity.request.AppInfoEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.LoadingObserver;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.auth.help.LoginHelper;
import huic.com.xcc.ui.auth.req.LoginReq;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.InputManagerHelper;
import huic.com.xcc.utils.KeyboardUtils;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.ToastTool;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Registered under this router path so other screens can open it with ARouter.
 */
@Route(path = "/main/login")
public class LoginActivity extends BaseSupportActivity implements Handler.Callback, AMapLocationListener {
    @BindView(R.id.constraint_layout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;
    @BindView(R.id.img_doubt)
    ImageView img_doubt;
    @BindView(R.id.img_wx)
    ImageView img_wx;
    @BindView(R.id.img_qq)
    ImageView img_qq;
    @BindView(R.id.img_wb)
    ImageView img_wb;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.btn_get_verifi)
    Button btn_get_verifi;
    @BindView(R.id.ed_phone_number)
    EditText ed_phone_number;
    @BindView(R.id.ed_verifi_code)
    EditText ed_verifi_code;
    @BindView(R.id.cb_agree)
    CheckBox cb_agree;
    @BindView(R.id.ed_invite)
    EditText ed_invite;
    @BindView(R.id.view_ed_invite)
    View view_ed_invite;
    @BindView(R.id.tv_agree)
    TextView tv_agree;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_login_by_other)
    ImageView img_login_by_other;
    @BindView(R.id.tv_login_tourist)
    TextView tv_login_tourist;
    @BindView(R.id.tv_show_debug)
    TextView tv_show_debug;
    /**
     * Built in initData, shown in doShareSdkLogin and dismissed in onComplete, onError and
     * onCancel, so initData must run before any social login button is handled.
     */
    private KProgressHUD kProgressHUD;
    /**
     * Holds the countdown subscription, assigned in onSubscribe; each new countdown overwrites it,
     * so onDestroy disposes only the most recent one.
     */
    private Disposable disposable;
    private Disposable permissionSubscribe;
    private Disposable btnLoginSubscribe;
    private Platform platform;
    /**
     * Countdown length in seconds; sendMessage takes count + 1 ticks, so the button shows 60 down
     * to 0.
     */
    final int count = 60;
    //定位声明类
    private AMapLocationClient mLocationClient;
    //定位参数设置类
    private AMapLocationClientOption mLocationClientOption;
    /**
     * Numbers listed here skip SMS verification when logging in, and they enable the login button
     * whatever the other fields hold.
     */
    private String[] mobileArr = {"13777777770", "13777777771", "13777777772", "13777777773", "13777777774", "13777777775", "13777777776", "13777777777", "13777777778", "13900000000"};
    /**
     * Stays empty until a successful location fix arrives, so a login sent earlier, or sent
     * without permission, carries an empty address.
     */
    private String registerAddress = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The debug label is shown only when Constant.showDebug is set, and its text reflects the
        // stored environment flag.
        if (Constant.showDebug) {
            tv_show_debug.setVisibility(View.VISIBLE);
            if (AccountPref.getIsDebug())
                tv_show_debug.setText("当前在测试环境，点击切换到正式环境");
            else
                tv_show_debug.setText("当前在正式环境，点击切换到测试环境");
        }
        mSwipeBackLayout.setEnableGesture(false);
        initRegisterBtn();
        // 地址参数申请
        permissionSubscribe = new RxPermissions(this).request(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    // Prevents a second client from being created if the consumer runs again.
                    if (null == mLocationClient) {
                        mLocationClient = new AMapLocationClient(LoginActivity.this);
                        //初始化AMapLocationClientOption对象
                        mLocationClientOption = new AMapLocationClientOption();
                        //设置定位监听
                        mLocationClient.setLocationListener(LoginActivity.this);
                        //设置定位参数
                        mLocationClientOption.setOnceLocation(true);
                        mLocationClientOption.setOnceLocationLatest(true);
                        // The options must be attached before startLocation, or the single-fix
                        // settings would not apply to this request.
                        mLocationClient.setLocationOption(mLocationClientOption);
                        mLocationClient.startLocation();//启动定位
                    }
                }
            }
        });

        // The HUD is cancellable, so the user can dismiss the spinner even while a third-party
        // login is still pending.
        kProgressHUD = KProgressHUD.create(this);
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("请稍候").setDetailsLabel("正在跳转").setCancellable(true)
                .setAnimationSpeed(2).setDimAmount(0.5f);

        InputManagerHelper.attachToActivity(this).bind(constraintLayout, btn_login).offset(16);
    }


    /**
     * combineLatest emits only after all four sources have emitted; the RxBinding streams emit
     * their current value on subscribe, so the button's enabled state is set immediately and then
     * on every change.
     */
    private void initRegisterBtn() {
        btnLoginSubscribe = io.reactivex.Observable.combineLatest(
                RxTextView.textChanges(ed_phone_number),
                RxTextView.textChanges(ed_verifi_code),
                RxTextView.textChanges(ed_invite),
                RxCompoundButton.checkedChanges(cb_agree),
                new Function4<CharSequence, CharSequence, CharSequence, Boolean, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence phoneNumber, CharSequence verifiCode, CharSequence invite, Boolean agreeIsChecked) throws Exception {
                        // This reads the EditText directly and does not trim it, so a listed
                        // number with a trailing space does not match; for example, "13900000000"
                        // enables the button with an empty code and the box unchecked.
                        if (Arrays.asList(mobileArr).contains(ed_phone_number.getText().toString()))
                            return true;

                        // Example: an 11-character phone, code "1" and the box checked gives true,
                        // while a 10-character phone gives false; the invite field is not part of
                        // the rule, and its stream only re-triggers the check.
                        return phoneNumber.length() > 10 && verifiCode.length() > 0 && agreeIsChecked;
                    }
                }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                btn_login.setEnabled(aBoolean);
            }
        });
    }

    @OnClick({R.id.btn_get_verifi, R.id.btn_login, R.id.img_qq, R.id.img_wx, R.id.img_wb, R.id.img_doubt,
            R.id.tv_login_tourist, R.id.tv_show_debug, R.id.tv_agree})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_verifi: {
                // Only the trimmed length is checked, exactly 11 characters, with no check on
                // digits; anything else shows the wrong-number toast without calling the SMS
                // service.
                if (ed_phone_number.getText().toString().trim().length() == 11)
                    SMSSDK.getInstance().getSmsCodeAsyn(ed_phone_number.getText().toString().trim(), "1", new SmscodeListener() {
                        @Override
                        public void getCodeSuccess(String s) {
                            // The countdown starts only after the SMS service reports success, so
                            // a failed send leaves the button enabled.
                            sendMessage();
                            Toast.makeText(mContext, "验证码发送成功，请注意查收短信", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void getCodeFail(int i, String s) {
                            Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
                        }
                    });
                else
                    Toast.makeText(mContext, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            }
            break;
            case R.id.btn_login: {
                // The phone is trimmed but the verification code is sent exactly as typed.
                String phone = ed_phone_number.getText().toString().trim();
                String verifiCode = ed_verifi_code.getText().toString();
                // mobileArr 中的号码跳过短信验证
                if (Arrays.asList(mobileArr).contains(phone))
                    doLogin(phone);
                else {
                    // For numbers not in the list, login waits for the SMS service to confirm the
                    // code, and doLogin runs from the success callback.
                    SMSSDK.getInstance().checkSmsCodeAsyn(phone, verifiCode, new SmscheckListener() {
                        @Override
                        public void checkCodeSuccess(String s) {
                            doLogin(phone);
                        }

                        @Override
                        public void checkCodeFail(final int i, String s) {
                            // Failure code 4015 shows the incorrect-code message; any other
                            // failure code shows the expired-code message.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (i == 4015)
                                        ToastTool.toast("验证码不正确");
                                    else
                                        ToastTool.toast("验证码失效");
                                }
                            });
                        }
                    });
                }
            }
            break;
            case R.id.img_doubt: {
                showPopTop();
            }
            break;
            case R.id.img_wx: {
                // Each social button stores its platform in the shared field before
                // doShareSdkLogin, which reads it.
                platform = ShareSDK.getPlatform(Wechat.NAME);
                doShareSdkLogin();
            }
            break;
            case R.id.img_wb: {
                platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                doShareSdkLogin();
            }
            break;
            case R.id.img_qq: {
                platform = ShareSDK.getPlatform(QQ.NAME);
                doShareSdkLogin();
            }
            break;
            case R.id.tv_agree: {
                ARouter.getInstance().build("/web/url")
                        .withString("webUrl", "http://share.site-host.example/statement.html")
                        .navigation();
            }
            break;
            case R.id.tv_show_debug: {
                // Flips the stored debug flag and then reads it back to pick the label, using the
                // same two texts as initData.
                AccountPref.saveIsDebug(!AccountPref.getIsDebug());
                if (AccountPref.getIsDebug())
                    tv_show_debug.setText("当前在测试环境，点击切换到正式环境");
                else
                    tv_show_debug.setText("当前在正式环境，点击切换到测试环境");

            }
            break;
            default:
                break;
        }
    }

    /**
     * Shows the HUD, clears any stored authorization, attaches a listener and calls showUser to
     * start authorization. The listener turns each outcome into a Message with what 1, 2 or 3 and
     * arg2 carrying the action code, and hands it to this activity through UIHandler.
     */
    private void doShareSdkLogin() {
        kProgressHUD.show();
        // Removing a valid stored account makes every tap go through authorization again instead
        // of reusing the previous login.
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
        platform.SSOSetting(false);  //设置false表示使用SSO授权方式
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Message msg = new Message();
                msg.what = 1;
                msg.arg2 = i;
                // handleMessage unpacks this array by index, so the platform must stay first and
                // the data map second.
                msg.obj = new Object[]{platform, hashMap};
                UIHandler.sendMessage(msg, LoginActivity.this);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Message msg = new Message();
                msg.what = 2;
                msg.arg2 = i;
                // Uses the same layout as completion: index 0 holds the platform and index 1 the
                // throwable.
                msg.obj = new Object[]{platform, throwable};
                UIHandler.sendMessage(msg, LoginActivity.this);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Message msg = new Message();
                msg.what = 3;
                msg.arg2 = i;
                // Cancel stores the bare platform, not an array, and handleMessage case 3 casts
                // obj directly.
                msg.obj = platform;
                UIHandler.sendMessage(msg, LoginActivity.this);
            }
        });
        if (null != platform)
            platform.showUser(null);
    }

    /**
     * interval(0, 1s) emits 0, 1, 2 and so on, with the first tick immediate; take(61) stops after
     * 60, and the map turns each tick into count - tick, giving 60, 59 … 0. The button is disabled
     * and turned black on subscribe, and onComplete restores it.
     */
    private void sendMessage() {

        Observer<Long> observer = new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                // Shows the remaining seconds; the final "0秒" is replaced at once by onComplete.
                btn_get_verifi.setText(aLong + "秒");
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // Guards the view reference before restoring the button's color, enabled state and
                // text.
                if (null != btn_get_verifi) {
                    btn_get_verifi.setTextColor(ContextCompat.getColor
                            (LoginActivity.this, R.color.select_cyan));
                    btn_get_verifi.setEnabled(true);
                    btn_get_verifi.setText("获取验证码");
                }
            }
        };
        Observable.interval(0, 1, TimeUnit.SECONDS).take(count + 1).map(new Function<Long, Long>() {
            @Override
            public Long apply(Long aLong) throws Exception {
                return count - aLong;
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                btn_get_verifi.setEnabled(false);
                btn_get_verifi.setTextColor(Color.BLACK);
            }
        }).subscribe(observer);
    }

    public void onComplete(final Platform platform, int i, HashMap<String, Object> hashMap) {
        // Despite the variable name, this holds the platform name, which doLogin sends together
        // with the platform's user id.
        final String registrationID = platform.getDb().getPlatformNname();
        final String userID = platform.getDb().getUserId();
        kProgressHUD.dismiss();
        doLogin(registrationID, userID);
    }

    /**
     * Sends a third-party login with an empty phone, the platform name, the user id and
     * registerAddress. An enabled user is logged in; any other user is saved and sent to the
     * registration process route.
     */
    private void doLogin(final String platformName, final String userID) {
        LoginReq userTelReq = new LoginReq("", platformName, userID, registerAddress);
        Map map = Model2JsonTool.Model2Json(userTelReq);
        HttpManager.getInstance().toLogin(map, new LoadingObserver<User>(this, new OnResultCallBack<User>() {
            @Override
            public void onSuccess(User user, String token, int userId, String account) {
                if (user.isF_EnabledMark())
                    LoginHelper.login(LoginActivity.this, user, account);
                else {
                    LoginHelper.saveUserInfo(LoginActivity.this, user, account);
                    ARouter.getInstance().build("/main/register/process").navigation();
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Error code "0003" opens the bind-phone route, passing the platform name and user
                // id; every other error only shows the server message.
                if (code.equals("0003"))
                    ARouter.getInstance().build("/register/bind_phone").withString("platform", platformName).withString("userID", userID).navigation();
                else
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Sends a phone login with the trimmed invite code and registerAddress, and handles success in
     * the same way as the third-party version.
     */
    private void doLogin(String phone) {
        LoginReq userTelReq = new LoginReq(phone, ed_invite.getText().toString().trim(), registerAddress);
        Map map = Model2JsonTool.Model2Json(userTelReq);
        HttpManager.getInstance().toLogin(map, new LoadingObserver<User>(this, new OnResultCallBack<User>() {
            @Override
            public void onSuccess(User user, String token, int userId, String account) {
                if (user.isF_EnabledMark())
                    LoginHelper.login(LoginActivity.this, user, account);
                else {
                    LoginHelper.saveUserInfo(LoginActivity.this, user, account);
                    ARouter.getInstance().build("/main/register/process").navigation();
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Codes "0005", "0006" and "0007" get fixed invite-code messages (invite code does
                // not exist, already used, and please enter one); any other code shows the
                // server's message.
                if (code.equals("0005"))
                    Toast.makeText(mContext, "邀请码不存在", Toast.LENGTH_SHORT).show();
                else if (code.equals("0006"))
                    Toast.makeText(mContext, "邀请码已使用", Toast.LENGTH_SHORT).show();
                else if (code.equals("0007"))
                    Toast.makeText(mContext, "请输入邀请码", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    private void showPopTop() {
        // Closes the keyboard opened from the invite field before the popup appears.
        KeyboardUtils.closeKeybord(ed_invite, this);
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(R.layout.pop_layout2)
                .enableBackgroundDark(true)
                .create();
        // Opens the help popup below img_doubt, shifted 100 pixels to the right.
        customPopWindow.showAsDropDown(img_doubt, 100, 0);

    }

    /**
     * Shows the throwable's message and dismisses the HUD opened in doShareSdkLogin.
     */
    public void onError(Platform platform, int i, Throwable throwable) {
        Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
        kProgressHUD.dismiss();
    }

    public void onCancel(Platform platform, int i) {
        Toast.makeText(this, "取消登录", Toast.LENGTH_SHORT).show();
        kProgressHUD.dismiss();
    }

    /**
     * Runs the social-login callbacks on the UI thread through UIHandler; message codes other than
     * 1 to 3 are ignored, and the method always returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // 成功
                Object[] completeData = (Object[]) msg.obj;
                onComplete((Platform) completeData[0], msg.arg2, (HashMap<String, Object>) completeData[1]);
            }
            break;
            case 2: {
                // 失败
                Object[] errorData = (Object[]) msg.obj;
                onError((Platform) errorData[0], msg.arg2, (Throwable) errorData[1]);
            }
            break;
            case 3: {
                // 取消
                onCancel((Platform) msg.obj, msg.arg2);
            }
            break;
        }
        return false;
    }

    /**
     * Asks the server for the "android" app info; a check status of "0" shows the tourist login
     * entry, and any other value hides it. Errors leave the entry as it is.
     */
    private void getAppInfo() {
        AppInfoEntity appInfoEntity = new AppInfoEntity("android");
        Map map = Model2JsonTool.Model2Json(appInfoEntity);
        HttpManager.getInstance().getAppInfo(map, new ProgressObserver<AppInfo>(this, new OnResultCallBack<AppInfo>() {
            @Override
            public void onSuccess(AppInfo appInfo, String token, int userId, String account) {
                if (appInfo.getCheckstatus().equals("0"))
                    tv_login_tourist.setVisibility(View.VISIBLE);
                else
                    tv_login_tourist.setVisibility(View.GONE);
            }

            @Override
            public void onError(String code, String msg) {

            }
        }));
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each subscription is disposed only when it exists and is still live, because any of them
        // may never have been created.
        if (null != disposable && !disposable.isDisposed())
            disposable.dispose();
        if (null != permissionSubscribe && !permissionSubscribe.isDisposed())
            permissionSubscribe.dispose();
        if (null != btnLoginSubscribe && !btnLoginSubscribe.isDisposed())
            btnLoginSubscribe.dispose();
        // 未授予定位权限时定位客户端不会被创建
        if (null != mLocationClient)
            mLocationClient.onDestroy();
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (null != aMapLocation) {
            // An error code of 0 marks a successful fix; only then is the address stored for the
            // next login request, and every other code is logged with its error info.
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                aMapLocation.getLocationType();//获取当前定位结果来源
                Logger.d("loacl" + aMapLocation.getCity() + aMapLocation.getAdCode());
                registerAddress = aMapLocation.getAddress();
            } else {
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

}
