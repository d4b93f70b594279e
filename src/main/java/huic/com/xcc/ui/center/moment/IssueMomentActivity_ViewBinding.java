/*
 * Looks up IssueMomentActivity's view fields by id in a root view and sends clicks on the location
 * row, school selector and back icon to the activity's onClick, where the view id picks the
 * action. Each required lookup throws when its id is missing, so binding must happen after the
 * layout is set. unbind undoes every field and listener and may be called only once.
 */
package huic.com.xcc.ui.center.moment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import huic.com.xcc.R;
import huic.com.xcc.ui.widget.SlideHolderScrollView;

public class IssueMomentActivity_ViewBinding implements Unbinder {
  private IssueMomentActivity target;

  private View stvLocalClickView;

  private View tvSelectSchoolClickView;

  private View imgBackClickView;

  @UiThread
  public IssueMomentActivity_ViewBinding(IssueMomentActivity target) {
    // With no root given, the window's decor view becomes the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueMomentActivity_ViewBinding(final IssueMomentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks the view's class and throws if it does not match the
    // field type.
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    target.rcyPhoto = Utils.findRequiredViewAsType(source, R.id.rcy_photo, "field 'rcyPhoto'", RecyclerView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.stv_local, "field 'stvLocal' and method 'onClick'");
    target.stvLocal = Utils.castView(view, R.id.stv_local, "field 'stvLocal'", SuperTextView.class);
    // The view is kept so unbind can later remove its listener.
    stvLocalClickView = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", SlideHolderScrollView.class);
    target.tvIssue = Utils.findRequiredViewAsType(source, R.id.tv_issue, "field 'tvIssue'", TextView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_school, "field 'tvSelectSchool' and method 'onClick'");
    target.tvSelectSchool = Utils.castView(view, R.id.tv_select_school, "field 'tvSelectSchool'", TextView.class);
    tvSelectSchoolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueMomentActivity target = this.target;
    // A second call finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.linTitle = null;
    target.rcyPhoto = null;
    target.constraintLayout = null;
    target.stvLocal = null;
    target.scrollView = null;
    target.tvIssue = null;
    target.edContent = null;
    target.tvSelectSchool = null;
    target.imgBack = null;
    target.tvTitle = null;

    // Removing the listeners drops the anonymous classes that refer back to the activity.
    stvLocalClickView.setOnClickListener(null);
    stvLocalClickView = null;
    tvSelectSchoolClickView.setOnClickListener(null);
    tvSelectSchoolClickView = null;
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
  }
}
