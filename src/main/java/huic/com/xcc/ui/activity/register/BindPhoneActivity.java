/*
 * Screen that links a phone number to an account, identified by the platform and userID extras it
 * receives. Requesting an SMS code starts a 60-second countdown on the get-code button. Pressing
 * next verifies the code with the SMS SDK, and only on success sends phone, platform, userID and
 * invite code to the login endpoint. A successful login stores the token and user fields, then
 * either opens role selection or completes login. The countdown's Disposable is kept in a field so
 * onDestroy can stop it.
 */
package huic.com.xcc.ui.activity.register;

import android.graphics.Color;
import android.os.Bundle;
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

import cn.jpush.sms.SMSSDK;
import cn.jpush.sms.listener.SmscheckListener;
import cn.jpush.sms.listener.SmscodeListener;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.orhanobut.logger.Logger;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.entity.User;
import huic.com.xcc.entity.request.LoginEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.LoadingObserver;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StatusBarUtil;
import huic.com.xcc.utils.ToastTool;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/register/bind_phone")
public class BindPhoneActivity extends BaseSupportActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_bind_phone_str)
    TextView tvBindPhoneStr;
    @BindView(R.id.ed_phone_number)
    EditText edPhoneNumber;
    @BindView(R.id.ed_verifi_code)
    EditText edVerifiCode;
    @BindView(R.id.btn_get_verifi)
    Button btnGetVerifi;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Both this field and userID are filled by ARouter.inject from the intent extra of the same
     * name; a null value makes initData close the screen.
     */
    @Autowired
    public String platform;
    @Autowired
    public String userID;
    @BindView(R.id.ed_invite)
    protected EditText edInvite;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Turning off the swipe gesture means swiping cannot dismiss this screen.
        mSwipeBackLayout.setEnableGesture(false);
        // Must run before the null check below, because this call is what fills platform and
        // userID.
        ARouter.getInstance().inject(this);


        StatusBarUtil.setPaddingSmart(this, imgBack);
        initRegisterBtn();

        // doLogin's LoginEntity needs both extras, so if either is missing the screen closes at
        // once and a toast reports the error.
        if (null == platform || null == userID) {
            finish();
            Toast.makeText(mContext, "发生错误", Toast.LENGTH_SHORT).show();
        }
    }


    private void initRegisterBtn() {
        // combineLatest emits only once all three fields have emitted. RxBinding's textChanges
        // emits the current text on subscribe, so the next button's state is set right away and
        // recomputed on every edit.
        Observable.combineLatest(
                RxTextView.textChanges(edPhoneNumber),
                RxTextView.textChanges(edVerifiCode),
                RxTextView.textChanges(edInvite), new Function3<CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence phoneNumber, CharSequence verifiCode, CharSequence invite) throws Exception {
                        // Counts more than 10 characters, untrimmed, so 11 digits pass, 10 do not,
                        // and spaces count toward the length. All three fields, the invite code
                        // included, must be non-empty for next to be enabled.
                        boolean isPhoneNumber = phoneNumber.length() > 10;
                        boolean isVerifiCode = verifiCode.length() > 0;
                        boolean isInvite = invite.length() > 0;
                        return isPhoneNumber && isVerifiCode  && isInvite;

                    }
                })
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        btnNext.setEnabled(aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @OnClick({R.id.img_back, R.id.btn_get_verifi, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_get_verifi:
                // The SMS is requested only for exactly 11 characters after trim, and the
                // trimmed text is sent.
                if (edPhoneNumber.getText().toString().trim().length() == 11) {
                    // The SDK answers through the listener. Only a success starts the countdown,
                    // so a failed request leaves the button usable and shows the SDK's message.
                    SMSSDK.getInstance().getSmsCodeAsyn(edPhoneNumber.getText().toString().trim(), "1", new SmscodeListener() {
                        @Override
                        public void getCodeSuccess(String s) {
                            sendMessage();
                            Logger.d(s);
                            Toast.makeText(mContext, "验证码发送成功，请注意查收短信", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void getCodeFail(int i, String s) {
                            Logger.d(s, i);
                            Toast.makeText(mContext,s, Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    Toast.makeText(mContext, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_next:
                String phone = edPhoneNumber.getText().toString().trim();
                String verifiCode = edVerifiCode.getText().toString();
                SMSSDK.getInstance().checkSmsCodeAsyn(phone, verifiCode, new SmscheckListener() {
                    @Override
                    public void checkCodeSuccess(String s) {
                        // Login runs only after the SDK confirms the code, and it receives the
                        // trimmed phone captured when next was clicked.
                        doLogin(phone);
                    }

                    @Override
                    public void checkCodeFail(int errCode, String s) {

                        // The toast is posted through runOnUiThread, so it is shown on the UI
                        // thread whatever thread the SDK calls back on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Error code 4015 gets one message, and every other failure code
                                // gets the other.
                                if (errCode == 4015) {
                                    ToastTool.toast("验证码不正确");
                                } else {
                                    ToastTool.toast("验证码失效");
                                }
                            }
                        });

                    }
                });
                break;
        }
    }

    /**
     * Countdown length in seconds, used by sendMessage: take(count + 1) yields 61 ticks, shown as
     * 60 down to 0.
     */
    final int count = 60;

    protected void doLogin(String phone) {
        // An empty phone skips the request and shows a toast instead. The phone arrives here
        // already trimmed by onClick.
        if (!phone.isEmpty()) {
            //首先登陆
            LoginEntity loginEntity = new LoginEntity(phone, platform, userID,edInvite.getText().toString().trim());
            Map<String, Object> map = Model2JsonTool.Model2Json(loginEntity);
            HttpManager.getInstance().toLogin(map, new LoadingObserver<>(this, new OnResultCallBack<User>() {
                @Override
                public void onSuccess(User user, String msg, int code, String extra) {
                    // The token comes from the response's extra argument, not from User. Token,
                    // account and user id are saved on both branches below.
                    AccountPref.saveHToken(BindPhoneActivity.this, extra);
                    AccountPref.saveUserAccount(BindPhoneActivity.this, user.getMobile());
                    AccountPref.saveUserId(BindPhoneActivity.this, user.getF_CreatorUserId());
                    // A null user type code sends the user to role selection. This branch neither
                    // sets the login flag nor finishes this screen.
                    if (user.getUsertypecode() == null) {
                        //没选择角色
                        ARouter.getInstance().build("/register/select_role").navigation();
                    } else {
                        // Only this branch stores the logged-in flag, nickname and avatar. It then
                        // posts the User on EventBus, opens the login index route and closes.
                        AccountPref.saveIsLogin(BindPhoneActivity.this, true);
                        AccountPref.saveNickName(BindPhoneActivity.this, user.getNickname());
                        AccountPref.saveHeadIcon(BindPhoneActivity.this, user.getHeadpic());
                        EventBus.getDefault().post(user);
                        ARouter.getInstance().build("/login/index").navigation();
                        BindPhoneActivity.this.finish();
                    }
                }

                @Override
                public void onError(String code, String msg) {
                    // Three codes get a specific toast; any other error code shows nothing here.
                    if (code.equals("0004")){
                        Toast.makeText(mContext, "该手机号码已被绑定", Toast.LENGTH_SHORT).show();
                    }else if (code.equals("0005")) {
                        Toast.makeText(mContext, "邀请码不存在", Toast.LENGTH_SHORT).show();
                    } else if (code.equals("0006")){
                        Toast.makeText(mContext, "邀请码已使用", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        } else {
            ToastTool.toast("请输入正确的手机号");
        }
    }

    private void sendMessage() {
        // interval(0, 1s) fires immediately and then every second, and take(count + 1) stops it
        // after 61 ticks, numbered 0 to 60.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(count + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // Turns the tick index into seconds left: tick 0 gives 60 and tick 60
                        // gives 0, after which onComplete restores the button.
                        return count - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        btnGetVerifi.setEnabled(false);
                        btnGetVerifi.setTextColor(Color.BLACK);
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored for onDestroy, so a new countdown replaces the handle of the
                        // previous one.
                        mCountDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // A tick may still be delivered after unbind sets this field to null, so
                        // every tick checks for null first.
                        if (btnGetVerifi != null) {
                            btnGetVerifi.setText(aLong + "秒");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        if (btnGetVerifi != null) {
                            btnGetVerifi.setTextColor(ContextCompat.getColor(BindPhoneActivity.this, R.color.select_cyan));
                            btnGetVerifi.setEnabled(true);
                            btnGetVerifi.setText("获取验证码");
                        }
                    }
                });


    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bind_phone;
    }

    private Disposable mCountDisposable;

    @Override
    public void onDestroy() {
        // The field stays null when no code was ever requested. Disposing ends the interval, so no
        // further ticks reach the button.
        if (mCountDisposable != null) {
            mCountDisposable.dispose();
        }
        super.onDestroy();
    }
}
