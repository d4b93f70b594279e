/*
 * Request model with two uses: one constructor sets an id, page number and page size for a paged
 * comment query, the other sets id, type code, mobile, token and content for a new comment; fields
 * a constructor does not set stay null or zero.
 */
package huic.com.xcc.ui.center.moment.req;

public class CommentReq {
    private String Id;
    private int CurrentPage;
    private int PageSize;
    private String TypeCode;
    private String Mobile;
    private String HToken;
    private String Content;

    private String ScoreSz,ScoreHj,ScoreXg,Star ;

    public CommentReq(String id, int currentPage, int pageSize) {
        Id = id;
        CurrentPage = currentPage;
        PageSize = pageSize;
    }

    public CommentReq(String id, String typeCode, String mobile, String HToken,String content) {
        Id = id;
        TypeCode = typeCode;
        Mobile = mobile;
        this.HToken = HToken;
        Content = content;
    }
}
