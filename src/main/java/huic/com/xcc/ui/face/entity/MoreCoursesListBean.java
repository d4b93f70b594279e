/*
 * Holds one student's profile together with a list of courses. StudentInfoBean keeps every profile
 * value as a string, including the birthday, the creator, modify and delete times, and the two
 * mark fields. MoreCoursesBean holds a course id and name plus a public checked flag that starts
 * false. The outer bean only pairs these through getters and setters and does no checks of its
 * own.
 */
package huic.com.xcc.ui.face.entity;

import java.util.List;

public class MoreCoursesListBean {

    /**
     * Null until set, so code that iterates the courses must handle a missing list.
     */
    private List<MoreCoursesBean> datalist;
    /**
     * Null until set, and it is independent of the course list: either one may be present without
     * the other.
     */
    private StudentInfoBean studentinfo;

    public List<MoreCoursesBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<MoreCoursesBean> datalist) {
        this.datalist = datalist;
    }

    public StudentInfoBean getStudentinfo() {
        return studentinfo;
    }

    public void setStudentinfo(StudentInfoBean studentinfo) {
        this.studentinfo = studentinfo;
    }

    /**
     * Plain holder for one student's profile: each field has one getter and one setter, and
     * nothing is parsed, trimmed or validated.
     */
    public static class StudentInfoBean {

        private String F_Id;
        private String parentid;
        private String truename;
        private String sex;
        /**
         * The birthday is a string, so any comparison or age calculation has to parse it first.
         */
        private String birthday;
        private String mobile;
        private String introduce;
        private String facehead;
        private String faceid;
        private String status;
        private String F_CreatorTime;
        private String F_CreatorUserId;
        private String F_LastModifyTime;
        private String F_LastModifyUserId;
        /**
         * The getter and setter follow this field name exactly as written, so code that looks them
         * up by name must use that same spelling.
         */
        private String F_DeleteTim;
        private String F_DeleteUserId;
        /**
         * Both mark fields are strings rather than booleans, so a test on them has to compare
         * string values, not truth values.
         */
        private String F_DeleteMark;
        private String F_EnabledMark;
        /**
         * The school id and the school name are stored separately, and nothing here keeps them
         * consistent with each other.
         */
        private String schoolid;
        private String schoolname;
        private String periodcode;
        private String periodname;

        public String getF_Id() {
            return F_Id;
        }

        /**
         * The parameter has the same name as the field, so this. is required; without it the
         * parameter would be assigned to itself and the field would stay unchanged.
         */
        public void setF_Id(String F_Id) {
            this.F_Id = F_Id;
        }

        public String getParentid() {
            return parentid;
        }

        public void setParentid(String parentid) {
            this.parentid = parentid;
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

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getFacehead() {
            return facehead;
        }

        public void setFacehead(String facehead) {
            this.facehead = facehead;
        }

        public String getFaceid() {
            return faceid;
        }

        public void setFaceid(String faceid) {
            this.faceid = faceid;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getF_CreatorTime() {
            return F_CreatorTime;
        }

        public void setF_CreatorTime(String F_CreatorTime) {
            this.F_CreatorTime = F_CreatorTime;
        }

        public String getF_CreatorUserId() {
            return F_CreatorUserId;
        }

        public void setF_CreatorUserId(String F_CreatorUserId) {
            this.F_CreatorUserId = F_CreatorUserId;
        }

        public String getF_LastModifyTime() {
            return F_LastModifyTime;
        }

        public void setF_LastModifyTime(String F_LastModifyTime) {
            this.F_LastModifyTime = F_LastModifyTime;
        }

        public String getF_LastModifyUserId() {
            return F_LastModifyUserId;
        }

        public void setF_LastModifyUserId(String F_LastModifyUserId) {
            this.F_LastModifyUserId = F_LastModifyUserId;
        }

        public String getF_DeleteTim() {
            return F_DeleteTim;
        }

        public void setF_DeleteTim(String F_DeleteTim) {
            this.F_DeleteTim = F_DeleteTim;
        }

        public String getF_DeleteUserId() {
            return F_DeleteUserId;
        }

        public void setF_DeleteUserId(String F_DeleteUserId) {
            this.F_DeleteUserId = F_DeleteUserId;
        }

        public String getF_DeleteMark() {
            return F_DeleteMark;
        }

        public void setF_DeleteMark(String F_DeleteMark) {
            this.F_DeleteMark = F_DeleteMark;
        }

        public String getF_EnabledMark() {
            return F_EnabledMark;
        }

        public void setF_EnabledMark(String F_EnabledMark) {
            this.F_EnabledMark = F_EnabledMark;
        }

        public String getSchoolid() {
            return schoolid;
        }

        public void setSchoolid(String schoolid) {
            this.schoolid = schoolid;
        }

        public String getSchoolname() {
            return schoolname;
        }

        public void setSchoolname(String schoolname) {
            this.schoolname = schoolname;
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

    /**
     * One selectable course; only the id and name have accessors, while the checked state is read
     * and written directly.
     */
    public static class MoreCoursesBean {

        private String courseid;
        private String coursename;

        /**
         * This is a public, boxed Boolean that starts false; if something sets it to null, using
         * it in a condition unboxes it and throws a NullPointerException.
         */
        public Boolean isChecked = false;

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
