/*
 * Nothing here converts the elements. getDatalist returns the stored list, which is null until
 * setDatalist is called.
 */
package huic.com.xcc.ui.search.bean;

import java.util.List;

/**
 * 综合搜索结果；datalist 的元素类型随 TypeCode 不同，由调用方按类型重新解析
 */
public class SearchPublicInfoListBean {

    private List<Object> datalist;

    public List<Object> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<Object> datalist) {
        this.datalist = datalist;
    }
}
