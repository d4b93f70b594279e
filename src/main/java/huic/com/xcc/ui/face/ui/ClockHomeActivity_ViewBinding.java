/*
 * Binds ClockHomeActivity's views. It looks up eight views by id under the source view, assigns
 * them to the activity's fields, and routes clicks on the back image and the renewal button to
 * onClick with the clicked view. The two clickable views are kept so unbind can detach their
 * listeners. Every lookup is required, so a layout missing any of these ids fails binding with an
 * exception naming the field.
 */
package huic.com.xcc.ui.face.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import huic.com.xcc.R;

public class ClockHomeActivity_ViewBinding implements Unbinder {
  private ClockHomeActivity target;

  private View view2131296612;

  private View view2131296365;

  @UiThread
  public ClockHomeActivity_ViewBinding(ClockHomeActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClockHomeActivity_ViewBinding(final ClockHomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296612 = view;
    // The debouncing listener ignores repeat taps in quick succession, so one burst of taps
    // finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIssue = Utils.findRequiredViewAsType(source, R.id.tv_issue, "field 'tvIssue'", TextView.class);
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    target.tvDueTo = Utils.findRequiredViewAsType(source, R.id.tv_due_to, "field 'tvDueTo'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_renewal_now, "field 'btnRenewalNow' and method 'onClick'");
    target.btnRenewalNow = Utils.castView(view, R.id.btn_renewal_now, "field 'btnRenewalNow'", Button.class);
    view2131296365 = view;
    // Same debouncing as the back image, so quick repeat taps open the recharge page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'rcyList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockHomeActivity target = this.target;
    // A second unbind throws; the later lines null every field so the activity holds no views
    // after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvIssue = null;
    target.linTitle = null;
    target.tvDueTo = null;
    target.tvTips = null;
    target.btnRenewalNow = null;
    target.rcyList = null;

    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
  }
}
