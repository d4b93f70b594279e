/*
 * Holds one page of question results as a list of QuestionBean entries. Each entry carries the
 * question text, the poster's nickname and avatar, an attachment URL, a creation time kept as an
 * unparsed String, and several counters. TopicQuestionListBean reuses QuestionBean for a topic's
 * questions, so field changes here affect both. The classes only store values; no getter or setter
 * validates or converts them.
 */
package huic.com.xcc.ui.center.question.bean;

import java.util.List;

public class QuestionListBean {

    /**
     * Stays null until set, so callers must handle a null list as well as an empty one.
     */
    private List<QuestionBean> datalist;

    public List<QuestionBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<QuestionBean> datalist) {
        this.datalist = datalist;
    }

    /**
     * Static so it can be created without an enclosing QuestionListBean, for example as an element
     * of TopicQuestionListBean's list.
     */
    public static class QuestionBean {

        /**
         * Unset int fields read as 0 and unset String fields as null, so a missing counter cannot
         * be told apart from a real zero.
         */
        private int Row;
        private String F_Id;
        private String headpic;
        private String nickname;
        private String title;
        private String content;
        private String fileurl;
        private String F_CreatorTime;
        /**
         * The counters here are ints, unlike the String followcount in
         * SubjectLsitBean.SubjectBean, so code moving values between the two types must convert
         * them.
         */
        private int prizesnum;
        private int commentsnum;
        private int replycount;
        private int followcount;
        private int isfollow;
        private int isdefault;

        public int getReplycount() {
            return replycount;
        }

        public void setReplycount(int replycount) {
            this.replycount = replycount;
        }

        public int getFollowcount() {
            return followcount;
        }

        public void setFollowcount(int followcount) {
            this.followcount = followcount;
        }

        public int getRow() {
            return Row;
        }

        public void setRow(int Row) {
            this.Row = Row;
        }

        public String getF_Id() {
            return F_Id;
        }

        public void setF_Id(String F_Id) {
            this.F_Id = F_Id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getFileurl() {
            return fileurl;
        }

        public void setFileurl(String fileurl) {
            this.fileurl = fileurl;
        }

        public String getF_CreatorTime() {
            return F_CreatorTime;
        }

        public void setF_CreatorTime(String F_CreatorTime) {
            this.F_CreatorTime = F_CreatorTime;
        }

        public int getPrizesnum() {
            return prizesnum;
        }

        public void setPrizesnum(int prizesnum) {
            this.prizesnum = prizesnum;
        }

        public int getCommentsnum() {
            return commentsnum;
        }

        public void setCommentsnum(int commentsnum) {
            this.commentsnum = commentsnum;
        }

        public int getIsfollow() {
            return isfollow;
        }

        public void setIsfollow(int isfollow) {
            this.isfollow = isfollow;
        }

        public int getIsdefault() {
            return isdefault;
        }

        public void setIsdefault(int isdefault) {
            this.isdefault = isdefault;
        }
    }
}
