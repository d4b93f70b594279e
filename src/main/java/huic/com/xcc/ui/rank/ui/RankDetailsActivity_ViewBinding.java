/*
 * Binds RankDetailsActivity's views by id into its fields. Clicks on both the back and the more
 * buttons go to the single onClick(View), which tells them apart by view id. Both clickable views
 * are kept so that unbind can detach their listeners after clearing the fields.
 */
package huic.com.xcc.ui.rank.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import huic.com.xcc.R;

public class RankDetailsActivity_ViewBinding implements Unbinder {
  private RankDetailsActivity target;

  private View view2131296612;

  private View view2131296658;

  @UiThread
  public RankDetailsActivity_ViewBinding(RankDetailsActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankDetailsActivity_ViewBinding(final RankDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.imgPic1 = Utils.findRequiredViewAsType(source, R.id.img_pic1, "field 'imgPic1'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'rcyList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so that onClick can switch on its id.
        target.onClick(p0);
      }
    });
    // The same local variable is reused here: after the back button is stored, it is reassigned to
    // the more button.
    view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onClick'");
    target.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
    view2131296658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.constrainLayout = Utils.findRequiredViewAsType(source, R.id.constrain_layout, "field 'constrainLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankDetailsActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic1 = null;
    target.tvTitle = null;
    target.rcyList = null;
    target.imgBack = null;
    target.imgMore = null;
    target.constrainLayout = null;

    // Listeners are removed from the kept views because clearing the target's fields does not
    // detach them.
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
  }
}
