/*
 * Carries the parameters of one search: keyword, page number and page size, plus an optional type
 * code and period code. It has no getters or setters, so each value comes only from the
 * constructor used.
 */
package huic.com.xcc.ui.search.req;

public class SearchReq {

    private String KeyWord;
    private int CurrentPage;
    private int PageSize;
    private String TypeCode;
    private String PeriodCode;


    /**
     * Only the keyword is set here. Page number and page size stay 0, and the type code and period
     * code stay null.
     */
    public SearchReq(String keyWord) {
        KeyWord = keyWord;
    }

    public SearchReq(String keyWord, int currentPage, int pageSize) {
        KeyWord = keyWord;
        CurrentPage = currentPage;
        PageSize = pageSize;
    }

    /**
     * Same as the page constructor but with a type code. The period code is still left null.
     */
    public SearchReq(String keyWord, String typeCode, int currentPage, int pageSize) {
        KeyWord = keyWord;
        TypeCode = typeCode;
        CurrentPage = currentPage;
        PageSize = pageSize;
    }

    public SearchReq(String keyWord, String typeCode, int currentPage, int pageSize, String periodCode) {
        KeyWord = keyWord;
        TypeCode = typeCode;
        CurrentPage = currentPage;
        PageSize = pageSize;
        PeriodCode = periodCode;
    }
}
