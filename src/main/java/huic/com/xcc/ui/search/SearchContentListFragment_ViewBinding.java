/*
 * Butter Knife binding that sets the fragment's recyclerView from the inflated view and clears it
 * on unbind.
 */
package huic.com.xcc.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import huic.com.xcc.R;

public class SearchContentListFragment_ViewBinding implements Unbinder {
  private SearchContentListFragment target;

  @UiThread
  public SearchContentListFragment_ViewBinding(SearchContentListFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchContentListFragment target = this.target;
    // Unbinding twice throws here, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
