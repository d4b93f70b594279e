/*
 * Binds the activity's title bar, tab indicator and pager fields to the views with ids title_bar,
 * magic_indicator and view_pager. The one-argument constructor looks them up under the window's
 * decor view. unbind nulls all three fields and throws if the binding was already cleared.
 */
package huic.com.xcc.ui.my.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import huic.com.xcc.R;
import huic.com.xcc.ui.widget.ToolBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyOrderTabActivity_ViewBinding implements Unbinder {
  private MyOrderTabActivity target;

  @UiThread
  public MyOrderTabActivity_ViewBinding(MyOrderTabActivity target) {
    // The decor view is the root of the whole window, so the ids are searched over the full
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderTabActivity_ViewBinding(MyOrderTabActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ToolBar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // Each lookup throws when its id is absent or the view has another type, so a layout without
    // any one of these views fails right here.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderTabActivity target = this.target;
    // A null target means the fields were already cleared, so a repeat call throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
