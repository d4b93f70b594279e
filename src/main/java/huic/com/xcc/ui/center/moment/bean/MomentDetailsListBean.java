/*
 * Models one moment's detail. baseinfo holds the post, its author and its counts, and pic lists
 * the attached image file names. The liked state is stored as the string ispraise: isPraise and
 * setIsPraise convert it to and from a boolean, and getIspraise and setIspraise keep the raw text.
 */
package huic.com.xcc.ui.center.moment.bean;

import java.util.List;

/**
 * 家长圈详情
 */
public class MomentDetailsListBean {

    /**
     * Null if the payload has no baseinfo; every getter on it then needs a check first.
     */
    private MomentDetailsBaseBean baseinfo;
    /**
     * Null when absent, which is different from an empty list when the post has no pictures.
     */
    private List<PicBean> pic;

    public MomentDetailsBaseBean getBaseinfo() {
        return baseinfo;
    }

    public void setBaseinfo(MomentDetailsBaseBean baseinfo) {
        this.baseinfo = baseinfo;
    }

    public List<PicBean> getPic() {
        return pic;
    }

    public void setPic(List<PicBean> pic) {
        this.pic = pic;
    }

    public static class MomentDetailsBaseBean {

        private String F_Id;
        private String nickname;
        private String headpic;
        private String mobile;
        private String F_CreatorUserId;
        private String publishdate;
        private String content;
        private String address;
        /**
         * Only the exact value "1" counts as liked; "0", null or any other text read as not liked.
         */
        private String ispraise;
        /**
         * praise, share and comment are counts that start at 0 when the payload leaves them out.
         */
        private int praise;
        private int share;
        private int comment;
        /**
         * This field's getter is isFollw and its setter is setIsFollw, both following the field
         * name as it is spelled.
         */
        private boolean isFollw;
        private int topic;
        private int authentication;

        /**
         * ispraise 为 "1" 表示已点赞
         */
        public boolean isPraise() {
            // Calling equals on the constant makes a null ispraise return false instead of
            // throwing. For example, "1" gives true, while null or "true" give false.
            return "1".equals(ispraise);
        }

        public void setIsPraise(boolean praise) {
            // true is stored as "1" and false as "0", so isPraise gives back exactly the value
            // set. The praise count is not changed here and must be updated separately.
            this.ispraise = praise ? "1" : "0";
        }

        public String getF_Id() {
            return F_Id;
        }

        public void setF_Id(String F_Id) {
            this.F_Id = F_Id;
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

        public String getF_CreatorUserId() {
            return F_CreatorUserId;
        }

        public void setF_CreatorUserId(String F_CreatorUserId) {
            this.F_CreatorUserId = F_CreatorUserId;
        }

        public String getPublishdate() {
            return publishdate;
        }

        public void setPublishdate(String publishdate) {
            this.publishdate = publishdate;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Returns the raw string, which may be null or something other than "0" or "1"; isPraise
         * reduces it to a boolean.
         */
        public String getIspraise() {
            return ispraise;
        }

        /**
         * Writes the same field as setIsPraise, but with any string, so a value such as "yes"
         * later reads as not liked.
         */
        public void setIspraise(String ispraise) {
            this.ispraise = ispraise;
        }

        public int getPraise() {
            return praise;
        }

        public void setPraise(int praise) {
            this.praise = praise;
        }

        public int getShare() {
            return share;
        }

        public void setShare(int share) {
            this.share = share;
        }

        public int getComment() {
            return comment;
        }

        public void setComment(int comment) {
            this.comment = comment;
        }

        public boolean isFollw() {
            return isFollw;
        }

        public void setIsFollw(boolean isFollw) {
            this.isFollw = isFollw;
        }

        public int getTopic() {
            return topic;
        }

        public void setTopic(int topic) {
            this.topic = topic;
        }

        public int getAuthentication() {
            return authentication;
        }

        public void setAuthentication(int authentication) {
            this.authentication = authentication;
        }
    }

    /**
     * Holds a single filename per picture; building the address to load it from is left to the
     * caller.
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
