/*
 * Keeps the session stored in AccountPref in step with login state. login stores the user's fields
 * and token, resumes push, binds the mobile number as alias, posts the user as a sticky EventBus
 * event and opens the main index. loginOut clears those fields, swaps the sticky user for an empty
 * User, stops push and restarts at the login route. DeviceInfoUtils.isNativePush() picks MobPush
 * or JPush on every call.
 */
package huic.com.xcc.ui.auth.help;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mob.pushsdk.MobPush;

import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.entity.User;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.DeviceInfoUtils;
import huic.com.xcc.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class LoginHelper {
    /**
     * 处理token失效问题
     */
    public static void loginOut(Context context) {
        loginOut(context, null);
    }

    /**
     * 处理token失效问题
     */
    public static void loginOut(Context context, String msg) {
        // A caller's message gets a long toast, while null falls back to a fixed expired-session
        // notice shown briefly.
        if (msg != null) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, "您的登录状态失效，请重新登录", Toast.LENGTH_SHORT).show();
        }
        AccountPref.saveIsLogin(context.getApplicationContext(), false);
        AccountPref.saveHToken(context.getApplicationContext(), "");

        AccountPref.saveUserAccount(context.getApplicationContext(), "");
        AccountPref.saveUserId(context.getApplicationContext(), "");
        // The nickname falls back to the sign-up/login label instead of an empty string.
        AccountPref.saveNickName(context.getApplicationContext(), "注册/登录");
        AccountPref.saveHeadIcon(context.getApplicationContext(), "");
        AccountPref.saveIsOpenPush(context.getApplicationContext(), false);
        AccountPref.saveUserRoleName("");
        AccountPref.saveUserRoleCode("");

        // 退出登录
        EventBus.getDefault().removeStickyEvent(User.class);
        // Removing the sticky User first keeps later subscribers from receiving the old account,
        // and the empty User then reaches the subscribers already registered.
        EventBus.getDefault().post(new User());

        // 解绑
        if (DeviceInfoUtils.isNativePush()) {
            if (!MobPush.isPushStopped()) {
                MobPush.stopPush();
            }
        } else {
            if (!JPushInterface.isPushStopped(context.getApplicationContext())) {
                JPushInterface.stopPush(context.getApplicationContext());
            }
        }

        // 页面跳转
        ARouter.getInstance().build("/main/login")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }

    /**
     * 登陸成功
     */
    public static void login(Context context, User user, String token) {
        // The token is stored first, and the rest of the work is shared with the overload that
        // leaves the stored token unchanged.
        AccountPref.saveHToken(context.getApplicationContext(), token);
        login(context, user);
    }

    /**
     * 登陸成功
     */
    public static void login(Context context, User data) {
        AccountPref.saveUserAccount(context.getApplicationContext(), data.getMobile());
        AccountPref.saveUserId(context.getApplicationContext(), data.getF_Id());
        AccountPref.saveIsLogin(context.getApplicationContext(), true);
        AccountPref.saveNickName(context.getApplicationContext(), data.getNickname());
        AccountPref.saveIsOpenPush(context.getApplicationContext(), true);
        AccountPref.saveHeadIcon(context.getApplicationContext(), data.getHeadpic());
        // 用户邀请码
        AccountPref.saveInviteCode(data.getPromocode());
        // 上级邀请码
        AccountPref.saveInviteCodeBy(data.getPromocodeby());
        // 用户角色
        AccountPref.saveUserRoleCode(data.getUsertypecode());
        AccountPref.saveUserRoleName(data.getUsertypename());


        if (DeviceInfoUtils.isNativePush()) {
            // If an earlier logout stopped MobPush, it is restarted here. The alias is the account
            // saved above, which is the mobile number, matching the alias JPush gets below.
            if (MobPush.isPushStopped()) {
                MobPush.restartPush();
            }
            MobPush.setAlias(AccountPref.getUserAccount(context.getApplicationContext()));
        } else {
            if (JPushInterface.isPushStopped(context.getApplicationContext())) {
                JPushInterface.resumePush(context.getApplicationContext());
            }
            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
            tagAliasBean.action = 2;
            tagAliasBean.alias = data.getMobile();
            tagAliasBean.isAliasAction = true;
            TagAliasOperatorHelper.getInstance().handleAction(context.getApplicationContext(), 1, tagAliasBean);
        }

        // Because the user is posted sticky, subscribers registering after this call still receive
        // it; loginOut removes it again.
        EventBus.getDefault().postSticky(data);
        ARouter.getInstance().build("/main/index").navigation();
        // Only a BaseSupportActivity caller is finished after navigating, and any other context is
        // left as it is.
        if (context instanceof BaseSupportActivity) {
            ((BaseSupportActivity) context).finish();
        }
    }


    /**
     * 保存用户信息
     */
    public static void saveUserInfo(Context context, User data, String token) {
        // 上级邀请码
        AccountPref.saveInviteCodeBy(data.getPromocodeby());
        // Unlike login, this sets neither the login flag nor the push switch, posts no event and
        // does not navigate.
        AccountPref.saveHToken(context.getApplicationContext(), token);
        AccountPref.saveUserAccount(context.getApplicationContext(), data.getMobile());
        AccountPref.saveUserId(context.getApplicationContext(), data.getF_Id());
        AccountPref.saveHeadIcon(context.getApplicationContext(), data.getHeadpic());
        AccountPref.saveNickName(context.getApplicationContext(), data.getNickname());
        // 用户角色
        AccountPref.saveUserRoleName(StringUtil.replaceNull(data.getUsertypename()));
        AccountPref.saveUserRoleCode(StringUtil.replaceNull(data.getUsertypecode()));
    }
}
