/*
 * Request with three shapes: a Name alone, a KeyWord with paging, or paging alone. Fields a
 * constructor skips stay null or 0.
 */
package huic.com.xcc.ui.center.question.req;

public class SubjectReq {
    private String Name;
    private String KeyWord;
    private int CurrentPage;
    private int PageSize;

    public SubjectReq(String name) {
        Name = name;
    }

    public SubjectReq(String keyWord, int currentPage, int pageSize) {
        KeyWord = keyWord;
        CurrentPage = currentPage;
        PageSize = pageSize;
    }

    public SubjectReq(int currentPage, int pageSize) {
        CurrentPage = currentPage;
        PageSize = pageSize;
    }
}
