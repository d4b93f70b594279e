/*
 * Binds the clock-type list screen's toolbar and three attendance cards to fields on
 * FaceClockTypeListActivity, and sends taps on each card to the activity's single onClick. The
 * one-argument constructor binds against the window's decor view. The two-argument constructor
 * looks up each required view by id, casts it, and keeps each card view in a private field. unbind
 * nulls the activity's fields and detaches the three click listeners, and it may run only once.
 */
package huic.com.xcc.ui.face.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import huic.com.xcc.R;
import huic.com.xcc.ui.widget.CardIconView;
import huic.com.xcc.ui.widget.ToolBar;

public class FaceClockTypeListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses null as the marker that the bindings are already
   * cleared.
   */
  private FaceClockTypeListActivity target;

  /**
   * Held only so that unbind can remove this card's click listener.
   */
  private View cardAttendUpView;

  private View cardAttendNumberView;

  private View cardAttendDownView;

  @UiThread
  public FaceClockTypeListActivity_ViewBinding(FaceClockTypeListActivity target) {
    // The decor view covers the whole window, so the activity's content view must already be set,
    // or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceClockTypeListActivity_ViewBinding(final FaceClockTypeListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", ToolBar.class);
    // findRequiredView throws if the id is absent, and the description string goes into that error
    // message.
    view = Utils.findRequiredView(source, R.id.card_attend_up, "field 'cardAttendUp' and method 'onClick'");
    target.cardAttendUp = Utils.castView(view, R.id.card_attend_up, "field 'cardAttendUp'", CardIconView.class);
    cardAttendUpView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three cards call the same handler, so the activity must tell them apart by the
        // view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_attend_down, "field 'cardAttendDown' and method 'onClick'");
    target.cardAttendDown = Utils.castView(view, R.id.card_attend_down, "field 'cardAttendDown'", CardIconView.class);
    cardAttendDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_attend_number, "field 'cardAttendNumber' and method 'onClick'");
    target.cardAttendNumber = Utils.castView(view, R.id.card_attend_number, "field 'cardAttendNumber'", CardIconView.class);
    cardAttendNumberView = view;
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
    FaceClockTypeListActivity target = this.target;
    // Calling unbind a second time fails here instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.cardAttendUp = null;
    target.cardAttendDown = null;
    target.cardAttendNumber = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    cardAttendUpView.setOnClickListener(null);
    cardAttendUpView = null;
    cardAttendDownView.setOnClickListener(null);
    cardAttendDownView = null;
    cardAttendNumberView.setOnClickListener(null);
    cardAttendNumberView = null;
  }
}
