/*
 * Binds FacePunchHistoryListActivity's views to its fields by id under a root view and routes
 * clicks on the title, back and search views to its single onClick. The binding keeps those three
 * clickable views until unbind, which nulls every field it set and detaches their listeners;
 * unbind may run only once.
 */
package huic.com.xcc.ui.face.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.necer.calendar.Miui10Calendar;

import huic.com.xcc.R;

public class FacePunchHistoryListActivity_ViewBinding implements Unbinder {
  private FacePunchHistoryListActivity target;

  private View titleView;

  private View backView;

  private View searchView;

  /**
   * Uses the window's decor view as the root, so every bound id must be in the activity's layout.
   */
  @UiThread
  public FacePunchHistoryListActivity_ViewBinding(FacePunchHistoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FacePunchHistoryListActivity_ViewBinding(final FacePunchHistoryListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field, when the id is missing, and castView checks the
    // view type, so a layout change fails at bind time rather than leaving a null field.
    target.rcyPunchHistory = Utils.findRequiredViewAsType(source, R.id.rcy_punch_history, "field 'rcyPunchHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    // The debouncing listener ignores a repeat tap that comes before the first is handled, so a
    // quick double tap on the title opens the date dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relativeTitleLayout = Utils.findRequiredViewAsType(source, R.id.relative_title_layout, "field 'relativeTitleLayout'", RelativeLayout.class);
    target.miui10Calendar = Utils.findRequiredViewAsType(source, R.id.miui10Calendar, "field 'miui10Calendar'", Miui10Calendar.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linLayout = Utils.findRequiredViewAsType(source, R.id.lin_layout, "field 'linLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FacePunchHistoryListActivity target = this.target;
    // A null target marks a binding that was already unbound, so a second call throws instead of
    // passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyPunchHistory = null;
    target.tvTitle = null;
    target.relativeTitleLayout = null;
    target.miui10Calendar = null;
    target.imgBack = null;
    target.imgSearch = null;
    target.linLayout = null;

    // Listeners are removed through the kept view references, because the activity's fields were
    // nulled above; this ends the views' hold on the activity.
    titleView.setOnClickListener(null);
    titleView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
