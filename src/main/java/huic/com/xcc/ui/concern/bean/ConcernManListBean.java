/*
 * Holds a list of followed-person records and has no logic of its own; each entry is a plain
 * record with one getter and one setter per field. ConcernManAdapter reads only the receiver name,
 * the receiver avatar and the follow date, and the other fields are carried without being read by
 * the concern adapters.
 */
package huic.com.xcc.ui.concern.bean;

import java.util.List;

public class ConcernManListBean {

    /**
     * Stays null until setDatalist is called; getDatalist returns this same list object, so
     * changes a caller makes to it show up here.
     */
    private List<ConcernManBean> datalist;

    public List<ConcernManBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<ConcernManBean> datalist) {
        this.datalist = datalist;
    }

    /**
     * Declared static, so entries can be created without an enclosing ConcernManListBean instance.
     */
    public static class ConcernManBean {
        /**
         * As an int this reads 0 when never set, while every String field stays null.
         */
        private int Row;
        private String F_Id;
        private String parentid;
        private String followby;
        /**
         * Kept as raw text; ConcernManAdapter passes it to TimeUtil for display rather than
         * parsing it here.
         */
        private String followdate;
        private String objectcode;
        private String objectname;
        private String name;
        private String typecode;
        private String typename;
        private String followbynickname;
        private String followbyheadpic;
        private String followbymobile;
        /**
         * Held as a String rather than a boolean, and none of the concern adapters reads it.
         */
        private String isfollow;
        /**
         * Used as the row's name text by ConcernManAdapter.
         */
        private String receivebyname;
        private String receivebymobile;
        /**
         * Passed to ImageLoaderUtil as the avatar source for the row.
         */
        private String receivebyheadpic;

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

        public String getFollowby() {
            return followby;
        }

        public void setFollowby(String followby) {
            this.followby = followby;
        }

        /**
         * ConcernManAdapter formats this value for the time label, and a null value is handed
         * straight to TimeUtil.
         */
        public String getFollowdate() {
            return followdate;
        }

        public void setFollowdate(String followdate) {
            this.followdate = followdate;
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getFollowbynickname() {
            return followbynickname;
        }

        public void setFollowbynickname(String followbynickname) {
            this.followbynickname = followbynickname;
        }

        public String getFollowbyheadpic() {
            return followbyheadpic;
        }

        public void setFollowbyheadpic(String followbyheadpic) {
            this.followbyheadpic = followbyheadpic;
        }

        public String getFollowbymobile() {
            return followbymobile;
        }

        public void setFollowbymobile(String followbymobile) {
            this.followbymobile = followbymobile;
        }

        public String getIsfollow() {
            return isfollow;
        }

        public void setIsfollow(String isfollow) {
            this.isfollow = isfollow;
        }

        /**
         * Read for the tv_name text of each row.
         */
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
