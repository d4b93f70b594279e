/*
 * Request body filtering courses by training id and course name.
 */
package huic.com.xcc.ui.face.req;

public class SelectCourseReq {
    private String TrainId;
    private String CourseName;

    public SelectCourseReq(String trainId, String courseName) {
        this.TrainId = trainId;
        this.CourseName = courseName;
    }
}
