/*
 * Binds the RecyclerView with id rcy_home_list to HomeListFragment's rcyHomeNew field and clears
 * that field on unbind; findRequiredViewAsType fails if the view is not in the layout.
 */
package huic.com.xcc.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import huic.com.xcc.R;

public class HomeListFragment_ViewBinding implements Unbinder {
  private HomeListFragment target;

  @UiThread
  public HomeListFragment_ViewBinding(HomeListFragment target, View source) {
    this.target = target;

    target.rcyHomeNew = Utils.findRequiredViewAsType(source, R.id.rcy_home_list, "field 'rcyHomeNew'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeListFragment target = this.target;
    // Target is set to null on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyHomeNew = null;
  }
}
