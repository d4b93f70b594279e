/*
 * Butter Knife binding that looks up the fragment's tab indicator and view pager in the inflated
 * view, and clears both on unbind.
 */
package huic.com.xcc.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import huic.com.xcc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchContentTabFragment_ViewBinding implements Unbinder {
  private SearchContentTabFragment target;

  @UiThread
  public SearchContentTabFragment_ViewBinding(SearchContentTabFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type, so the layout must
    // contain both views.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchContentTabFragment target = this.target;
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
