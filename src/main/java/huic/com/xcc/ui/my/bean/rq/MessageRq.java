/*
 * Request holding a mobile string, a token and two paging numbers, all fixed in the constructor;
 * there are no getters or setters.
 */
package huic.com.xcc.ui.my.bean.rq;

public class MessageRq {

    private String Mobile;
    private String HToken;
    private int CurrentPage;
    private int PageSize;

    public MessageRq(String mobile, String HToken, int currentPage, int pageSize) {
        Mobile = mobile;
        this.HToken = HToken;
        CurrentPage = currentPage;
        PageSize = pageSize;
    }
}
