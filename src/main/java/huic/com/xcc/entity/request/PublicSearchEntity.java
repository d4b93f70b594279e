/*
 * Holds Mobile, HToken, a keyword, page number, page size, order and ObjectCode, all set by one
 * constructor with no defaults applied.
 */
package huic.com.xcc.entity.request;

public class PublicSearchEntity {
	public PublicSearchEntity(String Mobile, String HToken, String Keyword, int CurrentPage, int PageSize,
			String OrderBy, String ObjectCode) {
		this.Mobile = Mobile;
		this.HToken = HToken;
		this.Keyword = Keyword;
		this.CurrentPage = CurrentPage;
		this.PageSize = PageSize;
		this.OrderBy = OrderBy;
		this.ObjectCode = ObjectCode;
	}

	private String Mobile;
	private String HToken;
	private String Keyword;
	private int CurrentPage;
	private int PageSize;
	private String OrderBy;
	private String ObjectCode;
}
