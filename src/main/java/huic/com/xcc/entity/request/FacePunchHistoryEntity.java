/*
 * Holds a day date plus optional class, attendance type, train, paging and ordering values; each
 * constructor fills a different subset and leaves the rest null or 0.
 */
package huic.com.xcc.entity.request;

public class FacePunchHistoryEntity {
	/**
	 * Sets nothing, so every string is null and CurrentPage and PageSize are 0.
	 */
	public FacePunchHistoryEntity() {

	}

	/**
	 * Only this form sets TrainId, ClassName, the paging ints and OrderBy; ClassId and AttendType
	 * stay null.
	 */
	public FacePunchHistoryEntity(String TrainId, String ClassName, String DayDate, int CurrentPage, int PageSize,
			String OrderBy) {
		this.TrainId = TrainId;
		this.ClassName = ClassName;
		this.DayDate = DayDate;
		this.CurrentPage = CurrentPage;
		this.PageSize = PageSize;
		this.OrderBy = OrderBy;
	}

	public FacePunchHistoryEntity(String ClassId, String DayDate) {
		this.ClassId = ClassId;
		this.DayDate = DayDate;
	}

	public FacePunchHistoryEntity(String ClassId, String DayDate, String AttendType) {
		this.ClassId = ClassId;
		this.DayDate = DayDate;
		this.AttendType = AttendType;
	}

	public FacePunchHistoryEntity(String DayDate) {
		this.DayDate = DayDate;
	}

	private String ClassId;
	private String DayDate;
	private String AttendType;
	private String TrainId;
	private String ClassName;
	private int CurrentPage;
	private int PageSize;
	private String OrderBy;
}
