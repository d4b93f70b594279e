/*
 * Request model carrying an id together with the caller's mobile and token, all set once by the
 * constructor.
 */
package huic.com.xcc.ui.center.moment.req;

public class MomentDetailsReq {
    private String Id;
    private String Mobile;
    private String HToken;

    public MomentDetailsReq(String id, String mobile, String HToken) {
        Id = id;
        Mobile = mobile;
        this.HToken = HToken;
    }
}
