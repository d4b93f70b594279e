/*
 * Pairs one topic's SubjectBean with the list of QuestionBean entries under it. Both are null
 * until set, and the questions share their type with QuestionListBean.
 */
package huic.com.xcc.ui.center.question.bean;

import java.util.List;

public class TopicQuestionListBean {
    private SubjectLsitBean.SubjectBean topic;
    private List<QuestionListBean.QuestionBean> datalist;

    public SubjectLsitBean.SubjectBean getTopic() {
        return topic;
    }

    public void setTopic(SubjectLsitBean.SubjectBean topic) {
        this.topic = topic;
    }

    public List<QuestionListBean.QuestionBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<QuestionListBean.QuestionBean> datalist) {
        this.datalist = datalist;
    }

}
