/*
 * Holds an invite code with a page number and page size, all set only by the constructor.
 */
package huic.com.xcc.ui.auth.bean;

public class RecommendRq {
    private String InviteCode;
    private int CurrentPage;
    private int PageSize;

    public RecommendRq(String inviteCode, int currentPage, int pageSize) {
        InviteCode = inviteCode;
        CurrentPage = currentPage;
        PageSize = pageSize;
    }
}
