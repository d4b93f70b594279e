/*
 * Connects LoginActivity's annotated fields and click handler to the views under a given root, and
 * undoes this in unbind. The constructor looks up each required view by id and casts it to the
 * field's type. For the six clickable views it installs a listener that forwards to target.onClick
 * and keeps each view so unbind can detach it. unbind works once: it clears target first and
 * throws IllegalStateException on any later call.
 */
package huic.com.xcc.ui.activity.register;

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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards signals that the bindings are gone.
   */
  private LoginActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View btnGetVerifiView;
  private View btnLoginView;
  private View imgQqView;
  private View imgWxView;
  private View imgWbView;
  private View imgDoubtView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // description names the field in that failure message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ed_phone_number, "field 'edPhoneNumber'", EditText.class);
    target.edVerifiCode = Utils.findRequiredViewAsType(source, R.id.ed_verifi_code, "field 'edVerifiCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_verifi, "field 'btnGetVerifi' and method 'onClick'");
    target.btnGetVerifi = Utils.castView(view, R.id.btn_get_verifi, "field 'btnGetVerifi'", Button.class);
    btnGetVerifiView = view;
    // The debouncing listener drops rapid repeat clicks, then forwards the clicked view to
    // onClick, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qq, "field 'imgQq' and method 'onClick'");
    target.imgQq = Utils.castView(view, R.id.img_qq, "field 'imgQq'", ImageView.class);
    imgQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wx, "field 'imgWx' and method 'onClick'");
    target.imgWx = Utils.castView(view, R.id.img_wx, "field 'imgWx'", ImageView.class);
    imgWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wb, "field 'imgWb' and method 'onClick'");
    target.imgWb = Utils.castView(view, R.id.img_wb, "field 'imgWb'", ImageView.class);
    imgWbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views are bound to fields without click listeners.
    target.imgLoginByOther = Utils.findRequiredViewAsType(source, R.id.img_login_by_other, "field 'imgLoginByOther'", ImageView.class);
    target.edInvite = Utils.findRequiredViewAsType(source, R.id.ed_invite, "field 'edInvite'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_doubt, "field 'imgDoubt' and method 'onClick'");
    target.imgDoubt = Utils.castView(view, R.id.img_doubt, "field 'imgDoubt'", ImageView.class);
    imgDoubtView = view;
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
    // A second unbind throws here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected together with the layout even while the
    // activity object lives on.
    target.tvTitle = null;
    target.edPhoneNumber = null;
    target.edVerifiCode = null;
    target.btnGetVerifi = null;
    target.btnLogin = null;
    target.imgQq = null;
    target.imgWx = null;
    target.imgWb = null;
    target.imgLoginByOther = null;
    target.edInvite = null;
    target.imgDoubt = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    btnGetVerifiView.setOnClickListener(null);
    btnGetVerifiView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    imgQqView.setOnClickListener(null);
    imgQqView = null;
    imgWxView.setOnClickListener(null);
    imgWxView = null;
    imgWbView.setOnClickListener(null);
    imgWbView = null;
    imgDoubtView.setOnClickListener(null);
    imgDoubtView = null;
  }
}
