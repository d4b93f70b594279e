/*
 * Carries a list of praise records as a plain data holder: the outer type wraps one list, and each
 * nested record holds an integer row value plus string fields for an object, a type, a commenting
 * party, a date and a receiving party. No method validates, copies or transforms anything. Each
 * getter returns exactly what its setter last stored, and each field stays null (or zero for the
 * row value) until it is set.
 */
package huic.com.xcc.ui.my.bean;

import java.util.List;

public class ReceivePraiseListBean {

    /**
     * The setter stores the reference it is given and the getter returns that same reference; it
     * is null until set, and an empty list is kept as is.
     */
    private List<ReceivePraiseBean> datalist;

    public List<ReceivePraiseBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<ReceivePraiseBean> datalist) {
        this.datalist = datalist;
    }

    /**
     * Static nested, so a record can be created without an outer list object.
     */
    public static class ReceivePraiseBean {

        /**
         * A primitive int, so an unset value reads as 0 rather than null; unlike its neighbours,
         * the field name starts with a capital letter.
         */
        private int Row;
        private String F_Id;
        private String parentid;
        private String objectcode;
        private String objectname;
        private String typecode;
        private String typename;
        private String commentby;
        private String commentdate;
        private String receiveby;
        private String name;

        /**
         * These six fields split into a commentby-prefixed group (nickname, head picture, mobile)
         * and a receiveby-prefixed group (name, mobile, head picture), next to the plain commentby
         * and receiveby fields above.
         */
        private String commentbynickname;
        private String commentbyheadpic;
        private String commentbymobile;
        private String receivebyname;
        private String receivebymobile;
        private String receivebyheadpic;

        public int getRow() {
            return Row;
        }

        /**
         * Assigns straight to the capitalised field; no this. qualifier is needed because the
         * parameter name differs in case.
         */
        public void setRow(int row) {
            Row = row;
        }

        public String getF_Id() {
            return F_Id;
        }

        /**
         * The parameter has the same name as the field, so this. is required; without it the
         * parameter would be assigned to itself and the field would stay null.
         */
        public void setF_Id(String F_Id) {
            this.F_Id = F_Id;
        }

        public String getParentid() {
            return parentid;
        }

        public void setParentid(String parentid) {
            this.parentid = parentid;
        }

        public String getObjectcode() {
            return objectcode;
        }

        public void setObjectcode(String objectcode) {
            this.objectcode = objectcode;
        }

        public String getObjectname() {
            return objectname;
        }

        public void setObjectname(String objectname) {
            this.objectname = objectname;
        }

        public String getTypecode() {
            return typecode;
        }

        public void setTypecode(String typecode) {
            this.typecode = typecode;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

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

        public String getReceiveby() {
            return receiveby;
        }

        public void setReceiveby(String receiveby) {
            this.receiveby = receiveby;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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
