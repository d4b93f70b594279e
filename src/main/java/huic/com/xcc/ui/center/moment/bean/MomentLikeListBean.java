/*
 * Plain data holder for a list of like records. Each record carries fields for the person who
 * acted (commentby*) and fields for the person on the receiving side (receiveby*). Getters and
 * setters only store and return references. Unset fields are null, or 0 for Row.
 */
package huic.com.xcc.ui.center.moment.bean;

import java.util.List;

public class MomentLikeListBean {
    /**
     * Null until set; readers must check for null before iterating.
     */
    private List<MomentLiskeBean> datalist;

    public List<MomentLiskeBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<MomentLiskeBean> datalist) {
        this.datalist = datalist;
    }

    /**
     * One like record with 10 fields and no content field. Unlike the comment reply record, it
     * also holds receivebyheadpic, so the receiving side has a picture field here.
     */
    public static class MomentLiskeBean {

        /**
         * Int field that defaults to 0 when absent, the same as in the comment beans.
         */
        private int Row;
        private String F_Id;
        private String commentby;
        private String commentdate;
        private String commentbynickname;
        private String commentbyheadpic;
        private String commentbymobile;
        private String receivebyname;
        private String receivebymobile;
        /**
         * receivebyheadpic is the one receiving-side field that the comment ReplyBean lacks.
         */
        private String receivebyheadpic;

        public String getCommentby() {
            return commentby;
        }

        public void setCommentby(String commentby) {
            this.commentby = commentby;
        }

        public String getCommentdate() {
            return commentdate;
        }

        public void setCommentdate(String commentdate) {
            this.commentdate = commentdate;
        }

        public int getRow() {
            return Row;
        }

        public void setRow(int Row) {
            this.Row = Row;
        }

        public String getF_Id() {
            return F_Id;
        }

        public void setF_Id(String F_Id) {
            this.F_Id = F_Id;
        }

        public String getCommentbynickname() {
            return commentbynickname;
        }

        public void setCommentbynickname(String commentbynickname) {
            this.commentbynickname = commentbynickname;
        }

        public String getCommentbyheadpic() {
            return commentbyheadpic;
        }

        public void setCommentbyheadpic(String commentbyheadpic) {
            this.commentbyheadpic = commentbyheadpic;
        }

        public String getCommentbymobile() {
            return commentbymobile;
        }

        public void setCommentbymobile(String commentbymobile) {
            this.commentbymobile = commentbymobile;
        }

        public String getReceivebyname() {
            return receivebyname;
        }

        public void setReceivebyname(String receivebyname) {
            this.receivebyname = receivebyname;
        }

        public String getReceivebymobile() {
            return receivebymobile;
        }

        public void setReceivebymobile(String receivebymobile) {
            this.receivebymobile = receivebymobile;
        }

        public String getReceivebyheadpic() {
            return receivebyheadpic;
        }

        public void setReceivebyheadpic(String receivebyheadpic) {
            this.receivebyheadpic = receivebyheadpic;
        }
    }
}
