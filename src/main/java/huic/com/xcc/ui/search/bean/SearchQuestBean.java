/*
 * Search result row for a question or topic, with plain getters and setters. Strings stay null,
 * and both counters stay 0, until set.
 */
package huic.com.xcc.ui.search.bean;

/**
 * 搜索结果：问答（type "04" 为话题）
 */
public class SearchQuestBean {

    private String id;
    /**
     * Kept as the raw string. Nothing here compares it with the topic code, so callers branch on
     * it themselves.
     */
    private String type;
    private String title;
    private String content;
    private String headpic;
    /**
     * Counts are plain ints with no range check; followcount and askcount are stored
     * independently.
     */
    private int followcount;
    private int askcount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public int getFollowcount() {
        return followcount;
    }

    public void setFollowcount(int followcount) {
        this.followcount = followcount;
    }

    public int getAskcount() {
        return askcount;
    }

    public void setAskcount(int askcount) {
        this.askcount = askcount;
    }
}
