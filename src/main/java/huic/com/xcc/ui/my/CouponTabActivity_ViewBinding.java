/*
 * Looks up the three views that CouponTabActivity declares with @BindView and assigns them to its
 * fields, then clears them again on unbind.
 */
package huic.com.xcc.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import huic.com.xcc.R;
import huic.com.xcc.ui.widget.ToolBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CouponTabActivity_ViewBinding implements Unbinder {
  private CouponTabActivity target;

  @UiThread
  public CouponTabActivity_ViewBinding(CouponTabActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponTabActivity_ViewBinding(CouponTabActivity target, View source) {
    this.target = target;

    // Throws if no view has this id or the view has another type; the quoted field name goes into
    // that error message.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", ToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponTabActivity target = this.target;
    // The target reference is cleared first, so unbind works once and a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.toolbarTitle = null;
  }
}
