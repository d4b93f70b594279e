/*
 * Holds a begin date and an end date string with page number, page size and order, all set by its
 * one constructor.
 */
package huic.com.xcc.entity.request;

public class InvitedEntity {
	public InvitedEntity(String BeginDate, String EndDate, int CurrentPage, int PageSize, String OrderBy) {
		this.BeginDate = BeginDate;
		this.EndDate = EndDate;
		this.CurrentPage = CurrentPage;
		this.PageSize = PageSize;
		this.OrderBy = OrderBy;
	}
	

	private String BeginDate;
	private String EndDate;
	private int CurrentPage;
	private int PageSize;
	private String OrderBy;
}
