/*
 * Request body for the ranking calls. The five-argument constructor serves the filtered list and
 * the id constructor serves one ranking's details. Any field a constructor does not take keeps its
 * Java default.
 */
package huic.com.xcc.ui.rank.bean.rq;

public class RankListRq {
    private String Id;
    private String TypeCode;
    private String PeriodCode;
    private String ObjectCode;
    private int CurrentPage, PageSize;

    public RankListRq(String typeCode, String periodCode, String objectCode, int currentPage, int pageSize) {
        TypeCode = typeCode;
        PeriodCode = periodCode;
        ObjectCode = objectCode;
        CurrentPage = currentPage;
        PageSize = pageSize;
    }

    public RankListRq(int currentPage, int pageSize) {
        CurrentPage = currentPage;
        PageSize = pageSize;
    }

    public RankListRq(String id, int currentPage, int pageSize) {
        Id = id;
        CurrentPage = currentPage;
        PageSize = pageSize;
    }
}
