/*
 * Connects CenterTabFragment to its layout by looking up five views by id and casting them into
 * the fragment's fields. It routes clicks on the search and edit images to the fragment's onClick
 * through debouncing listeners. The two clickable views are kept so unbind can detach their
 * listeners after nulling the fields.
 */
package huic.com.xcc.ui.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import huic.com.xcc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CenterTabFragment_ViewBinding implements Unbinder {
  private CenterTabFragment target;

  /**
   * Kept only so unbind can remove the search image's click listener.
   */
  private View view7f0901a0;

  private View view7f090174;

  @UiThread
  public CenterTabFragment_ViewBinding(final CenterTabFragment target, View source) {
    this.target = target;

    View view;
    // Uses findRequiredView followed by castView, rather than one typed lookup, because the
    // untyped view is also stored and given the listener.
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    view7f0901a0 = view;
    // The debouncing listener ignores a rapid second tap, so one quick double tap produces a
    // single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_edit, "field 'imgEdit' and method 'onClick'");
    target.imgEdit = Utils.castView(view, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    view7f090174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.gpTitle = Utils.findRequiredViewAsType(source, R.id.gp_title, "field 'gpTitle'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterTabFragment target = this.target;
    // Throws on a second unbind, since the first unbind nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSearch = null;
    target.imgEdit = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.gpTitle = null;

    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
    view7f090174.setOnClickListener(null);
    view7f090174 = null;
  }
}
