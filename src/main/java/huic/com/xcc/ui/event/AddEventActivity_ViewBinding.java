/*
 * Finds each view of AddEventActivity's layout, stores it in the activity's field, and wires the
 * four tappable rows to the activity's onClick through debounced listeners. The four row views are
 * also kept here, so unbind can detach their listeners after it has dropped every reference the
 * activity holds to its views.
 */
package huic.com.xcc.ui.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import huic.com.xcc.R;
import huic.com.xcc.ui.widget.ToolBar;

public class AddEventActivity_ViewBinding implements Unbinder {
  private AddEventActivity target;

  private View view2131297066;

  private View view2131297067;

  private View view2131297065;

  private View view2131297064;

  @UiThread
  public AddEventActivity_ViewBinding(AddEventActivity target) {
    // With only the activity given, lookups start from its window's decor view, which covers the
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEventActivity_ViewBinding(final AddEventActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw, naming the field, when the id is missing or the view has
    // another type, so a layout change fails at binding time instead of later.
    target.edEventName = Utils.findRequiredViewAsType(source, R.id.ed_event_name, "field 'edEventName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sup_begin_time, "field 'supBeginTime' and method 'onClick'");
    target.supBeginTime = Utils.castView(view, R.id.sup_begin_time, "field 'supBeginTime'", SuperTextView.class);
    view2131297066 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // opens a row's picker or screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sup_end_time, "field 'supEndTime' and method 'onClick'");
    target.supEndTime = Utils.castView(view, R.id.sup_end_time, "field 'supEndTime'", SuperTextView.class);
    view2131297067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sup_alert_time, "field 'supAlertTime' and method 'onClick'");
    target.supAlertTime = Utils.castView(view, R.id.sup_alert_time, "field 'supAlertTime'", SuperTextView.class);
    view2131297065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sup_alert_repetition, "field 'supAlertRepetition' and method 'onClick'");
    target.supAlertRepetition = Utils.castView(view, R.id.sup_alert_repetition, "field 'supAlertRepetition'", SuperTextView.class);
    view2131297064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEventActivity target = this.target;
    // A second unbind call is rejected; target is cleared first so the check holds on any later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edEventName = null;
    target.supBeginTime = null;
    target.supEndTime = null;
    target.supAlertTime = null;
    target.supAlertRepetition = null;
    target.edRemark = null;
    target.toolbar = null;

    // Listeners are removed through the saved row views, because the activity's fields were
    // already nulled above.
    view2131297066.setOnClickListener(null);
    view2131297066 = null;
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
    view2131297065.setOnClickListener(null);
    view2131297065 = null;
    view2131297064.setOnClickListener(null);
    view2131297064 = null;
  }
}
