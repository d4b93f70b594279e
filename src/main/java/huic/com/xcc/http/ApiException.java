/*
 * Runtime exception whose message packs a result code and its text into one string as
 * "code&#text", which the observers in this package split back into the two callback arguments.
 * The constants give the server codes and the user-facing texts for network and JSON-parse
 * failures.
 */
package huic.com.xcc.http;

/**
 * 定制自己的异常策略
 */
public class ApiException extends RuntimeException {
    
    public static final String CODE_OTHER = "1003";
    public static final String ERR_CODE = "-1";
    public static final String PHONE_NUMBER_ERR = "0001";//手机号错误
    public static final String UUID_TYPE_ERR = "0002"; //UUID类型错误
    public static final String UUID_NO_BIND = "0003";
    public static final String PHONE_NO_BIND = "1001";   //手机号未绑定
    public static final String TOKEN_FAILURE = "1002";
    public static final String LONG_TIME_NO_LOGIN = "1003";// 长时间未登录
    /**
     * Package-private texts that the observers pass as both code and message for network and parse
     * failures.
     */
    static final String CONNECT_EXCEPTION = "网络连接超时，请检查您的网络状";
    static final String SOCKET_TIMEOUT_EXCEPTION = "网络连接超时，请检查您的网络状态，稍后重试";
    static final String MALFORMED_JSON_EXCEPTION = "数据解析错误";
    
    public static final String LOGIN_ERR_EXCEPTION = "您的登录状态失效，请重新登录";
    
    
    /**
     * For example, new ApiException("1002", "expired") carries "1002&#expired". An empty message
     * gives "1002&#", which split turns into one part, so the observers use their fallback.
     */
    public ApiException(String code, String message) {
        this(getApiExceptionMessage(code, message));
    }
    
    private ApiException(String message) {
        super(message);
    }
    
    private static String getApiExceptionMessage(String code, String message) {
        return code + "&#" + message;
    }
}
