/*
 * Holds share type, content type, title and mobile strings, with an optional id, ObjectCode and
 * TypeCode set by the longer constructors.
 */
package huic.com.xcc.entity.request;

public class ShareCallEntity {
	public ShareCallEntity(String ShareType, String ContentType, String Title, String mobile, String id) {
		this.ShareType = ShareType;
		this.ContentType = ContentType;
		this.Title = Title;
		this.mobile = mobile;
		this.id = id;

	}

	/**
	 * Leaves id, ObjectCode and TypeCode null.
	 */
	public ShareCallEntity(String ShareType, String ContentType, String Title, String mobile) {
		this.ShareType = ShareType;
		this.ContentType = ContentType;
		this.Title = Title;
		this.mobile = mobile;

	}

	private String ShareType;
	private String ContentType;
	private String Title;
	private String mobile;
	private String id;

	/**
	 * Only this form sets ObjectCode and TypeCode; their declarations follow it, which Java
	 * allows.
	 */
	public ShareCallEntity(String shareType, String contentType, String title, String mobile, String id,
			String objectCode, String typeCode) {
		this.ShareType = shareType;
		this.ContentType = contentType;
		this.Title = title;
		this.mobile = mobile;
		this.id = id;
		this.ObjectCode = objectCode;
		this.TypeCode = typeCode;
	}
	private String ObjectCode;
	private String TypeCode;
}
