/*
 * A plain holder for a comment box's draft: the comment type, the target id, the typed text and
 * the hint text, all strings. It is built either empty or with all four values at once. No field
 * is checked or defaulted, so anything left unset reads as null.
 */
package huic.com.xcc.ui.center.moment.bean;

/**
 * 评论输入框的草稿：评论类型、对象 id、已输入内容和提示文字
 */
public class CommentDialogBean {

    private String commentType;
    private String commentId;
    private String commentStr;
    private String commentHintStr;

    /**
     * Leaves all four fields null, for use by setters or a deserializer.
     */
    public CommentDialogBean() {
    }

    /**
     * The arguments are stored in the order type, id, text, hint; mixing up two of them compiles
     * silently, because all four are Strings.
     */
    public CommentDialogBean(String commentType, String commentId, String commentStr, String commentHintStr) {
        this.commentType = commentType;
        this.commentId = commentId;
        this.commentStr = commentStr;
        this.commentHintStr = commentHintStr;
    }

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getCommentStr() {
        return commentStr;
    }

    public void setCommentStr(String commentStr) {
        this.commentStr = commentStr;
    }

    public String getCommentHintStr() {
        return commentHintStr;
    }

    public void setCommentHintStr(String commentHintStr) {
        this.commentHintStr = commentHintStr;
    }
}
