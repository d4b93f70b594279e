/*
 * Connects a RoleCerDialogFragment to its dialog layout. The constructor looks up three image
 * views, two text views and a button by id, checking each type, and stores them in the fragment's
 * fields. Clicks on img_close and btn_cer are sent to the fragment's onClick(View). Those two
 * views are also kept here so unbind can strip their listeners. unbind clears all six fragment
 * fields and throws if called a second time.
 */
package huic.com.xcc.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import huic.com.xcc.R;

public class RoleCerDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private RoleCerDialogFragment target;

  /**
   * Holds the close image for listener removal; the next field does the same for the button.
   */
  private View view2131296622;

  private View view2131296347;

  @UiThread
  public RoleCerDialogFragment_ViewBinding(final RoleCerDialogFragment target, View source) {
    this.target = target;

    View view;
    // Views without click handlers get only a typed lookup and are not kept in fields here.
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view2131296622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners forward the clicked view so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    target.imgHeard = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHeard'", ImageView.class);
    target.tvRoleCerStr = Utils.findRequiredViewAsType(source, R.id.tv_role_cer_str, "field 'tvRoleCerStr'", TextView.class);
    target.tvRoleCerDetailStr = Utils.findRequiredViewAsType(source, R.id.tv_role_cer_detail_str, "field 'tvRoleCerDetailStr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cer, "field 'btnCer' and method 'onClick'");
    target.btnCer = Utils.castView(view, R.id.btn_cer, "field 'btnCer'", Button.class);
    view2131296347 = view;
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
    RoleCerDialogFragment target = this.target;
    // Guards against clearing the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.imgClose = null;
    target.imgHeard = null;
    target.tvRoleCerStr = null;
    target.tvRoleCerDetailStr = null;
    target.btnCer = null;

    // Removing the listeners drops the anonymous classes' references to target.
    view2131296622.setOnClickListener(null);
    view2131296622 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
  }
}
