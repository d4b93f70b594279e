/*
 * Binds MomentDetailsListFragment's recyclerView field to the rcy_home_list view and clears it
 * again on unbind. The lookup throws if that view is missing or is not a RecyclerView, and a
 * second unbind throws because target is already null.
 */
package huic.com.xcc.ui.center.moment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import huic.com.xcc.R;

public class MomentDetailsListFragment_ViewBinding implements Unbinder {
  private MomentDetailsListFragment target;

  @UiThread
  public MomentDetailsListFragment_ViewBinding(MomentDetailsListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcy_home_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentDetailsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
