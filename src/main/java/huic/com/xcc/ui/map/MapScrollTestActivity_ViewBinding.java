/*
 * Looks up ten views of a MapScrollTestActivity by id in a source view and stores them in the
 * activity's fields, and unbind sets those fields back to null so the views can be released. The
 * two steps run in that order and once each: binding fills the fields, and unbind is allowed only
 * while a target is still held.
 */
package huic.com.xcc.ui.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.tencent.smtt.sdk.WebView;

import huic.com.xcc.R;

public class MapScrollTestActivity_ViewBinding implements Unbinder {
  private MapScrollTestActivity target;

  @UiThread
  public MapScrollTestActivity_ViewBinding(MapScrollTestActivity target) {
    // Searching from the window's decor view covers the whole content layout the activity has set,
    // so this form can only be used after that layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapScrollTestActivity_ViewBinding(MapScrollTestActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the source tree or the view
    // is not of the requested class, so a layout change that drops or retypes one of these views
    // fails at bind time.
    target.mapview = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapview'", MapView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", FrameLayout.class);
    target.imgUp = Utils.findRequiredViewAsType(source, R.id.img_up, "field 'imgUp'", ImageView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvLookDetail = Utils.findRequiredViewAsType(source, R.id.tv_look_detail, "field 'tvLookDetail'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAddressDis = Utils.findRequiredViewAsType(source, R.id.tv_address_dis, "field 'tvAddressDis'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.scroll_web_view, "field 'webView'", WebView.class);
    target.constrainLayout = Utils.findRequiredViewAsType(source, R.id.constrain_layout, "field 'constrainLayout'", ConstraintLayout.class);
    target.linearParent = Utils.findRequiredViewAsType(source, R.id.linear_parent, "field 'linearParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapScrollTestActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapview = null;
    target.root = null;
    target.imgUp = null;
    target.tvSchoolName = null;
    target.tvLookDetail = null;
    target.tvAddress = null;
    target.tvAddressDis = null;
    target.webView = null;
    target.constrainLayout = null;
    target.linearParent = null;
  }
}
