/*
 * Groups the points mall home data into one object made of three lists of nested row types and one
 * int score. NavBanner rows hold a picture name, a type code and a url. ShopQualityBean rows hold
 * an id, a name, a resume, a picture, a double price and an int score, and CatlistBean rows hold
 * an id, a category name and a picture. Every member is a plain getter or setter with no checks,
 * so each list stays null and score stays 0 until set.
 */
package huic.com.xcc.ui.shop.bean;

import java.util.List;

/**
 * 积分商城首页：轮播 navlist、精选 datalist、分类 catlist 和我的积分 score
 */
public class ShopMallListBean {

    private List<NavBanner> navlist;
    private List<ShopQualityBean> datalist;
    private List<CatlistBean> catlist;
    /**
     * This outer score is separate from the score field of each ShopQualityBean row; both default
     * to 0.
     */
    private int score;

    public List<NavBanner> getNavlist() {
        return navlist;
    }

    public void setNavlist(List<NavBanner> navlist) {
        this.navlist = navlist;
    }

    public List<ShopQualityBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<ShopQualityBean> datalist) {
        this.datalist = datalist;
    }

    public List<CatlistBean> getCatlist() {
        return catlist;
    }

    public void setCatlist(List<CatlistBean> catlist) {
        this.catlist = catlist;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * A banner row; typecode and url are stored as plain strings, and nothing here parses or
     * checks them.
     */
    public static class NavBanner {

        private String picname;
        private String typecode;
        private String url;

        public String getPicname() {
            return picname;
        }

        public void setPicname(String picname) {
            this.picname = picname;
        }

        public String getTypecode() {
            return typecode;
        }

        public void setTypecode(String typecode) {
            this.typecode = typecode;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Has the same fields as HotProductListBean.HotProductBean plus resume, but the two are
     * separate types and one cannot be passed where the other is expected.
     */
    public static class ShopQualityBean {

        private String F_Id;
        private String productname;
        private String resume;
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

        public String getResume() {
            return resume;
        }

        public void setResume(String resume) {
            this.resume = resume;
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

    /**
     * A category row; unlike the product rows it has no price or score.
     */
    public static class CatlistBean {

        private String F_Id;
        private String categoryname;
        private String headpic;

        public String getF_Id() {
            return F_Id;
        }

        public void setF_Id(String F_Id) {
            this.F_Id = F_Id;
        }

        public String getCategoryname() {
            return categoryname;
        }

        public void setCategoryname(String categoryname) {
            this.categoryname = categoryname;
        }

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }
    }
}
