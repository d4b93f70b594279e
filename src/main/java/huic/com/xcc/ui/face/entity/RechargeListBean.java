/*
 * Lists recharge packages, each with an id, title, description, list price and discounted price.
 */
package huic.com.xcc.ui.face.entity;

import java.util.List;

/**
 * 充值套餐
 */
public class RechargeListBean {

    /**
     * Null until set; a reply without the list leaves it null.
     */
    private List<RechargeBean> datalist;

    public List<RechargeBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<RechargeBean> datalist) {
        this.datalist = datalist;
    }

    public static class RechargeBean {

        private String F_Id;
        private String title;
        private String des;
        /**
         * Both prices are doubles, so a missing key reads as 0.0. Nothing here checks that
         * discountprice is below price or rounds to cents, and double values such as 0.1 are not
         * exact.
         */
        private double price;
        private double discountprice;

        public String getF_Id() {
            return F_Id;
        }

        public void setF_Id(String F_Id) {
            this.F_Id = F_Id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getDiscountprice() {
            return discountprice;
        }

        public void setDiscountprice(double discountprice) {
            this.discountprice = discountprice;
        }
    }
}
