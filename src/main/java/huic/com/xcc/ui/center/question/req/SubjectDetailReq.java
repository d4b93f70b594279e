/*
 * Paged request for one topic, holding page number, page size, TopicId and SortName, all fixed at
 * construction with no accessors.
 */
package huic.com.xcc.ui.center.question.req;

public class SubjectDetailReq {

    private int CurrentPage;
    private int PageSize;
    private String TopicId;
    private String SortName;

    public SubjectDetailReq(int currentPage, int pageSize, String topicId, String sortName) {
        CurrentPage = currentPage;
        PageSize = pageSize;
        TopicId = topicId;
        SortName = sortName;
    }
}
