/*
 * Wires the school-list screen's views into the fields of a SelectSchoolListActivity, and later
 * clears them. The constructors look up each required view by id in the source view, cast it to
 * the field's type and store it on the target. The back image and the search text also get
 * debounced click listeners that forward to target.onClick. unbind can run only once. It drops the
 * target, nulls every bound field and detaches the two listeners.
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

public class SelectSchoolListActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs. Once it is null, the bindings count as cleared, and a second unbind
     * throws.
     */
    private SelectSchoolListActivity target;

    /**
     * These two fields keep the back image and the search text views, so unbind can still remove
     * their click listeners after the target's fields are nulled.
     */
    private View view7f090164;
    private View view7f09044a;

    @UiThread
    public SelectSchoolListActivity_ViewBinding(SelectSchoolListActivity target) {
        // Binds against the window's decor view, so every id is searched for in the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectSchoolListActivity_ViewBinding(final SelectSchoolListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. The description string names the field and
        // the method for that error message.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        view7f090164 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        view7f09044a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'rcyList'", RecyclerView.class);
        target.mFilterContentView = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mFilterContentView'", SmartRefreshLayout.class);
        target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", ConstraintLayout.class);
        target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectSchoolListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvSearch = null;
        target.rcyList = null;
        target.mFilterContentView = null;
        target.dropDownMenu = null;
        target.constraintLayout = null;
        target.linTitle = null;

        view7f090164.setOnClickListener(null);
        view7f090164 = null;
        view7f09044a.setOnClickListener(null);
        view7f09044a = null;
    }
}
