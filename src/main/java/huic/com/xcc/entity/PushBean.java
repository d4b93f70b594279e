/*
 * Holds five string values, Icon, Id, TaskCode, ObjectCode and Url, behind plain getters and
 * setters with no checks or conversion.
 */
package huic.com.xcc.entity;

public class PushBean {

    private String Icon;
    private String Id;
    private String TaskCode;
    private String ObjectCode;
    private String Url;

    /**
     * Leaves every field null; callers fill the bean through the setters, each of which overwrites
     * its field without validation.
     */
    public PushBean(  ) {

    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon( String icon ) {
        Icon = icon;
    }

    public String getId() {
        return Id;
    }

    public void setId( String id ) {
        Id = id;
    }

    public String getTaskCode() {
        return TaskCode;
    }

    public void setTaskCode( String taskCode ) {
        TaskCode = taskCode;
    }

    public String getObjectCode() {
        return ObjectCode;
    }

    public void setObjectCode( String objectCode ) {
        ObjectCode = objectCode;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl( String url ) {
        Url = url;
    }
}
