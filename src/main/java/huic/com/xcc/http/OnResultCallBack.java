/*
 * Receives a request's decoded result, or its error code and text.
 */
package huic.com.xcc.http;

public interface OnResultCallBack<T> {
    void onSuccess(T data, String message, int totalPages, String htoken);
    void onError(String code, String msg);
}
