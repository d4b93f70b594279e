/*
 * Fills the @BindView fields of RechargeManageActivity by looking up each id under a root view,
 * and clears them again on unbind. The one-argument constructor uses the activity window's decor
 * view as that root. findRequiredViewAsType fails when a view is missing or has the wrong type, so
 * a layout change must keep all three ids.
 */
package huic.com.xcc.ui.face.ui.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import huic.com.xcc.R;
import huic.com.xcc.ui.widget.ToolBar;

public class RechargeManageActivity_ViewBinding implements Unbinder {
  private RechargeManageActivity target;

  @UiThread
  public RechargeManageActivity_ViewBinding(RechargeManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeManageActivity_ViewBinding(RechargeManageActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.tvBuyStr = Utils.findRequiredViewAsType(source, R.id.tv_buy_str, "field 'tvBuyStr'", TextView.class);
    target.rcyBuy = Utils.findRequiredViewAsType(source, R.id.rcy_buy, "field 'rcyBuy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of silently nulling fields again.
    // After unbind the activity's view fields are null and must not be touched.
    this.target = null;

    target.toolBar = null;
    target.tvBuyStr = null;
    target.rcyBuy = null;
  }
}
