/*
 * Holds a record's id, property name, group code, two date or time strings and an expiry flag,
 * through plain getters and setters.
 */
package huic.com.xcc.entity;

public class HomeTrain {

    /**
     * Stored as sent and not derived from activedate or timelimit, so the three can disagree; its
     * getter is isIsexpired.
     */
    private boolean isexpired;
    private String F_Id;
    private String propertyname;
    private String groupcode;
    private String activedate;//激活日期

    public String getTimelimit() {
        return timelimit;
    }

    public void setTimelimit(String timelimit) {
        this.timelimit = timelimit;
    }

    /**
     * Kept as a string with no parsing, and declared after its accessors.
     */
    private String timelimit;//所剩时间

    public boolean isIsexpired() {
        return isexpired;
    }

    public void setIsexpired(boolean isexpired) {
        this.isexpired = isexpired;
    }

    public String getF_Id() {
        return F_Id;
    }

    public void setF_Id(String F_Id) {
        this.F_Id = F_Id;
    }

    public String getPropertyname() {
        return propertyname;
    }

    public void setPropertyname(String propertyname) {
        this.propertyname = propertyname;
    }

    public String getGroupcode() {
        return groupcode;
    }

    public void setGroupcode(String groupcode) {
        this.groupcode = groupcode;
    }

    public String getActivedate() {
        return activedate;
    }

    public void setActivedate(String activedate) {
        this.activedate = activedate;
    }
}
