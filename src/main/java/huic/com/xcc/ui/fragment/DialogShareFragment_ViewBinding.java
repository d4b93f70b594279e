/*
 * Connects a DialogShareFragment to its inflated layout. The constructor looks up one text view,
 * four image views and one plain view by id and stores them in the fragment's fields. Clicks on
 * the five clickable views all go to the fragment's single onClick(View). Each clickable view is
 * also kept in a field here so unbind can later detach its listener. Bind on the UI thread before
 * the fragment reads those fields, and call unbind only once.
 */
package huic.com.xcc.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import huic.com.xcc.R;

public class DialogShareFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private DialogShareFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the four view
   * fields below.
   */
  private View view2131296692;

  private View view2131296657;

  private View view2131296664;

  private View view2131296690;

  private View view2131297454;

  @UiThread
  public DialogShareFragment_ViewBinding(final DialogShareFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup, so the same untyped view can be cast into a fragment field
    // and also receive the listener.
    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not a
    // TextView; the quoted text names the field in that error.
    target.tvShareStr = Utils.findRequiredViewAsType(source, R.id.tv_share_str, "field 'tvShareStr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_wx, "field 'imgWx' and method 'onClick'");
    target.imgWx = Utils.castView(view, R.id.img_wx, "field 'imgWx'", ImageView.class);
    view2131296692 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners pass the clicked view, so the fragment's onClick must tell them apart
        // by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_moment, "field 'imgMoment' and method 'onClick'");
    target.imgMoment = Utils.castView(view, R.id.img_moment, "field 'imgMoment'", ImageView.class);
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qq, "field 'imgQq' and method 'onClick'");
    target.imgQq = Utils.castView(view, R.id.img_qq, "field 'imgQq'", ImageView.class);
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wb, "field 'imgWb' and method 'onClick'");
    target.imgWb = Utils.castView(view, R.id.img_wb, "field 'imgWb'", ImageView.class);
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewBlank is a plain View, so it needs no cast, but it still gets the shared click handler.
    view = Utils.findRequiredView(source, R.id.view_blank, "field 'viewBlank' and method 'onClick'");
    target.viewBlank = view;
    view2131297454 = view;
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
    DialogShareFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShareStr = null;
    target.imgWx = null;
    target.imgMoment = null;
    target.imgQq = null;
    target.imgWb = null;
    target.viewBlank = null;

    // Removing the listeners drops the anonymous classes' references to target.
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
    view2131297454.setOnClickListener(null);
    view2131297454 = null;
  }
}
