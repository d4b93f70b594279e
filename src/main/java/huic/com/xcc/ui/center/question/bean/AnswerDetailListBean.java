/*
 * Models the answer-detail payload. replyinfo is the answer together with its question's title,
 * topic and counts, and datalist holds comment threads, each made of a top-level comment (main)
 * and its replies (list). ReplyBean subclasses the moment comment reply type without adding
 * fields, so replies here have the same shape as on moments. All fields are plain values; nothing
 * is validated, so absent fields read as null, or 0 for ints.
 */
package huic.com.xcc.ui.center.question.bean;

import java.util.List;

import huic.com.xcc.ui.center.moment.bean.MomentCommentListBean;

/**
 * 回答详情：replyinfo 为回答及其问题，datalist 为评论（main）及其回复（list）
 */
public class AnswerDetailListBean {

    /**
     * Null if the payload has no replyinfo.
     */
    private AnswerDetailBean replyinfo;
    /**
     * One element per comment thread, kept in the order received. It is null, not empty, when the
     * payload omits it.
     */
    private List<AnswerCommentBean> datalist;

    public AnswerDetailBean getReplyinfo() {
        return replyinfo;
    }

    public void setReplyinfo(AnswerDetailBean replyinfo) {
        this.replyinfo = replyinfo;
    }

    public List<AnswerCommentBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<AnswerCommentBean> datalist) {
        this.datalist = datalist;
    }

    public static class AnswerDetailBean {

        private String F_Id;
        private String F_AId;
        private String title;
        private String content;
        private String userid;
        private String nickname;
        private String headpic;
        /**
         * followcount and replycount are the counts for the question shown along with the answer,
         * and are 0 when missing.
         */
        private int followcount;
        private int replycount;
        /**
         * publictime and F_CreatorTime are both kept as raw strings; nothing here parses or
         * compares them.
         */
        private String publictime;
        /**
         * prizesnum and commentsnum are this answer's counts and start at 0 when the payload
         * leaves them out.
         */
        private int prizesnum;
        private int commentsnum;
        /**
         * Unlike the moment bean's string ispraise, this is an int with no boolean helper, so
         * callers compare the number directly.
         */
        private int isprize;
        private String F_CreatorTime;
        private String name;
        /**
         * Topic id and topic name (name, one line up), both kept as strings.
         */
        private String topicid;

        public String getF_Id() {
            return F_Id;
        }

        public void setF_Id(String F_Id) {
            this.F_Id = F_Id;
        }

        public String getF_AId() {
            return F_AId;
        }

        public void setF_AId(String F_AId) {
            this.F_AId = F_AId;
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

        public String getPublictime() {
            return publictime;
        }

        public void setPublictime(String publictime) {
            this.publictime = publictime;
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

        public int getIsprize() {
            return isprize;
        }

        public void setIsprize(int isprize) {
            this.isprize = isprize;
        }

        public String getF_CreatorTime() {
            return F_CreatorTime;
        }

        public void setF_CreatorTime(String F_CreatorTime) {
            this.F_CreatorTime = F_CreatorTime;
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
    }

    /**
     * One comment thread: the top-level comment and the replies under it.
     */
    public static class AnswerCommentBean {

        /**
         * Null if the thread has no main entry; readers need to check before using its fields.
         */
        private MainBean main;
        /**
         * The replies to main, in the order received. Null when omitted, which differs from an
         * empty list.
         */
        private List<ReplyBean> list;

        public MainBean getMain() {
            return main;
        }

        public void setMain(MainBean main) {
            this.main = main;
        }

        public List<ReplyBean> getList() {
            return list;
        }

        public void setList(List<ReplyBean> list) {
            this.list = list;
        }

        /**
         * A top-level comment: its id, its author's id, nickname and head image, its text, and its
         * date.
         */
        public static class MainBean {

            private String F_Id;
            private String userid;
            private String nickname;
            private String headpic;
            private String content;
            /**
             * Kept as the raw date string; any formatting happens where it is displayed.
             */
            private String commentdate;

            public String getF_Id() {
                return F_Id;
            }

            public void setF_Id(String F_Id) {
                this.F_Id = F_Id;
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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCommentdate() {
                return commentdate;
            }

            public void setCommentdate(String commentdate) {
                this.commentdate = commentdate;
            }
        }

        /** A reply to a comment: the same fields as a moment comment's reply. */
        public static class ReplyBean extends MomentCommentListBean.MomentCommentBean.ReplyBean {
        }
    }
}
