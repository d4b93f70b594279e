/*
 * Butter Knife view binding for QuestionFragment: the constructor finds the question list and the
 * refresh layout in the inflated view and assigns them to the fragment's fields, failing if either
 * is missing or of another type; unbind sets them back to null.
 */
package huic.com.xcc.ui.center.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import huic.com.xcc.R;

public class QuestionFragment_ViewBinding implements Unbinder {
  private QuestionFragment target;

  @UiThread
  public QuestionFragment_ViewBinding(QuestionFragment target, View source) {
    this.target = target;

    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'rcyList'", RecyclerView.class);
    target.mFilterContentView = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mFilterContentView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionFragment target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyList = null;
    target.mFilterContentView = null;
  }
}
