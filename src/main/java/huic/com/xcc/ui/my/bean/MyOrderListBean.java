/*
 * Response model for a page of the user's orders: an outer holder with the row list, and a nested
 * row type. Every field has a plain getter and setter, with no logic between them.
 */
package huic.com.xcc.ui.my.bean;

import java.util.List;

/**
 * 我的订单
 */
public class MyOrderListBean {

    /**
     * Null until setDatalist is called; getDatalist returns this same list, not a copy.
     */
    private List<DatalistBean> datalist;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<DatalistBean> datalist) {
        this.datalist = datalist;
    }

    /**
     * One order row. Unset strings stay null and unset numbers stay 0.
     */
    public static class DatalistBean {

        private String orderno;
        private String ordername;
        private String productid;
        private String status;
        /**
         * Kept apart from status. Nothing here maps a status code to its name, so the two can
         * disagree if only one is set.
         */
        private String statusname;
        /**
         * Amounts are doubles, so decimal prices carry binary rounding. price and actualpay are
         * stored independently, and neither is computed from the other.
         */
        private double price;
        /**
         * score and productsnum are plain ints with no range check.
         */
        private int score;
        private double actualpay;
        private int productsnum;
        private String headpic;
        private int dummy;

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getOrdername() {
            return ordername;
        }

        public void setOrdername(String ordername) {
            this.ordername = ordername;
        }

        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusname() {
            return statusname;
        }

        public void setStatusname(String statusname) {
            this.statusname = statusname;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public double getActualpay() {
            return actualpay;
        }

        public void setActualpay(double actualpay) {
            this.actualpay = actualpay;
        }

        public int getProductsnum() {
            return productsnum;
        }

        public void setProductsnum(int productsnum) {
            this.productsnum = productsnum;
        }

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public int getDummy() {
            return dummy;
        }

        public void setDummy(int dummy) {
            this.dummy = dummy;
        }
    }
}
