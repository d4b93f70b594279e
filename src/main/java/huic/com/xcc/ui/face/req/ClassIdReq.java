/*
 * Request body carrying a single class id, set by the constructor.
 */
package huic.com.xcc.ui.face.req;

public class ClassIdReq {
    private String ClassId;

    public ClassIdReq(String classId) {
        ClassId = classId;
    }
}
