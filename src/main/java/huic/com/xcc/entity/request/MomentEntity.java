/*
 * Holds values for several calls in one shape: Mobile with Content, paging by UserId or by Mobile
 * and HToken, a full record with Id, ObjectCode, Content, Address and Source, and a user with
 * ObjectCode and SetValue. Each constructor fills its own subset and leaves the other fields null
 * or 0.
 */
package huic.com.xcc.entity.request;

public class MomentEntity {
	public MomentEntity(String Mobile, String Content) {
		this.Mobile = Mobile;
		this.Content = Content;
	}

	/**
	 * Carries UserId with paging only; Mobile, HToken and OrderBy stay null.
	 */
	public MomentEntity(String UserId, int CurrentPage, int PageSize) {
		this.UserId = UserId;
		this.CurrentPage = CurrentPage;
		this.PageSize = PageSize;
	}

	public MomentEntity(String UserId, String Mobile, String HToken, int CurrentPage, int PageSize, String OrderBy) {
		this.UserId = UserId;
		this.Mobile = Mobile;
		this.HToken = HToken;
		this.CurrentPage = CurrentPage;
		this.PageSize = PageSize;
		this.OrderBy = OrderBy;
	}

	/**
	 * Same as the six-argument form minus UserId, which stays null.
	 */
	public MomentEntity(String Mobile, String HToken, int CurrentPage, int PageSize, String OrderBy) {
		this.Mobile = Mobile;
		this.HToken = HToken;
		this.CurrentPage = CurrentPage;
		this.PageSize = PageSize;
		this.OrderBy = OrderBy;
	}

	public MomentEntity(String Id, String Mobile, String HToken, String ObjectCode, String Content, String Address,
			String Source) {
		this.Id = Id;
		this.Mobile = Mobile;
		this.HToken = HToken;
		this.ObjectCode = ObjectCode;
		this.Content = Content;
		this.Address = Address;
		this.Source = Source;
	}

	/**
	 * Only this form sets SetValue; the paging ints stay 0.
	 */
	public MomentEntity(String UserId, String Mobile, String HToken, String ObjectCode, String SetValue) {
		this.UserId = UserId;
		this.Mobile = Mobile;
		this.HToken = HToken;
		this.ObjectCode = ObjectCode;
		this.SetValue = SetValue;
	}

	private String UserId;
	private String Mobile;
	private String Content;
	private String HToken;
	private String OrderBy;
	private int CurrentPage;
	private int PageSize;
	private String ObjectCode;
	private String Id;
	private String Address;
	private String Source;
	private String SetValue;
}
