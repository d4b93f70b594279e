/*
 * Looks up the list and refresh layout in the fragment's inflated view and stores them in its
 * fields, then clears those fields again on unbind.
 */
package huic.com.xcc.ui.center.moment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import huic.com.xcc.R;

public class MomentListFragment_ViewBinding implements Unbinder {
  private MomentListFragment target;

  @UiThread
  public MomentListFragment_ViewBinding(MomentListFragment target, View source) {
    this.target = target;

    // This throws if the id is missing or has another type, and the message names the field.
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'rcyList'", RecyclerView.class);
    target.mFilterContentView = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mFilterContentView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentListFragment target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyList = null;
    target.mFilterContentView = null;
  }
}
