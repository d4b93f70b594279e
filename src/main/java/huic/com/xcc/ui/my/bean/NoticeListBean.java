/*
 * Carries one page of notice records. The outer type wraps a list that stays null until set. Each
 * nested record holds taskcode and taskname, message text, adddate, url, skip settings, headpic
 * and businessid, all behind plain getters and setters.
 */
package huic.com.xcc.ui.my.bean;

import java.util.List;

public class NoticeListBean {

    public List<NoticeBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<NoticeBean> datalist) {
        this.datalist = datalist;
    }

    private List<NoticeBean> datalist;

    public static class NoticeBean {

        /**
         * Row is the only int. Every other field except isskip is a String, including adddate, so
         * any date parsing is left to the code that reads it.
         */
        private int Row;
        private String taskcode;
        private String taskname;
        private String message;
        private String adddate;
        private String url;
        private String skiptype;
        /**
         * The only boolean field, read through isIsskip. skiptype and url are strings stored
         * beside it, and nothing here checks that the three agree.
         */
        private boolean isskip;
        private String headpic;
        private String businessid;

        public String getBusinessid() {
            return businessid;
        }

        public void setBusinessid(String businessid) {
            this.businessid = businessid;
        }

        public boolean isIsskip() {
            return isskip;
        }

        public void setIsskip(boolean isskip) {
            this.isskip = isskip;
        }

        public String getHeadpic() { return headpic;  }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public int getRow() {
            return Row;
        }

        public void setRow(int row) {
            Row = row;
        }

        public String getTaskcode() {
            return taskcode;
        }

        public void setTaskcode(String taskcode) {
            this.taskcode = taskcode;
        }

        public String getTaskname() {
            return taskname;
        }

        public void setTaskname(String taskname) {
            this.taskname = taskname;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getAdddate() {
            return adddate;
        }

        public void setAdddate(String adddate) {
            this.adddate = adddate;
        }

        public String getSkiptype() {
            return skiptype;
        }

        public void setSkiptype(String skiptype) {
            this.skiptype = skiptype;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }
}
