/*
 * Wraps a HomeMenu list as an event object.
 */
package huic.com.xcc.entity.event;

import huic.com.xcc.entity.HomeMenu;

import java.util.List;

public class MyMenuEvent {

    private List<HomeMenu> homeMenus;
    public MyMenuEvent(List<HomeMenu> homeMenus) {
        // Stores the caller's list reference without copying, so later changes to that list show
        // through getHomeMenus.
        this.homeMenus=homeMenus;
    }

    public  List<HomeMenu> getHomeMenus() {
        return homeMenus;
    }

    public void setHomeMenus(List<HomeMenu> homeMenus) {
        this.homeMenus = homeMenus;
    }
}
