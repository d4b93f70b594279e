/*
 * Looks up ShopProductActivity's views by id under a root view, stores them in its fields, and
 * routes clicks on the five sort tabs to its onClick. unbind undoes all of this once.
 */
package huic.com.xcc.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import huic.com.xcc.R;
import huic.com.xcc.ui.widget.ToolBar;

public class ShopProductActivity_ViewBinding implements Unbinder {
  private ShopProductActivity target;

  private View tvSynthView;

  private View tvNewView;

  private View tvSalesView;

  private View tvPriceView;

  private View tvDropView;

  /**
   * Uses the window's decor view as the root, so every id must be found somewhere in the
   * activity's content.
   */
  @UiThread
  public ShopProductActivity_ViewBinding(ShopProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopProductActivity_ViewBinding(final ShopProductActivity target, View source) {
    this.target = target;

    View view;
    // The Required lookups throw if an id is missing or has the wrong type. The string names the
    // field for the error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBar.class);
    target.rcyShopCommodity = Utils.findRequiredViewAsType(source, R.id.rcy_shop_commodity, "field 'rcyShopCommodity'", RecyclerView.class);
    target.mFilterContentView = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mFilterContentView'", SmartRefreshLayout.class);
    // The click tabs are looked up as plain views first, so the same view can get both the field
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.tv_synth, "field 'tvSynth' and method 'onClick'");
    target.tvSynth = Utils.castView(view, R.id.tv_synth, "field 'tvSynth'", TextView.class);
    // Each click view is kept in its own field so that unbind can detach its listener later.
    tvSynthView = view;
    // DebouncingOnClickListener filters out rapid repeated taps before handing the view to
    // target.onClick, which tells the tabs apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onClick'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    tvNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales, "field 'tvSales' and method 'onClick'");
    target.tvSales = Utils.castView(view, R.id.tv_sales, "field 'tvSales'", TextView.class);
    tvSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onClick'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drop, "field 'tvDrop' and method 'onClick'");
    target.tvDrop = Utils.castView(view, R.id.tv_drop, "field 'tvDrop'", TextView.class);
    tvDropView = view;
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
    ShopProductActivity target = this.target;
    // A second call to unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps is what makes that guard work.
    this.target = null;

    // The activity's view fields are nulled, so it no longer holds the views after unbinding.
    target.toolbar = null;
    target.rcyShopCommodity = null;
    target.mFilterContentView = null;
    target.tvSynth = null;
    target.tvNew = null;
    target.tvSales = null;
    target.tvPrice = null;
    target.tvDrop = null;

    // Removing the listeners drops the anonymous listeners, which each hold a reference to the
    // activity.
    tvSynthView.setOnClickListener(null);
    tvSynthView = null;
    tvNewView.setOnClickListener(null);
    tvNewView = null;
    tvSalesView.setOnClickListener(null);
    tvSalesView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    tvDropView.setOnClickListener(null);
    tvDropView = null;
  }
}
