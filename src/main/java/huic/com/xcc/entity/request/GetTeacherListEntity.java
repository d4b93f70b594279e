/*
 * Holds keyword, city, sex and tag filters with paging and an order for one listing query, plus
 * optional subject, school age and price filters.
 */
package huic.com.xcc.entity.request;

public class GetTeacherListEntity {

	public GetTeacherListEntity(String Keyword, String CityCode, String Sex, String TagCode, int CurrentPage,
			int PageSize, String OrderBy, String SubjectCode, String SchoolAge, String Price) {
		this.Keyword = Keyword;
		this.CityCode = CityCode;
		this.Sex = Sex;
		this.TagCode = TagCode;
		this.CurrentPage = CurrentPage;
		this.PageSize = PageSize;
		this.OrderBy = OrderBy;
		this.SubjectCode = SubjectCode;
		this.SchoolAge = SchoolAge;
		this.Price = Price;

	}

	/**
	 * This shorter form leaves SubjectCode, SchoolAge and Price null; its seven parameters match
	 * the first seven of the longer form in order.
	 */
	public GetTeacherListEntity(String Keyword, String CityCode, String Sex, String TagCode, int CurrentPage,
			int PageSize, String OrderBy) {
		this.Keyword = Keyword;
		this.CityCode = CityCode;
		this.Sex = Sex;
		this.TagCode = TagCode;
		this.CurrentPage = CurrentPage;
		this.PageSize = PageSize;
		this.OrderBy = OrderBy;

	}

	private String Keyword;
	private String CityCode;
	private String Sex;
	private String TagCode;
	private int CurrentPage;
	private int PageSize;
	private String OrderBy;

	/**
	 * Set only by the ten-argument constructor, like SchoolAge and Price below.
	 */
	private String SubjectCode;
	private String SchoolAge;
	private String Price;
}
