/*
 * Holds the home page parts, three lists and one HomeTrain, plus a Long id that HomeBeanDao uses
 * as the row key. Each part is stored in its own column, so any of them can be null independently
 * of the others.
 */
package huic.com.xcc.entity;

import java.util.List;

/**
 * 首页数据：轮播、菜单、我的菜单与机构信息。Also the single cached row of HomeBeanDao.
 */
public class HomeBean {

    /**
     * Null until the DAO's insert writes back the row id.
     */
    private Long id;
    private List<HotBanner> hot;
    private List<HomeMenu> menu;
    private List<HomeMenu> mymenu;
    private HomeTrain train;

    /**
     * Parameter order matches columns 0..4 as HomeBeanDao.readEntity passes them; reordering
     * parameters has to be matched there.
     */
    public HomeBean(Long id, List<HotBanner> hot, List<HomeMenu> menu, List<HomeMenu> mymenu, HomeTrain train) {
        this.id = id;
        this.hot = hot;
        this.menu = menu;
        this.mymenu = mymenu;
        this.train = train;
    }

    public HomeBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<HotBanner> getHot() {
        return hot;
    }

    public void setHot(List<HotBanner> hot) {
        this.hot = hot;
    }

    public List<HomeMenu> getMenu() {
        return menu;
    }

    public void setMenu(List<HomeMenu> menu) {
        this.menu = menu;
    }

    public List<HomeMenu> getMymenu() {
        return mymenu;
    }

    public void setMymenu(List<HomeMenu> mymenu) {
        this.mymenu = mymenu;
    }

    public HomeTrain getTrain() {
        return train;
    }

    public void setTrain(HomeTrain train) {
        this.train = train;
    }
}
