/*
 * Binds the event home screen's views to the fields of an EventHomeActivity and sends taps on the
 * back icon, title and add icon to the activity's onClick. The constructor looks up each view by
 * id and assigns it to the target. It keeps the three clickable views so their listeners can be
 * removed. unbind sets the fields to null, detaches the listeners and refuses to run twice.
 */
package huic.com.xcc.ui.event;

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

public class EventHomeActivity_ViewBinding implements Unbinder {
  private EventHomeActivity target;

  private View imgBackView;

  private View tvTitleView;

  private View imgAddEventView;

  @UiThread
  public EventHomeActivity_ViewBinding(EventHomeActivity target) {
    // Uses the activity window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventHomeActivity_ViewBinding(final EventHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores a second tap that arrives while the first is still being
    // dispatched. This keeps, for example, the picker dialog from being shown twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound to fields only and get no click handling.
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.relativeTitleLayout = Utils.findRequiredViewAsType(source, R.id.relative_title_layout, "field 'relativeTitleLayout'", RelativeLayout.class);
    target.rcyPunchHistory = Utils.findRequiredViewAsType(source, R.id.rcy_punch_history, "field 'rcyPunchHistory'", RecyclerView.class);
    target.miui10Calendar = Utils.findRequiredViewAsType(source, R.id.miui10Calendar, "field 'miui10Calendar'", Miui10Calendar.class);
    target.linLayout = Utils.findRequiredViewAsType(source, R.id.lin_layout, "field 'linLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_add_event, "field 'imgAddEvent' and method 'onClick'");
    target.imgAddEvent = Utils.castView(view, R.id.img_add_event, "field 'imgAddEvent'", ImageView.class);
    imgAddEventView = view;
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
    EventHomeActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgSearch = null;
    target.relativeTitleLayout = null;
    target.rcyPunchHistory = null;
    target.miui10Calendar = null;
    target.linLayout = null;
    target.imgAddEvent = null;

    // The listeners are removed so the views no longer hold the activity through the anonymous
    // classes.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    imgAddEventView.setOnClickListener(null);
    imgAddEventView = null;
  }
}
