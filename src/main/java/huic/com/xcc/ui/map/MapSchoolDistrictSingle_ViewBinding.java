/*
 * Looks up the map view, list, scroll layout and back image of a MapSchoolDistrictSingle in a
 * source view, stores them in its fields, and sends back-image clicks to its onClick. unbind
 * clears those fields and the click listener.
 */
package huic.com.xcc.ui.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

import huic.com.xcc.R;
import huic.com.xcc.ui.widget.scrolllayout.ScrollLayout;
import huic.com.xcc.ui.widget.scrolllayout.content.ContentRecyclerView;

public class MapSchoolDistrictSingle_ViewBinding implements Unbinder {
  private MapSchoolDistrictSingle target;

  private View imgBackView;

  @UiThread
  public MapSchoolDistrictSingle_ViewBinding(MapSchoolDistrictSingle target) {
    // Uses the window's decor view as the source, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapSchoolDistrictSingle_ViewBinding(final MapSchoolDistrictSingle target, View source) {
    this.target = target;

    View view;
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'rcyList'", ContentRecyclerView.class);
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_down_layout, "field 'mScrollLayout'", ScrollLayout.class);
    // A missing view fails here with a message that names the field and the method.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapSchoolDistrictSingle target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapview = null;
    target.rcyList = null;
    target.mScrollLayout = null;
    target.imgBack = null;

    // Removes the listener so the back view no longer calls into the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
