/*
 * Carries the parameters of a shop mall query: a keyword, page number, sort order, page size and
 * mobile field. Values are set only through the constructor.
 */
package huic.com.xcc.ui.shop.req;

/**
 * description: 商城请求体
 */
public class ShopMallReq {
    /**
     * Mobile :
     * KeyWord : string
     * CurrentPage : 0
     * OrderBy : string
     * PageSize : 0
     */
    private String KeyWord;
    private int CurrentPage;
    private String OrderBy;
    private int PageSize;
    private String Mobile;

    /**
     * Leaves every String field null and both page numbers 0.
     */
    public ShopMallReq(){}

    public ShopMallReq(String keyWord, int currentPage, String orderBy, int pageSize , String mobile) {
        KeyWord = keyWord;
        CurrentPage = currentPage;
        OrderBy = orderBy;
        PageSize = pageSize;
        Mobile = mobile;
    }
}
