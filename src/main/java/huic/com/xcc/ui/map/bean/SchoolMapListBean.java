package huic.com.xcc.ui.map.bean;

import java.util.List;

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

    public static class SchoolMapBean {

        private String F_Id;
        private String name;
        private String periodcode;
        private String schoollinedes;
        private Double x;
        private Double y;
        private Double center_x;
        private Double center_y;
        private Float zoom;
        private List<AppschoollineBean> appschoolline;
        private List<HouseAndOrgListBean.HouseAndOrgBean> hourse;
        private boolean isClick;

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

        public String getPeriodcode() {
            return periodcode;
        }

        public void setPeriodcode(String periodcode) {
            this.periodcode = periodcode;
        }

        public String getSchoollinedes() {
            return schoollinedes;
        }

        public void setSchoollinedes(String schoollinedes) {
            this.schoollinedes = schoollinedes;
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

        public Double getCenter_x() {
            return center_x;
        }

        public void setCenter_x(Double center_x) {
            this.center_x = center_x;
        }

        public Double getCenter_y() {
            return center_y;
        }

        public void setCenter_y(Double center_y) {
            this.center_y = center_y;
        }

        public Float getZoom() {
            return zoom;
        }

        public void setZoom(Float zoom) {
            this.zoom = zoom;
        }

        public List<AppschoollineBean> getAppschoolline() {
            return appschoolline;
        }

        public void setAppschoolline(List<AppschoollineBean> appschoolline) {
            this.appschoolline = appschoolline;
        }

        public List<HouseAndOrgListBean.HouseAndOrgBean> getHourse() {
            return hourse;
        }

        public void setHourse(List<HouseAndOrgListBean.HouseAndOrgBean> hourse) {
            this.hourse = hourse;
        }

        public boolean isClick() {
            return isClick;
        }

        public void setIsClick(boolean isClick) {
            this.isClick = isClick;
        }

        public static class AppschoollineBean {

            private List<ArealineBean> arealine;

            public List<ArealineBean> getArealine() {
                return arealine;
            }

            public void setArealine(List<ArealineBean> arealine) {
                this.arealine = arealine;
            }

            public static class ArealineBean {

                private double x;
                private double y;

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
    }
}
