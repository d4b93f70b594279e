/*
 * Holds a list of InformationTab entries, each a type code paired with a type name.
 */
package huic.com.xcc.entity;

import java.util.List;

public class InformationTabBean {

    private List<InformationTab> datalist;

    public List<InformationTab> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<InformationTab> datalist) {
        this.datalist = datalist;
    }

    /**
     * Both fields are strings with capitalised names and plain accessors. Nothing ties a code to
     * its name beyond sitting in the same object.
     */
    public static class InformationTab {

        private String TypeCode;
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
