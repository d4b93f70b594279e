/*
 * Request body naming a training id, a mobile number and a package id, all set by the constructor.
 */
package huic.com.xcc.ui.face.req;

public class RechargeCardReq {
    private String trainid;
    private String mobile;
    private String packageid;

    public RechargeCardReq(String trainid, String mobile, String packageid){
        this.trainid = trainid;
        this.mobile = mobile;
        this.packageid = packageid;
    }
}
