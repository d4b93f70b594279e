/*
 * Lists classes for the class-management screen. Each entry carries bound class, course, teacher,
 * date and total-hour fields, plus three public flags that hold only local view state.
 */
package huic.com.xcc.ui.face.entity;

import java.util.List;

/**
 * 班级管理列表；isChecked、isShowCheckedBtn、isShowEditBtn 为列表的本地状态
 */
public class SettingClassListBean {

    /**
     * Null until set; a reply without the list leaves it null.
     */
    private List<ClassBean> datalist;

    public List<ClassBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<ClassBean> datalist) {
        this.datalist = datalist;
    }

    public static class ClassBean {

        private String classid;
        private String name;
        private String coursename;
        private String teachername;
        private String begindate;
        private String enddate;
        /**
         * An int, unlike the string hours in the student detail beans; a missing key reads as 0.
         */
        private int totalhours;
        /**
         * Public flags with no accessors, read and written directly, and each starts false on a
         * new instance. They are not transient, so Gson's default serialization would include them
         * if this bean were written out.
         */
        public boolean isChecked;
        public boolean isShowCheckedBtn;
        public boolean isShowEditBtn;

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

        public String getBegindate() {
            return begindate;
        }

        public void setBegindate(String begindate) {
            this.begindate = begindate;
        }

        public String getEnddate() {
            return enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public int getTotalhours() {
            return totalhours;
        }

        public void setTotalhours(int totalhours) {
            this.totalhours = totalhours;
        }
    }
}
