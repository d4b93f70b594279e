/*
 * Wires the views of the PersonTabPage2Activity layout into that activity's fields and routes
 * clicks to its onClick. The constructor looks up every view under a root view. Eight of those
 * views also get a click listener, and each of them is kept in a clickable* field. unbind then
 * clears the activity's fields, detaches those eight listeners and marks the binding as spent. The
 * activity's onClick is the single entry point for all eight clicks, so it must tell them apart by
 * view id.
 */
package huic.com.xcc.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import huic.com.xcc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PersonTabPage2Activity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private PersonTabPage2Activity target;

  /**
   * Each clickable* field holds a view that was given a listener, so unbind can detach it later.
   * These eight fields match the eight setOnClickListener calls in the constructor.
   */
  private View clickableNameView;
  private View clickableFocusStrView;
  private View clickableFocusView;
  private View clickableFansStrView;
  private View clickableFansView;
  private View clickableCoverView;
  private View clickableEditPersonInfoView;
  private View clickableImgBackView;

  @UiThread
  public PersonTabPage2Activity_ViewBinding(PersonTabPage2Activity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonTabPage2Activity_ViewBinding(final PersonTabPage2Activity target, View source) {
    // Each required lookup below fails with its quoted description, which names the field, when
    // the id is missing from the layout. The cast variants also fail when the view is not of the
    // requested class. The layout must therefore contain every one of these ids with these types.
    this.target = target;

    // Temporary view reused for each view that needs both a field and a listener: the view is
    // found once, cast into the field, then given the listener.
    View view;
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBackground'", ImageView.class);
    target.viewWhiteBg = Utils.findRequiredView(source, R.id.view_white_bg, "field 'viewWhiteBg'");
    target.circleHead = Utils.findRequiredViewAsType(source, R.id.circle_head, "field 'circleHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    clickableNameView = view;
    // The debouncing listener drops clicks that arrive in quick succession and passes the others
    // to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvAuthInfo = Utils.findRequiredViewAsType(source, R.id.tv_auth_info, "field 'tvAuthInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_focus_str, "field 'tvFocusStr' and method 'onClick'");
    target.tvFocusStr = Utils.castView(view, R.id.tv_focus_str, "field 'tvFocusStr'", TextView.class);
    clickableFocusStrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'tvFocus' and method 'onClick'");
    target.tvFocus = Utils.castView(view, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    clickableFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans_str, "field 'tvFansStr' and method 'onClick'");
    target.tvFansStr = Utils.castView(view, R.id.tv_fans_str, "field 'tvFansStr'", TextView.class);
    clickableFansStrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onClick'");
    target.tvFans = Utils.castView(view, R.id.tv_fans, "field 'tvFans'", TextView.class);
    clickableFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cover, "field 'tvCover' and method 'onClick'");
    target.tvCover = Utils.castView(view, R.id.tv_cover, "field 'tvCover'", TextView.class);
    clickableCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_person_info, "field 'tvEditPersonInfo' and method 'onClick'");
    target.tvEditPersonInfo = Utils.castView(view, R.id.tv_edit_person_info, "field 'tvEditPersonInfo'", TextView.class);
    clickableEditPersonInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views bound from here on without a listener are only stored in fields, apart from imgBack,
    // which also gets one.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    clickableImgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", RelativeLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'tagFlowLayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before the field is cleared. A repeated call then sees null and
    // throws, while the assignments below still reach the activity.
    PersonTabPage2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it holding the views after unbinding.
    target.imgBackground = null;
    target.viewWhiteBg = null;
    target.circleHead = null;
    target.tvName = null;
    target.tvAuthInfo = null;
    target.tvFocusStr = null;
    target.tvFocus = null;
    target.tvFansStr = null;
    target.tvFans = null;
    target.tvCover = null;
    target.tvEditPersonInfo = null;
    target.toolbar = null;
    target.magicIndicator = null;
    target.appbarLayout = null;
    target.viewPager = null;
    target.refreshLayout = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.linTitle = null;
    target.frameLayout = null;
    target.tagFlowLayout = null;

    // Removing the listeners drops their references to target. Each stored view is non-null here,
    // because the constructor either set all eight or threw.
    clickableNameView.setOnClickListener(null);
    clickableNameView = null;
    clickableFocusStrView.setOnClickListener(null);
    clickableFocusStrView = null;
    clickableFocusView.setOnClickListener(null);
    clickableFocusView = null;
    clickableFansStrView.setOnClickListener(null);
    clickableFansStrView = null;
    clickableFansView.setOnClickListener(null);
    clickableFansView = null;
    clickableCoverView.setOnClickListener(null);
    clickableCoverView = null;
    clickableEditPersonInfoView.setOnClickListener(null);
    clickableEditPersonInfoView = null;
    clickableImgBackView.setOnClickListener(null);
    clickableImgBackView = null;
  }
}
