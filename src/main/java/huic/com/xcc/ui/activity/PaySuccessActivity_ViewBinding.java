/*
 * Binds PaySuccessActivity's view fields to views found by id, either in the activity's decor view
 * or under a given root. It routes clicks on the two order buttons and the back image to
 * onViewClicked. Each required lookup throws if the id is missing, and the typed lookups also
 * throw if the view has the wrong class. unbind clears every field and click listener, and a
 * second call throws.
 */
package huic.com.xcc.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import huic.com.xcc.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null to mark the bindings as cleared.
   */
  private PaySuccessActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131296339;

  private View view2131296338;

  private View view2131296506;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with a message naming the field if the id is absent, and AsType lookups
    // also check the view's class.
    target.imgViewSuccess = Utils.findRequiredViewAsType(source, R.id.img_view_success, "field 'imgViewSuccess'", TextView.class);
    // viewGaryBg is bound as a plain View, so no class check applies to it.
    target.viewGaryBg = Utils.findRequiredView(source, R.id.view_gary_bg, "field 'viewGaryBg'");
    target.tvOrderInfoStr = Utils.findRequiredViewAsType(source, R.id.tv_order_info_str, "field 'tvOrderInfoStr'", TextView.class);
    target.tvOrderNumStr = Utils.findRequiredViewAsType(source, R.id.tv_order_num_str, "field 'tvOrderNumStr'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvPayTypeStr = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_str, "field 'tvPayTypeStr'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayTimeStr = Utils.findRequiredViewAsType(source, R.id.tv_pay_time_str, "field 'tvPayTimeStr'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvMoneyStr = Utils.findRequiredViewAsType(source, R.id.tv_money_str, "field 'tvMoneyStr'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The description names both the field and onViewClicked, so a failure message points to
    // either use.
    view = Utils.findRequiredView(source, R.id.btn_order_look, "field 'btnOrderLook' and method 'onViewClicked'");
    target.btnOrderLook = Utils.castView(view, R.id.btn_order_look, "field 'btnOrderLook'", Button.class);
    view2131296339 = view;
    // The debouncing listener drops repeated clicks until it re-enables. A double tap therefore
    // does not start two navigations or two finish calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_again, "field 'btnOrderAgain' and method 'onViewClicked'");
    target.btnOrderAgain = Utils.castView(view, R.id.btn_order_again, "field 'btnOrderAgain'", Button.class);
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already nulled views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgViewSuccess = null;
    target.viewGaryBg = null;
    target.tvOrderInfoStr = null;
    target.tvOrderNumStr = null;
    target.tvOrderNum = null;
    target.tvPayTypeStr = null;
    target.tvPayType = null;
    target.tvPayTimeStr = null;
    target.tvPayTime = null;
    target.tvMoneyStr = null;
    target.tvMoney = null;
    target.btnOrderLook = null;
    target.btnOrderAgain = null;
    target.imgBack = null;

    // Removing the listeners stops these views from holding the anonymous listeners, each of which
    // references the activity.
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
  }
}
