/*
 * Holds a mobile number, user type code, nickname and follow-by mobiles string, all set once by
 * the constructor.
 */
package huic.com.xcc.ui.auth.bean;

public class SaveUserInfoRq {
    private String Mobile;
    private String UserTypeCode;
    private String NickName;
    private String FollowByMobiles;

    public SaveUserInfoRq(String mobile, String userTypeCode, String nickName, String followByMobiles) {
        Mobile = mobile;
        UserTypeCode = userTypeCode;
        NickName = nickName;
        FollowByMobiles = followByMobiles;
    }
}
