/*
 * Search result row for a teacher, with plain getters and setters and no logic. Every field is a
 * string and stays null until set.
 */
package huic.com.xcc.ui.search.bean;

/**
 * 搜索结果：老师
 */
public class SearchTeacherBean {

    private String id;
    private String truename;
    private String headpic;
    /**
     * Sex is kept as the received string; nothing here maps it to a label or enum.
     */
    private String sex;
    /**
     * inaugurate is stored as given, unparsed.
     */
    private String inaugurate;
    /**
     * A single display string; nothing here splits it into several subjects.
     */
    private String goodsubjectname;
    private String periodcode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getInaugurate() {
        return inaugurate;
    }

    public void setInaugurate(String inaugurate) {
        this.inaugurate = inaugurate;
    }

    public String getGoodsubjectname() {
        return goodsubjectname;
    }

    public void setGoodsubjectname(String goodsubjectname) {
        this.goodsubjectname = goodsubjectname;
    }

    public String getPeriodcode() {
        return periodcode;
    }

    public void setPeriodcode(String periodcode) {
        this.periodcode = periodcode;
    }
}
