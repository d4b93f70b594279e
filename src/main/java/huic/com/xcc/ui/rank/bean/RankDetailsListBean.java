/*
 * Response model for a ranking's detail page: a header object holding only a title, and a list of
 * ranked rows. It has plain getters and setters and no logic.
 */
package huic.com.xcc.ui.rank.bean;

import java.util.List;

/**
 * 排行榜详情
 */
public class RankDetailsListBean {

    /**
     * Null until setBaseinfo is called, so baseinfo must be set before its title can be read.
     */
    private BaseinfoBean baseinfo;
    /**
     * Rows stay in the order they were set; nothing here sorts them by orderby.
     */
    private List<RankDetailsBean> datalist;

    public BaseinfoBean getBaseinfo() {
        return baseinfo;
    }

    public void setBaseinfo(BaseinfoBean baseinfo) {
        this.baseinfo = baseinfo;
    }

    public List<RankDetailsBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<RankDetailsBean> datalist) {
        this.datalist = datalist;
    }

    public static class BaseinfoBean {

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class RankDetailsBean {

        private String f_id;
        private String name;
        private String logo;
        private String periodcode;
        /**
         * A plain int, 0 until set; nothing checks that values are unique or in range.
         */
        private int orderby;
        /**
         * Stored as a string, separate from orderby; nothing here converts between the two.
         */
        private String ordertarget;

        public String getF_id() {
            return f_id;
        }

        public void setF_id(String f_id) {
            this.f_id = f_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getPeriodcode() {
            return periodcode;
        }

        public void setPeriodcode(String periodcode) {
            this.periodcode = periodcode;
        }

        public int getOrderby() {
            return orderby;
        }

        public void setOrderby(int orderby) {
            this.orderby = orderby;
        }

        public String getOrdertarget() {
            return ordertarget;
        }

        public void setOrdertarget(String ordertarget) {
            this.ordertarget = ordertarget;
        }
    }
}
