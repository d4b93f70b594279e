/*
 * Carries four string values: an id, an app type, a check status and a version. Each field has a
 * plain getter and setter with no checks or conversion, so any field not set reads as null.
 */
package huic.com.xcc.entity;

public class AppInfo {

    private String F_Id;
    private String apptype;
    private String checkstatus;
    private String version;

    public String getF_Id() {
        return F_Id;
    }

    public void setF_Id(String F_Id) {
        this.F_Id = F_Id;
    }

    public String getApptype() {
        return apptype;
    }

    public void setApptype(String apptype) {
        this.apptype = apptype;
    }

    public String getCheckstatus() {
        return checkstatus;
    }

    public void setCheckstatus(String checkstatus) {
        this.checkstatus = checkstatus;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
