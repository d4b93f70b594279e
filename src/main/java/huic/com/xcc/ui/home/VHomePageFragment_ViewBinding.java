/*
 * Binds the fragment's rcyHomeList field to the RecyclerView in its layout, and nulls it on
 * unbind. A second unbind throws.
 */
package huic.com.xcc.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import huic.com.xcc.R;

public class VHomePageFragment_ViewBinding implements Unbinder {
  private VHomePageFragment target;

  @UiThread
  public VHomePageFragment_ViewBinding(VHomePageFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view there is not a RecyclerView.
    target.rcyHomeList = Utils.findRequiredViewAsType(source, R.id.rcy_home_list, "field 'rcyHomeList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VHomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyHomeList = null;
  }
}
