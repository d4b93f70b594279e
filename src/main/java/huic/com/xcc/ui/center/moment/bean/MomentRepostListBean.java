/*
 * Plain data holder for a list of repost records. Each record names the sharing user with share*
 * fields instead of the commentby* fields used by the comment and like beans. There is no logic:
 * getters return stored references and setters replace them, and unset strings stay null.
 */
package huic.com.xcc.ui.center.moment.bean;

import java.util.List;

public class MomentRepostListBean {
    /**
     * Null until set; callers must guard before iterating.
     */
    private List<MomentRepostBean> datalist;

    public List<MomentRepostBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<MomentRepostBean> datalist) {
        this.datalist = datalist;
    }

    /**
     * One repost record with 11 fields. It has no level, mobile or receiving-side fields, so code
     * shared with the comment beans cannot read those from it.
     */
    public static class MomentRepostBean {

        /**
         * Defaults to 0 if never set.
         */
        private int Row;
        private String F_Id;
        private String parentid;
        private String typecode;
        private String typename;
        private String shareby;
        private String content;
        /**
         * Kept as a String exactly as stored, so any date parsing or formatting happens elsewhere.
         */
        private String sharedate;
        private String name;
        private String sharebynickname;
        private String sharebyheadpic;

        public String getShareby() {
            return shareby;
        }

        public void setShareby(String shareby) {
            this.shareby = shareby;
        }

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

        public String getTypecode() {
            return typecode;
        }

        public void setTypecode(String typecode) {
            this.typecode = typecode;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSharedate() {
            return sharedate;
        }

        public void setSharedate(String sharedate) {
            this.sharedate = sharedate;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSharebynickname() {
            return sharebynickname;
        }

        public void setSharebynickname(String sharebynickname) {
            this.sharebynickname = sharebynickname;
        }

        public String getSharebyheadpic() {
            return sharebyheadpic;
        }

        public void setSharebyheadpic(String sharebyheadpic) {
            this.sharebyheadpic = sharebyheadpic;
        }
    }
}
