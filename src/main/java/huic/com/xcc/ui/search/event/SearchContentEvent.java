/*
 * Carries one search keyword string as an event object; the keyword is set when the event is built
 * and can be replaced later.
 */
package huic.com.xcc.ui.search.event;

/**
 * 搜索关键字变更
 */
public class SearchContentEvent {

    private String searchStr;

    public SearchContentEvent(String searchStr) {
        this.searchStr = searchStr;
    }

    public String getSearchStr() {
        return searchStr;
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }
}
