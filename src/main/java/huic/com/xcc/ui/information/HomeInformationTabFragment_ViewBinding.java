/*
 * Binds HomeInformationTabFragment's views from its inflated layout to the fragment's fields and
 * wires the search row's click to target.onClick. unbind undoes every binding and may run only
 * once; a second call finds target null and throws.
 */
package huic.com.xcc.ui.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import huic.com.xcc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeInformationTabFragment_ViewBinding implements Unbinder {
  private HomeInformationTabFragment target;

  private View linSearchView;

  @UiThread
  public HomeInformationTabFragment_ViewBinding(HomeInformationTabFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so a layout missing any of these ids fails at bind time.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lin_search, "field 'linSearch' and method 'onClick'");
    target.linSearch = Utils.castView(view, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    // The search row is kept in its own field because unbind must clear its listener after the
    // fragment's field has been nulled.
    linSearchView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick burst calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.linLayout = Utils.findRequiredViewAsType(source, R.id.lin_layout, "field 'linLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeInformationTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so any later unbind call hits the guard above.
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.tvSearch = null;
    target.linSearch = null;
    target.linLayout = null;

    // The listener captures target, so removing it stops the view from holding the fragment.
    linSearchView.setOnClickListener(null);
    linSearchView = null;
  }
}
