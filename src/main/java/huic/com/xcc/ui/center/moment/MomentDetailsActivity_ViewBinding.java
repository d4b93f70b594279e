/*
 * Looks up each view of the moment details screen inside a root view and stores it in the matching
 * field of the activity, then clears those fields on unbind. The one-argument constructor uses the
 * activity's window decor view as the root, so it works only after the activity's content view has
 * been set. Each lookup throws an exception naming the field if the id is missing or the view has
 * a different type. Layout ids and field types therefore have to stay in step. One binding object
 * serves one activity instance and can be unbound only once.
 */
package huic.com.xcc.ui.center.moment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import huic.com.xcc.R;
import huic.com.xcc.ui.widget.MultiImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the activity until unbind; a null value here means the bindings were already cleared.
 */
public class MomentDetailsActivity_ViewBinding implements Unbinder {
  private MomentDetailsActivity target;

  /**
   * Binds against the whole window, so any view in the activity's content can be found.
   */
  @UiThread
  public MomentDetailsActivity_ViewBinding(MomentDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned in order, so a failing lookup throws at that field and leaves the fields
   * before it already set.
   */
  @UiThread
  public MomentDetailsActivity_ViewBinding(MomentDetailsActivity target, View source) {
    this.target = target;

    target.imgFire = Utils.findRequiredViewAsType(source, R.id.img_fire, "field 'imgFire'", ImageView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    // Kept as a plain View, so no type check is made for this id.
    target.viewRecommendLine = Utils.findRequiredView(source, R.id.view_recommend_line, "field 'viewRecommendLine'");
    target.groupRecommend = Utils.findRequiredViewAsType(source, R.id.group_recommend, "field 'groupRecommend'", Group.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIssueTime = Utils.findRequiredViewAsType(source, R.id.tv_issue_time, "field 'tvIssueTime'", TextView.class);
    target.btnItemFocus = Utils.findRequiredViewAsType(source, R.id.btn_item_focus, "field 'btnItemFocus'", Button.class);
    target.tvMomentContent = Utils.findRequiredViewAsType(source, R.id.tv_moment_content, "field 'tvMomentContent'", TextView.class);
    target.multiImage = Utils.findRequiredViewAsType(source, R.id.multi_image, "field 'multiImage'", MultiImageView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIssue = Utils.findRequiredViewAsType(source, R.id.tv_issue, "field 'tvIssue'", TextView.class);
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", RelativeLayout.class);
    target.tvRepost = Utils.findRequiredViewAsType(source, R.id.tv_repost, "field 'tvRepost'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.imgAuthBlue = Utils.findRequiredViewAsType(source, R.id.img_auth_blue, "field 'imgAuthBlue'", ImageView.class);
  }

  /**
   * Nulls every bound field so the activity keeps no references to its views after they are gone.
   * A subclass that overrides this must call super, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    MomentDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a repeat call is caught by the check above.
    this.target = null;

    target.imgFire = null;
    target.tvRecommend = null;
    target.viewRecommendLine = null;
    target.groupRecommend = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvIssueTime = null;
    target.btnItemFocus = null;
    target.tvMomentContent = null;
    target.multiImage = null;
    target.tvPosition = null;
    target.magicIndicator = null;
    target.appbarLayout = null;
    target.viewPager = null;
    target.refreshLayout = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.tvIssue = null;
    target.linTitle = null;
    target.frameLayout = null;
    target.tvRepost = null;
    target.tvComment = null;
    target.tvLike = null;
    target.imgAuthBlue = null;
  }
}
