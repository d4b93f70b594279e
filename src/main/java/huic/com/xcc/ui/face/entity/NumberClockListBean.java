/*
 * Lists per-visit card students with their course attendance totals. Each entry joins a student id
 * and display name with a course id and name, a face image reference, and completed and total hour
 * counts.
 */
package huic.com.xcc.ui.face.entity;

import java.util.List;

/**
 * 次卡学员的课程打卡汇总
 */
public class NumberClockListBean {

    /**
     * Null until set; a reply without the list leaves it null.
     */
    private List<NumberClockBean> datalist;

    public List<NumberClockBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<NumberClockBean> datalist) {
        this.datalist = datalist;
    }

    public static class NumberClockBean {

        private String studentid;
        private String courseid;
        private String truename;
        private String coursename;
        /**
         * Stored as given; nothing here loads or checks the image reference.
         */
        private String facehead;
        /**
         * Both counts are ints, so a missing key reads as 0. For example, completehours 3 with
         * totalhours 10 is kept as is; nothing here computes a remaining count or checks the
         * bound.
         */
        private int completehours;
        private int totalhours;

        public String getStudentid() {
            return studentid;
        }

        public void setStudentid(String studentid) {
            this.studentid = studentid;
        }

        public String getCourseid() {
            return courseid;
        }

        public void setCourseid(String courseid) {
            this.courseid = courseid;
        }

        public String getTruename() {
            return truename;
        }

        public void setTruename(String truename) {
            this.truename = truename;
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

        public int getCompletehours() {
            return completehours;
        }

        public void setCompletehours(int completehours) {
            this.completehours = completehours;
        }

        public int getTotalhours() {
            return totalhours;
        }

        public void setTotalhours(int totalhours) {
            this.totalhours = totalhours;
        }
    }
}
