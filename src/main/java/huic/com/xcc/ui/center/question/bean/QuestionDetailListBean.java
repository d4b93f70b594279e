/*
 * Models the question-detail payload. askinfo is the question with its author, counts, topic,
 * follow state and images, and datalist lists its answers in summary form with like and comment
 * counts. All fields are plain values set by setters or a deserializer. Nothing is checked, so
 * missing fields read as null, or 0 for ints.
 */
package huic.com.xcc.ui.center.question.bean;

import java.util.List;

/**
 * 问题详情：askinfo 为问题，datalist 为回答
 */
public class QuestionDetailListBean {

    /**
     * Null if the payload has no askinfo, so every read of the question needs a check first.
     */
    private QuestionInfo askinfo;
    /**
     * The answers in the order received. Null when omitted, which differs from an empty list when
     * there are no answers.
     */
    private List<AskListBean> datalist;

    public QuestionInfo getAskinfo() {
        return askinfo;
    }

    public void setAskinfo(QuestionInfo askinfo) {
        this.askinfo = askinfo;
    }

    public List<AskListBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<AskListBean> datalist) {
        this.datalist = datalist;
    }

    public static class QuestionInfo {

        private String F_Id;
        private String title;
        private String content;
        private String userid;
        private String nickname;
        private String headpic;
        /**
         * The author's mobile number, alongside userid, nickname and headpic; nothing here formats
         * or masks it.
         */
        private String mobile;
        /**
         * followcount and replycount are the question's counts and default to 0.
         */
        private int followcount;
        private int replycount;
        /**
         * Kept as a raw string; nothing here parses it.
         */
        private String F_CreatorTime;
        /**
         * Uses this class's own nested PicBean. It has the same single filename field as
         * MomentDetailsListBean.PicBean but is a different type, so lists of one cannot be
         * assigned to the other.
         */
        private List<PicBean> pic;
        private String name;
        private String topicid;
        /**
         * An int with no boolean helper; which values mean followed is not defined in this class.
         */
        private int isfollow;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getFollowcount() {
            return followcount;
        }

        public void setFollowcount(int followcount) {
            this.followcount = followcount;
        }

        public int getReplycount() {
            return replycount;
        }

        public void setReplycount(int replycount) {
            this.replycount = replycount;
        }

        public String getF_CreatorTime() {
            return F_CreatorTime;
        }

        public void setF_CreatorTime(String F_CreatorTime) {
            this.F_CreatorTime = F_CreatorTime;
        }

        public List<PicBean> getPic() {
            return pic;
        }

        public void setPic(List<PicBean> pic) {
            this.pic = pic;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTopicid() {
            return topicid;
        }

        public void setTopicid(String topicid) {
            this.topicid = topicid;
        }

        public int getIsfollow() {
            return isfollow;
        }

        public void setIsfollow(int isfollow) {
            this.isfollow = isfollow;
        }

        /**
         * Only a filename per image, matching the moment picture type field for field.
         */
        public static class PicBean {

            private String filename;

            public String getFilename() {
                return filename;
            }

            public void setFilename(String filename) {
                this.filename = filename;
            }
        }
    }

    /**
     * A summary of one answer to the question: its id, title, text, author, creation time and
     * counts.
     */
    public static class AskListBean {

        private String F_Id;
        private String title;
        private String content;
        private String nickname;
        private String headpic;
        /**
         * Kept as a raw string, with the same field name as QuestionInfo's creation time.
         */
        private String F_CreatorTime;
        /**
         * prizesnum and commentsnum match the names of the counters on AnswerDetailBean, and both
         * default to 0.
         */
        private int prizesnum;
        private int commentsnum;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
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
    }
}
