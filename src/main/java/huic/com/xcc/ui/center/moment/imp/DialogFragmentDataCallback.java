package huic.com.xcc.ui.center.moment.imp;

import huic.com.xcc.ui.center.moment.bean.CommentDialogBean;

 /**
 * 与Activity 的通信交互
 *
 */
public interface DialogFragmentDataCallback {


     /*
     * 草稿
     */
     void setCommentDraft(CommentDialogBean commentDialogBean);

     /**
      * 评论草稿
      */
     CommentDialogBean getCommentDraft();

     /**
      * 评论下文
      */
     void setCommentDown(CommentDialogBean commentDialogBean);
}
