/*
 * Request body for looking up a student by student id and course id, with optional paging.
 */
package huic.com.xcc.ui.face.req;

public class StudentByNumberReq {
    private String StudentId;
    private String CourseId;
    private int CurrentPage;
    private int PageSize;

    /**
     * Without paging arguments, CurrentPage and PageSize keep their default value of 0.
     */
    public StudentByNumberReq(String studentId, String courseId){
        this.StudentId = studentId;
        this.CourseId = courseId;
    }

    public StudentByNumberReq(String studentId, String courseId, int currentPage, int pageSize) {
        StudentId = studentId;
        CourseId = courseId;
        CurrentPage = currentPage;
        PageSize = pageSize;
    }
}
