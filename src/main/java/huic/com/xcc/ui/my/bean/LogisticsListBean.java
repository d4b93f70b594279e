/*
 * Wraps a single logistics record. The outer type holds one nested record through accessors named
 * getData and setData. The nested type carries status, order, receiver, tracking and route fields,
 * all as strings, with plain getters and setters.
 */
package huic.com.xcc.ui.my.bean;

public class LogisticsListBean {

    /**
     * Named data although the field is logistics. Both accessors read and write that one field,
     * which stays null until set.
     */
    public LogisticsListBean.LogisticsBean getData() {
        return logistics;
    }

    public void setData(LogisticsListBean.LogisticsBean logistics) {
        this.logistics = logistics;
    }

    private LogisticsListBean.LogisticsBean logistics;

    public static class LogisticsBean  {
        /**
         * status, message and success are kept as strings, so any check on success compares text
         * rather than a boolean.
         */
        private String status;
        private String message;
        private String success;
        /**
         * Row is a String here, while the other beans shown alongside declare it as int.
         */
        private String Row;
        private String F_Id;
        private String orderno;
        private String mobile;
        private String address;
        /**
         * receiveby, mobile and address are stored next to logistno and logistcompany in one flat
         * record, with no nested address type.
         */
        private String receiveby;
        private String logistno;
        private String logistcompany;
        /**
         * Origin and destination are each split into a city string and an area string, with no
         * combined field.
         */
        private String fromcity;
        private String fromarea;
        private String tocity;
        private String toarea;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getSuccess() {
            return success;
        }

        public void setSuccess(String success) {
            this.success = success;
        }

        public String getRow() {
            return Row;
        }

        public void setRow(String row) {
            Row = row;
        }


        public String getF_Id() {
            return F_Id;
        }

        public void setF_Id(String f_Id) {
            F_Id = f_Id;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getReceiveby() {
            return receiveby;
        }

        public void setReceiveby(String receiveby) {
            this.receiveby = receiveby;
        }

        public String getLogistno() {
            return logistno;
        }

        public void setLogistno(String logistno) {
            this.logistno = logistno;
        }

        public String getLogistcompany() {
            return logistcompany;
        }

        public void setLogistcompany(String logistcompany) {
            this.logistcompany = logistcompany;
        }

        public String getFromcity() {
            return fromcity;
        }

        public void setFromcity(String fromcity) {
            this.fromcity = fromcity;
        }

        public String getFromarea() {
            return fromarea;
        }

        public void setFromarea(String fromarea) {
            this.fromarea = fromarea;
        }

        public String getTocity() {
            return tocity;
        }

        public void setTocity(String tocity) {
            this.tocity = tocity;
        }

        public String getToarea() {
            return toarea;
        }

        public void setToarea(String toarea) {
            this.toarea = toarea;
        }

    }
}
