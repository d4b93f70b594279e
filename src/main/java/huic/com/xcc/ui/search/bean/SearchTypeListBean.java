/*
 * Wraps a list of search types under a Long id. It can be built empty or with both values, and
 * both fields can be replaced through setters.
 */
package huic.com.xcc.ui.search.bean;

import java.util.List;

public class SearchTypeListBean {

    /**
     * The id is a boxed Long, so it stays null when the no-argument constructor is used and is
     * never set.
     */
    private Long id;
    private List<SearchTypeBean> datalist;

    public SearchTypeListBean(Long id, List<SearchTypeBean> datalist) {
        this.id = id;
        this.datalist = datalist;
    }

    public SearchTypeListBean() {
    }

    public List<SearchTypeBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<SearchTypeBean> datalist) {
        this.datalist = datalist;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    
}
