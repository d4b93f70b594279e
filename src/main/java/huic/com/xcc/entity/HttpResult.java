/*
 * Generic reply envelope: the type parameter T is the payload type, so the same five fields can
 * wrap every response shape, for example HttpResult<OrderDetailsBean> or
 * HttpResult<MomentListBean>. It only stores and returns values, with no checks, so any field may
 * be null except the primitive totalPages, which reads as 0 when unset.
 */
package huic.com.xcc.entity;

/**
 * 服务器返回的统一格式：status "0000" 为成功，data 为业务数据
 */
public class HttpResult<T> {

    private String status;
    private String message;
    private T data;
    private int totalPages;
    private String htoken;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public String getHtoken() {
        return htoken;
    }

    public void setHtoken(String htoken) {
        this.htoken = htoken;
    }
}
