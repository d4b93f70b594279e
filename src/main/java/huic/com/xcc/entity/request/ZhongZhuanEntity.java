/*
 * Holds keyword, area, type, property, demo and tag code filters with page number, page size and
 * order, all set by its one constructor in that parameter order.
 */
package huic.com.xcc.entity.request;

public class ZhongZhuanEntity {
	public ZhongZhuanEntity(String Keyword,String AreaCode,String TypeCode,String PropertyCode,String DemoCode,String TagCode,int CurrentPage,int PageSize,String OrderBy){
		this.Keyword = Keyword;
		this.AreaCode = AreaCode;
		this.TypeCode = TypeCode;
		this.PropertyCode = PropertyCode;
		this.DemoCode = DemoCode;
		this.TagCode = TagCode;
		this.CurrentPage = CurrentPage;
		this.PageSize = PageSize;
		this.OrderBy = OrderBy;
	}
	private String Keyword;
	private String AreaCode;
	private String TypeCode;
	private String PropertyCode;
	private String DemoCode;
	private String TagCode;
	private int CurrentPage;
	private int PageSize;
	private String OrderBy;
}
