/*
 * A registration step that collects a nickname and a head image inside a host it casts to
 * RegisterProcess. initData fills in the stored nickname unless it is the placeholder "注册/登录", and
 * loads the host's current image path. Tapping the head image asks the host to pick a picture.
 * setData accepts a Message whose what is 1003 and whose obj is the image path, and loads that
 * image. Next saves a non-blank, trimmed nickname to AccountPref and starts RecommendFragment with
 * custom animations.
 */
package huic.com.xcc.ui.auth.register;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportFragment;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.ImageLoaderUtil;

/**
 * 设置昵称和头像
 */
public class NickNameFragment extends BaseSupportFragment {

    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.ed_nick_name)
    EditText edNickName;
    @BindView(R.id.btn_next)
    Button btnNext;

    public NickNameFragment() {
    }

    /**
     * Takes no arguments and sets no arguments bundle; all starting state comes from AccountPref
     * and the host activity in initData.
     */
    public static NickNameFragment newInstance() {
        return new NickNameFragment();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_nick_name, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 服务端已有的昵称作为默认值
        String nickName = AccountPref.getNickName(_mActivity.getApplicationContext());
        // Skips null and the literal "注册/登录", so that placeholder never shows up as a name to
        // edit.
        if (nickName != null && !nickName.equals("注册/登录")) {
            edNickName.setText(nickName);
            // Puts the cursor after the pre-filled text, ready for appending or deleting.
            edNickName.setSelection(edNickName.getText().length());
        }
        // Assumes the host is a RegisterProcess; any other host throws a ClassCastException here
        // and again in onClick.
        String path = ((RegisterProcess) _mActivity).path;
        // A null or empty path leaves the layout's default image in place.
        if (path != null && !path.isEmpty()) {
            ImageLoaderUtil.loadHeadImage(_mActivity, path, imgHead);
        }
    }

    /**
     * 1003: 头像裁剪完成，obj 为裁剪后的图片路径
     */
    @Override
    public void setData(@Nullable Object data) {
        if (data instanceof Message) {
            Message message = (Message) data;
            // Ignores any other what value and a null obj. obj is cast to String, so a non-String
            // payload under 1003 throws.
            if (message.what == 1003 && message.obj != null) {
                ImageLoaderUtil.loadHeadImage(_mActivity, (String) message.obj, imgHead);
            }
        }
    }

    @OnClick({R.id.img_head, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_head:
                ((RegisterProcess) _mActivity).selectPic();
                break;
            case R.id.btn_next:
                String nickName = edNickName.getText().toString().trim();
                // The check runs after trimming: an input of "  " becomes "", shows the toast, and
                // stays on this step.
                if (nickName.isEmpty()) {
                    Toast.makeText(_mActivity, "请输入昵称", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The nickname is saved before moving on, so the next step and the next initData
                // read the new value.
                AccountPref.saveNickName(_mActivity.getApplicationContext(), nickName);
                extraTransaction().setCustomAnimations(R.anim.h_fragment_enter, R.anim.h_fragment_pop_exit, R.anim.h_fragment_pop_enter, R.anim.h_fragment_exit)
                        .start(RecommendFragment.newInstance(""));
                break;
        }
    }
}
