/*
 * Binds the views of a SubjectListActivity layout into the activity's fields, sends clicks on the
 * back and search images to the activity's onClick, and undoes all of it in unbind. Each lookup is
 * required and fails if the id is absent, so the constructor must run after the layout is set.
 * unbind may run only once.
 */
package huic.com.xcc.ui.center.question.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import huic.com.xcc.R;

public class SubjectListActivity_ViewBinding implements Unbinder {
  private SubjectListActivity target;

  /**
   * Keeps the back image so that unbind can detach its click listener after the target's fields
   * have been cleared.
   */
  private View view2131296612;

  private View view2131296672;

  @UiThread
  public SubjectListActivity_ViewBinding(SubjectListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectListActivity_ViewBinding(final SubjectListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296612 = view;
    // Clicks that arrive in quick succession are suppressed; target.onClick gets the tapped view,
    // which is how it tells back from search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'rcyList'", RecyclerView.class);
    target.mFilterContentView = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mFilterContentView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectListActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgSearch = null;
    target.viewLine = null;
    target.rcyList = null;
    target.mFilterContentView = null;

    // Removing the listeners means the views no longer hold references back to the activity.
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
  }
}
