/*
 * Binds CenterFragment's flCenter field to the fl_center view found in the given source view.
 * unbind clears that field and the stored target, so a second unbind throws IllegalStateException.
 */
package huic.com.xcc.ui.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import huic.com.xcc.R;

public class CenterFragment_ViewBinding implements Unbinder {
  private CenterFragment target;

  @UiThread
  public CenterFragment_ViewBinding(CenterFragment target, View source) {
    this.target = target;

    target.flCenter = Utils.findRequiredViewAsType(source, R.id.fl_center, "field 'flCenter'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing fields makes any later unbind fail fast.
    this.target = null;

    target.flCenter = null;
  }
}
