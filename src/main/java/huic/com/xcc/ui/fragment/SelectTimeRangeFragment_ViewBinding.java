/*
 * Binds the views of a SelectTimeRangeFragment from a source view into the fragment's fields, and
 * wires the begin-time, end-time, cancel and confirm views to the fragment's single onClick
 * through debouncing listeners. Those four clickable views are also kept here so unbind can detach
 * their listeners later. The constructor must run before unbind, and unbind clears the fragment's
 * view fields and works only once.
 */
package huic.com.xcc.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import huic.com.xcc.R;

public class SelectTimeRangeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value means the bindings are already
   * cleared.
   */
  private SelectTimeRangeFragment target;

  /**
   * The four saved view fields hold only the views given click listeners, so unbind can detach
   * exactly those.
   */
  private View view2131297167;

  private View view2131297231;

  private View view2131297418;

  private View view2131297419;

  @UiThread
  public SelectTimeRangeFragment_ViewBinding(SelectTimeRangeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source layout, and the description
    // string goes into that error message.
    view = Utils.findRequiredView(source, R.id.tv_begin_time, "field 'tvBeginTime' and method 'onClick'");
    target.tvBeginTime = Utils.castView(view, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    view2131297167 = view;
    // All four listeners call the same target.onClick, so the fragment must tell the views apart
    // by the id of the view passed in. The debouncing base class suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound without a listener need no saved reference, since unbind only has to null the
    // fragment's field.
    target.viewBeginTime = Utils.findRequiredView(source, R.id.view_begin_time, "field 'viewBeginTime'");
    target.tvToStr = Utils.findRequiredViewAsType(source, R.id.tv_to_str, "field 'tvToStr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view2131297231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewEndTime = Utils.findRequiredView(source, R.id.view_end_time, "field 'viewEndTime'");
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_title_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_title_cancel, "field 'tvCancel'", TextView.class);
    view2131297418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSelectTimeStr = Utils.findRequiredViewAsType(source, R.id.tv_select_time_str, "field 'tvSelectTimeStr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_title_confirm, "field 'tvConfirm'", TextView.class);
    view2131297419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewTitleLine = Utils.findRequiredView(source, R.id.view_title_line, "field 'viewTitleLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTimeRangeFragment target = this.target;
    // The target is nulled before fields are cleared, so a second unbind fails fast with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBeginTime = null;
    target.viewBeginTime = null;
    target.tvToStr = null;
    target.tvEndTime = null;
    target.viewEndTime = null;
    target.constraintLayout = null;
    target.tvCancel = null;
    target.tvSelectTimeStr = null;
    target.tvConfirm = null;
    target.viewTitleLine = null;

    // Detaching the listeners drops the anonymous classes that still reference the fragment
    // through the captured target.
    view2131297167.setOnClickListener(null);
    view2131297167 = null;
    view2131297231.setOnClickListener(null);
    view2131297231 = null;
    view2131297418.setOnClickListener(null);
    view2131297418 = null;
    view2131297419.setOnClickListener(null);
    view2131297419 = null;
  }
}
