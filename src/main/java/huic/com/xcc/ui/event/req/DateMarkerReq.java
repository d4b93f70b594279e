/*
 * Holds a begin date string and an end date string, fixed at construction, with no accessors.
 */
package huic.com.xcc.ui.event.req;

public class DateMarkerReq {

    private String BeginDate;
    private String EndDate;

    public DateMarkerReq(String beginDate, String endDate) {
        BeginDate = beginDate;
        EndDate = endDate;
    }

}
