/*
 * Shows the dialog_role_cer layout as a full-screen dialog with no title. onCreateView inflates
 * and binds the views, and onActivityCreated styles the dialog window after requesting the
 * no-title feature. onDestroyView releases the bindings. Clicks on btn_cer and img_close reach
 * onClick, where img_close dismisses the dialog.
 */
package huic.com.xcc.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import huic.com.xcc.R;
import huic.com.xcc.utils.StatusBarUtil;

/**
 * 角色认证弹出框
 */
public class RoleCerDialogFragment extends DialogFragment {

    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to clear the bound
     * fields.
     */
    Unbinder unbinder;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_head)
    ImageView imgHeard;
    @BindView(R.id.tv_role_cer_str)
    TextView tvRoleCerStr;
    @BindView(R.id.tv_role_cer_detail_str)
    TextView tvRoleCerDetailStr;
    @BindView(R.id.btn_cer)
    Button btnCer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        StatusBarUtil.darkMode(getActivity());
        View view = inflater.inflate(R.layout.dialog_role_cer, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // requestFeature must come before super.onActivityCreated, because the base class sets the
        // dialog's content view there, and features cannot be requested after content is added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        // 设置过渡动画
        getDialog().getWindow().setWindowAnimations(R.style.DialogAnimStyle);
        // 把默认background背景变为自定义的
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent_fully);
        // 使对话框充满全屏
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if the same binding is cleared twice, so each onDestroyView relies on the
        // binding made by the preceding onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_cer, R.id.img_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cer:
                break;
            case R.id.img_close:
                // Dismissing removes the fragment, which leads to onDestroyView releasing the
                // bindings.
                dismiss();
                break;
            default:
                break;
        }
    }
}
