/*
 * Holds the detail of one time-card (class-based) student in a single BaseinfoBean. It carries the
 * student's own data, the class link and a related contact. Unlike the per-visit detail, it has no
 * course, hours or teacher fields, and every value is a string kept as given.
 */
package huic.com.xcc.ui.face.entity;

/**
 * 时间卡（班级）学员详情
 */
public class GetStudentByTimeListBean {

    /**
     * Null until set; a reply without the block leaves it null.
     */
    private BaseinfoBean baseinfo;

    public BaseinfoBean getBaseinfo() {
        return baseinfo;
    }

    public void setBaseinfo(BaseinfoBean baseinfo) {
        this.baseinfo = baseinfo;
    }

    public static class BaseinfoBean {

        private String studentid;
        private String studentname;
        private String sex;
        /**
         * Raw string; no date parsing happens here.
         */
        private String birthday;
        private String mobile;
        /**
         * There are two separate ids. classid names the class, and student_classid is its own
         * string kept alongside it; neither is derived from the other here.
         */
        private String classid;
        private String student_classid;
        /**
         * The related contact's fields are independent strings, and any of them may be absent.
         */
        private String relationid;
        private String relationname;
        private String relationmobile;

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

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getClassid() {
            return classid;
        }

        public void setClassid(String classid) {
            this.classid = classid;
        }

        public String getStudent_classid() {
            return student_classid;
        }

        public void setStudent_classid(String student_classid) {
            this.student_classid = student_classid;
        }

        public String getRelationid() {
            return relationid;
        }

        public void setRelationid(String relationid) {
            this.relationid = relationid;
        }

        public String getRelationname() {
            return relationname;
        }

        public void setRelationname(String relationname) {
            this.relationname = relationname;
        }

        public String getRelationmobile() {
            return relationmobile;
        }

        public void setRelationmobile(String relationmobile) {
            this.relationmobile = relationmobile;
        }
    }
}
