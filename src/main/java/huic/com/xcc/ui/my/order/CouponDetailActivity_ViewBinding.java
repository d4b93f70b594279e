/*
 * Binds and unbinds the ten view fields of CouponDetailActivity. The constructor looks up each id
 * under the source view, which by default is the window's decor view, and stores the result in the
 * activity. unbind clears the stored target and then sets every field to null, so it can succeed
 * only once per binding.
 */
package huic.com.xcc.ui.my.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import huic.com.xcc.R;
import huic.com.xcc.ui.widget.ToolBar;

public class CouponDetailActivity_ViewBinding implements Unbinder {
  private CouponDetailActivity target;

  @UiThread
  public CouponDetailActivity_ViewBinding(CouponDetailActivity target) {
    // Uses the decor view as the lookup root, so the layout must already be set or the required
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponDetailActivity_ViewBinding(CouponDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.imgCouponLeft = Utils.findRequiredViewAsType(source, R.id.img_coupon_left, "field 'imgCouponLeft'", ImageView.class);
    target.tvCouponValue = Utils.findRequiredViewAsType(source, R.id.tv_coupon_value, "field 'tvCouponValue'", TextView.class);
    target.tvCouponType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'tvCouponType'", TextView.class);
    // This and viewRightHorizontal are kept as plain View, so only their presence is checked, not
    // their type.
    target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    target.viewRightHorizontal = Utils.findRequiredView(source, R.id.view_right_horizontal, "field 'viewRightHorizontal'");
    target.tvCouponTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'tvCouponTime'", TextView.class);
    target.tvCouponUse = Utils.findRequiredViewAsType(source, R.id.tv_coupon_use, "field 'tvCouponUse'", TextView.class);
    target.tvUseNotice = Utils.findRequiredViewAsType(source, R.id.tv_use_notice, "field 'tvUseNotice'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDetailActivity target = this.target;
    // A second call throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCouponLeft = null;
    target.tvCouponValue = null;
    target.tvCouponType = null;
    target.viewRight = null;
    target.tvCouponName = null;
    target.viewRightHorizontal = null;
    target.tvCouponTime = null;
    target.tvCouponUse = null;
    target.tvUseNotice = null;
    target.toolbar = null;
  }
}
