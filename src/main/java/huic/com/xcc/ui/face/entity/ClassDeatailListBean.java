/*
 * Holds one class's detail in two parts: a BaseinfoBean with class, course, date range and teacher
 * fields, and a schedule list. The schedule rows reuse the request type AddClassTimeReq, so the
 * same objects can be handed to the class-time code without copying. They also carry that type's
 * transient list flags, which start false.
 */
package huic.com.xcc.ui.face.entity;

import huic.com.xcc.ui.face.req.AddClassTimeReq;
import java.util.List;

/**
 * 班级详情及课表
 */
public class ClassDeatailListBean {

    /**
     * Null until set; no defaults are filled in.
     */
    private BaseinfoBean baseinfo;
    /**
     * Each row's isChecked and isShowCheckedBtn are transient. They start false after binding and
     * are skipped by Gson's default serialization.
     */
    private List<AddClassTimeReq> schedulelist;

    public BaseinfoBean getBaseinfo() {
        return baseinfo;
    }

    public void setBaseinfo(BaseinfoBean baseinfo) {
        this.baseinfo = baseinfo;
    }

    public List<AddClassTimeReq> getSchedulelist() {
        return schedulelist;
    }

    public void setSchedulelist(List<AddClassTimeReq> schedulelist) {
        this.schedulelist = schedulelist;
    }

    /**
     * Every field is a string taken as given, including the ids and dates.
     */
    public static class BaseinfoBean {

        private String classid;
        private String classname;
        private String courseid;
        private String coursename;
        /**
         * Dates stay raw text; nothing here enforces that begindate comes before enddate.
         */
        private String begindate;
        private String enddate;
        private String teacherid;
        private String teachername;
        private String teachermobile;

        public String getClassid() {
            return classid;
        }

        public void setClassid(String classid) {
            this.classid = classid;
        }

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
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
    }
}
