/*
 * Binds a PaySuccessActivity to its layout in the ButterKnife pattern. The constructor looks up
 * each required view by id and stores it in the activity's fields. It also attaches a debouncing
 * click listener to four of those views, and each listener forwards to the activity's single
 * onViewClicked method. Those four views are also kept here so unbind can detach their listeners.
 * The constructor must run on the UI thread after the layout is set, and unbind clears the fields
 * and listeners and may run only once.
 */
package huic.com.xcc.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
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
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private PaySuccessActivity target;

  /**
   * This field and the three below hold the clickable views only so that unbind can remove their
   * click listeners; the activity's own fields are cleared separately.
   */
  private View viewBtnOrderLook;

  private View viewBtnOrderAgain;

  private View viewImgBack;

  private View viewTvTips2;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Uses the window's decor view as the search root, so every id below must be in the activity's
    // content hierarchy and the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view is not of the given
    // type. A layout change that drops or retypes any of these views therefore fails at bind time,
    // not later as a null field.
    target.imgViewSuccess = Utils.findRequiredViewAsType(source, R.id.img_view_success, "field 'imgViewSuccess'", TextView.class);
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
    // Clickable views are found once as a plain View so that the same reference can be cast into
    // the activity field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_order_look, "field 'btnOrderLook' and method 'onViewClicked'");
    target.btnOrderLook = Utils.castView(view, R.id.btn_order_look, "field 'btnOrderLook'", Button.class);
    viewBtnOrderLook = view;
    // The debouncing listener drops clicks that arrive before the current one has been posted, so
    // a double tap reaches onViewClicked once. All four views share that one handler, so it must
    // tell them apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_again, "field 'btnOrderAgain' and method 'onViewClicked'");
    target.btnOrderAgain = Utils.castView(view, R.id.btn_order_again, "field 'btnOrderAgain'", Button.class);
    viewBtnOrderAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgErCode = Utils.findRequiredViewAsType(source, R.id.img_er_code, "field 'imgErCode'", ImageView.class);
    target.tvTips1 = Utils.findRequiredViewAsType(source, R.id.tv_tips1, "field 'tvTips1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tips2, "field 'tvTips2' and method 'onViewClicked'");
    target.tvTips2 = Utils.castView(view, R.id.tv_tips2, "field 'tvTips2'", TextView.class);
    viewTvTips2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTips3 = Utils.findRequiredViewAsType(source, R.id.tv_tips3, "field 'tvTips3'", TextView.class);
    target.iconGroup = Utils.findRequiredViewAsType(source, R.id.icon_group, "field 'iconGroup'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references into the view tree, so the views can be
    // collected after unbinding.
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
    target.imgErCode = null;
    target.tvTips1 = null;
    target.tvTips2 = null;
    target.tvTips3 = null;
    target.iconGroup = null;

    // The anonymous listeners capture target, so they are detached before the view references are
    // dropped.
    viewBtnOrderLook.setOnClickListener(null);
    viewBtnOrderLook = null;
    viewBtnOrderAgain.setOnClickListener(null);
    viewBtnOrderAgain = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvTips2.setOnClickListener(null);
    viewTvTips2 = null;
  }
}
