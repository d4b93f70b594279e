/*
 * Wraps a list of calendar day entries, each holding only a day date string.
 */
package huic.com.xcc.ui.event.bean;

import java.util.List;

public class CalendarDataListBean {

    private List<CalendarDataBean> datalist;

    public List<CalendarDataBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<CalendarDataBean> datalist) {
        this.datalist = datalist;
    }

    public static class CalendarDataBean {

        /**
         * Kept as a plain string; no parsing or format check happens here.
         */
        private String daydate;

        public String getDaydate() {
            return daydate;
        }

        public void setDaydate(String daydate) {
            this.daydate = daydate;
        }
    }
}
