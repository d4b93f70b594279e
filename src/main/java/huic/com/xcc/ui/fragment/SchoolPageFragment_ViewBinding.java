/*
 * Binds SchoolPageFragment's views by id and routes clicks on the location and search labels to
 * its onClick; unbind undoes all of it.
 */
package huic.com.xcc.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baiiu.filter.DropDownMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import huic.com.xcc.R;

public class SchoolPageFragment_ViewBinding implements Unbinder {
  private SchoolPageFragment target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  private View view2131297271;

  private View view2131297354;

  @UiThread
  public SchoolPageFragment_ViewBinding(final SchoolPageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so the layout
    // and the fragment's fields must stay in step.
    view = Utils.findRequiredView(source, R.id.tv_local, "field 'tvLocal' and method 'onClick'");
    target.tvLocal = Utils.castView(view, R.id.tv_local, "field 'tvLocal'", TextView.class);
    view2131297271 = view;
    // The debouncing listener ignores rapid repeat clicks, then forwards the click to the
    // fragment's onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131297354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'rcyList'", RecyclerView.class);
    target.mFilterContentView = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mFilterContentView'", SmartRefreshLayout.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolPageFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners breaks the references between the fragment and its old
    // views.
    target.tvLocal = null;
    target.tvSearch = null;
    target.rcyList = null;
    target.mFilterContentView = null;
    target.dropDownMenu = null;
    target.constraintLayout = null;

    view2131297271.setOnClickListener(null);
    view2131297271 = null;
    view2131297354.setOnClickListener(null);
    view2131297354 = null;
  }
}
