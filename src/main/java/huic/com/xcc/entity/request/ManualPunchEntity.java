/*
 * Holds a student id and a class id, with an optional day date string.
 */
package huic.com.xcc.entity.request;

public class ManualPunchEntity {
	public ManualPunchEntity(String StudentId, String ClassId, String DayDate) {
		this.StudentId = StudentId;
		this.ClassId = ClassId;
		this.DayDate = DayDate;
	}

	/**
	 * Leaves DayDate null; only the three-argument form sets it.
	 */
	public ManualPunchEntity(String StudentId, String ClassId) {
		this.StudentId = StudentId;
		this.ClassId = ClassId;
	}
	private String StudentId;
	private String ClassId;
	private String DayDate;
}
