/*
 * Holds student lookup values in three shapes: a single student id, a page filtered by course,
 * class, status, sex and name with an order, or a page filtered by train, name, course, class and
 * sex.
 */
package huic.com.xcc.entity.request;

public class FaceRegListEntity {
    /**
     * Sets only StudentId; the paging ints stay 0 and every other string stays null.
     */
    public FaceRegListEntity(String StudentId) {
        this.StudentId = StudentId;
    }

    public FaceRegListEntity(String CourseId, String ClassId, String Status, String Sex, String StudentName,
                             int CurrentPage, int PageSize, String OrderBy) {
        this.CourseId = CourseId;
        this.ClassId = ClassId;
        this.Status = Status;
        this.Sex = Sex;
        this.StudentName = StudentName;
        this.CurrentPage = CurrentPage;
        this.PageSize = PageSize;
        this.OrderBy = OrderBy;
    }

    /**
     * The argument order differs from the eight-argument form, with TrainId first; Status and
     * OrderBy stay null.
     */
    public FaceRegListEntity(String TrainId, String StudentName, String CourseId, String ClassId, String Sex, int CurrentPage, int PageSize) {
        this.TrainId = TrainId;
        this.StudentName = StudentName;
        this.CourseId = CourseId;
        this.ClassId = ClassId;
        this.Sex = Sex;
        this.CurrentPage = CurrentPage;
        this.PageSize = PageSize;
    }

    private String StudentId;
    private String TrainId;
    private String StudentName;
    private String CourseId;
    private String ClassId;
    private String Sex;
    private int CurrentPage;
    private int PageSize;


    private String Status;
    private String OrderBy;

}
