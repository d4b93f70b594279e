/*
 * Carries the full detail of one calendar event in a single nested CalendarEventBean. That bean
 * has the day-list fields plus an end time and paired code and name values for the reminder and
 * the repeat period. The nested class has the same simple name as the one in
 * CalendarEventListBean, so an import must pick the right outer class.
 */
package huic.com.xcc.ui.event.bean;

/**
 * 日程详情
 */
public class EventDetailsListBean {

    /**
     * Null until set; a reply without the event leaves it null.
     */
    private CalendarEventBean calendarEvent;

    public CalendarEventBean getCalendarEvent() {
        return calendarEvent;
    }

    public void setCalendarEvent(CalendarEventBean calendarEvent) {
        this.calendarEvent = calendarEvent;
    }

    public static class CalendarEventBean {

        private String F_Id;
        private String title;
        private String des;
        /**
         * Start and end are separate raw strings; nothing here checks that the end follows the
         * start.
         */
        private String begintime;
        private String endtime;
        /**
         * Each code has a matching name field. The two are set independently, so nothing keeps a
         * code and its display name in step.
         */
        private String remindcode;
        private String remindname;
        private String periodcode;
        private String periodname;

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

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getRemindcode() {
            return remindcode;
        }

        public void setRemindcode(String remindcode) {
            this.remindcode = remindcode;
        }

        public String getRemindname() {
            return remindname;
        }

        public void setRemindname(String remindname) {
            this.remindname = remindname;
        }

        public String getPeriodcode() {
            return periodcode;
        }

        public void setPeriodcode(String periodcode) {
            this.periodcode = periodcode;
        }

        public String getPeriodname() {
            return periodname;
        }

        public void setPeriodname(String periodname) {
            this.periodname = periodname;
        }
    }
}
