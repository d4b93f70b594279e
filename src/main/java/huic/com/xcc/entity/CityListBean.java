/*
 * Holds a list of CityBean entries, each reduced to a full name and a code string, with plain
 * accessors and no validation.
 */
package huic.com.xcc.entity;

import java.util.List;

public class CityListBean {

    /**
     * Null until set; no empty list is created by default.
     */
    private List<CityBean> datalist;

    public List<CityBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<CityBean> datalist) {
        this.datalist = datalist;
    }

    public static class CityBean {

        private String F_FullName;
        private String F_EnCode;

        public String getF_EnCode() {
            return F_EnCode;
        }

        public void setF_EnCode(String F_EnCode) {
            this.F_EnCode = F_EnCode;
        }

        public String getF_FullName() {
            return F_FullName;
        }

        public void setF_FullName(String F_FullName) {
            this.F_FullName = F_FullName;
        }

    }
}
