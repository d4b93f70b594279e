/*
 * Holds one search type as a code and a display name, each with a plain getter and setter.
 */
package huic.com.xcc.ui.search.bean;

public class SearchTypeBean {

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
