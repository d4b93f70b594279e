/*
 * Wraps one day's list of calendar events. The outer bean only holds the list, and each nested
 * CalendarEventBean carries one event's id, title, description, start time and type code, all kept
 * as plain strings.
 */
package huic.com.xcc.ui.event.bean;

import java.util.List;

/**
 * 某天的日程列表
 */
public class CalendarEventListBean {

    /**
     * Null until set, so a reply without the list leaves it null rather than empty.
     */
    private List<CalendarEventBean> datalist;

    public List<CalendarEventBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<CalendarEventBean> datalist) {
        this.datalist = datalist;
    }

    public static class CalendarEventBean {

        private String F_Id;
        private String title;
        private String des;
        /**
         * Kept as raw text; nothing here parses the time or checks its format.
         */
        private String begintime;
        /**
         * Stored as given; this class maps no type codes.
         */
        private String typecode;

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

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getBegintime() {
            return begintime;
        }

        public void setBegintime(String begintime) {
            this.begintime = begintime;
        }

        public String getTypecode() {
            return typecode;
        }

        public void setTypecode(String typecode) {
            this.typecode = typecode;
        }
    }
}
