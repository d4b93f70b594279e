/*
 * Connects IssueQuestionActivity's fields to the views in its layout and routes taps on the back
 * icon and the add-tag text to its onClick; unbind undoes all of it.
 */
package huic.com.xcc.ui.center.question.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import huic.com.xcc.R;
import huic.com.xcc.ui.widget.SlideHolderScrollView;

public class IssueQuestionActivity_ViewBinding implements Unbinder {
  private IssueQuestionActivity target;

  private View imgBackView;

  private View tvAddNewTagView;

  /**
   * Uses the window's decor view as the root to search, so the activity's content view must
   * already be set.
   */
  @UiThread
  public IssueQuestionActivity_ViewBinding(IssueQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueQuestionActivity_ViewBinding(final IssueQuestionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, so the layout and
    // the bound fields must stay in step.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIssue = Utils.findRequiredViewAsType(source, R.id.tv_issue, "field 'tvIssue'", TextView.class);
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.rcyPhoto = Utils.findRequiredViewAsType(source, R.id.rcy_photo, "field 'rcyPhoto'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", SlideHolderScrollView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_new_tag, "field 'tvAddNewTag' and method 'onClick'");
    target.tvAddNewTag = Utils.castView(view, R.id.tv_add_new_tag, "field 'tvAddNewTag'", TextView.class);
    tvAddNewTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws because target is already null. Otherwise every bound field is nulled and
   * both click listeners are removed, so the views no longer reach the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    IssueQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvIssue = null;
    target.linTitle = null;
    target.edTitle = null;
    target.edContent = null;
    target.rcyPhoto = null;
    target.scrollView = null;
    target.flowLayout = null;
    target.tvAddNewTag = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvAddNewTagView.setOnClickListener(null);
    tvAddNewTagView = null;
  }
}
