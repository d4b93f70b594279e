/*
 * Wraps a list of card records, each a nested record of a row number plus seven strings about the
 * student, training, course, class, face image and punch date. Every value is held exactly as
 * given, with no parsing or validation.
 */
package huic.com.xcc.entity;

import java.util.List;

/**
 * 我的课程打卡记录
 */
public class CourseCardRecordListBean {

    /**
     * Null until set, so a caller iterating it has to check for null first.
     */
    private List<CourseCardRecordBean> datalist;

    public List<CourseCardRecordBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<CourseCardRecordBean> datalist) {
        this.datalist = datalist;
    }

    /**
     * Static nested class, so records can be created and filled without an outer list instance.
     */
    public static class CourseCardRecordBean {

        /**
         * Row is a primitive int and reads 0 when never set, unlike the String fields, which read
         * null. Its accessors are getRow and setRow.
         */
        private int Row;
        private String studentid;
        private String truename;
        private String trainname;
        private String coursename;
        private String classname;
        private String facehead;
        /**
         * Kept as the text received; no date parsing happens here, so any ordering by date has to
         * parse it elsewhere.
         */
        private String punchdate;

        public int getRow() {
            return Row;
        }

        public void setRow(int Row) {
            this.Row = Row;
        }

        public String getStudentid() {
            return studentid;
        }

        public void setStudentid(String studentid) {
            this.studentid = studentid;
        }

        public String getTruename() {
            return truename;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }

        public String getTrainname() {
            return trainname;
        }

        public void setTrainname(String trainname) {
            this.trainname = trainname;
        }

        public String getCoursename() {
            return coursename;
        }

        public void setCoursename(String coursename) {
            this.coursename = coursename;
        }

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public String getFacehead() {
            return facehead;
        }

        public void setFacehead(String facehead) {
            this.facehead = facehead;
        }

        public String getPunchdate() {
            return punchdate;
        }

        public void setPunchdate(String punchdate) {
            this.punchdate = punchdate;
        }
    }
}
