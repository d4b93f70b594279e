package backend;

/**
 * Stand-in for the app's backend (stubs/server): a failed call. With a status it becomes the
 * envelope {"status": status, "message": message} (HTTP 200); {@link #http(int, String)} answers a
 * bare HTTP error instead (the app treats 404 as an expired login and logs out).
 */
public class ApiError extends RuntimeException {

    /** Codes the app knows (http/ApiException and the screens). */
    public static final String BAD_PHONE = "0001";
    public static final String UUID_TYPE = "0002";
    public static final String UUID_NOT_BOUND = "0003";
    public static final String PHONE_BOUND = "0004";
    public static final String INVITE_UNKNOWN = "0005";
    public static final String INVITE_USED = "0006";
    public static final String INVITE_REQUIRED = "0007";
    public static final String PHONE_NOT_BOUND = "1001";
    public static final String TOKEN_FAILURE = "1002";
    /** Any other refusal (not found, bad input, not allowed). */
    public static final String FAILED = "9999";

    public final String status;
    public final int httpCode;

    public ApiError(String status, String message) {
        super(message);
        this.status = status;
        this.httpCode = 200;
    }

    private ApiError(int httpCode, String message) {
        super(message);
        this.status = null;
        this.httpCode = httpCode;
    }

    public static ApiError http(int httpCode, String message) {
        return new ApiError(httpCode, message);
    }

    public static ApiError failed(String message) {
        return new ApiError(FAILED, message);
    }
}
