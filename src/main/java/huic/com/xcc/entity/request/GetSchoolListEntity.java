/*
 * Holds listing query values for several call shapes: keyword paging with an order, keyword paging
 * with area and period filters, an optional longitude and latitude box, or a period code plus an
 * id. Each constructor sets its own subset, and every field it skips keeps its Java default of
 * null, 0 or 0.0.
 */
package huic.com.xcc.entity.request;

public class GetSchoolListEntity {

	/**
	 * The ordering argument goes into the lower-case orderBy field, as in every constructor here
	 * that takes one.
	 */
	public GetSchoolListEntity(int CurrentPage, int PageSize, String orderBy, String Keyword) {
		this.CurrentPage = CurrentPage;
		this.PageSize = PageSize;
		this.orderBy = orderBy;
		this.Keyword = Keyword;
	}

	public GetSchoolListEntity(int CurrentPage, int PageSize, String orderBy, String Keyword, String TypeCode) {
		this.CurrentPage = CurrentPage;
		this.PageSize = PageSize;
		this.orderBy = orderBy;
		this.Keyword = Keyword;
		this.TypeCode = TypeCode;
	}

	/**
	 * Only this form sets PropertyCode and TagCode; orderBy stays null.
	 */
	public GetSchoolListEntity(int CurrentPage, int PageSize, String Keyword, String AreaCode, String PeriodCode,
			String PropertyCode, String TagCode) {
		this.CurrentPage = CurrentPage;
		this.PageSize = PageSize;
		this.Keyword = Keyword;
		this.AreaCode = AreaCode;
		this.PeriodCode = PeriodCode;
		this.PropertyCode = PropertyCode;
		this.TagCode = TagCode;
	}

	public GetSchoolListEntity(int CurrentPage, int PageSize, String Keyword, String AreaCode, String PeriodCode,
			String orderBy) {
		this.CurrentPage = CurrentPage;
		this.PageSize = PageSize;
		this.Keyword = Keyword;
		this.AreaCode = AreaCode;
		this.PeriodCode = PeriodCode;
		this.orderBy = orderBy;
	}

	/**
	 * MinLng through MaxLat give the bounds of a box, minimum first on each axis; the values are
	 * stored unchanged, with no check that each minimum is below its maximum.
	 */
	public GetSchoolListEntity(int CurrentPage, int PageSize, String Keyword, String AreaCode, String PeriodCode,
			String orderBy, double MinLng, double MaxLng, double MinLat, double MaxLat) {
		this.CurrentPage = CurrentPage;
		this.PageSize = PageSize;
		this.Keyword = Keyword;
		this.AreaCode = AreaCode;
		this.PeriodCode = PeriodCode;
		this.orderBy = orderBy;
		this.MinLng = MinLng;
		this.MaxLng = MaxLng;
		this.MinLat = MinLat;
		this.MaxLat = MaxLat;
	}

	/**
	 * With only the box set, Keyword and the other strings stay null and the paging ints stay 0.
	 */
	public GetSchoolListEntity(double MinLng, double MaxLng, double MinLat, double MaxLat) {
		this.MinLng = MinLng;
		this.MaxLng = MaxLng;
		this.MinLat = MinLat;
		this.MaxLat = MaxLat;
	}

	/**
	 * The ExterId argument is stored in the Id field.
	 */
	public GetSchoolListEntity(String PeriodCode, String ExterId) {
		this.PeriodCode = PeriodCode;
		this.Id = ExterId;

	}

	private double MinLng;
	private double MaxLng;
	private double MinLat;
	private double MaxLat;
	private String AreaCode;
	private String PeriodCode;
	private String PropertyCode;
	private String TypeCode;
	private String DemoCode;
	private String Keyword;
	private String TagCode;
	private String orderBy;
	private String OrderBy;
	private String Sidx;
	private String Sord;
	private int CurrentPage;
	private int PageSize;
	private String Id;
	private String CityCode;
}
