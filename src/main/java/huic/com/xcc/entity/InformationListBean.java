/*
 * Wraps a list of news rows in datalist, and each row is the nested InformationBean, a flat record
 * of six strings and one int. Nothing is computed here, and datalist is null until it is set, so
 * callers must handle a null list as well as an empty one.
 */
package huic.com.xcc.entity;

import java.util.List;

/**
 * 资讯列表
 */
public class InformationListBean {

    private List<InformationBean> datalist;

    public List<InformationBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<InformationBean> datalist) {
        this.datalist = datalist;
    }

    /**
     * Dates and the content type stay raw strings, so any parsing, sorting or switching on type
     * happens in the code that reads the row.
     */
    public static class InformationBean {

        private String F_Id;
        private String title;
        private String source;
        private String publishdate;
        private String coverpic;
        private String contenttype;
        /**
         * Primitive int, so a row that never had it set reads as 0.
         */
        private int topic;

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

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getPublishdate() {
            return publishdate;
        }

        public void setPublishdate(String publishdate) {
            this.publishdate = publishdate;
        }

        public String getCoverpic() {
            return coverpic;
        }

        public void setCoverpic(String coverpic) {
            this.coverpic = coverpic;
        }

        public String getContenttype() {
            return contenttype;
        }

        public void setContenttype(String contenttype) {
            this.contenttype = contenttype;
        }

        public int getTopic() {
            return topic;
        }

        public void setTopic(int topic) {
            this.topic = topic;
        }
    }
}
