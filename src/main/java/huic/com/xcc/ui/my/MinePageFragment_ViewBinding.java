/*
 * Attaches MinePageFragment's annotated fields to the views of its inflated layout and wires click
 * handling. The constructor looks up eighteen views by id and stores each in the matching fragment
 * field. For fourteen of them it installs a listener that forwards the tap to the fragment's
 * single onClick, which tells them apart by view id. The four remaining views are stored with no
 * listener. unbind reverses all of this once: it clears the fragment's fields, removes the
 * listeners and drops its own references, and a second call throws.
 */
package huic.com.xcc.ui.my;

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

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import huic.com.xcc.R;

/**
 * One instance serves one fragment view. It holds the fragment and each clickable view so that
 * unbind can undo exactly what the constructor set up.
 */
public class MinePageFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private MinePageFragment target;

  /**
   * Kept only so unbind can remove the listener from each clickable view; each is null again after
   * unbind.
   */
  private View imgHeardClickView;
  private View imgMessageClickView;
  private View imgExchangeClickView;
  private View imgFocusClickView;
  private View stvMenuShareClickView;
  private View stvMenuOrderClickView;
  private View stvMenuHistoryClickView;
  private View stvMenuErrorClickView;
  private View stvMenuSettingClickView;
  private View tvNameClickView;
  private View btnCheckClickView;
  private View stvMenuMyInviteNumClickView;
  private View stvMenuNotificationClickView;
  private View stvMenuCouponClickView;

  /**
   * Runs on the main thread with the fragment's inflated root as source. A view that is missing or
   * of another type makes the lookup throw with the description string naming the field. A layout
   * lacking any of these ids therefore breaks binding rather than leaving a null field.
   */
  @UiThread
  public MinePageFragment_ViewBinding(final MinePageFragment target, View source) {
    this.target = target;

    View view;
    // Each clickable view follows the same four steps: find it, cast it into the fragment field,
    // remember it for unbind, then attach a listener.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHeard' and method 'onClick'");
    target.imgHeard = Utils.castView(view, R.id.img_head, "field 'imgHeard'", CircleImageView.class);
    imgHeardClickView = view;
    // The debouncing listener drops a tap that arrives right after another, so a quick double tap
    // opens one screen rather than two. The tapped view is passed on so onClick can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_message, "field 'imgMessage' and method 'onClick'");
    target.imgMessage = Utils.castView(view, R.id.img_message, "field 'imgMessage'", ImageView.class);
    imgMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_exchange, "field 'imgExchange' and method 'onClick'");
    target.imgExchange = Utils.castView(view, R.id.img_exchange, "field 'imgExchange'", ImageView.class);
    imgExchangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_focus, "field 'imgFocus' and method 'onClick'");
    target.imgFocus = Utils.castView(view, R.id.img_focus, "field 'imgFocus'", ImageView.class);
    imgFocusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The share entry is wired the same way; the popup it opens is built inside the fragment's
    // onClick, not here.
    view = Utils.findRequiredView(source, R.id.stv_menu_share, "field 'stvMenuShare' and method 'onClick'");
    target.stvMenuShare = Utils.castView(view, R.id.stv_menu_share, "field 'stvMenuShare'", SuperTextView.class);
    stvMenuShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_menu_order, "field 'stvMenuOrder' and method 'onClick'");
    target.stvMenuOrder = Utils.castView(view, R.id.stv_menu_order, "field 'stvMenuOrder'", SuperTextView.class);
    stvMenuOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_menu_history, "field 'stvMenuHistory' and method 'onClick'");
    target.stvMenuHistory = Utils.castView(view, R.id.stv_menu_history, "field 'stvMenuHistory'", SuperTextView.class);
    stvMenuHistoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_menu_error, "field 'stvMenuError' and method 'onClick'");
    target.stvMenuError = Utils.castView(view, R.id.stv_menu_error, "field 'stvMenuError'", SuperTextView.class);
    stvMenuErrorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_menu_setting, "field 'stvMenuSetting' and method 'onClick'");
    target.stvMenuSetting = Utils.castView(view, R.id.stv_menu_setting, "field 'stvMenuSetting'", SuperTextView.class);
    stvMenuSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are found and cast in one call and are not remembered for
    // unbind.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check, "field 'btnCheck' and method 'onClick'");
    target.btnCheck = Utils.castView(view, R.id.btn_check, "field 'btnCheck'", SuperButton.class);
    btnCheckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_menu_my_invite_num, "field 'stvMenuMyInviteNum' and method 'onClick'");
    target.stvMenuMyInviteNum = Utils.castView(view, R.id.stv_menu_my_invite_num, "field 'stvMenuMyInviteNum'", SuperTextView.class);
    stvMenuMyInviteNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The menu list and role text get no listener here; rows of the list reach the fragment
    // through its adapter instead.
    target.rcyMineMenu = Utils.findRequiredViewAsType(source, R.id.rcy_mine_menu, "field 'rcyMineMenu'", RecyclerView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stv_menu_notification, "field 'stvMenuNotification' and method 'onClick'");
    target.stvMenuNotification = Utils.castView(view, R.id.stv_menu_notification, "field 'stvMenuNotification'", SuperTextView.class);
    stvMenuNotificationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_menu_coupon, "field 'stvMenuCoupon' and method 'onClick'");
    target.stvMenuCoupon = Utils.castView(view, R.id.stv_menu_coupon, "field 'stvMenuCoupon'", SuperTextView.class);
    stvMenuCouponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last binding; once the constructor returns, every annotated view field of the fragment is
    // non-null.
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'tagFlowLayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes the fragment reference and clears it first, so a second call sees null and throws
    // instead of touching the views again.
    MinePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so they no longer point at views of the torn-down layout.
    target.imgHeard = null;
    target.imgMessage = null;
    target.imgExchange = null;
    target.imgFocus = null;
    target.stvMenuShare = null;
    target.stvMenuOrder = null;
    target.stvMenuHistory = null;
    target.stvMenuError = null;
    target.stvMenuSetting = null;
    target.constraintLayout = null;
    target.tvName = null;
    target.btnCheck = null;
    target.stvMenuMyInviteNum = null;
    target.rcyMineMenu = null;
    target.tvRole = null;
    target.stvMenuNotification = null;
    target.stvMenuCoupon = null;
    target.tagFlowLayout = null;

    // Removes each listener from the view itself before dropping the reference, since the listener
    // captures the fragment and would otherwise keep it reachable from the view.
    imgHeardClickView.setOnClickListener(null);
    imgHeardClickView = null;
    imgMessageClickView.setOnClickListener(null);
    imgMessageClickView = null;
    imgExchangeClickView.setOnClickListener(null);
    imgExchangeClickView = null;
    imgFocusClickView.setOnClickListener(null);
    imgFocusClickView = null;
    stvMenuShareClickView.setOnClickListener(null);
    stvMenuShareClickView = null;
    stvMenuOrderClickView.setOnClickListener(null);
    stvMenuOrderClickView = null;
    stvMenuHistoryClickView.setOnClickListener(null);
    stvMenuHistoryClickView = null;
    stvMenuErrorClickView.setOnClickListener(null);
    stvMenuErrorClickView = null;
    stvMenuSettingClickView.setOnClickListener(null);
    stvMenuSettingClickView = null;
    tvNameClickView.setOnClickListener(null);
    tvNameClickView = null;
    btnCheckClickView.setOnClickListener(null);
    btnCheckClickView = null;
    stvMenuMyInviteNumClickView.setOnClickListener(null);
    stvMenuMyInviteNumClickView = null;
    stvMenuNotificationClickView.setOnClickListener(null);
    stvMenuNotificationClickView = null;
    stvMenuCouponClickView.setOnClickListener(null);
    stvMenuCouponClickView = null;
  }
}
