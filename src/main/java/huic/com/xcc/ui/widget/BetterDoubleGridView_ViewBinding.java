/*
 * Binds BetterDoubleGridView's views for ButterKnife: the constructor looks up the recycler view
 * and the confirm button in the source view, stores the list on the target and wires a debounced
 * click on the button to clickDone. unbind reverses this and may run only once per binding.
 */
package huic.com.xcc.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import huic.com.xcc.R;

public class BetterDoubleGridView_ViewBinding implements Unbinder {
  private BetterDoubleGridView target;

  /**
   * Kept so unbind can detach the click listener from the confirm button.
   */
  private View view7f090056;

  @UiThread
  public BetterDoubleGridView_ViewBinding(BetterDoubleGridView target) {
    // Uses the target itself as the root in which the views are searched.
    this(target, target);
  }

  @UiThread
  public BetterDoubleGridView_ViewBinding(final BetterDoubleGridView target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'clickDone'");
    view7f090056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BetterDoubleGridView target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view7f090056.setOnClickListener(null);
    view7f090056 = null;
  }
}
