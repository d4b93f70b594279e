/*
 * Binds seven required views of FaceDelListActivity's layout to its package-visible fields by id,
 * and clears them again in unbind. The one-argument constructor looks up views in the window's
 * decor view, so the content view must already be set. No click listeners are attached here,
 * because the activity registers its own in initRecycler. unbind may run only once, and a second
 * call throws.
 */
package huic.com.xcc.ui.face.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import huic.com.xcc.R;

public class FaceDelListActivity_ViewBinding implements Unbinder {
  private FaceDelListActivity target;

  @UiThread
  public FaceDelListActivity_ViewBinding(FaceDelListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceDelListActivity_ViewBinding(FaceDelListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all seven views.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIssue = Utils.findRequiredViewAsType(source, R.id.tv_issue, "field 'tvIssue'", TextView.class);
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'rcyList'", RecyclerView.class);
    target.btnDel = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btnDel'", Button.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceDelListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail on the check above.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvIssue = null;
    target.linTitle = null;
    target.rcyList = null;
    target.btnDel = null;
    target.refreshView = null;
  }
}
