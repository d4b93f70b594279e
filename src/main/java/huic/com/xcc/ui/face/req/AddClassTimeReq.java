/*
 * One schedule row of a class: schedule id, day date, begin time and end time as strings, plus two
 * transient list flags.
 */
package huic.com.xcc.ui.face.req;

/**
 * 班级课表的一行；isChecked、isShowCheckedBtn 只用于列表，不提交
 */
public class AddClassTimeReq {

    /**
     * Strings taken as given; nothing here checks that endtime follows begintime.
     */
    private String scheduleid;
    private String daydate;
    private String begintime;
    private String endtime;
    /**
     * transient keeps these flags out of Java serialization and out of Gson's default reading and
     * writing, so they start false after parsing.
     */
    public transient boolean isChecked;
    public transient boolean isShowCheckedBtn;

    public String getScheduleid() {
        return scheduleid;
    }

    public void setScheduleid(String scheduleid) {
        this.scheduleid = scheduleid;
    }

    public String getDaydate() {
        return daydate;
    }

    public void setDaydate(String daydate) {
        this.daydate = daydate;
    }

    public String getBegintime() {
        return begintime;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }
}
