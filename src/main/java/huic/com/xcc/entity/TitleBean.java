/*
 * Carries one record of ten string fields: an id, a parent id, task code and name, a description,
 * rank name, rank colour, two icon values and a score. Each field has a matching getter and setter
 * that read or overwrite it directly, with no defaults, checks or type conversion.
 */
package huic.com.xcc.entity;

public class TitleBean {

    /**
     * The field and its accessors keep the underscore spelling F_Id, so getF_Id and setF_Id are
     * the names to call.
     */
    private String F_Id;
    private String parentid;
    private String taskcode;
    private String taskname;
    private String des;
    private String rankname;
    private String rankcolor;
    private String rankicon;
    private String brankicon;
    /**
     * Kept as a String, not a number, so any arithmetic on it needs the caller to parse it first.
     */
    private String score;

    public String getF_Id() {
        return F_Id;
    }

    public void setF_Id(String F_Id) {
        this.F_Id = F_Id;
    }

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public String getTaskcode() {
        return taskcode;
    }

    public void setTaskcode(String taskcode) {
        this.taskcode = taskcode;
    }

    public String getTaskname() {
        return taskname;
    }

    public void setTaskname(String taskname) {
        this.taskname = taskname;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getRankname() {
        return rankname;
    }

    public void setRankname(String rankname) {
        this.rankname = rankname;
    }

    public String getRankcolor() {
        return rankcolor;
    }

    public void setRankcolor(String rankcolor) {
        this.rankcolor = rankcolor;
    }

    public String getRankicon() {
        return rankicon;
    }

    public void setRankicon(String rankicon) {
        this.rankicon = rankicon;
    }

    public String getBrankicon() {
        return brankicon;
    }

    public void setBrankicon(String brankicon) {
        this.brankicon = brankicon;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
