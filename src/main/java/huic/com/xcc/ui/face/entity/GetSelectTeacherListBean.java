/*
 * Lists the teachers offered for selection, each with an id, a name and a mobile number, wrapped
 * in one datalist.
 */
package huic.com.xcc.ui.face.entity;

import java.util.List;

/**
 * 可选老师
 */
public class GetSelectTeacherListBean {

    /**
     * Null until set, so callers get null rather than an empty list when the reply omits it.
     */
    private List<SelectTeacherBean> datalist;

    public List<SelectTeacherBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<SelectTeacherBean> datalist) {
        this.datalist = datalist;
    }

    public static class SelectTeacherBean {

        private String teacherid;
        private String teachername;
        /**
         * Kept as raw text; nothing here checks the number's format.
         */
        private String mobile;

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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
