/*
 * Holds suggested keywords as a list of one-field rows. The list is null until setDatalist is
 * called and is returned without copying.
 */
package huic.com.xcc.ui.search.bean;

import java.util.List;

/**
 * 搜索联想词
 */
public class SearchMatchListBean {

    private List<SearchMatchBean> datalist;

    public List<SearchMatchBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<SearchMatchBean> datalist) {
        this.datalist = datalist;
    }

    public static class SearchMatchBean {

        /**
         * One suggestion; null until set.
         */
        private String keyword;

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }
    }
}
