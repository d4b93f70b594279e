/*
 * Connects the history activity's annotated fields to views in its layout, then clears them again.
 * The one-argument constructor searches the activity's decor view. Each lookup requires the id to
 * exist with the expected type. unbind nulls the same fields and may run only once.
 */
package huic.com.xcc.ui.face.ui.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import huic.com.xcc.R;
import huic.com.xcc.ui.widget.ClearEditText;
import huic.com.xcc.ui.widget.ToolBar;

public class NumberClockHistoryActivity_ViewBinding implements Unbinder {
  private NumberClockHistoryActivity target;

  @UiThread
  public NumberClockHistoryActivity_ViewBinding(NumberClockHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NumberClockHistoryActivity_ViewBinding(NumberClockHistoryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", ClearEditText.class);
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'rcyList'", RecyclerView.class);
    target.mFilterContentView = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mFilterContentView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NumberClockHistoryActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.edSearch = null;
    target.rcyList = null;
    target.mFilterContentView = null;
  }
}
