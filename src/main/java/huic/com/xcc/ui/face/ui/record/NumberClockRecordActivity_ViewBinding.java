/*
 * Connects the record activity's toolbar, list and refresh container fields to views in its layout
 * and later clears them. The one-argument constructor looks them up in the activity's decor view.
 * unbind can run only once.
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
import huic.com.xcc.ui.widget.ToolBar;

public class NumberClockRecordActivity_ViewBinding implements Unbinder {
  private NumberClockRecordActivity target;

  @UiThread
  public NumberClockRecordActivity_ViewBinding(NumberClockRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NumberClockRecordActivity_ViewBinding(NumberClockRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view's type does not match, naming the field
    // in the message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'rcyList'", RecyclerView.class);
    target.mFilterContentView = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mFilterContentView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NumberClockRecordActivity target = this.target;
    // A repeated unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rcyList = null;
    target.mFilterContentView = null;
  }
}
