/*
 * Holds the hot product list as datalist, a list of HotProductBean rows, each with an id, a name,
 * a cover picture, a double price and an int score. The members are plain getters and setters with
 * no checks, so datalist stays null until setDatalist is called.
 */
package huic.com.xcc.ui.shop.bean;

import java.util.List;

/**
 * 热门商品
 */
public class HotProductListBean {

    private List<HotProductBean> datalist;

    public List<HotProductBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<HotProductBean> datalist) {
        this.datalist = datalist;
    }

    /**
     * One product row; price and score are primitives, so a row that was never filled reads 0 for
     * both, never null.
     */
    public static class HotProductBean {

        /**
         * The capitalised F_Id name is used unchanged for both the field and its accessors,
         * getF_Id and setF_Id.
         */
        private String F_Id;
        private String productname;
        private String headpic;
        private double price;
        private int score;

        public String getF_Id() {
            return F_Id;
        }

        public void setF_Id(String F_Id) {
            this.F_Id = F_Id;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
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
    }
}
