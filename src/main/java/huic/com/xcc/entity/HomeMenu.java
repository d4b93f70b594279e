/*
 * A menu entry holding an id, name, icon url, code, period code and an int drawable resource.
 * There are two ways to build one: the no-arg constructor for entries filled by setters, and the
 * two-argument constructor for local entries, where menuicon stays null and menuiconRes holds the
 * drawable.
 */
package huic.com.xcc.entity;

/**
 * 首页菜单。menucode is the route a tap opens. Local menus (no server data) carry a drawable in
 * menuiconRes instead of the menuicon url.
 */
public class HomeMenu {

    private String F_Id;
    private String menuname;
    private String menuicon;
    private String menucode;
    private String PeriodCode;
    /**
     * Primitive int, so it reads 0 when never set, as with entries built by the no-arg
     * constructor.
     */
    private int menuiconRes;

    public HomeMenu() {
    }

    /**
     * Sets only the name and drawable; F_Id, menuicon, menucode and PeriodCode stay null.
     */
    public HomeMenu(String menuname, int menuiconRes) {
        this.menuname = menuname;
        this.menuiconRes = menuiconRes;
    }

    public String getF_Id() {
        return F_Id;
    }

    public void setF_Id(String F_Id) {
        this.F_Id = F_Id;
    }

    public String getMenuname() {
        return menuname;
    }

    public void setMenuname(String menuname) {
        this.menuname = menuname;
    }

    public String getMenuicon() {
        return menuicon;
    }

    public void setMenuicon(String menuicon) {
        this.menuicon = menuicon;
    }

    public String getMenucode() {
        return menucode;
    }

    public void setMenucode(String menucode) {
        this.menucode = menucode;
    }

    public String getPeriodCode() {
        return PeriodCode;
    }

    public void setPeriodCode(String PeriodCode) {
        this.PeriodCode = PeriodCode;
    }

    public int getMenuiconRes() {
        return menuiconRes;
    }

    public void setMenuiconRes(int menuiconRes) {
        this.menuiconRes = menuiconRes;
    }
}
