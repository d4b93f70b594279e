/*
 * Holds a list of RelatedQuestionBean entries, each a trimmed question record with only Row, F_Id,
 * title and an int followcount, stored without validation.
 */
package huic.com.xcc.ui.center.question.bean;

import java.util.List;

public class RelatedQuestionListBean {

    /**
     * Null until set, so callers must handle an absent list as well as an empty one.
     */
    private List<RelatedQuestionBean> datalist;

    public List<RelatedQuestionBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<RelatedQuestionBean> datalist) {
        this.datalist = datalist;
    }

    public static class RelatedQuestionBean {

        private int Row;
        private String F_Id;
        private String title;
        /**
         * An int, so an unset count reads as 0.
         */
        private int followcount;

        public int getRow() {
            return Row;
        }

        public void setRow(int Row) {
            this.Row = Row;
        }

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

        public int getFollowcount() {
            return followcount;
        }

        public void setFollowcount(int followcount) {
            this.followcount = followcount;
        }
    }
}
