/*
 * Holds a list of PublicSearch entries, each with a row number, id, name, period code, order value
 * and logo. It uses Gson's SerializedName so the id can be read under either spelling of its key.
 */
package huic.com.xcc.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PublicSearchBean {

    private List<PublicSearch> datalist;

    public List<PublicSearch> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<PublicSearch> datalist) {
        this.datalist = datalist;
    }

    public static class PublicSearch{

        private int Row;
        /**
         * Gson fills f_id from a JSON key named F_Id or f_id and writes it back out as F_Id.
         */
        @SerializedName(value = "F_Id", alternate = "f_id")
        private String f_id;
        private String name;
        private String periodcode;
        private int orderby;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        /**
         * Declared after its accessors; null unless passed to the constructor or set.
         */
        private String logo;

        public int getRow() {
            return Row;
        }

        public void setRow(int Row) {
            this.Row = Row;
        }

        public String getF_id() {
            return f_id;
        }

        public void setF_id(String f_id) {
            this.f_id = f_id;
        }


        /**
         * The only constructor sets the id, name, period code and logo; Row and orderby stay 0
         * until their setters run.
         */
        public PublicSearch(String f_id, String name, String periodcode, String logo) {
            this.f_id = f_id;
            this.name = name;
            this.periodcode = periodcode;
            this.logo = logo;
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

        public int getOrderby() {
            return orderby;
        }

        public void setOrderby(int orderby) {
            this.orderby = orderby;
        }
    }
}
