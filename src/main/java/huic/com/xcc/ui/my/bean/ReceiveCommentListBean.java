/*
 * Holds one page of comment records, each naming both a commentby side and a receiveby side. The
 * outer type wraps a list that stays null until set. The nested record keeps content and
 * commentdate, ids such as parentid and topcommmentid, object and type codes with names, and for
 * each side a nickname or name, headpic and mobile. Every member is a plain field with a getter
 * and setter, and most fields are declared after the accessors.
 */
package huic.com.xcc.ui.my.bean;

import java.util.List;

public class ReceiveCommentListBean {

    public List<ReceiveCommentBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<ReceiveCommentBean> datalist) {
        this.datalist = datalist;
    }

    private List<ReceiveCommentBean> datalist;

    public static class ReceiveCommentBean {

        /**
         * Row is the only int field. Every other field, ids and commentdate included, is a String.
         */
        public int getRow() { return Row;  }

        public void setRow(int row) {
            Row = row;
        }
        public String getF_Id() {
            return F_Id;
        }

        public void setF_Id(String f_Id) {
            F_Id = f_Id;
        }

        /**
         * parentid, commmentid and topcommmentid are separate strings. Nothing here checks that
         * they refer to existing records.
         */
        public String getParentid() {
            return parentid;
        }

        public void setParentid(String parentid) {
            this.parentid = parentid;
        }

        /**
         * Object and type each come as a code paired with a name. The two are set independently,
         * so nothing keeps them in step.
         */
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

        public String getCommentby() {  return commentby;  }

        public void setCommentby(String commentby) {
            this.commentby = commentby;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * commentdate is kept as raw text. Formatting or sorting by date is left to the code that
         * reads it.
         */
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

        public String getCommmentid() {
            return commmentid;
        }

        public void setCommmentid(String commmentid) {
            this.commmentid = commmentid;
        }

        public String getTopcommmentid() {
            return topcommmentid;
        }

        public void setTopcommmentid(String topcommmentid) {
            this.topcommmentid = topcommmentid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Field declarations follow the accessors, which Java allows. Each field starts null, or 0
         * for Row, until its setter runs.
         */
        private int Row;
        private String F_Id;
        private String parentid;
        private String objectcode;
        private String objectname;
        private String typecode;
        private String typename;
        private String commentby;
        private String content;
        private String commentdate;
        private String receiveby;
        private String commmentid;
        private String topcommmentid;
        private String name;
        /**
         * The commentby-prefixed fields and the receiveby-prefixed fields form two matching
         * groups, each with a headpic and a mobile. The commentby group has a nickname where the
         * receiveby group has a name.
         */
        private String commentbynickname;
        private String commentbyheadpic;
        private String receivebyname;
        private String receivebymobile;
        private String receivebyheadpic;
        private String commentbymobile;

        public String getCommentbynickname() { return commentbynickname;    }

        public void setCommentbynickname(String commentbynickname) { this.commentbynickname = commentbynickname;
        }

        public String getCommentbyheadpic() {return commentbyheadpic;  }

        public void setCommentbyheadpic(String commentbyheadpic) {
            this.commentbyheadpic = commentbyheadpic;
        }

        public String getReceivebyname() {return receivebyname;    }

        public void setReceivebyname(String receivebyname) {
            this.receivebyname = receivebyname;
        }

        public String getReceivebymobile() {  return receivebymobile;  }

        public void setReceivebymobile(String receivebymobile) { this.receivebymobile = receivebymobile;  }

        public String getReceivebyheadpic() { return receivebyheadpic;  }

        public void setReceivebyheadpic(String receivebyheadpic) { this.receivebyheadpic = receivebyheadpic;  }

        public String getCommentbymobile() {    return commentbymobile;  }

        public void setCommentbymobile(String commentbymobile) {
            this.commentbymobile = commentbymobile;
        }
    }
}
