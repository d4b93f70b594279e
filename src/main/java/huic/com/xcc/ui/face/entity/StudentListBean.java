/*
 * Lists students for the student-management screen. Each entry has an id, name, class name, face
 * image, card type, class and course ids, and two public flags for local view state.
 */
package huic.com.xcc.ui.face.entity;

import java.util.List;

/**
 * 学员管理列表；type 0 为时间卡，其余为次卡
 */
public class StudentListBean {

    private List<StudentBean> datalist;

    public List<StudentBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<StudentBean> datalist) {
        this.datalist = datalist;
    }

    public static class StudentBean {

        private String studentid;
        private String studentname;
        private String classname;
        private String facehead;
        /**
         * 0 marks a time card and any other value a per-visit card. Because this is an int, a
         * missing key also reads as 0 and so counts as a time card.
         */
        private int type;
        /**
         * Both ids are plain strings, and either may be absent.
         */
        private String classid;
        private String courseid;
        /**
         * Public flags that start false on each new instance and are read and written directly.
         */
        public boolean isChecked;
        public boolean isShowEditBtn;

        public String getStudentid() {
            return studentid;
        }

        public void setStudentid(String studentid) {
            this.studentid = studentid;
        }

        public String getStudentname() {
            return studentname;
        }

        public void setStudentname(String studentname) {
            this.studentname = studentname;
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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getClassid() {
            return classid;
        }

        public void setClassid(String classid) {
            this.classid = classid;
        }

        public String getCourseid() {
            return courseid;
        }

        public void setCourseid(String courseid) {
            this.courseid = courseid;
        }
    }
}
