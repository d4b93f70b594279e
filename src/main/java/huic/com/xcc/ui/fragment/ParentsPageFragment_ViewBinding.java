/*
 * Connects ParentsPageFragment's annotated fields to views found by id under the given root.
 * Clicks on the search and edit icons are routed to its onClick, and unbind undoes all of this.
 * The constructor throws if a required view is missing or of the wrong type. unbind may run only
 * once; afterwards the fragment's view fields are null and both listeners are detached.
 */
package huic.com.xcc.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import huic.com.xcc.R;

public class ParentsPageFragment_ViewBinding implements Unbinder {
  private ParentsPageFragment target;

  /**
   * Kept so unbind can remove the click listener from the search icon.
   */
  private View view2131296535;

  /**
   * Kept so unbind can remove the click listener from the edit icon.
   */
  private View view2131296516;

  @UiThread
  public ParentsPageFragment_ViewBinding(final ParentsPageFragment target, View source) {
    this.target = target;

    View view;
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", ConstraintLayout.class);
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'rcyList'", RecyclerView.class);
    target.mFilterContentView = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mFilterContentView'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    view2131296535 = view;
    // DebouncingOnClickListener filters out rapid repeat taps before forwarding the click to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_edit, "field 'imgEdit' and method 'onClick'");
    target.imgEdit = Utils.castView(view, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentsPageFragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.rcyList = null;
    target.mFilterContentView = null;
    target.imgSearch = null;
    target.imgEdit = null;
    target.tvTitle = null;
    target.linTitle = null;

    // Removing the listeners stops the views from keeping a reference to the fragment.
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
  }
}
