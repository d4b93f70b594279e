package huic.com.xcc.ui.auth.register;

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

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.entity.User;
import huic.com.xcc.entity.request.LoginEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.LoadingObserver;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.ui.auth.help.LoginHelper;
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

/**
 * 第三方账号绑定手机号
 */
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
    @BindView(R.id.ed_invite)
    EditText edInvite;
    @Autowired
    public String platform;
    @Autowired
    public String userID;

    final int count = 60;
    private Disposable btnNextSubscribe;
    private Disposable countDown;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mSwipeBackLayout.setEnableGesture(false);
        ARouter.getInstance().inject(this);
        StatusBarUtil.setPaddingSmart(this, imgBack);
        initRegisterBtn();

        if (null == platform || null == userID) {
            finish();
            Toast.makeText(mContext, "发生错误", Toast.LENGTH_SHORT).show();
        }
    }

    private void initRegisterBtn() {
        btnNextSubscribe = Observable.combineLatest(
                RxTextView.textChanges(edPhoneNumber),
                RxTextView.textChanges(edVerifiCode),
                RxTextView.textChanges(edInvite), new Function3<CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence phoneNumber, CharSequence verifiCode, CharSequence invite) throws Exception {
                        return phoneNumber.length() > 10 && verifiCode.length() > 0 && invite.length() > 0;
                    }
                }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                btnNext.setEnabled(aBoolean);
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
                if (edPhoneNumber.getText().toString().trim().length() == 11) {
                    SMSSDK.getInstance().getSmsCodeAsyn(edPhoneNumber.getText().toString(), "1", new SmscodeListener() {
                        @Override
                        public void getCodeSuccess(String s) {
                            sendMessage();
                            Toast.makeText(mContext, "验证码发送成功，请注意查收短信", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void getCodeFail(int i, String s) {
                            Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    Toast.makeText(mContext, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_next:
                final String phone = edPhoneNumber.getText().toString();
                String verifiCode = edVerifiCode.getText().toString();
                SMSSDK.getInstance().checkSmsCodeAsyn(phone, verifiCode, new SmscheckListener() {
                    @Override
                    public void checkCodeSuccess(String s) {
                        doLogin(phone);
                    }

                    @Override
                    public void checkCodeFail(final int errCode, String s) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (errCode == 4015)
                                    ToastTool.toast("验证码不正确");
                                else
                                    ToastTool.toast("验证码失效");
                            }
                        });
                    }
                });
                break;
        }
    }

    /**
     * 手机号与第三方账号一起登录，服务端完成绑定
     */
    private void doLogin(String phone) {
        LoginEntity loginEntity = new LoginEntity(phone, platform, userID, edInvite.getText().toString().trim());
        Map map = Model2JsonTool.Model2Json(loginEntity);
        HttpManager.getInstance().toLogin(map, new LoadingObserver<User>(this, new OnResultCallBack<User>() {
            @Override
            public void onSuccess(User user, String message, int totalPages, String htoken) {
                if (user.isF_EnabledMark())
                    LoginHelper.login(BindPhoneActivity.this, user, htoken);
                else {
                    LoginHelper.saveUserInfo(BindPhoneActivity.this, user, htoken);
                    ARouter.getInstance().build("/main/register/process").navigation();
                }
                finish();
            }

            @Override
            public void onError(String code, String msg) {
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

    private void sendMessage() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(count + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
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
                        countDown = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (btnGetVerifi != null)
                            btnGetVerifi.setText(aLong + "秒");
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
    protected void onDestroy() {
        super.onDestroy();
        if (null != countDown && !countDown.isDisposed())
            countDown.dispose();
        if (null != btnNextSubscribe && !btnNextSubscribe.isDisposed())
            btnNextSubscribe.dispose();
    }
}
