/*
 * Holds a student id with an optional course id and an int IsTip value.
 */
package huic.com.xcc.entity.request;

public class punchFaceSignInEntity {


    /**
     * Leaves CourseId null and IsTip 0.
     */
    public punchFaceSignInEntity(String StudentId) {
        this.StudentId = StudentId;

    }

    /**
     * Leaves CourseId null.
     */
    public punchFaceSignInEntity(String StudentId, int IsTip) {
        this.StudentId = StudentId;
        this.IsTip = IsTip;
    }
    public punchFaceSignInEntity(String StudentId,String CourseId, int IsTip) {
        this.StudentId = StudentId;
        this.CourseId=CourseId;
        this.IsTip = IsTip;
    }

    private String StudentId;

    private String CourseId;

    private int IsTip;

}
