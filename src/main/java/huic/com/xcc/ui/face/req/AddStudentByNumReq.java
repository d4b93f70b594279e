/*
 * Request body pairing a student id with a class id, set only by the constructor.
 */
package huic.com.xcc.ui.face.req;

public class AddStudentByNumReq {
    private String StudentId;
    private String ClassId;

    public AddStudentByNumReq(String studentId, String classId){
        this.StudentId = studentId;
        this.ClassId = classId;
    }
}
