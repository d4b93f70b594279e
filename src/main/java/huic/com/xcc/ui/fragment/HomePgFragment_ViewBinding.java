/*
 * Binds the fragment's annotated fields to views in the given layout and forwards clicks on the
 * city label and the search view to the fragment's onClick. Each lookup is required and fails if
 * its id is missing from source. The two clicked views are kept in fields so that unbind can clear
 * their listeners along with the fragment's view fields.
 */
package huic.com.xcc.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import huic.com.xcc.R;

public class HomePgFragment_ViewBinding implements Unbinder {
  private HomePgFragment target;

  /**
   * Keeps the city label view so unbind can remove its click listener.
   */
  private View view2131296914;

  /**
   * Keeps the search view so unbind can remove its click listener.
   */
  private View view2131296535;

  @UiThread
  public HomePgFragment_ViewBinding(final HomePgFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_local_str, "field 'tvLocalStr' and method 'onClick'");
    target.tvLocalStr = Utils.castView(view, R.id.tv_local_str, "field 'tvLocalStr'", TextView.class);
    view2131296914 = view;
    // The debouncing listener drops rapid repeat clicks before calling the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", TextView.class);
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcyHomeNew = Utils.findRequiredViewAsType(source, R.id.rcy_home_new, "field 'rcyHomeNew'", RecyclerView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    target.mFilterContentView = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mFilterContentView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePgFragment target = this.target;
    // A second unbind throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocalStr = null;
    target.imgSearch = null;
    target.rcyHomeNew = null;
    target.linearLayout = null;
    target.mFilterContentView = null;

    view2131296914.setOnClickListener(null);
    view2131296914 = null;
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
  }
}
