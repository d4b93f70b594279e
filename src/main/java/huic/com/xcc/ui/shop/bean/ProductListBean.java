/*
 * Holds a list of ProductBean entries, each with an id, name, points score, price, head picture
 * and several ranking and timestamp fields. ShopCommodityAdapter shows each entry's name, score,
 * price and picture in a grid cell.
 */
package huic.com.xcc.ui.shop.bean;

import java.util.List;

/**
 * description: 商品列表
 */
public class ProductListBean {


    /**
     * Stays null until setDatalist is called, so a caller that reads it first gets null and not an
     * empty list.
     */
    private List<ProductBean> datalist;

    public List<ProductBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<ProductBean> datalist) {
        this.datalist = datalist;
    }

    /**
     * A plain value holder with one getter and setter per field. The int and double fields are 0
     * and the String fields are null until they are set.
     */
    public static class ProductBean {
        private int Row;
        private String F_Id;
        /**
         * The price is a double, so a value such as 0.1 is held as a binary approximation. It is
         * printed in Java's default form wherever it is joined into a label.
         */
        private double price;
        private String productname;
        /**
         * The points part of the combined label, which both product adapters place before the
         * price.
         */
        private int score;
        private String F_LastModifyTime;
        private String headpic;
        private int hot;
        private int recommend;
        private int orderby;

        public int getRow() {
            return Row;
        }

        /**
         * Assigns the capitalised field Row, whose name differs from the parameter only in case.
         */
        public void setRow(int row) {
            Row = row;
        }

        public String getF_Id() {
            return F_Id;
        }

        public void setF_Id(String F_Id) {
            this.F_Id = F_Id;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getF_LastModifyTime() {
            return F_LastModifyTime;
        }

        public void setF_LastModifyTime(String F_LastModifyTime) {
            this.F_LastModifyTime = F_LastModifyTime;
        }

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public int getHot() {
            return hot;
        }

        public void setHot(int hot) {
            this.hot = hot;
        }

        public int getRecommend() {
            return recommend;
        }

        public void setRecommend(int recommend) {
            this.recommend = recommend;
        }

        public int getOrderby() {
            return orderby;
        }

        public void setOrderby(int orderby) {
            this.orderby = orderby;
        }
    }
}
