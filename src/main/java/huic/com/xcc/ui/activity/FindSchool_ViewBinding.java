/*
 * Binds FindSchool's views to its fields and routes clicks on three of them to target.onClick. The
 * constructor looks each view up by id in source and stores it on the target; unbind reverses
 * that, clearing the fields and the three click listeners, and can run only once. The three
 * clickable views are also kept here, since unbind needs them after the target's fields are
 * cleared.
 */
package huic.com.xcc.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baiiu.filter.DropDownMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import huic.com.xcc.R;

import me.codeboy.android.aligntextview.AlignTextView;

public class FindSchool_ViewBinding implements Unbinder {
  private FindSchool target;

  private View imgBackView;

  private View tvSearchView;

  private View tvMapStrView;

  @UiThread
  public FindSchool_ViewBinding(FindSchool target) {
    // Uses the window's decor view as source, so the activity's content must be set before this
    // binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindSchool_ViewBinding(final FindSchool target, View source) {
    this.target = target;

    View view;
    // Fails with an exception when the id is missing from source or the view is not of the given
    // class; the quoted field name goes into its message.
    target.mFilterContentView = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mFilterContentView'", SmartRefreshLayout.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", ConstraintLayout.class);
    // Looked up as a plain View first, so the same reference can carry the listener and be kept
    // for unbind, then cast for the field.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops repeat clicks that follow too closely, then passes the clicked
    // view to target.onClick, which tells the three views apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_map_str, "field 'tvMapStr' and method 'onClick'");
    target.tvMapStr = Utils.castView(view, R.id.tv_map_str, "field 'tvMapStr'", TextView.class);
    tvMapStrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'rcyList'", RecyclerView.class);
    target.linTag = Utils.findRequiredViewAsType(source, R.id.lin_tag, "field 'linTag'", LinearLayout.class);
    target.tvTagInfo = Utils.findRequiredViewAsType(source, R.id.tv_tag_info, "field 'tvTagInfo'", AlignTextView.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindSchool target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so from here on the binding reports as already cleared.
    this.target = null;

    target.mFilterContentView = null;
    target.constraintLayout = null;
    target.imgBack = null;
    target.tvSearch = null;
    target.tvMapStr = null;
    target.rcyList = null;
    target.linTag = null;
    target.tvTagInfo = null;
    target.dropDownMenu = null;

    // Removing the listeners drops their hold on the target, since each listener calls it.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvMapStrView.setOnClickListener(null);
    tvMapStrView = null;
  }
}
