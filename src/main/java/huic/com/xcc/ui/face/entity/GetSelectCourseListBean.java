/*
 * Lists the courses offered for selection as id and name pairs, wrapped in a single datalist.
 */
package huic.com.xcc.ui.face.entity;

import java.util.List;

/**
 * 可选课程
 */
public class GetSelectCourseListBean {

    /**
     * Null until set; a reply without the key leaves it null, not empty.
     */
    private List<SelectCourseBean> datalist;

    public List<SelectCourseBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<SelectCourseBean> datalist) {
        this.datalist = datalist;
    }

    public static class SelectCourseBean {

        private String courseid;
        /**
         * Both fields are strings taken as given, with no check that either is present.
         */
        private String coursename;

        public String getCourseid() {
            return courseid;
        }

        public void setCourseid(String courseid) {
            this.courseid = courseid;
        }

        public String getCoursename() {
            return coursename;
        }

        public void setCoursename(String coursename) {
            this.coursename = coursename;
        }
    }
}
