/*
 * Connects a PunchCardStudentListFragment to its layout. The constructor stores the RecyclerView
 * and the img_all_sign view, cast to TextView, in the fragment's fields, and sends clicks on that
 * view to the fragment's no-argument onClick. unbind clears both fields and the listener, and
 * throws on a second call.
 */
package huic.com.xcc.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import huic.com.xcc.R;

public class PunchCardStudentListFragment_ViewBinding implements Unbinder {
  private PunchCardStudentListFragment target;

  /**
   * Kept only so unbind can remove the batch button's click listener.
   */
  private View view2131296608;

  @UiThread
  public PunchCardStudentListFragment_ViewBinding(final PunchCardStudentListFragment target,
      View source) {
    this.target = target;

    View view;
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'rcyList'", RecyclerView.class);
    // The view is fetched once untyped so it can be cast into the field and also given the
    // listener.
    view = Utils.findRequiredView(source, R.id.img_all_sign, "field 'tvImgAllSign' and method 'onClick'");
    target.tvImgAllSign = Utils.castView(view, R.id.img_all_sign, "field 'tvImgAllSign'", TextView.class);
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the fragment's onClick takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchCardStudentListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyList = null;
    target.tvImgAllSign = null;

    view2131296608.setOnClickListener(null);
    view2131296608 = null;
  }
}
