/*
 * Finds this screen's views by id, stores them in the activity's fields, and routes clicks on four
 * views to its onClick. unbind reverses this by clearing the fields and listeners, and it may be
 * called only once.
 */
package huic.com.xcc.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import huic.com.xcc.R;
import huic.com.xcc.ui.widget.SlideHolderScrollView;

public class IssueMomentActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind, which is how a second unbind is detected.
   */
  private IssueMomentActivity target;

  private View viewStvLocal;

  private View viewTvIssue;

  private View viewTvSelectSchool;

  private View viewImgBack;

  @UiThread
  public IssueMomentActivity_ViewBinding(IssueMomentActivity target) {
    // Uses the window's decor view as the root, so every id must exist anywhere in the inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueMomentActivity_ViewBinding(final IssueMomentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change fails here rather than later.
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    target.rcyPhoto = Utils.findRequiredViewAsType(source, R.id.rcy_photo, "field 'rcyPhoto'", RecyclerView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.stv_local, "field 'stvLocal' and method 'onClick'");
    target.stvLocal = Utils.castView(view, R.id.stv_local, "field 'stvLocal'", SuperTextView.class);
    viewStvLocal = view;
    // DebouncingOnClickListener collapses rapid repeat clicks before they reach onClick; all four
    // listeners share onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", SlideHolderScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_issue, "field 'tvIssue' and method 'onClick'");
    target.tvIssue = Utils.castView(view, R.id.tv_issue, "field 'tvIssue'", TextView.class);
    viewTvIssue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_school, "field 'tvSelectSchool' and method 'onClick'");
    target.tvSelectSchool = Utils.castView(view, R.id.tv_select_school, "field 'tvSelectSchool'", TextView.class);
    viewTvSelectSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_back has no field in the activity; its view is kept only so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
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
    IssueMomentActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linTitle = null;
    target.rcyPhoto = null;
    target.constraintLayout = null;
    target.stvLocal = null;
    target.scrollView = null;
    target.tvIssue = null;
    target.edContent = null;
    target.tvSelectSchool = null;

    // Removing the listeners drops their references to the activity held through target.
    viewStvLocal.setOnClickListener(null);
    viewStvLocal = null;
    viewTvIssue.setOnClickListener(null);
    viewTvIssue = null;
    viewTvSelectSchool.setOnClickListener(null);
    viewTvSelectSchool = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
