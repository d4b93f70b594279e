/*
 * Holds a list of MyCollegeBean records, each with one plain getter and one setter per field.
 * MyCollegeAdapter reads only receivebyname and receivebyheadpic; the store-prefixed fields and
 * the rest are carried unread by the concern adapters.
 */
package huic.com.xcc.ui.concern.bean;

import java.util.List;

public class MyCollegeListBean {
    /**
     * Stays null until setDatalist is called, and the getter returns this same list object rather
     * than a copy.
     */
    private List<MyCollegeBean> datalist;

    public List<MyCollegeBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<MyCollegeBean> datalist) {
        this.datalist = datalist;
    }

    /**
     * Declared static, so instances need no enclosing MyCollegeListBean.
     */
    public static class MyCollegeBean {

        /**
         * Defaults to 0 when unset, while every String field here defaults to null.
         */
        private int Row;
        private String F_Id;
        private String parentid;
        private String objectcode;
        private String objectname;
        /**
         * None of the store-prefixed fields is read by MyCollegeAdapter.
         */
        private String storeby;
        /**
         * Kept as raw text; unlike ConcernManBean's follow date, no adapter formats it for
         * display.
         */
        private String storedate;
        private String name;
        private String storebynickname;
        private String storebyheadpic;
        /**
         * Has the same name and type as the field in ConcernManBean, which lets MyCollegeAdapter
         * fill tv_name the same way ConcernManAdapter does.
         */
        private String receivebyname;
        /**
         * Passed to ImageLoaderUtil as the avatar source for the row.
         */
        private String receivebyheadpic;

        public int getRow() {
            return Row;
        }

        public void setRow(int Row) {
            this.Row = Row;
        }

        public String getF_Id() {
            return F_Id;
        }

        public void setF_Id(String F_Id) {
            this.F_Id = F_Id;
        }

        public String getParentid() {
            return parentid;
        }

        public void setParentid(String parentid) {
            this.parentid = parentid;
        }

        public String getObjectcode() {
            return objectcode;
        }

        public void setObjectcode(String objectcode) {
            this.objectcode = objectcode;
        }

        public String getObjectname() {
            return objectname;
        }

        public void setObjectname(String objectname) {
            this.objectname = objectname;
        }

        public String getStoreby() {
            return storeby;
        }

        public void setStoreby(String storeby) {
            this.storeby = storeby;
        }

        public String getStoredate() {
            return storedate;
        }

        public void setStoredate(String storedate) {
            this.storedate = storedate;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStorebynickname() {
            return storebynickname;
        }

        public void setStorebynickname(String storebynickname) {
            this.storebynickname = storebynickname;
        }

        public String getStorebyheadpic() {
            return storebyheadpic;
        }

        public void setStorebyheadpic(String storebyheadpic) {
            this.storebyheadpic = storebyheadpic;
        }

        public String getReceivebyname() {
            return receivebyname;
        }

        public void setReceivebyname(String receivebyname) {
            this.receivebyname = receivebyname;
        }

        public String getReceivebyheadpic() {
            return receivebyheadpic;
        }

        public void setReceivebyheadpic(String receivebyheadpic) {
            this.receivebyheadpic = receivebyheadpic;
        }
    }
}
