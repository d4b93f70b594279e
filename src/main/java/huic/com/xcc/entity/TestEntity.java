/*
 * Holds school records with their district data: each nested SchoolBean may carry outlines as
 * lists of points in AppschoollineBean and ArealineBean, housing entries as HourseBean, a center
 * point with a zoom, and a local isClick flag. Coordinates are boxed on the school but primitive
 * on points and housing entries, so null checks differ by level. There are accessors only, and
 * nothing is computed.
 */
package huic.com.xcc.entity;

import java.util.List;

/**
 * 学校学区（School/GetSchoolRegion）：学区边界 appschoolline 与学区内楼盘
 */
public class TestEntity {

    /**
     * This SchoolBean is the nested TestEntity.SchoolBean, not huic.com.xcc.entity.SchoolBean,
     * because a member class shadows the package type of the same name; outside code must write
     * TestEntity.SchoolBean to reach it.
     */
    private List<SchoolBean> datalist;

    public List<SchoolBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<SchoolBean> datalist) {
        this.datalist = datalist;
    }

    public static class SchoolBean {

        private String F_Id;
        private String name;
        private String address;
        private String periodcode;
        /**
         * parentid, like F_Id, is a plain string; no link between parent and child records is
         * resolved here.
         */
        private String parentid;
        private String resume;
        private String schoollinedes;
        /**
         * The boxed Double and Float fields below can all be null; unboxing a null, as in double v
         * = getX(), throws NullPointerException.
         */
        private Double x;
        private Double y;
        /**
         * Center point kept apart from x and y; together with zoom it stays null until set.
         */
        private Double center_x;
        private Double center_y;
        private Float zoom;
        /**
         * Several outlines per school: a district with two outlines of 4 and 5 points gives
         * appschoolline size 2 and arealine sizes 4 and 5.
         */
        private List<AppschoollineBean> appschoolline;
        /**
         * Field name is camelCase, unlike the others, so any name-based mapping must use the key
         * hourseBeans.
         */
        private List<HourseBean> hourseBeans;
        /**
         * Local flag defaulting to false; the boolean getter is isClick() and the setter is
         * setIsClick().
         */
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

        public String getParentid() {
            return parentid;
        }

        public void setParentid(String parentid) {
            this.parentid = parentid;
        }

        public String getResume() {
            return resume;
        }

        public void setResume(String resume) {
            this.resume = resume;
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

        public List<HourseBean> getHourseBeans() {
            return hourseBeans;
        }

        public void setHourseBeans(List<HourseBean> hourseBeans) {
            this.hourseBeans = hourseBeans;
        }

        public boolean isClick() {
            return isClick;
        }

        public void setIsClick(boolean isClick) {
            this.isClick = isClick;
        }

        /**
         * One outline wrapping its point list; arealine is null until set.
         */
        public static class AppschoollineBean {

            private List<ArealineBean> arealine;

            public List<ArealineBean> getArealine() {
                return arealine;
            }

            public void setArealine(List<ArealineBean> arealine) {
                this.arealine = arealine;
            }

            /**
             * A point with primitive doubles, so a missing coordinate reads as 0.0 rather than
             * null, unlike the boxed x and y of the school.
             */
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

        /**
         * One housing entry with an id, a name, a period code, a price and a point.
         */
        public static class HourseBean {

            private String f_id;
            private String name;
            private String periodcode;
            /**
             * Price is kept as a string, so it may carry text and must be parsed before sorting
             * numerically; sorting it as text puts "12000" before "9000".
             */
            private String averageprice;
            /**
             * Primitive doubles again, so an unset value here is 0.0.
             */
            private double x;
            private double y;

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
}
