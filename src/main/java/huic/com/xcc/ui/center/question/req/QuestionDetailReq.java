/*
 * Paged request holding page number, page size, Id and Mobile, all fixed at construction with no
 * getters or setters.
 */
package huic.com.xcc.ui.center.question.req;

public class QuestionDetailReq {
    private int CurrentPage;
    private int PageSize;
    private String Id;
    private String Mobile;

    public QuestionDetailReq(int currentPage, int pageSize, String id, String mobile) {
        CurrentPage = currentPage;
        PageSize = pageSize;
        Id = id;
        Mobile = mobile;
    }
}
