/*
 * Holds a type code, page number, page size and order string, with an optional Mobile value.
 */
package huic.com.xcc.entity.request;

public class HomeFreshEntity {
	/**
	 * Leaves Mobile null; the five-argument form is the same plus Mobile.
	 */
	public HomeFreshEntity(String TypeCode, int CurrentPage, int PageSize, String OrderBy) {
		this.TypeCode = TypeCode;
		this.CurrentPage = CurrentPage;
		this.PageSize = PageSize;
		this.OrderBy = OrderBy;
	}

	public HomeFreshEntity(String TypeCode, int CurrentPage, int PageSize, String OrderBy, String Mobile) {
		this.TypeCode = TypeCode;
		this.CurrentPage = CurrentPage;
		this.PageSize = PageSize;
		this.OrderBy = OrderBy;
		this.Mobile = Mobile;
	}

	private String TypeCode;
	private int CurrentPage;
	private int PageSize;
	private String OrderBy;
	private String Mobile;
}
