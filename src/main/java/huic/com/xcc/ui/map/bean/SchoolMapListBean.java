package huic.com.xcc.ui.map.bean;

import java.util.List;

import huic.com.xcc.entity.TestEntity;

/**
 * 地图上的学校及其学区边界
 */
public class SchoolMapListBean {

    private List<SchoolMapBean> datalist;

    public List<SchoolMapBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<SchoolMapBean> datalist) {
        this.datalist = datalist;
    }

    /**
     * A school of the map: the fields and boundary lines of TestEntity.SchoolBean, with the
     * houses and organisations of its district.
     */
    public static class SchoolMapBean extends TestEntity.SchoolBean {

        private List<HouseAndOrgListBean.HouseAndOrgBean> hourse;

        public List<HouseAndOrgListBean.HouseAndOrgBean> getHourse() {
            return hourse;
        }

        public void setHourse(List<HouseAndOrgListBean.HouseAndOrgBean> hourse) {
            this.hourse = hourse;
        }
    }
}
