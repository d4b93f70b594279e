/*
 * Binds the map activity's MapView and back button to its fields and sends back-button clicks to
 * its onClick. unbind clears the fields and listener, and throws if called twice.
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

public class HeightSchoolMapActivity_ViewBinding implements Unbinder {
  private HeightSchoolMapActivity target;

  private View imgBackView;

  @UiThread
  public HeightSchoolMapActivity_ViewBinding(HeightSchoolMapActivity target) {
    // With no root given, the window's decor view is used, which contains every view of the
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeightSchoolMapActivity_ViewBinding(final HeightSchoolMapActivity target, View source) {
    this.target = target;

    View view;
    target.mapview = Utils.findRequiredViewAsType(source, R.id.map_view_height, "field 'mapview'", MapView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores repeat clicks until the main thread runs its next posted
    // task. onClick takes no view because only one click target is bound.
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
    HeightSchoolMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind fails the null check above.
    this.target = null;

    target.mapview = null;
    target.imgBack = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
