/*
 * Holds one rank-list response: the rank entries shown by RankAdapter and a list of ConditionBean.
 * Both classes are plain holders with getters and setters and no checks or defaults. A list that
 * was never set stays null.
 */
package huic.com.xcc.ui.rank.bean;

import huic.com.xcc.entity.ConditionBean;

import java.util.List;

public class RankListBean {

    private List<RankBean> datalist;
    private List<ConditionBean> condition;

    public List<RankBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<RankBean> datalist) {
        this.datalist = datalist;
    }

    public List<ConditionBean> getCondition() {
        return condition;
    }

    public void setCondition(List<ConditionBean> condition) {
        this.condition = condition;
    }

    /**
     * One rank category. RankAdapter reads typename, title and the two color strings from it; the
     * other fields are only stored here.
     */
    public static class RankBean {

        private int Row;
        private String F_Id;
        private String title;
        private String typename;
        /**
         * colorfrom and colorto are kept as raw strings; RankAdapter treats null or blank as "use
         * the primary color" and parses anything else with Color.parseColor.
         */
        private String colorfrom;
        private String colorto;
        /**
         * An int, so a value absent from the data stays 0.
         */
        private int orderby;
        /**
         * Kept as an unparsed string; no date handling happens in this class.
         */
        private String f_lastmodifytime;

        public int getRow() {
            return Row;
        }

        public void setRow(int row) {
            Row = row;
        }

        public String getF_Id() {
            return F_Id;
        }

        public void setF_Id(String fId) {
            F_Id = fId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public String getColorfrom() {
            return colorfrom;
        }

        public void setColorfrom(String colorfrom) {
            this.colorfrom = colorfrom;
        }

        public String getColorto() {
            return colorto;
        }

        public void setColorto(String colorto) {
            this.colorto = colorto;
        }

        public int getOrderby() {
            return orderby;
        }

        public void setOrderby(int orderby) {
            this.orderby = orderby;
        }

        public String getF_lastmodifytime() {
            return f_lastmodifytime;
        }

        public void setF_lastmodifytime(String f_lastmodifytime) {
            this.f_lastmodifytime = f_lastmodifytime;
        }
    }

}
