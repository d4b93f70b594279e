/*
 * Holds one saved search, an id, the searched text and its time, set together by the full
 * constructor or one by one after the empty one.
 */
package huic.com.xcc.entity.daoentity;

/**
 * 搜索历史 (table SEARCH_HISTORY): one row per search string, searchTime in milliseconds.
 */
public class SearchHistory {

    /**
     * Boxed Long lets id and searchTime be null, which a primitive long can't.
     */
    private Long id;
    private String searchStr;
    private Long searchTime;

    public SearchHistory(Long id, String searchStr, Long searchTime) {
        this.id = id;
        this.searchStr = searchStr;
        this.searchTime = searchTime;
    }

    public SearchHistory() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSearchStr() {
        return searchStr;
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    public Long getSearchTime() {
        return searchTime;
    }

    public void setSearchTime(Long searchTime) {
        this.searchTime = searchTime;
    }
}
