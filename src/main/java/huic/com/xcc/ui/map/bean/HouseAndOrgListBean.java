/*
 * A data holder for a list of places near a school. Each place has an id, a name, an address, a
 * type code, an average price and x/y coordinates. The class has only getters and setters and no
 * logic.
 */
package huic.com.xcc.ui.map.bean;

import java.util.List;

/**
 * 学校周边的楼盘（periodcode 10）与培训机构（05）
 */
public class HouseAndOrgListBean {

    private List<HouseAndOrgBean> datalist;

    public List<HouseAndOrgBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<HouseAndOrgBean> datalist) {
        this.datalist = datalist;
    }

    public static class HouseAndOrgBean {

        private String F_Id;
        private String name;
        private String address;
        /**
         * Kept as a string, so codes compare as text; for example "05" and "5" are different
         * values.
         */
        private String periodcode;
        /**
         * A string rather than a number, so any arithmetic needs parsing first.
         */
        private String averageprice;
        /**
         * x and y are primitive doubles that default to 0.0 when never set, so a missing
         * coordinate reads as 0.0 rather than null.
         */
        private double x;
        private double y;

        public String getF_Id() {
            return F_Id;
        }

        public void setF_Id(String F_Id) {
            this.F_Id = F_Id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPeriodcode() {
            return periodcode;
        }

        public void setPeriodcode(String periodcode) {
            this.periodcode = periodcode;
        }

        public String getAverageprice() {
            return averageprice;
        }

        public void setAverageprice(String averageprice) {
            this.averageprice = averageprice;
        }

        public double getX() {
            return x;
        }

        public void setX(double x) {
            this.x = x;
        }

        public double getY() {
            return y;
        }

        public void setY(double y) {
            this.y = y;
        }
    }
}
