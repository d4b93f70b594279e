/*
 * A lazily created, process-wide instance carrying the current filter selection in two public
 * fields; clear resets it to position 0 with no title.
 */
package huic.com.xcc.entity;

/**
 * 下拉筛选菜单当前选择：position 为菜单序号，positionTitle 为显示在菜单头部的文字
 */
public class FilterUrl {

    /**
     * volatile lets the double-checked creation in instance publish a fully built object to other
     * threads, so only one instance is ever made.
     */
    private static volatile FilterUrl filterUrl;

    public int position;
    public String positionTitle;

    private FilterUrl() {
    }

    public static FilterUrl instance() {
        // The outer check skips the lock once the instance exists; the inner check stops a thread
        // that waited on the lock from building a second one.
        if (filterUrl == null) {
            synchronized (FilterUrl.class) {
                if (filterUrl == null) {
                    filterUrl = new FilterUrl();
                }
            }
        }
        return filterUrl;
    }

    public void clear() {
        position = 0;
        positionTitle = null;
    }
}
