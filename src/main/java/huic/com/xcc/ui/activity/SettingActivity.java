/*
 * Runs the settings screen for the logged-in user. The screen shows which social accounts (WeChat,
 * QQ, Weibo) are linked, links a new one through ShareSDK authorization, toggles JPush delivery,
 * checks for updates through Bugly once storage permission is granted, and handles logout and the
 * about page. initData fetches the user's info to label the three bind rows. Tapping a bind row
 * stores the chosen platform and calls doShareSdkLogin. The SDK listener packs each outcome into a
 * Message and hands it to handleMessage, which unpacks it into onComplete, onError or onCancel.
 * onComplete passes the platform name and user id to doLogin, whose success relabels the rows,
 * rewrites the stored account data and posts the user on EventBus.
 */
package huic.com.xcc.ui.activity;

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
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.kaopiz.kprogresshud.KProgressHUD;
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
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.LoginOutUtil;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/mine/setting")
public class SettingActivity extends BaseSupportActivity implements Handler.Callback {

    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.stv_weibo)
    SuperTextView stvWeibo;
    @BindView(R.id.stv_weixin)
    SuperTextView stvWeixin;
    @BindView(R.id.stv_qq)
    SuperTextView stvQq;
    @BindView(R.id.stv_push)
    SuperTextView stvPush;
    @BindView(R.id.stv_clear)
    SuperTextView stvClear;
    @BindView(R.id.stv_update)
    SuperTextView stvUpdate;
    @BindView(R.id.stv_advice)
    SuperTextView stvAdvice;
    @BindView(R.id.stv_about)
    SuperTextView stvAbout;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_issue)
    TextView tvIssue;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;

    /**
     * The platform chosen by the last tap on a bind row. handleMessage passes on the platform from
     * the SDK callback, carried in the message, not this field.
     */
    private Platform platform;
    /**
     * Built once in initData. doShareSdkLogin shows it, and each of the three SDK outcomes
     * (onComplete, onError, onCancel) dismisses it. Because it is cancellable, the user can also
     * close it by pressing back.
     */
    private KProgressHUD kProgressHUD;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setPaddingSmart(this, linearLayout);
        tvIssue.setVisibility(View.INVISIBLE);
        tvTitle.setText("设置");
        // The HUD must exist before any bind row is tapped, because doShareSdkLogin calls show on
        // it without a null check.
        kProgressHUD = KProgressHUD.create(this);
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setBackgroundColor(mContext.getResources().getColor(R.color.colorDivision)).setCancellable(true);
        // The request is asynchronous, so the bind rows keep their layout text until the response
        // arrives.
        getUserInfo();
        // The stored value is applied before the listener is attached, so restoring the switch
        // does not fire the listener or touch JPush.
        stvPush.setSwitchIsChecked(AccountPref.getIsOpenPush(this));
        stvPush.setSwitchCheckedChangeListener(new SuperTextView.OnSwitchCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The preference is saved first. The SDK is only resumed or stopped when its
                // current state differs from the switch, so turning push on while it already runs
                // does nothing more.
                AccountPref.saveIsOpenPush(SettingActivity.this, isChecked);

                if (isChecked) {
                    if (JPushInterface.isPushStopped(getApplicationContext()))
                        JPushInterface.resumePush(SettingActivity.this);
                } else {
                    if (!JPushInterface.isPushStopped(getApplicationContext()))
                        JPushInterface.stopPush(getApplicationContext());
                }
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.tv_login_out, R.id.img_back, R.id.lin_title, R.id.stv_weibo, R.id.stv_weixin, R.id.stv_qq, R.id.stv_clear, R.id.stv_update, R.id.stv_advice, R.id.stv_about})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login_out:
                // Logout runs only after the positive button. LoginOutUtil receives the text to
                // show once the user is logged out.
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("确认退出登录状态")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("退出登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                LoginOutUtil.toLoginOut(SettingActivity.this, "已退出登录");
                            }
                        })
                        .create()
                        .show();
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.lin_title:
                break;
            case R.id.stv_weibo:
                // Each bind row sets the platform field before calling doShareSdkLogin, which
                // reads that field rather than taking a parameter.
                platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                doShareSdkLogin();
                break;
            case R.id.stv_weixin:
                platform = ShareSDK.getPlatform(Wechat.NAME);
                doShareSdkLogin();
                break;
            case R.id.stv_qq:
                platform = ShareSDK.getPlatform(QQ.NAME);
                doShareSdkLogin();
                break;
            case R.id.stv_clear:
                break;
            case R.id.stv_update:
                // 获取存储权限，否则提示
                SettingActivity activity = this;
                RxPermissions permissions = new RxPermissions(this);
                // requestEach reports the result for the one permission with three cases. If
                // granted, the update check runs. If denied but Android still allows asking, a
                // dialog explains and offers a second request. If denied with no rationale allowed
                // (the user chose not to be asked again), a toast points the user to system
                // settings.
                permissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                    if (permission.granted) {
                        Beta.checkUpgrade();
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        new AlertDialog.Builder(activity)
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
                                        // This is the second and last request. Any result other
                                        // than a grant ends in the same failure toast.
                                        permissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(it -> {
                                            if (it.granted) {
                                                Beta.checkUpgrade();
                                            } else if (it.shouldShowRequestPermissionRationale) {
                                                Toast.makeText(activity.mContext, "获取存储空间读写权限失败", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(activity.mContext, "获取存储空间读写权限失败", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                })
                                .create()
                                .show();
                    } else {
                        Toast.makeText(activity.mContext, "获取存储空间读写权限失败，请尝试在设置中打开该权限", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.stv_advice:
                break;
            case R.id.stv_about:
                ARouter.getInstance().build("/setting/about_us").navigation();
                break;
        }
    }

    /**
     * Sends the stored account and token to fetch the current user. In the response, each non-null
     * uuid marks its row as bound and disables it. A null uuid labels the row as unbound and
     * leaves its enabled state as it is.
     */
    private void getUserInfo() {
        Map map = Model2JsonTool.Model2Json(new UpdateUserInfo(AccountPref.getUserAccount(this), AccountPref.getHToken(this)));
        HttpManager.getInstance().getMyInfo(map, new ProgressObserver<User>(this, new OnResultCallBack<User>() {
            @Override
            public void onSuccess(User data, String code, int count, String msg) {
                String qq = data.getUuid_qq();
                String wx = data.getUuid_wx();
                String xl = data.getUuid_xl();

                if (wx != null) {
                    stvWeixin.setEnabled(false);
                    stvWeixin.setRightString("已绑定");
                } else {
                    stvWeixin.setRightString("去绑定");
                }
                if (qq != null) {
                    stvQq.setEnabled(false);
                    stvQq.setRightString("已绑定");
                } else {
                    stvQq.setRightString("去绑定");
                }
                if (xl != null) {
                    stvWeibo.setEnabled(false);
                    stvWeibo.setRightString("已绑定");
                } else {
                    stvWeibo.setRightString("去绑定");
                }
            }

            @Override
            public void onError(String code, String msg) {

            }
        }));
    }

    /**
     * Precondition: the platform field was set by onClick. An existing valid authorization is
     * removed first, so the user goes through authorization again instead of the cached account
     * being reused. The listener does not touch views itself; it forwards every result through
     * UIHandler to this activity's handleMessage.
     */
    private void doShareSdkLogin() {
        kProgressHUD.show();

        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
        platform.SSOSetting(false);
        platform.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onComplete(Platform platform, int action,
                                   HashMap<String, Object> hashMap) {
                // Message codes are 1 for complete, 2 for error and 3 for cancel. arg2 holds the
                // action and obj the platform with the payload. handleMessage must use the same
                // codes and casts.
                Message msg = new Message();
                msg.what = 1;
                msg.arg2 = action;
                msg.obj = new Object[]{platform, hashMap};
                UIHandler.sendMessage(msg, SettingActivity.this);
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                Message msg = new Message();
                msg.what = 2;
                msg.arg2 = action;
                msg.obj = new Object[]{platform, throwable};
                UIHandler.sendMessage(msg, SettingActivity.this);
            }

            @Override
            public void onCancel(Platform platform, int action) {
                Message msg = new Message();
                msg.what = 3;
                msg.arg2 = action;
                msg.obj = platform;
                UIHandler.sendMessage(msg, SettingActivity.this);
            }
        });
        if (platform != null) {
            // showUser(null) starts authorization and requests the authorizing user's own profile;
            // the listener above receives the result.
            platform.showUser(null);
        }
    }

    /**
     * Unpacks messages using the codes set in doShareSdkLogin. For codes 1 and 2, obj is a
     * two-element array; for code 3, it is the Platform itself. Any other code is ignored.
     * Returning false tells the Handler.Callback contract that the message was not fully consumed
     * here.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // 成功
                onComplete((Platform) ((Object[]) msg.obj)[0], msg.arg2, (HashMap<String, Object>) ((Object[]) msg.obj)[1]);
            }
            break;
            case 2: {
                // 失败
                onError((Platform) ((Object[]) msg.obj)[0], msg.arg2, (Throwable) ((Object[]) msg.obj)[1]);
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
     * Reads the platform name and the platform's user id from the local PlatformDb instead of the
     * hashMap payload. It hides the HUD, then sends both values to doLogin, where the user id
     * becomes the uuid to bind.
     */
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        PlatformDb platformDb = platform.getDb();
        Logger.d(platformDb.getPlatformNname());

        //获取各种信息
        String platformName = platformDb.getPlatformNname();
        String openId = platformDb.getUserId();

        kProgressHUD.dismiss();

        doLogin(platformName, openId);
    }

    /**
     * Logs the error message together with the platform's exported data, shows the message to the
     * user and hides the HUD.
     */
    public void onError(Platform platform, int i, Throwable throwable) {
        Logger.e(throwable.getMessage(), platform.getDb().exportData());
        Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
        kProgressHUD.dismiss();
    }

    public void onCancel(Platform platform, int i) {
        Logger.d(platform.getDb().exportData());
        Toast.makeText(this, "取消登录", Toast.LENGTH_SHORT).show();
        kProgressHUD.dismiss();
    }

    /**
     * Sends the stored account, platform name and uuid, plus an empty fourth value, to the login
     * endpoint. The fourth callback argument is treated as the new token here. The bind rows
     * follow the same bound/unbound rule as getUserInfo.
     */
    private void doLogin(String platformName, String uuid) {
        Map map = Model2JsonTool.Model2Json(new LoginEntity(AccountPref.getUserAccount(this), platformName, uuid, ""));
        HttpManager.getInstance().toLogin(map, new LoadingObserver<User>(this, new OnResultCallBack<User>() {
            @Override
            public void onSuccess(User data, String code, int count, String token) {

                String qq = data.getUuid_qq();
                String wx = data.getUuid_wx();
                String xl = data.getUuid_xl();

                if (wx != null) {
                    stvWeixin.setEnabled(false);
                    stvWeixin.setRightString("已绑定");
                } else {
                    stvWeixin.setRightString("去绑定");
                }
                if (qq != null) {
                    stvQq.setEnabled(false);
                    stvQq.setRightString("已绑定");
                } else {
                    stvQq.setRightString("去绑定");
                }
                if (xl != null) {
                    stvWeibo.setEnabled(false);
                    stvWeibo.setRightString("已绑定");
                } else {
                    stvWeibo.setRightString("去绑定");
                }
                // The stored token, account, user id, login flag, nickname and head icon are all
                // overwritten from the response. The User is then posted so EventBus subscribers
                // receive the refreshed account.
                AccountPref.saveHToken(SettingActivity.this, token);
                AccountPref.saveUserAccount(SettingActivity.this, data.getMobile());
                AccountPref.saveUserId(SettingActivity.this, data.getF_CreatorUserId());
                AccountPref.saveIsLogin(SettingActivity.this, true);
                AccountPref.saveNickName(SettingActivity.this, data.getNickname());
                AccountPref.saveHeadIcon(SettingActivity.this, data.getHeadpic());

                EventBus.getDefault().post(data);
            }

            @Override
            public void onError(String code, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
