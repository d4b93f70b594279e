/*
 * Binds a phone number to a third-party account on the /register/bind_phone route by overriding
 * the inherited screen's doLogin. The phone, platform, userID and trimmed invite code are built
 * into a LoginEntity, converted to a map and sent through HttpManager.toLogin, with a loading
 * observer. On success the user's enabled mark decides between a full login and saving the account
 * before opening the registration-process route. On failure, known error codes become fixed
 * toasts.
 */
package huic.com.xcc.ui.auth.register;

import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import huic.com.xcc.entity.User;
import huic.com.xcc.entity.request.LoginEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.LoadingObserver;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.ui.auth.help.LoginHelper;
import huic.com.xcc.utils.Model2JsonTool;

import java.util.Map;

/**
 * 第三方账号绑定手机号
 * The older bind screen (its form, SMS code and countdown, ButterKnife binding and layout); the
 * sign-in after the code check goes through LoginHelper.
 */
@Route(path = "/register/bind_phone")
public class BindPhoneActivity extends huic.com.xcc.ui.activity.register.BindPhoneActivity {

    /**
     * 手机号与第三方账号一起登录，服务端完成绑定
     */
    @Override
    protected void doLogin(String phone) {
        // The invite code is trimmed, so an input of only spaces is sent as an empty string.
        LoginEntity loginEntity = new LoginEntity(phone, platform, userID, edInvite.getText().toString().trim());
        Map map = Model2JsonTool.Model2Json(loginEntity);
        HttpManager.getInstance().toLogin(map, new LoadingObserver<User>(this, new OnResultCallBack<User>() {
            @Override
            public void onSuccess(User user, String message, int totalPages, String htoken) {
                // If the enabled mark is set, LoginHelper.login runs. Otherwise the user and token
                // are only saved, and "/main/register/process" is opened so registration can
                // continue.
                if (user.isF_EnabledMark())
                    LoginHelper.login(BindPhoneActivity.this, user, htoken);
                else {
                    LoginHelper.saveUserInfo(BindPhoneActivity.this, user, htoken);
                    ARouter.getInstance().build("/main/register/process").navigation();
                }
                // Runs in both branches, so the bind screen closes after any successful response.
                finish();
            }

            @Override
            public void onError(String code, String msg) {
                // Codes "0004", "0005" and "0006" get fixed messages (phone already bound, invite
                // code missing, invite code already used). Any other code shows the server's msg.
                if (code.equals("0004"))
                    Toast.makeText(mContext, "该手机号码已被绑定", Toast.LENGTH_SHORT).show();
                else if (code.equals("0005"))
                    Toast.makeText(mContext, "邀请码不存在", Toast.LENGTH_SHORT).show();
                else if (code.equals("0006"))
                    Toast.makeText(mContext, "邀请码已使用", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
