/*
 * Holds keyword, area, type and tag filters, paging, an order string and a separate ScoreSort
 * string, all set by its one constructor.
 */
package huic.com.xcc.entity.request;

public class TrainEntity {
	public TrainEntity(String Keyword,String AreaCode,String TypeCode,String TagCode,int CurrentPage,int PageSize,String OrderBy,String ScoreSort){
		this.Keyword = Keyword;
		this.AreaCode = AreaCode;
		this.TypeCode = TypeCode;
		this.TagCode = TagCode;
		this.CurrentPage = CurrentPage;
		this.PageSize = PageSize;
		this.OrderBy = OrderBy;
		this.ScoreSort = ScoreSort;
		
	}
	private String Keyword;
	private String AreaCode;
	private String TypeCode;
	private String TagCode;
	private int CurrentPage;
	private int PageSize;
	private String OrderBy;
	/**
	 * Kept separate from OrderBy; the constructor sets each from its own argument.
	 */
	private String ScoreSort;
}
