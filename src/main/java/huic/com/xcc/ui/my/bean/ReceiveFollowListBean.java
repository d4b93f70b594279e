/*
 * Holds one page of follow records, each pairing a followby side with a receiveby side. The outer
 * type wraps a list that stays null until set. Each nested record carries ids, an object code and
 * name, followdate and an isfollow value, all reached through plain getters and setters.
 */
package huic.com.xcc.ui.my.bean;

import java.util.List;

public class ReceiveFollowListBean {

    public List<ReceiveFollowBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<ReceiveFollowBean> datalist) {
        this.datalist = datalist;
    }

    private List<ReceiveFollowBean> datalist;

    public static class ReceiveFollowBean {
        /**
         * Row is the only int. Every other field is a String, including followdate and isfollow.
         */
        private int Row;
        private String F_Id;
        /**
         * parentid and F_Id are plain strings, and nothing here checks a link between them.
         */
        private String parentid;
        private String followby;
        private String followdate;
        private String objectcode;
        private String objectname;
        private String name;
        /**
         * The followby-prefixed fields and the receiveby-prefixed fields form two groups, each
         * with a headpic and a mobile. The followby group has a nickname where the receiveby group
         * has a name.
         */
        private String followbynickname;
        private String followbyheadpic;
        private String followbymobile;
        /**
         * isfollow is text rather than a boolean, unlike the boolean flags in CouponBean and
         * NoticeBean, so callers must compare its string value.
         */
        private String isfollow;
        private String receivebyname;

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

        /**
         * These two fields are declared after their accessors, which Java allows. Like the rest,
         * they start null until set.
         */
        private String receivebymobile;
        private String receivebyheadpic;

        public int getRow() {
            return Row;
        }

        public void setRow(int row) {
            Row = row;
        }

        public String getFollowdate() { return followdate;    }

        public void setFollowdate(String followdate) {
            this.followdate = followdate;
        }

        public String getF_Id() {
            return F_Id;
        }

        public void setF_Id(String f_Id) {
            F_Id = f_Id;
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

        public String getName() {  return name;  }

        public void setName(String name) {
            this.name = name;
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

        public String getFollowbymobile() { return followbymobile;  }

        public void setFollowbymobile(String followbymobile) { this.followbymobile = followbymobile;
        }

        public String getIsfollow() {
            return isfollow;
        }

        public void setIsfollow(String isfollow) {
            this.isfollow = isfollow;
        }


    }
}
