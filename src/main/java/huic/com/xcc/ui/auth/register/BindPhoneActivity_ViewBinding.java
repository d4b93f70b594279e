package huic.com.xcc.ui.auth.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import huic.com.xcc.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View imgBackView;
  private View btnGetVerifiView;
  private View btnNextView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBindPhoneStr = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone_str, "field 'tvBindPhoneStr'", TextView.class);
    target.edPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ed_phone_number, "field 'edPhoneNumber'", EditText.class);
    target.edVerifiCode = Utils.findRequiredViewAsType(source, R.id.ed_verifi_code, "field 'edVerifiCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_verifi, "field 'btnGetVerifi' and method 'onClick'");
    target.btnGetVerifi = Utils.castView(view, R.id.btn_get_verifi, "field 'btnGetVerifi'", Button.class);
    btnGetVerifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edInvite = Utils.findRequiredViewAsType(source, R.id.ed_invite, "field 'edInvite'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvBindPhoneStr = null;
    target.edPhoneNumber = null;
    target.edVerifiCode = null;
    target.btnGetVerifi = null;
    target.btnNext = null;
    target.edInvite = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnGetVerifiView.setOnClickListener(null);
    btnGetVerifiView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
