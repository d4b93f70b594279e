/*
 * Binds RankActivity's layout views by id into its fields and sends back-button clicks to
 * RankActivity.onClick. unbind reverses this by clearing those fields and detaching the listener.
 * The two-argument constructor does the work on a given root view, and each binding can be unbound
 * only once.
 */
package huic.com.xcc.ui.rank.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baiiu.filter.DropDownMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import huic.com.xcc.R;

public class RankActivity_ViewBinding implements Unbinder {
  private RankActivity target;

  private View view2131296612;

  @UiThread
  public RankActivity_ViewBinding(RankActivity target) {
    // The window's decor view is used as the root, so the activity's layout must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    View view;
    // The back button is fetched as a plain View first because it both fills a field and receives
    // a click listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // The view is kept so that unbind can remove its click listener after the target fields are
    // cleared.
    view2131296612 = view;
    // The debouncing listener filters out clicks that arrive in quick succession before it calls
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIssue = Utils.findRequiredViewAsType(source, R.id.tv_issue, "field 'tvIssue'", TextView.class);
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'rcyList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.linLayout = Utils.findRequiredViewAsType(source, R.id.lin_layout, "field 'linLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching an activity that has
    // already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvIssue = null;
    target.linTitle = null;
    target.rcyList = null;
    target.refreshLayout = null;
    target.dropDownMenu = null;
    target.linLayout = null;

    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
