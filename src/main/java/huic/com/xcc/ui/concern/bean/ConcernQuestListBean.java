/*
 * Holds a list of followed-question records, each a plain record whose title, counts and creation
 * time ConcernQuestAdapter renders into a row.
 */
package huic.com.xcc.ui.concern.bean;

import java.util.List;

public class ConcernQuestListBean {
    /**
     * Stays null until setDatalist is called; the getter returns the stored list itself.
     */
    private List<ConcernQuestBean> datalist;

    public List<ConcernQuestBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<ConcernQuestBean> datalist) {
        this.datalist = datalist;
    }

    public static class ConcernQuestBean {

        /**
         * Row and F_Id are carried but not read by ConcernQuestAdapter.
         */
        private int Row;
        private String F_Id;
        private String title;
        /**
         * Raw time text, formatted by TimeUtil only when a row is drawn.
         */
        private String F_CreatorTime;
        /**
         * Both counts are ints, so an unset count reads 0 and shows as 0回答 or 0关注.
         */
        private int replycount;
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

        public String getF_CreatorTime() {
            return F_CreatorTime;
        }

        public void setF_CreatorTime(String F_CreatorTime) {
            this.F_CreatorTime = F_CreatorTime;
        }

        public int getReplycount() {
            return replycount;
        }

        public void setReplycount(int replycount) {
            this.replycount = replycount;
        }

        public int getFollowcount() {
            return followcount;
        }

        public void setFollowcount(int followcount) {
            this.followcount = followcount;
        }
    }
}
