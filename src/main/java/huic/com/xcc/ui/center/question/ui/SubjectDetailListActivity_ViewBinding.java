/*
 * Connects SubjectDetailListActivity to its layout: it looks up each required view by id, assigns
 * it to the activity's fields, and routes clicks on back, search and the focus button to the
 * activity's onClick. unbind clears the fields and listeners, and may run only once.
 */
package huic.com.xcc.ui.center.question.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import huic.com.xcc.R;

public class SubjectDetailListActivity_ViewBinding implements Unbinder {
  private SubjectDetailListActivity target;

  private View viewImgBack;

  private View viewImgSearch;

  private View viewBtnItemFocus;

  @UiThread
  public SubjectDetailListActivity_ViewBinding(SubjectDetailListActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectDetailListActivity_ViewBinding(final SubjectDetailListActivity target,
                                               View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing, so each of these
    // views must exist in the activity's own layout.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // The listener ignores rapid repeat clicks and then hands the view on to the activity's
    // onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    viewImgSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'rcyList'", RecyclerView.class);
    target.mFilterContentView = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mFilterContentView'", SmartRefreshLayout.class);
    // Only a click listener is attached for btn_item_focus, because the activity has no field for
    // it. The view is still required to exist in the activity layout.
    view = Utils.findRequiredView(source, R.id.btn_item_focus, "method 'onClick'");
    viewBtnItemFocus = view;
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
    SubjectDetailListActivity target = this.target;
    // A second unbind throws, because target is already null. Clearing target first makes later
    // calls fail instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgSearch = null;
    target.viewLine = null;
    target.rcyList = null;
    target.mFilterContentView = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgSearch.setOnClickListener(null);
    viewImgSearch = null;
    viewBtnItemFocus.setOnClickListener(null);
    viewBtnItemFocus = null;
  }
}
