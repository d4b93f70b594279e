/*
 * Holds Mobile, HToken and a user type code; the constructor's code argument fills UserTypeCode.
 */
package huic.com.xcc.entity.request;

public class RoleEntity {
    private String Mobile;
    private String HToken;
    private String UserTypeCode;
    public RoleEntity(String mobile,String hToken,String code){
        this.Mobile=mobile;
        this.HToken=hToken;
        this.UserTypeCode=code;
    }
}
