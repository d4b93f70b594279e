/*
 * Gathers the seven values of a new calendar event into one object whose fields are set only
 * through the constructor, since the class has no getters or setters.
 */
package huic.com.xcc.ui.event.req;

/**
 * 添加日程请求体
 */

public class AddEventReq {

    private String F_Id;
    private String title;
    private String begintime;
    private String endtime;
    private String remindcode;
    private String periodcode;
    private String des;

    public AddEventReq(String f_Id, String title, String begintime, String endtime, String remindcode, String periodcode, String des) {
        // The parameter f_Id differs in case from the field, so the assignment reaches the field
        // without this.
        F_Id = f_Id;
        this.title = title;
        this.begintime = begintime;
        this.endtime = endtime;
        this.remindcode = remindcode;
        this.periodcode = periodcode;
        this.des = des;
    }
}
