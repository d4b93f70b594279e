/*
 * Looks up the six views that FaceRegListActivity declares with BindView by id, assigns them to
 * its fields, and clears those fields again on unbind.
 */
package huic.com.xcc.ui.face.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yyydjk.library.DropDownMenu;

import huic.com.xcc.R;

public class FaceRegListActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which uses null to detect a second call.
   */
  private FaceRegListActivity target;

  @UiThread
  public FaceRegListActivity_ViewBinding(FaceRegListActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceRegListActivity_ViewBinding(FaceRegListActivity target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated type; the quoted field name identifies the
    // failing binding in the error.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIssue = Utils.findRequiredViewAsType(source, R.id.tv_issue, "field 'tvIssue'", TextView.class);
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceRegListActivity target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvIssue = null;
    target.linTitle = null;
    target.tvSearch = null;
    target.mDropDownMenu = null;
  }
}
