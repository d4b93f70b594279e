/*
 * Binds ClockStatisticsActivity's toolbar and two cards by id and routes clicks on both cards
 * through debouncing listeners to onClick with the clicked view. The two card views are kept in
 * fields so unbind can remove their listeners. The toolbar gets no listener here, since the
 * activity sets its own in initData. All three lookups are required and throw if an id is absent
 * from the layout.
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

public class ClockStatisticsActivity_ViewBinding implements Unbinder {
  private ClockStatisticsActivity target;

  private View view2131296398;

  private View view2131296394;

  @UiThread
  public ClockStatisticsActivity_ViewBinding(ClockStatisticsActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClockStatisticsActivity_ViewBinding(final ClockStatisticsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", ToolBar.class);
    view = Utils.findRequiredView(source, R.id.card_time, "field 'cardTime' and method 'onClick'");
    target.cardTime = Utils.castView(view, R.id.card_time, "field 'cardTime'", CardIconView.class);
    view2131296398 = view;
    // The debouncing listener ignores repeat taps in quick succession, so one burst of taps opens
    // the history screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_number, "field 'cardNumber' and method 'onClick'");
    target.cardNumber = Utils.castView(view, R.id.card_number, "field 'cardNumber'", CardIconView.class);
    view2131296394 = view;
    // Same debouncing for the number card, so its records screen also opens once per burst of
    // taps.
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
    ClockStatisticsActivity target = this.target;
    // Throws if unbind has already run; the three activity fields are then nulled so the activity
    // keeps no reference to these views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.cardTime = null;
    target.cardNumber = null;

    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
  }
}
