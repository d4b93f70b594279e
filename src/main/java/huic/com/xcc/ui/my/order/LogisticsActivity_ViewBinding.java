/*
 * Binds the fifteen view fields of LogisticsActivity and sends clicks on tv_copy to its onClick.
 * The constructor looks up each id under the source view, which by default is the decor view,
 * keeps the tv_copy view in a field and gives it a debouncing listener. unbind clears the target,
 * sets every field to null and removes that listener, so a second unbind throws.
 */
package huic.com.xcc.ui.my.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import huic.com.xcc.R;
import huic.com.xcc.ui.widget.ToolBar;

public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  /**
   * Holds the tv_copy view so unbind can detach its click listener after the activity's fields
   * have been set to null.
   */
  private View view2131297202;

  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
    this.target = target;

    View view;
    target.imgLogisticsLeft = Utils.findRequiredViewAsType(source, R.id.img_logistics_left, "field 'imgLogisticsLeft'", ImageView.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    target.tvSendAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_send_address_2, "field 'tvSendAddress2'", TextView.class);
    target.imgArrows = Utils.findRequiredViewAsType(source, R.id.img_arrows, "field 'imgArrows'", ImageView.class);
    target.tvShippingAddress = Utils.findRequiredViewAsType(source, R.id.tv_shipping_address, "field 'tvShippingAddress'", TextView.class);
    target.tvShippingAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_shipping_address2, "field 'tvShippingAddress2'", TextView.class);
    target.tvLogisticsCompanyStr = Utils.findRequiredViewAsType(source, R.id.tv_logistics_company_str, "field 'tvLogisticsCompanyStr'", TextView.class);
    target.tvLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.tv_logistics_company, "field 'tvLogisticsCompany'", TextView.class);
    target.tvLogisticsNumStr = Utils.findRequiredViewAsType(source, R.id.tv_logistics_num_str, "field 'tvLogisticsNumStr'", TextView.class);
    target.tvLogisticsNum = Utils.findRequiredViewAsType(source, R.id.tv_logistics_num, "field 'tvLogisticsNum'", TextView.class);
    // Looked up once as a plain View so the same object serves as the field, the stored reference
    // and the listener owner; the description names both the field and the method, so an error for
    // a missing id mentions both.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    view2131297202 = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // quick double tap copies only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsActivity target = this.target;
    // A second call throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogisticsLeft = null;
    target.tvSendAddress = null;
    target.tvSendAddress2 = null;
    target.imgArrows = null;
    target.tvShippingAddress = null;
    target.tvShippingAddress2 = null;
    target.tvLogisticsCompanyStr = null;
    target.tvLogisticsCompany = null;
    target.tvLogisticsNumStr = null;
    target.tvLogisticsNum = null;
    target.tvCopy = null;
    target.tvName = null;
    target.tvPhoneNumber = null;
    target.tvAddress = null;
    target.toolbar = null;

    // The listener holds the activity through the captured target, so it is removed before the
    // stored view is dropped.
    view2131297202.setOnClickListener(null);
    view2131297202 = null;
  }
}
