/*
 * Carries product query parameters: a keyword, a type code, paging by page number and size, and an
 * optional sort field and order. The fields are set only through the two constructors.
 */
package huic.com.xcc.ui.shop.req;

/**
 * description: 商城请求体
 */
public class ShopProductReq {

    /**
     * KeyWord : string
     * TypeCode : string
     * CurrentPage : 0
     * SortName : string
     * OrderBy : string
     * PageSize : 0
     */

    private String KeyWord;
    private String TypeCode;
    private int CurrentPage;
    private String SortName;
    private String OrderBy;
    private int PageSize;

    public ShopProductReq(String keyWord, String typeCode, int currentPage, String sortName, String orderBy, int pageSize) {
        KeyWord = keyWord;
        TypeCode = typeCode;
        CurrentPage = currentPage;
        SortName = sortName;
        OrderBy = orderBy;
        PageSize = pageSize;
    }

    /**
     * The form for queries with no sorting, where SortName and OrderBy stay null.
     */
    public ShopProductReq(String keyWord, String typeCode, int currentPage, int pageSize) {
        KeyWord = keyWord;
        TypeCode = typeCode;
        CurrentPage = currentPage;
        PageSize = pageSize;
    }
}
