/*
 * Binds the map view, five clickable images and the title view of an OrgMapActivity, and routes
 * clicks on the five images to the activity's onClick. Each clickable view is also kept in a field
 * of this binder, so unbind can detach its listener after clearing the activity's fields.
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

public class OrgMapActivity_ViewBinding implements Unbinder {
  private OrgMapActivity target;

  private View view2131296612;

  private View view2131296650;

  private View view2131296652;

  private View view2131296651;

  private View view2131297354;

  @UiThread
  public OrgMapActivity_ViewBinding(OrgMapActivity target) {
    // Searching from the window's decor view covers the whole content layout, so this form needs
    // that layout to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgMapActivity_ViewBinding(final OrgMapActivity target, View source) {
    this.target = target;

    View view;
    target.mapview = Utils.findRequiredViewAsType(source, R.id.map_view_height, "field 'mapview'", MapView.class);
    // The description names both the field and the onClick method, so a missing view reports both;
    // castView then checks the view's class separately.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Kept so that unbind can remove this listener later; it holds the same view as
    // target.imgBack.
    view2131296612 = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread's
    // next pass, then forwards the clicked view to onClick, where its id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_map_plus, "field 'imgMapPlus' and method 'onClick'");
    target.imgMapPlus = Utils.castView(view, R.id.img_map_plus, "field 'imgMapPlus'", ImageView.class);
    view2131296650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_map_redue, "field 'imgMapRedue' and method 'onClick'");
    target.imgMapRedue = Utils.castView(view, R.id.img_map_redue, "field 'imgMapRedue'", ImageView.class);
    view2131296652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_map_position, "field 'imgMapPosition' and method 'onClick'");
    target.imgMapPosition = Utils.castView(view, R.id.img_map_position, "field 'imgMapPosition'", ImageView.class);
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    view2131297354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewTitle is bound as a plain View, with no cast and no listener.
    target.viewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgMapActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapview = null;
    target.imgBack = null;
    target.imgMapPlus = null;
    target.imgMapRedue = null;
    target.imgMapPosition = null;
    target.tvSearch = null;
    target.viewTitle = null;

    // Each listener captures the activity, so the listeners are detached from the stored views
    // before those references are dropped.
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296650.setOnClickListener(null);
    view2131296650 = null;
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131297354.setOnClickListener(null);
    view2131297354 = null;
  }
}
