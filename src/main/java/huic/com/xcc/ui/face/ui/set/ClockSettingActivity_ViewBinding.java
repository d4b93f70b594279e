/*
 * Looks up the toolbar and three cards of a ClockSettingActivity, stores them in its fields, and
 * routes clicks on each card to the activity's onClick. The card views are also kept here so that
 * unbind can detach their listeners. Unbind nulls the activity fields and these references, and it
 * throws if called a second time.
 */
package huic.com.xcc.ui.face.ui.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import huic.com.xcc.R;
import huic.com.xcc.ui.widget.CardIconView;
import huic.com.xcc.ui.widget.ToolBar;

public class ClockSettingActivity_ViewBinding implements Unbinder {
  private ClockSettingActivity target;

  /**
   * Each card view is held here only so that unbind can remove its click listener.
   */
  private View view2131296397;

  private View view2131296395;

  private View view2131296396;

  @UiThread
  public ClockSettingActivity_ViewBinding(ClockSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClockSettingActivity_ViewBinding(final ClockSettingActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", ToolBar.class);
    view = Utils.findRequiredView(source, R.id.card_setting_study, "field 'cardSettingStudy' and method 'onClick'");
    target.cardSettingStudy = Utils.castView(view, R.id.card_setting_study, "field 'cardSettingStudy'", CardIconView.class);
    view2131296397 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on one already handled, so
    // a rapid double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_setting_class, "field 'cardSettingClass' and method 'onClick'");
    target.cardSettingClass = Utils.castView(view, R.id.card_setting_class, "field 'cardSettingClass'", CardIconView.class);
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_setting_recharge, "field 'cardSettingRecharge' and method 'onClick'");
    target.cardSettingRecharge = Utils.castView(view, R.id.card_setting_recharge, "field 'cardSettingRecharge'", CardIconView.class);
    view2131296396 = view;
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
    ClockSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.cardSettingStudy = null;
    target.cardSettingClass = null;
    target.cardSettingRecharge = null;

    // Listeners are removed before the references are dropped, so the cards no longer call into
    // the released activity.
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
  }
}
