/*
 * Binds the views of an answer details screen to fields of AnswerDetailsActivity and wires six of
 * them to that activity's single onClick handler. The constructor looks up each view by id under a
 * root view, casts it to the field's type and stores it. Clickable views are also kept in this
 * binder's own fields. unbind undoes this once: it clears the activity's view fields and detaches
 * each click listener, and a second call throws. Every lookup is required, so binding works only
 * after the activity's layout containing these ids is in place.
 */
package huic.com.xcc.ui.center.question.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import huic.com.xcc.R;

public class AnswerDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private AnswerDetailsActivity target;

  /**
   * Views that were given click listeners, held so unbind can remove those listeners apart from
   * clearing the activity's own fields.
   */
  private View imgBackClickView;
  private View imgShareClickView;
  private View tvToAnswerClickView;
  private View tvRepostClickView;
  private View tvCommentClickView;
  private View tvLikeClickView;

  @UiThread
  public AnswerDetailsActivity_ViewBinding(AnswerDetailsActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerDetailsActivity_ViewBinding(final AnswerDetailsActivity target, View source) {
    this.target = target;

    View view;
    // This is a required lookup: a missing id throws with this description in the message rather
    // than leaving a null field. The same view is then cast, stored and given a listener, so one
    // lookup serves both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // All six clickable views call the same target.onClick, so the activity tells them apart by
    // the clicked view's id. The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onClick'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    imgShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // viewLine and viewGray are kept as plain View, so no cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.tvQuestionTime = Utils.findRequiredViewAsType(source, R.id.tv_question_time, "field 'tvQuestionTime'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_answer, "field 'tvToAnswer' and method 'onClick'");
    target.tvToAnswer = Utils.castView(view, R.id.tv_to_answer, "field 'tvToAnswer'", TextView.class);
    tvToAnswerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.viewGray = Utils.findRequiredView(source, R.id.view_gray, "field 'viewGray'");
    target.cirHead = Utils.findRequiredViewAsType(source, R.id.cir_head, "field 'cirHead'", CircleImageView.class);
    target.tvAnswerName = Utils.findRequiredViewAsType(source, R.id.tv_answer_name, "field 'tvAnswerName'", TextView.class);
    target.tvAnswerContent = Utils.findRequiredViewAsType(source, R.id.tv_answer_content, "field 'tvAnswerContent'", TextView.class);
    target.tvApproved = Utils.findRequiredViewAsType(source, R.id.tv_approved, "field 'tvApproved'", TextView.class);
    target.tvCommentNumSmall = Utils.findRequiredViewAsType(source, R.id.tv_comment_num_small, "field 'tvCommentNumSmall'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCommentNumBig = Utils.findRequiredViewAsType(source, R.id.tv_comment_num_big, "field 'tvCommentNumBig'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_repost, "field 'tvRepost' and method 'onClick'");
    target.tvRepost = Utils.castView(view, R.id.tv_repost, "field 'tvRepost'", TextView.class);
    tvRepostClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onClick'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    tvLikeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rcyComment = Utils.findRequiredViewAsType(source, R.id.rcy_comment, "field 'rcyComment'", RecyclerView.class);
    // These last lookups run only if every earlier required view was found. A failed lookup throws
    // partway through and leaves the fields assigned before it set.
    target.mFilterContentView = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mFilterContentView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below can still
    // reach the activity.
    AnswerDetailsActivity target = this.target;
    // Guards against a second unbind, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgShare = null;
    target.viewLine = null;
    target.tvQuestionTitle = null;
    target.tvFocus = null;
    target.tvAnswer = null;
    target.tvQuestionTime = null;
    target.flowLayout = null;
    target.tvToAnswer = null;
    target.viewGray = null;
    target.cirHead = null;
    target.tvAnswerName = null;
    target.tvAnswerContent = null;
    target.tvApproved = null;
    target.tvCommentNumSmall = null;
    target.tvTime = null;
    target.tvCommentNumBig = null;
    target.tvRepost = null;
    target.tvComment = null;
    target.tvLike = null;
    target.rcyComment = null;
    target.mFilterContentView = null;

    // The listeners are anonymous classes that capture the activity, so removing them drops the
    // views' references back to it. The stored views are then released as well.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    imgShareClickView.setOnClickListener(null);
    imgShareClickView = null;
    tvToAnswerClickView.setOnClickListener(null);
    tvToAnswerClickView = null;
    tvRepostClickView.setOnClickListener(null);
    tvRepostClickView = null;
    tvCommentClickView.setOnClickListener(null);
    tvCommentClickView = null;
    tvLikeClickView.setOnClickListener(null);
    tvLikeClickView = null;
  }
}
