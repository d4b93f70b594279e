/*
 * Binds the views of a ClassSettingActivity to its annotated fields by id and clears them again
 * through ButterKnife's Unbinder interface. Each lookup is required, so a missing view or one of
 * the wrong type fails during binding rather than later.
 */
package huic.com.xcc.ui.face.ui.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import huic.com.xcc.R;
import huic.com.xcc.ui.widget.ClearEditText;
import huic.com.xcc.ui.widget.ToolBar;

public class ClassSettingActivity_ViewBinding implements Unbinder {
  private ClassSettingActivity target;

  @UiThread
  public ClassSettingActivity_ViewBinding(ClassSettingActivity target) {
    // Binds against the activity's decor view, so every id must exist somewhere in its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassSettingActivity_ViewBinding(ClassSettingActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", ClearEditText.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'rcyList'", RecyclerView.class);
    target.mFilterContentView = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mFilterContentView'", SmartRefreshLayout.class);
    target.btnOperateDel = Utils.findRequiredViewAsType(source, R.id.btn_operate_del, "field 'btnOperateDel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassSettingActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.toolBar = null;
    target.edSearch = null;
    target.tvAdd = null;
    target.tvEdit = null;
    target.tvDelete = null;
    target.rcyList = null;
    target.mFilterContentView = null;
    target.btnOperateDel = null;
  }
}
