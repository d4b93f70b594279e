/*
 * Request body asking for one page of recharge records for a training id, with page number and
 * page size.
 */
package huic.com.xcc.ui.face.req;

public class RechargeRecordReq {
    private String TrainId;
    private int CurrentPage;
    private int PageSize;

    public RechargeRecordReq(String trainId, int currentPage, int pageSize) {
        this.TrainId = trainId;
        CurrentPage = currentPage;
        PageSize = pageSize;
    }
}
