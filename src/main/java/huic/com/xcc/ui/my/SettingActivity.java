/*
 * Drives the settings screen: it toggles push delivery, clears the cache in the background, runs
 * an update check behind a storage permission prompt, logs out, and binds third-party accounts.
 * Binding runs through the platform field. A click stores a ShareSDK Platform, and doShareSdkLogin
 * authorizes with it. Its listener turns each SDK callback into a Message sent through UIHandler,
 * and handleMessage unpacks it into onComplete, onError or onCancel. onComplete sends the returned
 * id to the server in doLogin. getUserInfo and doLogin both set the three binding rows from a User
 * response, and doLogin also saves the session in AccountPref and posts the User on EventBus.
 */
package huic.com.xcc.ui.my;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.mob.pushsdk.MobPush;
import com.mob.tools.utils.UIHandler;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.beta.Beta;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.entity.User;
import huic.com.xcc.entity.request.LoginEntity;
import huic.com.xcc.entity.request.UpdateUserInfo;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.LoadingObserver;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.ui.auth.help.LoginHelper;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.DeviceInfoUtils;
import huic.com.xcc.utils.FileUtils;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StatusBarUtil;
import huic.com.xcc.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置页面
 */
@Route(path = "/mine/setting")
public class SettingActivity extends BaseSupportActivity implements Handler.Callback{
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.stv_push)
    SuperTextView stvPush;
    @BindView(R.id.stv_clear)
    SuperTextView stvClear;
    @BindView(R.id.stv_advice)
    SuperTextView stvAdvice;
    @BindView(R.id.stv_update)
    SuperTextView stvUpdate;
    @BindView(R.id.stv_about)
    SuperTextView stvAbout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_issue)
    TextView tvIssue;
    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;
    @BindView(R.id.stv_weixin)
    SuperTextView stvWeixin;
    @BindView(R.id.stv_qq)
    SuperTextView stvQq;
    @BindView(R.id.stv_weibo)
    SuperTextView stvWeibo;
    /**
     * Spinner shown during the cache clear and third-party authorization. It is created in
     * initData, so it is null until then.
     */
    private KProgressHUD kProgressHUD;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setPaddingSmart(this, linTitle);
        tvIssue.setVisibility(View.INVISIBLE);
        tvTitle.setText("设置");

        // Cancellable means the back key can dismiss the spinner. Only the indicator goes away;
        // the cache clear or authorization keeps running.
        kProgressHUD = KProgressHUD.create(this);
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setBackgroundColor(mContext.getResources().getColor(R.color.colorDivision))
                .setCancellable(true);
        // Fetches the bound-account state so the three binding rows get their initial labels.
        getUserInfo();
        stvUpdate.setRightString("当前版本1.4.1");
        // The saved preference is applied before the listener is attached, so restoring the switch
        // does not fire the listener and repeat the push calls below.
        stvPush.setSwitchIsChecked(AccountPref.getIsOpenPush(this));
        stvPush.setSwitchCheckedChangeListener(new SuperTextView.OnSwitchCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The choice is saved first, so the preference follows the switch whichever push
                // channel is active.
                AccountPref.saveIsOpenPush(SettingActivity.this, isChecked);
                if (isChecked){
                    // Only one push channel is driven: MobPush when isNativePush() is true, JPush
                    // otherwise. Each call is guarded by the stopped state, so a start or stop is
                    // issued only when it would change that state.
                    if (DeviceInfoUtils.isNativePush()) {
                        if (MobPush.isPushStopped()) {
                            MobPush.restartPush();
                        }
                    } else {
                        if (JPushInterface.isPushStopped(getApplicationContext())) {
                            JPushInterface.resumePush(getApplicationContext());
                        }
                    }
                }else {
                    if (DeviceInfoUtils.isNativePush()) {
                        if (!MobPush.isPushStopped()) {
                            MobPush.stopPush();
                        }
                    }else {
                        if (!JPushInterface.isPushStopped(getApplicationContext())) {
                            JPushInterface.stopPush(getApplicationContext());
                        }
                    }
                }
            }
        });
        // Shows the current cache size on the clear row; the same call refreshes the label after a
        // clear.
        stvClear.setRightString(FileUtils.getCacheSize(this));
    }

    @OnClick({R.id.img_back, R.id.stv_clear, R.id.stv_weixin, R.id.stv_qq,
            R.id.stv_weibo, R.id.stv_update, R.id.stv_about, R.id.stv_advice,
            R.id.tv_login_out, R.id.lin_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.stv_clear:
                // The spinner is shown on the main thread before the work is scheduled on an io
                // thread.
                kProgressHUD.show();
                // The chain is disposed when the activity stops, so a clear that finishes after
                // STOP leaves the spinner and label as they were. The emitter sends a single
                // onNext and never completes, so that value is the only signal the subscriber
                // gets.
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        // Runs on an io thread: it deletes the cache files, then measures again,
                        // so the label shows what actually remains rather than assuming zero.
                        FileUtils.deleteCacheDirFile(mContext);
                        emitter.onNext(FileUtils.getCacheSize(mContext));
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycle.<String>bind(this).disposeObservableWhen(LifecycleEvent.STOP))
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                // Guarded because the user may have cancelled the spinner while
                                // the files were being deleted.
                                if (kProgressHUD.isShowing()){
                                    kProgressHUD.dismiss();
                                }
                                Toast.makeText(mContext, "清除缓存成功", Toast.LENGTH_SHORT).show();
                                stvClear.setRightString(s);
                            }
                        });
                break;
            case R.id.stv_update:
                // requestEach emits one Permission per requested permission, here exactly one,
                // carrying the granted and shouldShowRequestPermissionRationale flags.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(permission -> {
                            // There are three outcomes. If granted, the Bugly update check runs.
                            // If denied while a rationale may still be shown, a dialog offers one
                            // more request. If denied with no rationale allowed, only system
                            // settings can change it, so a toast says so.
                            if (permission.granted){
                                Beta.checkUpgrade();
                            }else if (permission.shouldShowRequestPermissionRationale){
                                new AlertDialog.Builder(SettingActivity.this)
                                .setTitle("提示")
                                        .setMessage("未获取到存储空间读写权限将无法完成更新")
                                        .setNegativeButton("仍然拒绝", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .setPositiveButton("授予权限", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The retry asks once more and ends there. A grant
                                                // starts the update check, and either kind of denial
                                                // ends in the same toast, with no further dialog.
                                                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                        .subscribe(retryPermission -> {
                                                            if (retryPermission.granted){
                                                                Beta.checkUpgrade();
                                                            }else if (retryPermission.shouldShowRequestPermissionRationale){
                                                                Toast.makeText(mContext, "获取存储空间读写权限失败", Toast.LENGTH_SHORT).show();
                                                            }else {
                                                                Toast.makeText(mContext, "获取存储空间读写权限失败", Toast.LENGTH_SHORT).show();
                                                            }
                                                        });
                                            }
                                        })
                                .create()
                                .show();
                            }else {
                                Toast.makeText(mContext, "获取存储空间读写权限失败，请尝试在设置中打开该权限", Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            case R.id.stv_about:
                // Navigates by ARouter path, so the target screen is resolved from route
                // registration rather than by class.
                ARouter.getInstance().build("/setting/about_us").navigation();
                break;
            case R.id.tv_login_out:
                // Logout runs only from the confirm button of the popup.
                XPopup.get(this)
                        .asConfirm(null,"确认退出登录状态？",new OnConfirmListener() {
                            @Override
                            public void onConfirm(String s) {
                                LoginHelper.loginOut(SettingActivity.this, "已退出登录");
                            }
                        }).show();
                break;
            case R.id.stv_weixin:
                // The platform field must be set before doShareSdkLogin(). That method reads the
                // field.
                platform = ShareSDK.getPlatform(Wechat.NAME);
                doShareSdkLogin();
                break;
            case R.id.stv_qq:
                platform = ShareSDK.getPlatform(QQ.NAME);
                doShareSdkLogin();
                break;
            case R.id.stv_weibo:
                platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                doShareSdkLogin();
                break;
        }
    }

    /**
     * Sends the saved account and hToken to getMyInfo. For each of the three accounts, a non-empty
     * uuid disables its row so it cannot be bound again. An empty uuid labels the row for binding
     * and leaves its enabled state unchanged.
     */
    private void getUserInfo() {
        UpdateUserInfo updateUserInfo = new UpdateUserInfo(AccountPref.getUserAccount(this), AccountPref.getHToken(this));
        Map stringRequestBodyMap = Model2JsonTool.Model2Json(updateUserInfo);
        HttpManager.getInstance().getMyInfo(stringRequestBodyMap, new ProgressObserver(this, new OnResultCallBack<User>() {
            @Override
            public void onSuccess(User response, String message, int status, String hToken) {
                String qqAuth = response.getUuid_qq();
                // The response fields map to rows as uuid_wx to stvWeixin, uuid_qq to stvQq and
                // uuid_xl to stvWeibo; doLogin uses the same mapping.
                String wxAuth = response.getUuid_wx();
                String weiAuth = response.getUuid_xl();
                if (StringUtil.isNotNullOrEmpty(wxAuth)) {
                    stvWeixin.setEnabled(false);
                    stvWeixin.setRightString("已绑定");
                } else {
                    stvWeixin.setRightString("去绑定");
                }
                if (StringUtil.isNotNullOrEmpty(qqAuth)) {
                    stvQq.setEnabled(false);
                    stvQq.setRightString("已绑定");
                } else {
                    stvQq.setRightString("去绑定");
                }
                if (StringUtil.isNotNullOrEmpty(weiAuth)) {
                    stvWeibo.setEnabled(false);
                    stvWeibo.setRightString("已绑定");
                } else {
                    stvWeibo.setRightString("去绑定");
                }
            }

            @Override
            public void onError(String errorCode, String message) {

            }
        }));
    }

    /**
     * Holds the platform most recently chosen. The result handlers receive the instance passed to
     * the SDK callbacks, not this field.
     */
    private Platform platform;

    /**
     * 第三方登录
     */
    private void doShareSdkLogin() {
        // The spinner stays up until handleMessage routes a result to onComplete, onError or
        // onCancel, each of which dismisses it.
        kProgressHUD.show();
        // Any existing valid authorization is removed first, so each click makes the user
        // authorize again rather than reusing a stored one.
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
        platform.SSOSetting(false);
        // SDK callbacks are forwarded as messages through UIHandler to handleMessage. what is 1
        // for complete, 2 for error and 3 for cancel. arg2 carries the action, and obj carries the
        // platform with the payload.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int why, HashMap<String, Object> hashMap) {
                Message msg = new Message();
                msg.what = 1;
                msg.arg2 = why;
                // The platform and the result map are packed into an Object[] in this order, and
                // handleMessage reads them back by index 0 and 1, so both places must agree.
                msg.obj = new Object[]{platform, hashMap};
                UIHandler.sendMessage(msg, SettingActivity.this);
            }

            @Override
            public void onError(Platform platform, int why, Throwable throwable) {
                Message msg = new Message();
                msg.what = 2;
                msg.arg2 = why;
                msg.obj = new Object[]{platform, throwable};
                UIHandler.sendMessage(msg, SettingActivity.this);
            }

            @Override
            public void onCancel(Platform platform, int why) {
                Message msg = new Message();
                msg.what = 3;
                msg.arg2 = why;
                // A cancel has no payload, so obj is the Platform itself, not an array, and
                // handleMessage casts it directly.
                msg.obj = platform;
                UIHandler.sendMessage(msg, SettingActivity.this);
            }
        });
        if (platform != null) {
            // showUser(null) starts the authorize-and-fetch-user flow for the current account; its
            // outcome arrives only through the listener set above.
            platform.showUser(null);
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        // Cases 1 and 2 unpack the two-element array, and case 3 takes obj as the Platform; any
        // other what value falls through with no effect.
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

    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        Logger.d(platform.getDb().exportData());
        // The platform name and user id are read from the platform's stored data, not from res,
        // and these two values are what doLogin sends to the server.
        String platformName = platform.getDb().getPlatformNname();
        String openId = platform.getDb().getUserId();
        // The spinner is dismissed before doLogin starts its network request.
        kProgressHUD.dismiss();
        doLogin(platformName, openId);
    }

    public void onError(Platform platform, int action, Throwable error) {
        // Logs the error message together with the platform's stored data, and shows the same
        // message to the user.
        Logger.e(error.getMessage(), platform.getDb().exportData());
        Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_SHORT).show();
        kProgressHUD.dismiss();
    }

    public void onCancel(Platform platform, int action) {
        Logger.d(platform.getDb().exportData());
        Toast.makeText(this, "取消登录", Toast.LENGTH_SHORT).show();
        kProgressHUD.dismiss();
    }

    private void doLogin(String platformName, String openId) {
        // The request carries the saved account plus the platform name and open id; the fourth
        // constructor argument is an empty string.
        LoginEntity loginEntity = new LoginEntity(AccountPref.getUserAccount(this), platformName, openId, "");
        Map stringRequestBodyMap = Model2JsonTool.Model2Json(loginEntity);
        HttpManager.getInstance().toLogin(stringRequestBodyMap, new LoadingObserver(this, new OnResultCallBack<User>() {
            @Override
            public void onSuccess(User response, String message, int status, String hToken) {
                String qqAuth = response.getUuid_qq();
                String wxAuth = response.getUuid_wx();
                String weiAuth = response.getUuid_xl();
                // Applies the same row update as getUserInfo, now from the server's response after
                // binding, so the row just bound becomes disabled and reads as bound.
                if (StringUtil.isNotNullOrEmpty(wxAuth)) {
                    stvWeixin.setEnabled(false);
                    stvWeixin.setRightString("已绑定");
                } else {
                    stvWeixin.setRightString("去绑定");
                }
                if (StringUtil.isNotNullOrEmpty(qqAuth)) {
                    stvQq.setEnabled(false);
                    stvQq.setRightString("已绑定");
                } else {
                    stvQq.setRightString("去绑定");
                }
                if (StringUtil.isNotNullOrEmpty(weiAuth)) {
                    stvWeibo.setEnabled(false);
                    stvWeibo.setRightString("已绑定");
                } else {
                    stvWeibo.setRightString("去绑定");
                }
                // The response replaces the saved session: hToken, account, user id, nickname,
                // head icon and invite code are overwritten and the login flag is set, so later
                // requests use the hToken returned here.
                AccountPref.saveHToken(SettingActivity.this, hToken);
                AccountPref.saveUserAccount(SettingActivity.this, response.getMobile());
                AccountPref.saveUserId(SettingActivity.this, response.getF_Id());
                AccountPref.saveIsLogin(SettingActivity.this, true);
                AccountPref.saveNickName(SettingActivity.this, response.getNickname());
                AccountPref.saveHeadIcon(SettingActivity.this, response.getHeadpic());
                AccountPref.saveInviteCode(response.getPromocode());
                // Posts the User on EventBus so that subscribers to User elsewhere in the app can
                // refresh.
                EventBus.getDefault().post(response);
            }

            @Override
            public void onError(String errorCode, String message) {
                // Shows the server's message as it is; the binding rows keep their previous
                // labels.
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
