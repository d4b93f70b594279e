/*
 * Plain data holders for a list of comment threads. The outer bean holds the thread list, and each
 * thread pairs one top-level comment (MainBean) with a list of replies (ReplyBean). There is no
 * logic: every member is a field with a getter and setter that store and return the same
 * reference, so a list handed in or out is shared, not copied. A field that is never set stays
 * null, or 0 for the int fields, so readers must check lists and strings before use.
 */
package huic.com.xcc.ui.center.moment.bean;

import java.util.List;

/**
 * Root object; its only state is the thread list.
 */
public class MomentCommentListBean {
    /**
     * Stays null until setDatalist is called, so callers that iterate it must check for null
     * first.
     */
    private List<MomentCommentBean> datalist;

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this bean's
     * contents.
     */
    public List<MomentCommentBean> getDatalist() {
        return datalist;
    }

    /**
     * Stores the caller's list by reference; later changes the caller makes to it show up here.
     * Null is accepted as is.
     */
    public void setDatalist(List<MomentCommentBean> datalist) {
        this.datalist = datalist;
    }


    /**
     * One thread. It is static, so it can be built without an outer MomentCommentListBean
     * instance, and nothing links it back to the list that holds it.
     */
    public static class MomentCommentBean {

        /**
         * Head comment of the thread; it is null when never set.
         */
        private MainBean main;
        /**
         * Replies to the head comment, kept in the order they were set. It may be null or empty
         * when a comment has no replies, so display code should handle both cases.
         */
        private List<ReplyBean> list;

        public MainBean getMain() {
            return main;
        }

        public void setMain(MainBean main) {
            this.main = main;
        }

        public List<ReplyBean> getList() {
            return list;
        }

        public void setList(List<ReplyBean> list) {
            this.list = list;
        }

        /**
         * Top-level comment record. Of its 17 fields, 12 it shares with ReplyBean under the same
         * names and types. The other five (objectcode, objectname, typecode, typename, commentby)
         * appear only here.
         */
        public static class MainBean {

            /**
             * The int fields Row and level default to 0 when never set, so 0 cannot tell "unset"
             * apart from a real zero.
             */
            private int Row;
            private String F_Id;
            private String parentid;
            /**
             * objectcode through commentby are the five fields ReplyBean does not have, so code
             * that treats both kinds the same must not rely on them.
             */
            private String objectcode;
            private String objectname;
            private String typecode;
            private String typename;
            private String commentby;
            private String content;
            private String commentdate;
            private int level;
            /**
             * commmentid and topcommmentid are spelled with three m's in the field, getter and
             * setter, and any rename must change all three together.
             */
            private String commmentid;
            private String topcommmentid;
            private String name;
            private String commentbynickname;
            private String commentbyheadpic;
            private String commentbymobile;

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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCommentdate() {
                return commentdate;
            }

            public void setCommentdate(String commentdate) {
                this.commentdate = commentdate;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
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
        }

        /**
         * Reply record. It does not extend MainBean and shares no supertype with it, so the 12
         * common fields must be read through each class's own getters. It drops MainBean's five
         * object/type/commentby fields and adds receivebyname and receivebymobile.
         */
        public static class ReplyBean {

            private int Row;
            private String F_Id;
            private String parentid;
            private String commentdate;
            private int level;
            private String commmentid;
            private String topcommmentid;
            private String name;
            private String commentbynickname;
            private String commentbyheadpic;
            private String commentbymobile;
            /**
             * receivebyname and receivebymobile exist only on replies; MainBean has no counterpart
             * to them.
             */
            private String receivebyname;
            private String receivebymobile;
            /**
             * Declared last here but with the same name and type as MainBean.content, so shared
             * display code can read either record's getContent the same way.
             */
            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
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

            /**
             * Same contract as MainBean.getRow: an unset row reads as 0.
             */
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

            public String getParentid() {
                return parentid;
            }

            public void setParentid(String parentid) {
                this.parentid = parentid;
            }

            public String getCommentdate() {
                return commentdate;
            }

            public void setCommentdate(String commentdate) {
                this.commentdate = commentdate;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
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
        }
    }
}
