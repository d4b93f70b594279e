/*
 * Holds Mobile, HToken, Id and ObjectCode strings, with an optional TypeCode.
 */
package huic.com.xcc.entity.request;

public class LikeEntity {


	public LikeEntity(String Mobile, String HToken, String Id, String ObjectCode, String TypeCode) {
		this.Mobile = Mobile;
		this.HToken = HToken;
		this.Id = Id;
		this.ObjectCode = ObjectCode;
		this.TypeCode = TypeCode;
	}

	/**
	 * Same as the five-argument form but leaves TypeCode null.
	 */
	public LikeEntity(String Mobile, String HToken, String Id, String ObjectCode) {
		this.Mobile = Mobile;
		this.HToken = HToken;
		this.Id = Id;
		this.ObjectCode = ObjectCode;
	}

	private String Mobile;
	private String HToken;
	private String Id;
	private String ObjectCode;
	private String TypeCode;
	

}
