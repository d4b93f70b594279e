/*
 * Holds a list of HotSearch entries, each carrying only an item name string; the list and each
 * name stay null until set.
 */
package huic.com.xcc.entity;

import java.util.List;

public class HotSearchBean {

    private List<HotSearch> datalist;

    public List<HotSearch> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<HotSearch> datalist) {
        this.datalist = datalist;
    }

    public static class HotSearch {

        private String F_ItemName;

        public String getF_ItemName() {
            return F_ItemName;
        }

        public void setF_ItemName(String F_ItemName) {
            this.F_ItemName = F_ItemName;
        }
    }
}
