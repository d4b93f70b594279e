/*
 * Connects SearchActivity to its layout. The constructor finds each view by id under the given
 * root, casts it and stores it in the activity's fields, and routes clicks on tvCancel,
 * tvSearchType and imgDelete to SearchActivity.onClick. unbind reverses this by clearing the
 * fields and the three listeners, and a second call throws. The one-argument constructor uses the
 * window's decor view, so it must run after the content view is set.
 */
package huic.com.xcc.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import huic.com.xcc.R;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    private SearchActivity target;

    /**
     * The three clickable views are kept only so unbind can detach their listeners.
     */
    private View tvCancelView;
    private View tvSearchTypeView;
    private View imgDeleteView;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails if the id is missing or the view has another type, so the
        // layout must keep these ids and classes.
        target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        // DebouncingOnClickListener ignores further clicks until the first has been handled, so a
        // quick double tap on Cancel reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
        target.flowLayoutHistory = Utils.findRequiredViewAsType(source, R.id.flow_layout_history, "field 'flowLayoutHistory'", TagFlowLayout.class);
        target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
        target.flowLayoutHot = Utils.findRequiredViewAsType(source, R.id.flow_layout_hot, "field 'flowLayoutHot'", TagFlowLayout.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", ConstraintLayout.class);
        target.rcySearch = Utils.findRequiredViewAsType(source, R.id.rcy_search, "field 'rcySearch'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'tvSearchType' and method 'onClick'");
        target.tvSearchType = Utils.castView(view, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
        tvSearchTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onClick'");
        target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
        imgDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the guard above.
        this.target = null;

        target.edSearch = null;
        target.tvCancel = null;
        target.tvHistory = null;
        target.flowLayoutHistory = null;
        target.tvHot = null;
        target.flowLayoutHot = null;
        target.constraintLayout = null;
        target.rcySearch = null;
        target.tvSearchType = null;
        target.imgDelete = null;

        // The listeners are removed too because each one holds a reference to the activity.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvSearchTypeView.setOnClickListener(null);
        tvSearchTypeView = null;
        imgDeleteView.setOnClickListener(null);
        imgDeleteView = null;
    }
}
