/*
 * Carries the chosen school as four strings (id, periodcode, name, logo), all set together by the
 * constructor and each readable or replaceable on its own through its getter and setter.
 */
package huic.com.xcc.ui.search.event;

/**
 * 选中的学校
 */
public class SearchRespEvent {

    private String id;
    private String periodcode;
    private String name;
    private String logo;

    /**
     * Arguments are stored as given, with no null or empty check, so a receiver may see null in
     * any field.
     */
    public SearchRespEvent(String id, String periodcode, String name, String logo) {
        this.id = id;
        this.periodcode = periodcode;
        this.name = name;
        this.logo = logo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPeriodcode() {
        return periodcode;
    }

    public void setPeriodcode(String periodcode) {
        this.periodcode = periodcode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
