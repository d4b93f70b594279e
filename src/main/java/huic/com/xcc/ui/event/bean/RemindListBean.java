/*
 * Wraps a list of reminder options, each a pair of a type code and a display name.
 */
package huic.com.xcc.ui.event.bean;

import java.util.List;

public class RemindListBean {

    private List<RemindBean> datalist;

    public List<RemindBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<RemindBean> datalist) {
        this.datalist = datalist;
    }

    public static class RemindBean {

        private String TypeCode;
        /**
         * RepetitionAdapter displays this name and also compares it with its default value to pick
         * the highlighted row.
         */
        private String TypeName;

        public String getTypeCode() {
            return TypeCode;
        }

        public void setTypeCode(String TypeCode) {
            this.TypeCode = TypeCode;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }
    }
}
