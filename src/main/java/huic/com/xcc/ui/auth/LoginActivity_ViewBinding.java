package huic.com.xcc.ui.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import huic.com.xcc.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f090063;

  private View view7f090065;

  private View view7f090198;

  private View view7f0901b4;

  private View view7f0901b2;

  private View view7f090173;

  private View view7f0903fa;

  private View view7f090462;

  private View view7f090384;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_doubt, "field 'img_doubt' and method 'onClick'");
    target.img_doubt = Utils.castView(view, R.id.img_doubt, "field 'img_doubt'", ImageView.class);
    view7f090173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wx, "field 'img_wx' and method 'onClick'");
    target.img_wx = Utils.castView(view, R.id.img_wx, "field 'img_wx'", ImageView.class);
    view7f0901b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qq, "field 'img_qq' and method 'onClick'");
    target.img_qq = Utils.castView(view, R.id.img_qq, "field 'img_qq'", ImageView.class);
    view7f090198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wb, "field 'img_wb' and method 'onClick'");
    target.img_wb = Utils.castView(view, R.id.img_wb, "field 'img_wb'", ImageView.class);
    view7f0901b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    view7f090065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_verifi, "field 'btn_get_verifi' and method 'onClick'");
    target.btn_get_verifi = Utils.castView(view, R.id.btn_get_verifi, "field 'btn_get_verifi'", Button.class);
    view7f090063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ed_phone_number = Utils.findRequiredViewAsType(source, R.id.ed_phone_number, "field 'ed_phone_number'", EditText.class);
    target.ed_verifi_code = Utils.findRequiredViewAsType(source, R.id.ed_verifi_code, "field 'ed_verifi_code'", EditText.class);
    target.cb_agree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cb_agree'", CheckBox.class);
    target.ed_invite = Utils.findRequiredViewAsType(source, R.id.ed_invite, "field 'ed_invite'", EditText.class);
    target.view_ed_invite = Utils.findRequiredView(source, R.id.view_ed_invite, "field 'view_ed_invite'");
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tv_agree' and method 'onClick'");
    target.tv_agree = Utils.castView(view, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    view7f090384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_login_by_other = Utils.findRequiredViewAsType(source, R.id.img_login_by_other, "field 'img_login_by_other'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_tourist, "field 'tv_login_tourist' and method 'onClick'");
    target.tv_login_tourist = Utils.castView(view, R.id.tv_login_tourist, "field 'tv_login_tourist'", TextView.class);
    view7f0903fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_debug, "field 'tv_show_debug' and method 'onClick'");
    target.tv_show_debug = Utils.castView(view, R.id.tv_show_debug, "field 'tv_show_debug'", TextView.class);
    view7f090462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLayout = null;
    target.linearLayout = null;
    target.img_doubt = null;
    target.img_wx = null;
    target.img_qq = null;
    target.img_wb = null;
    target.btn_login = null;
    target.btn_get_verifi = null;
    target.ed_phone_number = null;
    target.ed_verifi_code = null;
    target.cb_agree = null;
    target.ed_invite = null;
    target.view_ed_invite = null;
    target.tv_agree = null;
    target.tv_title = null;
    target.img_login_by_other = null;
    target.tv_login_tourist = null;
    target.tv_show_debug = null;

    view7f090173.setOnClickListener(null);
    view7f090173 = null;
    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f090198.setOnClickListener(null);
    view7f090198 = null;
    view7f0901b2.setOnClickListener(null);
    view7f0901b2 = null;
    view7f090065.setOnClickListener(null);
    view7f090065 = null;
    view7f090063.setOnClickListener(null);
    view7f090063 = null;
    view7f090384.setOnClickListener(null);
    view7f090384 = null;
    view7f0903fa.setOnClickListener(null);
    view7f0903fa = null;
    view7f090462.setOnClickListener(null);
    view7f090462 = null;
  }
}
