/*
 * Request body with two shapes: title, content and topic id, or content with an Id. Any field a
 * constructor skips stays null.
 */
package huic.com.xcc.ui.center.question.req;

public class IssueQuestionReq {

    private String title;
    private String Content;
    private String Id;
    private String TopicId;

    public IssueQuestionReq(String title, String content, String topicId) {
        this.title = title;
        Content = content;
        TopicId = topicId;
    }

    public IssueQuestionReq(String content, String id) {
        Content = content;
        Id = id;
    }
}
