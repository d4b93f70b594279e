/*
 * Holds login request fields. One constructor fills mobile, invite code and register address; the
 * other fills mobile, third-party name, uuid and register address. Fields a constructor skips stay
 * null.
 */
package huic.com.xcc.ui.auth.req;

public class LoginReq {
    private String mobile;
    private String invitecode;
    private String registerAddress;
    private String thirdparty;
    private String uuid;

    public LoginReq(String mobile, String invitecode, String registerAddress) {
        this.mobile = mobile;
        this.invitecode = invitecode;
        this.registerAddress = registerAddress;
    }

    public LoginReq(String mobile, String thirdParty, String uuid, String registerAddress) {
        this.mobile = mobile;
        this.thirdparty = thirdParty;
        this.uuid = uuid;
        this.registerAddress = registerAddress;
    }
}
