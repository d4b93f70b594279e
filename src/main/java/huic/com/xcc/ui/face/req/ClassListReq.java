/*
 * Request body for listing classes by training id and class name, optionally paged. The three
 * constructors fill different subsets: an omitted TrainId stays null, and omitted paging values
 * stay 0.
 */
package huic.com.xcc.ui.face.req;

public class ClassListReq {
    private String TrainId;
    private String ClassName;
    private int CurrentPage;
    private int PageSize;

    public ClassListReq(String trainId, String className) {
        TrainId = trainId;
        ClassName = className;
    }

    public ClassListReq(String className, int currentPage, int pageSize) {
        ClassName = className;
        CurrentPage = currentPage;
        PageSize = pageSize;
    }

    public ClassListReq(String trainId, String className, int currentPage, int pageSize){
        this.TrainId = trainId;
        ClassName = className;
        CurrentPage = currentPage;
        PageSize = pageSize;
    }
}
