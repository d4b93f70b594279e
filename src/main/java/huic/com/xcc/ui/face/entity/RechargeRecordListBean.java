/*
 * Holds a list of payment records, each with an id, a row value, an order number and name, the
 * amount actually paid and the pay date.
 */
package huic.com.xcc.ui.face.entity;

import java.util.List;

public class RechargeRecordListBean {

    private List<RechargeRecordBean> datalist;

    public List<RechargeRecordBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<RechargeRecordBean> datalist) {
        this.datalist = datalist;
    }

    public static class RechargeRecordBean {
        private String F_Id;
        /**
         * Row is a String here, unlike the int row value in NumberClockHistoryBean, so it reads as
         * null when unset.
         */
        private String Row;

        private String orderno;
        private String ordername;
        /**
         * A primitive double, so an unset amount reads as 0.0 and can never be null.
         */
        private double actualpay;
        private String paydate;

        public String getRow() {
            return Row;
        }

        public void setRow(String row) {
            Row = row;
        }

        public String getF_Id() {
            return F_Id;
        }

        /**
         * The parameter f_Id differs in case from F_Id, so the plain assignment sets the field.
         */
        public void setF_Id(String f_Id) {
            F_Id = f_Id;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getOrdername() {
            return ordername;
        }

        public void setOrdername(String ordername) {
            this.ordername = ordername;
        }

        public double getActualpay() {
            return actualpay;
        }

        public void setActualpay(double actualpay) {
            this.actualpay = actualpay;
        }

        public String getPaydate() {
            return paydate;
        }

        public void setPaydate(String paydate) {
            this.paydate = paydate;
        }
    }
}
