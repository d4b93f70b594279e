/*
 * Holds Mobile and HToken with an optional nickname, sex and birthday, and further optional school
 * and grade codes; each longer constructor adds fields to the one before.
 */
package huic.com.xcc.entity.request;

public class UpdateUserInfo {
	/**
	 * Sets only Mobile and HToken; the five profile fields stay null.
	 */
	public UpdateUserInfo(String Mobile, String HToken) {
		this.Mobile = Mobile;
		this.HToken = HToken;
	}

	public UpdateUserInfo(String Mobile, String HToken, String NickName, String Sex, String Birthday) {
		this.Mobile = Mobile;
		this.HToken = HToken;
		this.NickName = NickName;
		this.Sex = Sex;
		this.Birthday = Birthday;
	}

	public UpdateUserInfo(String Mobile, String HToken, String NickName, String Sex, String Birthday, String SchoolCode,
			String GradeCode) {
		this.Mobile = Mobile;
		this.HToken = HToken;
		this.NickName = NickName;
		this.Sex = Sex;
		this.Birthday = Birthday;
		this.SchoolCode = SchoolCode;
		this.GradeCode = GradeCode;
	}

	private String Mobile;
	private String HToken;
	private String NickName;
	private String Sex;
	private String Birthday;
	private String SchoolCode;
	private String GradeCode;
}
