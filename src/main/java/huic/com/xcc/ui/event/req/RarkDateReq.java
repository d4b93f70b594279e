/*
 * Stores a begin date and an end date string set once by the constructor; it exposes neither
 * getters nor setters.
 */
package huic.com.xcc.ui.event.req;

public class RarkDateReq {

    private String BeginDate;
    private String EndDate;

    public RarkDateReq(String beginDate, String endDate) {
        BeginDate = beginDate;
        EndDate = endDate;
    }

}
