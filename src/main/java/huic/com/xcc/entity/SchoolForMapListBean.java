/*
 * Wraps a list of map points, each SchoolForMapBean carrying an id, a name and boxed Double
 * coordinates.
 */
package huic.com.xcc.entity;

import java.util.List;

/**
 * 地图上的高中列表
 */
public class SchoolForMapListBean {

    private List<SchoolForMapBean> datalist;

    public List<SchoolForMapBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<SchoolForMapBean> datalist) {
        this.datalist = datalist;
    }

    public static class SchoolForMapBean {

        private String f_id;
        private String name;
        /**
         * Boxed Double: a missing coordinate stays null, and unboxing it into a double, as in
         * double v = getX(), throws NullPointerException, so check before placing a marker.
         */
        private Double x;
        private Double y;

        public String getF_id() {
            return f_id;
        }

        public void setF_id(String f_id) {
            this.f_id = f_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Double getX() {
            return x;
        }

        public void setX(Double x) {
            this.x = x;
        }

        public Double getY() {
            return y;
        }

        public void setY(Double y) {
            this.y = y;
        }
    }
}
