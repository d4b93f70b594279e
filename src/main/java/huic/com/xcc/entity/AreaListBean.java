/*
 * Describes a list of areas as a three-level tree. Each AreaBean holds names, codes, two colour
 * fields, school and training counts, a map zoom and centre, and a list of AppAreaLine entries,
 * and each of those holds a list of ArealineBean x/y points. All levels are plain fields behind
 * getters and setters with no validation. Lists are returned as the stored objects, so a caller's
 * edits change the bean.
 */
package huic.com.xcc.entity;

import java.util.List;

public class AreaListBean {

    /**
     * Null until set; callers iterating it need a null check.
     */
    private List<AreaBean> datalist;

    public List<AreaBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<AreaBean> datalist) {
        this.datalist = datalist;
    }

    public static class AreaBean {

        private String backcolor;
        /**
         * The count fields are primitive ints, so a value that is never set reads as 0 rather than
         * null.
         */
        private int highschoolcount;
        private String name;
        private String linecolor;
        private int traincount;
        private String F_Id;
        private String F_FullName;
        private String F_EnCode;
        private int smallschoolcount;
        /**
         * zoom, lng and lat are boxed (Float, Double) and stay null when unset. Unboxing one into
         * float or double at that point throws NullPointerException, so check before use.
         */
        private Float zoom;
        private int middleschoolcount;
        private Double lng;
        private Double lat;
        /**
         * One area may carry several AppAreaLine entries, and each is a separate list of points.
         */
        private List<AppAreaLine> arealine;
        private int schoolcount;

        public int getTraincount() {
            return traincount;
        }

        public void setTraincount(int traincount) {
            this.traincount = traincount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getF_Id() {
            return F_Id;
        }

        public void setF_Id(String F_Id) {
            this.F_Id = F_Id;
        }

        public int getHighschoolcount() {
            return highschoolcount;
        }

        public void setHighschoolcount(int highschoolcount) {
            this.highschoolcount = highschoolcount;
        }

        public int getSmallschoolcount() {
            return smallschoolcount;
        }

        public void setSmallschoolcount(int smallschoolcount) {
            this.smallschoolcount = smallschoolcount;
        }

        public int getMiddleschoolcount() {
            return middleschoolcount;
        }

        public void setMiddleschoolcount(int middleschoolcount) {
            this.middleschoolcount = middleschoolcount;
        }

        public String getLinecolor() {
            return linecolor;
        }

        public void setLinecolor(String linecolor) {
            this.linecolor = linecolor;
        }

        public String getBackcolor() {
            return backcolor;
        }

        public void setBackcolor(String backcolor) {
            this.backcolor = backcolor;
        }


        public String getF_EnCode() {
            return F_EnCode;
        }

        public void setF_EnCode(String F_EnCode) {
            this.F_EnCode = F_EnCode;
        }

        public String getF_FullName() {
            return F_FullName;
        }

        public void setF_FullName(String F_FullName) {
            this.F_FullName = F_FullName;
        }

        public List<AppAreaLine> getArealine() {
            return arealine;
        }

        public void setArealine(List<AppAreaLine> arealine) {
            this.arealine = arealine;
        }

        public Float getZoom() {
            return zoom;
        }

        public void setZoom(Float zoom) {
            this.zoom = zoom;
        }

        public Double getLng() {
            return lng;
        }

        public void setLng(Double lng) {
            this.lng = lng;
        }

        public Double getLat() {
            return lat;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }

        public int getSchoolCount() {
            return schoolcount;
        }

        public void setSchoolCount(int schoolcount) {
            this.schoolcount = schoolcount;
        }

        /**
         * Wraps one list of points, so reaching a point takes two lookups, as in
         * area.getArealine().get(i).getArealine().get(j).
         */
        public static class AppAreaLine {

            /**
             * The field is named apparealine but its accessors are getArealine and setArealine, so
             * anything that maps by field name sees apparealine.
             */
            private List<ArealineBean> apparealine;

            public List<ArealineBean> getArealine() {
                return apparealine;
            }

            public void setArealine(List<ArealineBean> arealine) {
                this.apparealine = arealine;
            }

            /**
             * A single point held as two primitive doubles; an unset coordinate reads as 0.0.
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
    }
}
