/*
 * Holds the single access_token string used as the credential for Baidu AI open platform calls.
 */
package huic.com.xcc.ui.face.entity;

/**
 * 百度 AI 开放平台的 access_token
 */
public class AccessToken {

    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
