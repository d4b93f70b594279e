/*
 * Holds login values: a mobile number, optionally a third-party marker with its user id, and
 * optionally an invite code.
 */
package huic.com.xcc.entity.request;

public class LoginEntity {
	/**
	 * Leaves all four fields null.
	 */
	public LoginEntity() {

	}

	public LoginEntity(String mobile) {
		this.mobile = mobile;
	}

	public LoginEntity(String mobile, String invitecode) {
		this.mobile = mobile;
		this.invitecode = invitecode;

	}

	/**
	 * The thd argument is stored in thirdparty; invitecode stays null.
	 */
	public LoginEntity(String mobile, String thd, String uuid) {
		this.mobile = mobile;
		thirdparty = thd;
		this.uuid = uuid;
	}

	public LoginEntity(String mobile, String thd, String uuid, String invitecode) {
		this.mobile = mobile;
		thirdparty = thd;
		this.uuid = uuid;
		this.invitecode = invitecode;
	}

	private String mobile;// 客户电话
	private String thirdparty;// 第三方标识（wechat,qq等）
	private String uuid;// 第三方用户唯一标识
	private String invitecode;// 受邀码（手机）
}
