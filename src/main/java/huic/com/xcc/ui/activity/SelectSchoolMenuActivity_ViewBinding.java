/*
 * Binds the comparison screen's fourteen views into the fields of a SelectSchoolMenuActivity, and
 * undoes that in unbind. Ten of them are clickable: back, both slot backgrounds, both delete
 * icons, both logos, both name texts and the next button. Each clickable view is kept in its own
 * field and gets a debounced listener that forwards to target.onClick, which tells the views apart
 * by their ids. The title, prompt text, vs image and root layout are only assigned. unbind may run
 * once: it nulls every field and then detaches all ten listeners.
 */
package huic.com.xcc.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import huic.com.xcc.R;

public class SelectSchoolMenuActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses the null state to reject a second call.
     */
    private SelectSchoolMenuActivity target;

    /**
     * Each of these ten fields holds one clickable view, kept only so unbind can clear its
     * listener. view7f090164 holds the back image and view7f090068 the next button. The others
     * follow the order of assignment below.
     */
    private View view7f090164;
    private View view7f0904cd;
    private View view7f090171;
    private View view7f09019d;
    private View view7f090453;
    private View view7f0904ce;
    private View view7f090172;
    private View view7f09019e;
    private View view7f090454;
    private View view7f090068;

    @UiThread
    public SelectSchoolMenuActivity_ViewBinding(SelectSchoolMenuActivity target) {
        // The one-argument form binds against the activity's decor view, which covers the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectSchoolMenuActivity_ViewBinding(final SelectSchoolMenuActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are found with findRequiredView and then cast, because the same untyped
        // view is also stored in a listener field.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        view7f090164 = view;
        // The debouncing listener lets only one click through until it re-enables itself on the
        // main thread. A quick double tap therefore gives a single onClick, and so a single
        // navigation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without clicks use findRequiredViewAsType, which finds and casts in one step and
        // keeps no extra reference.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvToSelectStr = Utils.findRequiredViewAsType(source, R.id.tv_to_select_str, "field 'tvToSelectStr'", TextView.class);
        view = Utils.findRequiredView(source, R.id.view_select_1, "field 'viewSelect1' and method 'onClick'");
        // viewSelect1 is a plain View, so it is assigned without a cast.
        target.viewSelect1 = view;
        view7f0904cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The delete icons are bound to onClick like the rest. What a tap on them does is decided
        // by the switch in onClick.
        view = Utils.findRequiredView(source, R.id.img_delete_1, "field 'imgDelete1' and method 'onClick'");
        target.imgDelete1 = Utils.castView(view, R.id.img_delete_1, "field 'imgDelete1'", ImageView.class);
        view7f090171 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_school_heard_1, "field 'imgSchoolHeard1' and method 'onClick'");
        target.imgSchoolHeard1 = Utils.castView(view, R.id.img_school_heard_1, "field 'imgSchoolHeard1'", CircleImageView.class);
        view7f09019d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_school_1, "field 'tvSelectSchool1' and method 'onClick'");
        target.tvSelectSchool1 = Utils.castView(view, R.id.tv_select_school_1, "field 'tvSelectSchool1'", TextView.class);
        view7f090453 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgVs = Utils.findRequiredViewAsType(source, R.id.img_vs, "field 'imgVs'", ImageView.class);
        // Slot two repeats the pattern of slot one: background, delete icon, logo, then name text.
        view = Utils.findRequiredView(source, R.id.view_select_2, "field 'viewSelect2' and method 'onClick'");
        target.viewSelect2 = view;
        view7f0904ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_delete_2, "field 'imgDelete2' and method 'onClick'");
        target.imgDelete2 = Utils.castView(view, R.id.img_delete_2, "field 'imgDelete2'", ImageView.class);
        view7f090172 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_school_heard_2, "field 'imgSchoolHeard2' and method 'onClick'");
        target.imgSchoolHeard2 = Utils.castView(view, R.id.img_school_heard_2, "field 'imgSchoolHeard2'", CircleImageView.class);
        view7f09019e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_school_2, "field 'tvSelectSchool2' and method 'onClick'");
        target.tvSelectSchool2 = Utils.castView(view, R.id.tv_select_school_2, "field 'tvSelectSchool2'", TextView.class);
        view7f090454 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        view7f090068 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The root layout is needed in initData for the status-bar padding.
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local lets the field be cleared first, so a second unbind fails fast
        // with IllegalStateException.
        SelectSchoolMenuActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.tvToSelectStr = null;
        target.viewSelect1 = null;
        target.imgDelete1 = null;
        target.imgSchoolHeard1 = null;
        target.tvSelectSchool1 = null;
        target.imgVs = null;
        target.viewSelect2 = null;
        target.imgDelete2 = null;
        target.imgSchoolHeard2 = null;
        target.tvSelectSchool2 = null;
        target.btnNext = null;
        target.constraintLayout = null;

        // Listeners are removed through the kept view fields, because the target's own view fields
        // are already null at this point.
        view7f090164.setOnClickListener(null);
        view7f090164 = null;
        view7f0904cd.setOnClickListener(null);
        view7f0904cd = null;
        view7f090171.setOnClickListener(null);
        view7f090171 = null;
        view7f09019d.setOnClickListener(null);
        view7f09019d = null;
        view7f090453.setOnClickListener(null);
        view7f090453 = null;
        view7f0904ce.setOnClickListener(null);
        view7f0904ce = null;
        view7f090172.setOnClickListener(null);
        view7f090172 = null;
        view7f09019e.setOnClickListener(null);
        view7f09019e = null;
        view7f090454.setOnClickListener(null);
        view7f090454 = null;
        view7f090068.setOnClickListener(null);
        view7f090068 = null;
    }
}
