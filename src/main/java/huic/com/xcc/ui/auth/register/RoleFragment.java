/*
 * Lets the user pick a registration role and moves on to the nickname step. Changes in the radio
 * group map each button to a two-character role code held in roleState, which starts as the parent
 * code. btn_next stores that code in AccountPref and starts NickNameFragment with custom
 * animations. putRole sends the same code to the server with the stored account and token; on
 * success it saves the returned user's details, opens the main index route and posts the user as a
 * sticky event.
 */
package huic.com.xcc.ui.auth.register;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportFragment;
import huic.com.xcc.entity.User;
import huic.com.xcc.entity.request.RoleEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.LoadingObserver;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.ui.widget.MyRadioGroup;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.Model2JsonTool;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户选择角色
 */
public class RoleFragment extends BaseSupportFragment implements MyRadioGroup.OnCheckedChangeListener {

    private static final String ARG_PARAM1 = "param1";
    private String mParam1;

    @BindView(R.id.tv_select_role_str)
    TextView tvSelectRoleStr;
    @BindView(R.id.rb_jia_zhang)
    RadioButton rbJiaZhang;
    @BindView(R.id.rb_xue_sheng)
    RadioButton rbXueSheng;
    @BindView(R.id.rb_jiao_shi)
    RadioButton rbJiaoShi;
    @BindView(R.id.rb_ji_gou)
    RadioButton rbJiGou;
    @BindView(R.id.radio_group)
    MyRadioGroup radioGroup;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Codes stored for each role; onCheckedChanged selects one of them by radio button id.
     */
    private final String ROLE_PARENT = "01";
    private final String ROLE_STUDENT = "02";
    private final String ROLE_TERCHER = "03";
    private final String ROLE_ORGANIZA = "04";

    /**
     * Defaults to the parent code, so tapping btn_next without changing the selection stores "01".
     */
    private String roleState = ROLE_PARENT;


    public RoleFragment() {
    }

    public static RoleFragment newInstance(String param1) {
        RoleFragment fragment = new RoleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_role, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Without this listener, roleState would never leave its default.
        radioGroup.setOnCheckedChangeListener(this);
    }


    @OnClick(R.id.btn_next)
    public void onClick() {

        // The code is only saved locally here; RecommendFragment later reads it through
        // AccountPref.getUserRoleCode when it builds its save request.
        AccountPref.saveUserRoleCode(roleState);

        // Pushes NickNameFragment onto the fragment stack with custom animations, so going back
        // returns to this role choice.
        extraTransaction().setCustomAnimations(R.anim.h_fragment_enter, R.anim.h_fragment_pop_exit, R.anim.h_fragment_pop_enter, R.anim.h_fragment_exit)

                .start(NickNameFragment.newInstance());
    }

    @Override
    public void setData(@Nullable Object data) {

    }


    @Override
    public void onCheckedChanged(MyRadioGroup group, int checkedId) {

        // Ids outside the four buttons leave roleState as it was.
        switch (checkedId) {

            case R.id.rb_jia_zhang:
                roleState = ROLE_PARENT;
                break;

            case R.id.rb_xue_sheng:
                roleState = ROLE_STUDENT;
                break;

            case R.id.rb_jiao_shi:
                roleState = ROLE_TERCHER;
                break;

            case R.id.rb_ji_gou:
                roleState = ROLE_ORGANIZA;
                break;
        }

    }


    /**
     * 设置会员角色
     */
    private void putRole() {

        // The request pairs the stored account and token with the current roleState.
        RoleEntity entity = new RoleEntity(AccountPref.getUserAccount(_mActivity.getApplicationContext()),
                AccountPref.getHToken(_mActivity.getApplicationContext()),
                roleState);

        Map requestMap = Model2JsonTool
                .Model2Json(entity);

        HttpManager.getInstance().saveUserType(requestMap, new LoadingObserver<User>(_mActivity.getApplicationContext(), new OnResultCallBack<User>() {
            @Override
            public void onSuccess(User result, String msg, int code, String mToken) {

                // Each field of the returned user replaces the locally stored value, and the login
                // flag is set before navigating.
                AccountPref.saveUserAccount(_mActivity.getApplicationContext(),
                        result.getMobile());
                AccountPref.saveUserId(_mActivity.getApplicationContext(),
                        result.getF_Id());
                AccountPref.saveIsLogin(_mActivity.getApplicationContext(),
                        true);
                AccountPref.saveNickName(_mActivity.getApplicationContext(),
                        result.getNickname());
                AccountPref.saveHeadIcon(_mActivity.getApplicationContext(),
                        result.getHeadpic());
                AccountPref.saveUserRoleCode(result.getUsertypecode());
                AccountPref.saveUserRoleName(result.getUsertypename());


                ARouter.getInstance().build("/main/index").navigation();

                // A sticky post keeps the user available to subscribers that register after the
                // index screen opens.
                EventBus.getDefault().postSticky(result);
            }

            @Override
            public void onError(String msg, String mToken) {

                // Shows the msg text from the error callback.
                Toast.makeText(_mActivity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();

            }

        }));

    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }
}
