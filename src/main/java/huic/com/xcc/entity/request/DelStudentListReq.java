/*
 * Groups a parent id with a list of StudentlistBean entries, each naming a student, class and
 * course plus an int type.
 */
package huic.com.xcc.entity.request;

import java.util.List;

public class DelStudentListReq {

	private String parentid;
	private List<StudentlistBean> studentlist;

	/**
	 * Keeps the list reference as passed, without a copy; a null list is stored as null.
	 */
	public DelStudentListReq(String parentid, List<StudentlistBean> studentlist) {
		this.parentid = parentid;
		this.studentlist = studentlist;
	}

	public static class StudentlistBean {

		private String studentid;
		private String classid;
		private String courseid;
		private int type;

		public StudentlistBean(String studentid, String classid, String courseid, int type) {
			this.studentid = studentid;
			this.classid = classid;
			this.courseid = courseid;
			this.type = type;
		}
		
	}

}
