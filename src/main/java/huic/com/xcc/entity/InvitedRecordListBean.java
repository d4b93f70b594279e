/*
 * Pairs a BaseinfoBean holding one totaluser count with a list of InvitedRecordBean records. Each
 * record has a row number, nickname, mobile, user type name, register date, promo code and user
 * number. All values sit in plain fields behind getters and setters with no checks.
 */
package huic.com.xcc.entity;

import java.util.List;

public class InvitedRecordListBean {

    private BaseinfoBean baseinfo;
    private List<InvitedRecordBean> datalist;

    public BaseinfoBean getBaseinfo() {
        return baseinfo;
    }

    public void setBaseinfo(BaseinfoBean baseinfo) {
        this.baseinfo = baseinfo;
    }

    public List<InvitedRecordBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<InvitedRecordBean> datalist) {
        this.datalist = datalist;
    }

    public static class BaseinfoBean {

        /**
         * Stored on its own and not computed from datalist.size(), so a datalist of 10 records can
         * sit beside a totaluser of 250.
         */
        private int totaluser;

        public int getTotaluser() {
            return totaluser;
        }

        public void setTotaluser(int totaluser) {
            this.totaluser = totaluser;
        }
    }

    public static class InvitedRecordBean {

        /**
         * Row and usernum are primitive ints and read 0 when never set, so a 0 cannot be told
         * apart from a missing value.
         */
        private int Row;
        private String nickname;
        private String mobile;
        private String usertypename;
        /**
         * Kept as a string; no date parsing or format check happens here.
         */
        private String registerdate;
        private String promocode;
        private int usernum;

        public int getRow() {
            return Row;
        }

        public void setRow(int Row) {
            this.Row = Row;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getUsertypename() {
            return usertypename;
        }

        public void setUsertypename(String usertypename) {
            this.usertypename = usertypename;
        }

        public String getRegisterdate() {
            return registerdate;
        }

        public void setRegisterdate(String registerdate) {
            this.registerdate = registerdate;
        }

        public String getPromocode() {
            return promocode;
        }

        public void setPromocode(String promocode) {
            this.promocode = promocode;
        }

        public int getUsernum() {
            return usernum;
        }

        public void setUsernum(int usernum) {
            this.usernum = usernum;
        }
    }
}
