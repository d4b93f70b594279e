/*
 * Looks up the seven views that CourseCardRecordActivity declares with @BindView, assigns them to
 * its fields and sets them to null in unbind. The header views that the activity finds in
 * getHeaderView are not handled here.
 */
package huic.com.xcc.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import huic.com.xcc.R;

public class CourseCardRecordActivity_ViewBinding implements Unbinder {
  private CourseCardRecordActivity target;

  @UiThread
  public CourseCardRecordActivity_ViewBinding(CourseCardRecordActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseCardRecordActivity_ViewBinding(CourseCardRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type, naming
    // the field in the message.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIssue = Utils.findRequiredViewAsType(source, R.id.tv_issue, "field 'tvIssue'", TextView.class);
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'rcyList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.linRecord = Utils.findRequiredViewAsType(source, R.id.lin_record, "field 'linRecord'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCardRecordActivity target = this.target;
    // The target reference is cleared first, so unbind works once and a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvIssue = null;
    target.linTitle = null;
    target.rcyList = null;
    target.refreshLayout = null;
    target.linRecord = null;
  }
}
