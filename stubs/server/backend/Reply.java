package backend;

/**
 * Stand-in for the app's backend (stubs/server): a successful answer with more than data
 * (message, totalPages, htoken). Status is always "0000" unless set (train/PunchCard also
 * accepts "0002").
 */
public class Reply {

    Object data;
    String status = "0000";
    String message = "成功";
    int totalPages;
    String htoken;
    boolean raw;

    public static Reply of(Object data) {
        Reply reply = new Reply();
        reply.data = data;
        return reply;
    }

    /** An answer written as it is, without the envelope (services other than the app's server). */
    public static Reply raw(Object body) {
        Reply reply = of(body);
        reply.raw = true;
        return reply;
    }

    public Reply message(String message) {
        this.message = message;
        return this;
    }

    public Reply totalPages(int totalPages) {
        this.totalPages = totalPages;
        return this;
    }

    public Reply htoken(String htoken) {
        this.htoken = htoken;
        return this;
    }

    public Reply status(String status) {
        this.status = status;
        return this;
    }
}
