/*
 * Holds a list of punch records, each naming a student, their sex, the course, a face image value
 * and the punch date, with a numeric row value.
 */
package huic.com.xcc.ui.face.entity;

import java.util.List;

public class NumberClockHistoryListBean {

    private List<NumberClockHistoryBean> datalist;

    public List<NumberClockHistoryBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<NumberClockHistoryBean> datalist) {
        this.datalist = datalist;
    }

    public static class NumberClockHistoryBean {
        /**
         * Row is an int, so an unset value reads as 0 rather than null, unlike the String row
         * value in RechargeRecordBean.
         */
        private int Row;

        private String studentid;
        private String truename;
        private String sex;
        private String coursename;
        private String facehead;
        /**
         * The punch date is kept as a string; no date parsing or ordering happens here.
         */
        private String punchdate;

        public int getRow() {
            return Row;
        }

        /**
         * The lower-case parameter name differs from the field, so the assignment reaches the
         * field without this.
         */
        public void setRow(int row) {
            Row = row;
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

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getCoursename() {
            return coursename;
        }

        public void setCoursename(String coursename) {
            this.coursename = coursename;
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
