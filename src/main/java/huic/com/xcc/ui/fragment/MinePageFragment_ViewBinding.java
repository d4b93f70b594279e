/*
 * Connects MinePageFragment's annotated fields and its click method to the views of its layout.
 * The constructor looks up each id in source, fails at once with a message naming the field or
 * method if an id is missing or has the wrong type, and stores the view into the fragment. For
 * each clickable id it also keeps its own reference and installs a listener that forwards to
 * target.onClick. unbind reverses both steps: it nulls the fragment's fields and detaches every
 * listener, and it may run only once per binding.
 */
package huic.com.xcc.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import huic.com.xcc.R;

/**
 * Keeps target plus one View per clickable id, so unbind can still detach listeners after it has
 * cleared the fragment's own fields.
 */
public class MinePageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as already cleared.
   */
  private MinePageFragment target;

  /**
   * Each such field holds a view that got a click listener, solely so unbind can reach it again.
   */
  private View view2131296521;

  private View view2131296528;

  private View view2131296517;

  private View view2131296518;

  private View view2131296805;

  private View view2131296803;

  private View view2131296802;

  private View view2131296801;

  private View view2131296804;

  private View view2131296927;

  private View view2131296332;

  @UiThread
  public MinePageFragment_ViewBinding(final MinePageFragment target, View source) {
    this.target = target;

    // Reused for every lookup; each result is copied into its own field before the next lookup
    // overwrites it.
    View view;
    // findRequiredView throws if source has no view with this id, and the description string
    // becomes part of that error message.
    view = Utils.findRequiredView(source, R.id.img_heard, "field 'imgHeard' and method 'onClick'");
    // castView checks the view against the field's declared type and throws, naming the field, on
    // a mismatch.
    target.imgHeard = Utils.castView(view, R.id.img_heard, "field 'imgHeard'", CircleImageView.class);
    view2131296521 = view;
    // DebouncingOnClickListener passes only the first of rapid repeated clicks to doClick, and p0
    // is the clicked view, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_message, "field 'imgMessage' and method 'onClick'");
    target.imgMessage = Utils.castView(view, R.id.img_message, "field 'imgMessage'", ImageView.class);
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_exchange, "field 'imgExchange' and method 'onClick'");
    target.imgExchange = Utils.castView(view, R.id.img_exchange, "field 'imgExchange'", ImageView.class);
    view2131296517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_focus, "field 'imgFocus' and method 'onClick'");
    target.imgFocus = Utils.castView(view, R.id.img_focus, "field 'imgFocus'", ImageView.class);
    view2131296518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_menu_share, "field 'stvMenuShare' and method 'onClick'");
    target.stvMenuShare = Utils.castView(view, R.id.stv_menu_share, "field 'stvMenuShare'", SuperTextView.class);
    view2131296805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_menu_order, "field 'stvMenuOrder' and method 'onClick'");
    target.stvMenuOrder = Utils.castView(view, R.id.stv_menu_order, "field 'stvMenuOrder'", SuperTextView.class);
    view2131296803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_menu_history, "field 'stvMenuHistory' and method 'onClick'");
    target.stvMenuHistory = Utils.castView(view, R.id.stv_menu_history, "field 'stvMenuHistory'", SuperTextView.class);
    view2131296802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_menu_error, "field 'stvMenuError' and method 'onClick'");
    target.stvMenuError = Utils.castView(view, R.id.stv_menu_error, "field 'stvMenuError'", SuperTextView.class);
    view2131296801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_menu_setting, "field 'stvMenuSetting' and method 'onClick'");
    target.stvMenuSetting = Utils.castView(view, R.id.stv_menu_setting, "field 'stvMenuSetting'", SuperTextView.class);
    view2131296804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // constraintLayout has no click handler, so it is fetched already typed, and no listener or
    // extra reference is kept for it.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view2131296927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_check binds only the method; the fragment has no field for it, so nothing is cast or
    // assigned, but the view is still kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_check, "method 'onClick'");
    view2131296332 = view;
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
    // Copying to a local and nulling this.target first means a second unbind call fails the check
    // and throws instead of clearing twice.
    MinePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the fragment outlive its view hierarchy without holding it;
    // fragment code that reads these fields afterwards sees null.
    target.imgHeard = null;
    target.imgMessage = null;
    target.imgExchange = null;
    target.imgFocus = null;
    target.stvMenuShare = null;
    target.stvMenuOrder = null;
    target.stvMenuHistory = null;
    target.stvMenuError = null;
    target.stvMenuSetting = null;
    target.constraintLayout = null;
    target.tvName = null;

    // Removing each listener breaks the path from the view back to target through the anonymous
    // listener, and then the stored reference itself is released.
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131296518.setOnClickListener(null);
    view2131296518 = null;
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
    view2131296803.setOnClickListener(null);
    view2131296803 = null;
    view2131296802.setOnClickListener(null);
    view2131296802 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131296927.setOnClickListener(null);
    view2131296927 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
  }
}
