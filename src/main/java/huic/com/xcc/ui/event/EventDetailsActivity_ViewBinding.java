/*
 * Binds the event details screen's views to the fields of an EventDetailsActivity and sends taps
 * on the back icon, edit text and delete text to the activity's single onClick. The constructor
 * fills the target's fields from the view tree. For each clickable view it also keeps the view so
 * its listener can be removed later. unbind clears every field and listener, and can run only once
 * per binding.
 */
package huic.com.xcc.ui.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import huic.com.xcc.R;

public class EventDetailsActivity_ViewBinding implements Unbinder {
  private EventDetailsActivity target;

  private View imgBackView;

  private View tvEventEditView;

  private View tvEventDeleteView;

  @UiThread
  public EventDetailsActivity_ViewBinding(EventDetailsActivity target) {
    // Uses the window's decor view as the root, so every view id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventDetailsActivity_ViewBinding(final EventDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted text only names the field in that error.
    target.imgEventDetailTop = Utils.findRequiredViewAsType(source, R.id.img_event_detail_top, "field 'imgEventDetailTop'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // The view is kept because unbind must remove its click listener after the target field has
    // been set to null.
    imgBackView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has finished
    // dispatching. This stops a double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEventTitle = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'tvEventTitle'", TextView.class);
    target.tvEventRemark = Utils.findRequiredViewAsType(source, R.id.tv_event_remark, "field 'tvEventRemark'", TextView.class);
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", SuperTextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", SuperTextView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", SuperTextView.class);
    target.tvRepetition = Utils.findRequiredViewAsType(source, R.id.tv_repetition, "field 'tvRepetition'", SuperTextView.class);
    target.tvRemarkStr = Utils.findRequiredViewAsType(source, R.id.tv_remark_str, "field 'tvRemarkStr'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_event_edit, "field 'tvEventEdit' and method 'onClick'");
    target.tvEventEdit = Utils.castView(view, R.id.tv_event_edit, "field 'tvEventEdit'", TextView.class);
    tvEventEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_event_delete, "field 'tvEventDelete' and method 'onClick'");
    target.tvEventDelete = Utils.castView(view, R.id.tv_event_delete, "field 'tvEventDelete'", TextView.class);
    tvEventDeleteView = view;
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
    EventDetailsActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgEventDetailTop = null;
    target.imgBack = null;
    target.tvEventTitle = null;
    target.tvEventRemark = null;
    target.tvBeginTime = null;
    target.tvEndTime = null;
    target.tvRemind = null;
    target.tvRepetition = null;
    target.tvRemarkStr = null;
    target.tvRemark = null;
    target.tvEventEdit = null;
    target.tvEventDelete = null;

    // Removing the listeners releases the anonymous classes, which hold the activity through the
    // final target parameter.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvEventEditView.setOnClickListener(null);
    tvEventEditView = null;
    tvEventDeleteView.setOnClickListener(null);
    tvEventDeleteView = null;
  }
}
