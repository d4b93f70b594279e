/*
 * Holds the detail of one per-visit card student in a single BaseinfoBean. It carries the
 * student's own data, a card id, the course with its total hours, the assigned teacher, and a
 * related contact with id, name and mobile. The outer bean only wraps that block. Every field is a
 * string, and nothing here validates or converts it.
 */
package huic.com.xcc.ui.face.entity;

/**
 * 次卡学员详情
 */
public class GetStudentByNumberListBean {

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
        /**
         * Sex and birthday are raw strings; no code set or date format is applied here.
         */
        private String sex;
        private String mobile;
        private String birthday;
        /**
         * A separate id from studentid; both are kept exactly as given.
         */
        private String student_cardid;
        private String courseid;
        private String coursename;
        /**
         * A string here, unlike the int totalhours in NumberClockListBean and
         * SettingClassListBean. Any arithmetic needs a parse first, and a non-numeric value would
         * make that parse throw.
         */
        private String totalhours;
        /**
         * Teacher id, name and mobile are stored side by side, but changing one does not update
         * the others.
         */
        private String teacherid;
        private String teachername;
        private String teachermobile;
        /**
         * The related contact's three fields are independent strings, and any of them may be
         * absent.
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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getStudent_cardid() {
            return student_cardid;
        }

        public void setStudent_cardid(String student_cardid) {
            this.student_cardid = student_cardid;
        }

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

        public String getTotalhours() {
            return totalhours;
        }

        public void setTotalhours(String totalhours) {
            this.totalhours = totalhours;
        }

        public String getTeacherid() {
            return teacherid;
        }

        public void setTeacherid(String teacherid) {
            this.teacherid = teacherid;
        }

        public String getTeachername() {
            return teachername;
        }

        public void setTeachername(String teachername) {
            this.teachername = teachername;
        }

        public String getTeachermobile() {
            return teachermobile;
        }

        public void setTeachermobile(String teachermobile) {
            this.teachermobile = teachermobile;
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
