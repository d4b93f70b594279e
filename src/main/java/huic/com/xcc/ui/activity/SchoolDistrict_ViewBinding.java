/*
 * Binds SchoolDistrict's annotated fields to views found by id under a given root view and routes
 * clicks on the back, area and search views to its onClick(View). The one-argument constructor
 * uses the activity's window decor view as that root. unbind reverses the binding and can run only
 * once, since a second call throws.
 */
package huic.com.xcc.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

import huic.com.xcc.R;
import huic.com.xcc.ui.widget.scrolllayout.ScrollLayout;
import huic.com.xcc.ui.widget.scrolllayout.content.ContentRecyclerView;

public class SchoolDistrict_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where setting it to null marks the bindings as cleared.
   */
  private SchoolDistrict target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View imgBackView;

  private View tvAreaView;

  private View tvSearchView;

  @UiThread
  public SchoolDistrict_ViewBinding(SchoolDistrict target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolDistrict_ViewBinding(final SchoolDistrict target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when the id is absent or the view has the wrong type, so a layout
    // change surfaces at bind time.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.lin_layout, "field 'linearLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to onClick(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onClick'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rgPeriod = Utils.findRequiredViewAsType(source, R.id.rg_period, "field 'rgPeriod'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", RelativeLayout.class);
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'rcyList'", ContentRecyclerView.class);
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_down_layout, "field 'mScrollLayout'", ScrollLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolDistrict target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.linearLayout = null;
    target.imgBack = null;
    target.tvArea = null;
    target.rgPeriod = null;
    target.tvSearch = null;
    target.constraintLayout = null;
    target.rcyList = null;
    target.mScrollLayout = null;

    // Detaching the listeners stops the views from keeping a reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
