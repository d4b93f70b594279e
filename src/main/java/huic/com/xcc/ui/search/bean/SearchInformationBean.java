/*
 * Search result row for a news item, with plain getters and setters and no logic. Strings stay
 * null, and topic stays 0, until set.
 */
package huic.com.xcc.ui.search.bean;

/**
 * 搜索结果：资讯
 */
public class SearchInformationBean {

    private String id;
    private String title;
    /**
     * coverpic is kept as given; nothing here loads or checks it.
     */
    private String coverpic;
    private String source;
    /**
     * The add time is kept as the received string; nothing here parses or formats it.
     */
    private String addtime;
    /**
     * topic is an int, 0 until set; nothing here checks its range.
     */
    private int topic;
    private String periodcode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverpic() {
        return coverpic;
    }

    public void setCoverpic(String coverpic) {
        this.coverpic = coverpic;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public int getTopic() {
        return topic;
    }

    public void setTopic(int topic) {
        this.topic = topic;
    }

    public String getPeriodcode() {
        return periodcode;
    }

    public void setPeriodcode(String periodcode) {
        this.periodcode = periodcode;
    }
}
