/*
 * Looks up the fragment's views by id, assigns them to its fields, and routes clicks on the search
 * bar and back button to its onClick. unbind undoes this. A required lookup throws if the id is
 * absent or the view has the wrong type, and unbind may be called only once.
 */
package huic.com.xcc.ui.information;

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

public class InformationPageFragment_ViewBinding implements Unbinder {
  private InformationPageFragment target;

  /**
   * Kept so unbind can detach this view's click listener.
   */
  private View linSearchView;

  private View imgBackView;

  @UiThread
  public InformationPageFragment_ViewBinding(final InformationPageFragment target, View source) {
    this.target = target;

    View view;
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'rcyList'", RecyclerView.class);
    target.mFilterContentView = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mFilterContentView'", SmartRefreshLayout.class);
    target.linLayout = Utils.findRequiredViewAsType(source, R.id.lin_layout, "field 'linLayout'", ConstraintLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // Looked up once and used both for the linSearch field and as the click source.
    view = Utils.findRequiredView(source, R.id.lin_search, "field 'linSearch' and method 'onClick'");
    target.linSearch = Utils.castView(view, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    linSearchView = view;
    // ButterKnife's debouncing listener lets one click through and ignores further clicks until
    // the main thread runs its next posted task.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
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
    InformationPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind fails the null check above.
    this.target = null;

    target.rcyList = null;
    target.mFilterContentView = null;
    target.linLayout = null;
    target.tvSearch = null;
    target.linSearch = null;
    target.imgBack = null;

    // Removing the listeners drops the references to the fragment that the anonymous listeners
    // hold.
    linSearchView.setOnClickListener(null);
    linSearchView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
