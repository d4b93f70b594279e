/*
 * Two independent lists: datalist of PunchFaceClass rows and calendardata of pointDataClass items
 * that each hold one date string. Nothing here ties a calendar date to the classes in datalist,
 * and both lists stay null until set.
 */
package huic.com.xcc.entity;

import java.util.List;

/**
 * 某天的上课班级列表，calendardata 为日历上要标记的日期
 */
public class PunchFaceClassListBean {

    private List<PunchFaceClass> datalist;
    private List<pointDataClass> calendardata;

    public List<PunchFaceClass> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<PunchFaceClass> datalist) {
        this.datalist = datalist;
    }

    public List<pointDataClass> getCalendardata() {
        return calendardata;
    }

    public void setCalendardata(List<pointDataClass> calendardata) {
        this.calendardata = calendardata;
    }

    public static class PunchFaceClass {

        private String classid;
        private String name;
        private String coursename;
        private String teachername;
        /**
         * Class times are raw strings; comparing them as text only orders correctly when both use
         * the same fixed-width format.
         */
        private String begintime;
        private String endtime;
        /**
         * Both hour counts are ints, so a ratio needs a cast: with havahours 6 and totalhours 20,
         * 6 / 20 is 0 in integer math while 6 / (double) 20 is 0.3, and a totalhours of 0 makes
         * the integer division throw.
         */
        private int havahours;
        private int totalhours;

        public String getClassid() {
            return classid;
        }

        public void setClassid(String classid) {
            this.classid = classid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCoursename() {
            return coursename;
        }

        public void setCoursename(String coursename) {
            this.coursename = coursename;
        }

        public String getTeachername() {
            return teachername;
        }

        public void setTeachername(String teachername) {
            this.teachername = teachername;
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

        public int getHavahours() {
            return havahours;
        }

        public void setHavahours(int havahours) {
            this.havahours = havahours;
        }

        public int getTotalhours() {
            return totalhours;
        }

        public void setTotalhours(int totalhours) {
            this.totalhours = totalhours;
        }
    }

    /**
     * The lower-case class name is used as is; outside this file it is written
     * PunchFaceClassListBean.pointDataClass.
     */
    public static class pointDataClass {

        /**
         * One date to mark, kept as text in whatever format was supplied.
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
