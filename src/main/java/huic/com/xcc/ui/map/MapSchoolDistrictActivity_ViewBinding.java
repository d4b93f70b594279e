/*
 * Binds the views of MapSchoolDistrictActivity's layout to its fields and sends clicks on seven of
 * them to the activity's single onClick(View). For each clickable view the constructor looks it
 * up, casts it to the field's type, keeps it in a view-named field and attaches a
 * DebouncingOnClickListener. The remaining views are only looked up and assigned. unbind nulls
 * every activity field, then removes the seven listeners through the kept references. A binding
 * can be unbound only once.
 */
package huic.com.xcc.ui.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

import huic.com.xcc.R;
import huic.com.xcc.ui.widget.scrolllayout.ScrollLayout;
import huic.com.xcc.ui.widget.scrolllayout.content.ContentRecyclerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MapSchoolDistrictActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; non-null means the bindings are live.
   */
  private MapSchoolDistrictActivity target;
  /**
   * References to the seven clickable views, kept so unbind can detach their listeners after the
   * target's fields have been nulled.
   */
  private View view2131297604;
  private View view2131297645;
  private View view2131297644;
  private View view2131297646;
  private View view2131297642;
  private View view2131297643;
  private View view2131297431;

  @UiThread
  public MapSchoolDistrictActivity_ViewBinding(MapSchoolDistrictActivity target) {
    // The one-argument form searches the whole window through its decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapSchoolDistrictActivity_ViewBinding(final MapSchoolDistrictActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // is not an ImageView, so a mismatched layout fails here when the binding is created.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    view2131297604 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its previous click has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to the same method, which must tell the views apart by their ids.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_map_redue, "field 'imgMapRedue' and method 'onClick'");
    target.imgMapRedue = Utils.castView(view, R.id.img_map_redue, "field 'imgMapRedue'", ImageView.class);
    view2131297645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_map_plus, "field 'imgMapPlus' and method 'onClick'");
    target.imgMapPlus = Utils.castView(view, R.id.img_map_plus, "field 'imgMapPlus'", ImageView.class);
    view2131297644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_map_position, "field 'imgMapPosition' and method 'onClick'");
    target.imgMapPosition = Utils.castView(view, R.id.img_map_position, "field 'imgMapPosition'", ImageView.class);
    view2131297646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mapview gets no click listener; like every view bound with findRequiredViewAsType, it is
    // only looked up, type-checked and assigned.
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    // The two radio buttons get their own click listeners, so onClick sees a tap on either one
    // whatever the RadioGroup does.
    view = Utils.findRequiredView(source, R.id.rb_are, "field 'rbAre' and method 'onClick'");
    target.rbAre = Utils.castView(view, R.id.rb_are, "field 'rbAre'", RadioButton.class);
    view2131297642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_org, "field 'rbOrg' and method 'onClick'");
    target.rbOrg = Utils.castView(view, R.id.rb_org, "field 'rbOrg'", RadioButton.class);
    view2131297643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rgMapSelect = Utils.findRequiredViewAsType(source, R.id.rg_map_select, "field 'rgMapSelect'", RadioGroup.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_down_layout, "field 'mScrollLayout'", ScrollLayout.class);
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'rcyList'", ContentRecyclerView.class);
    target.relativeTitle = Utils.findRequiredViewAsType(source, R.id.relative_title, "field 'relativeTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131297431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapSchoolDistrictActivity target = this.target;
    // A second unbind throws, so a binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so any later call fails the check above.
    this.target = null;

    target.tvSearch = null;
    target.imgMapRedue = null;
    target.imgMapPlus = null;
    target.imgMapPosition = null;
    target.mapview = null;
    target.rbAre = null;
    target.rbOrg = null;
    target.rgMapSelect = null;
    target.magicIndicator = null;
    target.mScrollLayout = null;
    target.rcyList = null;
    target.relativeTitle = null;
    target.imgBack = null;

    // Removing the listeners drops the references to the target activity that the anonymous
    // listener classes hold.
    view2131297604.setOnClickListener(null);
    view2131297604 = null;
    view2131297645.setOnClickListener(null);
    view2131297645 = null;
    view2131297644.setOnClickListener(null);
    view2131297644 = null;
    view2131297646.setOnClickListener(null);
    view2131297646 = null;
    view2131297642.setOnClickListener(null);
    view2131297642 = null;
    view2131297643.setOnClickListener(null);
    view2131297643 = null;
    view2131297431.setOnClickListener(null);
    view2131297431 = null;
  }
}
