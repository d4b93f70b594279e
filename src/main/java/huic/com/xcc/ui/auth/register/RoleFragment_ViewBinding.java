/*
 * Connects RoleFragment to its layout. The constructor assigns the heading, the four role radio
 * buttons, the radio group and btn_next to the fragment's fields and sends btn_next clicks to the
 * fragment's onClick; unbind reverses this once.
 */
package huic.com.xcc.ui.auth.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import huic.com.xcc.R;
import huic.com.xcc.ui.widget.MyRadioGroup;

public class RoleFragment_ViewBinding implements Unbinder {
  private RoleFragment target;

  /**
   * Only btn_next has a listener, so it is the one view kept for unbind.
   */
  private View viewBtnNext;

  @UiThread
  public RoleFragment_ViewBinding(final RoleFragment target, View source) {
    this.target = target;

    View view;
    target.tvSelectRoleStr = Utils.findRequiredViewAsType(source, R.id.tv_select_role_str, "field 'tvSelectRoleStr'", TextView.class);
    target.rbJiaZhang = Utils.findRequiredViewAsType(source, R.id.rb_jia_zhang, "field 'rbJiaZhang'", RadioButton.class);
    target.rbXueSheng = Utils.findRequiredViewAsType(source, R.id.rb_xue_sheng, "field 'rbXueSheng'", RadioButton.class);
    target.rbJiaoShi = Utils.findRequiredViewAsType(source, R.id.rb_jiao_shi, "field 'rbJiaoShi'", RadioButton.class);
    target.rbJiGou = Utils.findRequiredViewAsType(source, R.id.rb_ji_gou, "field 'rbJiGou'", RadioButton.class);
    // The group is typed as MyRadioGroup to match the fragment field whose listener initData sets.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", MyRadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    // Rapid repeat taps are suppressed before the click reaches onClick, which takes no view
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectRoleStr = null;
    target.rbJiaZhang = null;
    target.rbXueSheng = null;
    target.rbJiaoShi = null;
    target.rbJiGou = null;
    target.radioGroup = null;
    target.btnNext = null;

    // Detaching the listener drops the anonymous class's reference to the fragment.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
