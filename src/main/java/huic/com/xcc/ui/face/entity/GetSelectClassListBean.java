/*
 * Lists the classes offered for selection, each with an id, a name and a local isCheck flag.
 */
package huic.com.xcc.ui.face.entity;

import java.util.List;

/**
 * 可选班级
 */
public class GetSelectClassListBean {

    private List<SelectClassBean> datalist;

    public List<SelectClassBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<SelectClassBean> datalist) {
        this.datalist = datalist;
    }

    public static class SelectClassBean {

        private String classid;
        private String classname;
        /**
         * Public flag with no accessor, so code reads and writes it directly. It starts false on
         * each new instance.
         */
        public boolean isCheck;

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
    }
}
