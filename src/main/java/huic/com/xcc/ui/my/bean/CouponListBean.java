/*
 * Holds one page of coupon records: an outer wrapper carrying a list, and a nested record type
 * with plain getters and setters. CouponListFragment receives this wrapper in its list request
 * callback and hands the list to its adapter. It also reads single records on item taps to pick
 * where to navigate.
 */
package huic.com.xcc.ui.my.bean;

import java.util.List;

public class CouponListBean {


    public List<CouponBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<CouponBean> datalist) {
        this.datalist = datalist;
    }

    /**
     * Stays null until setDatalist runs. CouponListFragment calls isEmpty on what getDatalist
     * returns, so any wrapper reaching its success callback needs a list set, empty or not.
     */
    private List<CouponBean> datalist;



    public static class CouponBean  {
        private String F_Id;
        private int Row;
        private String couponid;
        private String couponname;
        /**
         * May hold several ids separated by commas. The fragment passes only the first to the web
         * page it opens, so "a1,b2" leads to a1.
         */
        private String productid;
        private String usenotice;
        private double amount;
        private String effectivedate;
        /**
         * An int rather than a flag. The fragment treats only the value 1 as effective when the
         * use button is tapped.
         */
        private int iseffective;
        private String gaindate;
        /**
         * Read through isIsuse. The use action goes ahead only while this is false.
         */
        private boolean isuse;
        private String statusname;
        public String getF_Id() {
            return F_Id;
        }

        public void setF_Id(String f_Id) {
            F_Id = f_Id;
        }

        public int getRow() {
            return Row;
        }

        public void setRow(int row) {
            Row = row;
        }


        public String getCouponid() { return couponid; }

        public void setCouponid(String couponid) { this.couponid = couponid; }

        public String getCouponname() {  return couponname; }

        public void setCouponname(String couponname) {
            this.couponname = couponname;
        }

        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public String getUsenotice() {
            return usenotice;
        }

        public void setUsenotice(String usenotice) {
            this.usenotice = usenotice;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getEffectivedate() {
            return effectivedate;
        }

        public void setEffectivedate(String effectivedate) {
            this.effectivedate = effectivedate;
        }

        public int getIseffective() {
            return iseffective;
        }

        public void setIseffective(int iseffective) {
            this.iseffective = iseffective;
        }

        public String getGaindate() {
            return gaindate;
        }

        public void setGaindate(String gaindate) {
            this.gaindate = gaindate;
        }

        public boolean isIsuse() {
            return isuse;
        }

        public void setIsuse(boolean isuse) {
            this.isuse = isuse;
        }

        public String getStatusname() {
            return statusname;
        }

        public void setStatusname(String statusname) {
            this.statusname = statusname;
        }
    }
}
