/*
 * Binds the activity's ButterKnife fields by id, either from its window's decor view or from a
 * given root view, and unbind sets them back to null. The header and footer views that initData
 * finds by hand are not part of this binding.
 */
package huic.com.xcc.ui.center.question.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import huic.com.xcc.R;

public class QuestDetailsList_ViewBinding implements Unbinder {
  private QuestDetailsList target;

  @UiThread
  public QuestDetailsList_ViewBinding(QuestDetailsList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestDetailsList_ViewBinding(QuestDetailsList target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, and the error message names
    // the field.
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'rcyList'", RecyclerView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.tvToAnswer = Utils.findRequiredViewAsType(source, R.id.tv_to_answer, "field 'tvToAnswer'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.mFilterContentView = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mFilterContentView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestDetailsList target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so any later call fails the check above.
    this.target = null;

    target.rcyList = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.imgShare = null;
    target.tvToAnswer = null;
    target.viewLine = null;
    target.mFilterContentView = null;
  }
}
