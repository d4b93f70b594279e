/*
 * Connects RecommendFragment to its layout. The constructor looks up each required view, assigns
 * it to the fragment's fields and routes clicks on tv_change and btn_next to the fragment's
 * onClick; unbind undoes all of this exactly once.
 */
package huic.com.xcc.ui.auth.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import huic.com.xcc.R;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View viewTvChange;
  private View viewBtnNext;

  @UiThread
  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    this.target = target;

    View view;
    target.tvStr1 = Utils.findRequiredViewAsType(source, R.id.tv_str1, "field 'tvStr1'", TextView.class);
    target.tvStr2 = Utils.findRequiredViewAsType(source, R.id.tv_str2, "field 'tvStr2'", TextView.class);
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'rcyList'", RecyclerView.class);
    // The description string is used in the error raised when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onClick'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    viewTvChange = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the tapped view,
    // whose id onClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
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
    RecommendFragment target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStr1 = null;
    target.tvStr2 = null;
    target.rcyList = null;
    target.tvChange = null;
    target.btnNext = null;

    viewTvChange.setOnClickListener(null);
    viewTvChange = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
