/*
 * Holds app-wide constants: a login-page environment switch, the grant type and keys for a
 * face-recognition token request, and the default map center.
 */
package huic.com.xcc.core;

import com.amap.api.maps.model.LatLng;

public class Constant {

    // 登录页显示测试/正式环境切换
    public static final boolean showDebug = false;

    // 百度人脸识别 access_token
    public static final String grantTypeStr = "client_credentials";
    public static final String apiKey = "xcc-face-api-key";
    public static final String secretKey = "xcc-face-secret-key";

    // 地图默认中心：南昌
    public static final LatLng 南昌 = new LatLng(28.682892, 115.858198);
}
