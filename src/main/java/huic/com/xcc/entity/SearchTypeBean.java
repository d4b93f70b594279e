/*
 * Pairs a type name and an object code with an optional int drawable resource id, set through
 * either constructor or the setters.
 */
package huic.com.xcc.entity;

public class SearchTypeBean {
    private String typeName;
    private String objectCode;

    public int getDrawableResource() {
        return drawableResource;
    }

    public void setDrawableResource(int drawableResource) {
        this.drawableResource = drawableResource;
    }

    private int drawableResource;

    /**
     * Leaves drawableResource at 0, the Java default for an unset int.
     */
    public SearchTypeBean(String typeName,String objectCode){
        this.typeName=typeName;
        this.objectCode=objectCode;
    }
    /**
     * Sets all three fields, so getDrawableResource returns the given id rather than 0.
     */
    public SearchTypeBean(String typeName,String objectCode,int drawableResource){
        this.typeName=typeName;
        this.objectCode=objectCode;
        this.drawableResource=drawableResource;
    }
    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getObjectCode() {
        return objectCode;
    }

    public void setObjectCode(String objectCode) {
        this.objectCode = objectCode;
    }
}
