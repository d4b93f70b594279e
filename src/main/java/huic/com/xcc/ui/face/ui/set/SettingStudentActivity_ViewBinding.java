/*
 * Binds three views of SettingStudentActivity's layout to its fields and clears them again in
 * unbind. Each view is looked up by id in the given source view; the one-argument constructor uses
 * the window's decor view. A lookup throws if the view is missing or has another type.
 */
package huic.com.xcc.ui.face.ui.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yyydjk.library.DropDownMenu;

import huic.com.xcc.R;
import huic.com.xcc.ui.widget.ToolBar;

public class SettingStudentActivity_ViewBinding implements Unbinder {
  private SettingStudentActivity target;

  @UiThread
  public SettingStudentActivity_ViewBinding(SettingStudentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingStudentActivity_ViewBinding(SettingStudentActivity target, View source) {
    this.target = target;

    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingStudentActivity target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
    target.toolBar = null;
    target.tvSearch = null;
  }
}
