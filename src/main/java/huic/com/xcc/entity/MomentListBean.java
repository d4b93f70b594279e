/*
 * Wraps the moment list plus a nullable Long id, and nests MomentBean for one post and PicBean for
 * one of its images. MomentBean implements IStatusBean, so a shared status manager can look posts
 * up through getStatusKey(). The like and follow flags are stored as strings and exposed twice:
 * raw through getIspraise/getIsfollow, and as booleans through the isPraise/isFollw pairs, whose
 * setters only ever write "1" or "0".
 */
package huic.com.xcc.entity;

import com.google.gson.annotations.SerializedName;
import com.oademo.huic.status_manager.interfaces.IStatusBean;

import java.util.List;

/**
 * 家长圈动态列表 (also the 热点 list of the home page). Also the cached first page of
 * MomentListBeanDao.
 */
public class MomentListBean {

    /**
     * Boxed Long, so it stays null unless the two-argument constructor or setId supplies it.
     */
    private Long id;
    /**
     * Gson reads this field from the key "datalist" or from "momentBeanList", but writes it back
     * under "datalist"; if one object holds both keys, the value read last wins.
     */
    @SerializedName(value = "datalist", alternate = {"momentBeanList"})
    private List<MomentBean> datalist;

    /**
     * Sets both fields as given; the list is stored by reference, not copied.
     */
    public MomentListBean(Long id, List<MomentBean> datalist) {
        this.id = id;
        this.datalist = datalist;
    }

    /**
     * Leaves id and datalist null.
     */
    public MomentListBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<MomentBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<MomentBean> datalist) {
        this.datalist = datalist;
    }

    /**
     * Alias of getDatalist that returns the same list object; there is no matching setter, so
     * writes go through setDatalist.
     */
    public List<MomentBean> getMomentBeanList() {
        return datalist;
    }

    /**
     * 一条动态。ispraise and isfollow are "1" when the user liked the moment or follows its author;
     * isPraise() and isFollw() read and write the same two fields.
     */
    public static class MomentBean implements IStatusBean {

        private String F_id;
        private String F_CreatorUserId;
        private String typecode;
        private String contenttype;
        private String title;
        private String content;
        private String source;
        private String coverpic;
        private List<PicBean> pic;
        private String nickname;
        private String headpic;
        private String mobile;
        private String publishdate;
        private String address;
        private String periodcode;
        /**
         * praise, comment and share are counters; setPraise changes this count while setIsPraise
         * changes only the ispraise flag, so toggling a like leaves the count as it was unless the
         * caller updates both.
         */
        private int praise;
        private int comment;
        private int share;
        /**
         * Raw flag string; anything other than exactly "1", including null, "0" or "true", makes
         * isPraise() return false.
         */
        private String ispraise;
        /**
         * Follows the same rule as ispraise: isFollw() is true only for exactly "1".
         */
        private String isfollow;
        private int topic;
        private int authentication;
        /**
         * Reuses the rank type nested in DynamicListBean.BaseinfoBean, so changes to that class
         * change what this list holds.
         */
        private List<DynamicListBean.BaseinfoBean.RankBean> Rank;

        public String getF_id() {
            return F_id;
        }

        public void setF_id(String F_id) {
            this.F_id = F_id;
        }

        public String getF_CreatorUserId() {
            return F_CreatorUserId;
        }

        public void setF_CreatorUserId(String F_CreatorUserId) {
            this.F_CreatorUserId = F_CreatorUserId;
        }

        /** Follow states posted through RecyclerViewStatusManager are keyed by the author. */
        @Override
        public String getStatusKey() {
            // Every post by the same author therefore shares one key, and a post with a null
            // creator id yields a null key.
            return F_CreatorUserId;
        }

        public String getTypecode() {
            return typecode;
        }

        public void setTypecode(String typecode) {
            this.typecode = typecode;
        }

        public String getContenttype() {
            return contenttype;
        }

        public void setContenttype(String contenttype) {
            this.contenttype = contenttype;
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

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getCoverpic() {
            return coverpic;
        }

        public void setCoverpic(String coverpic) {
            this.coverpic = coverpic;
        }

        public List<PicBean> getPic() {
            return pic;
        }

        public void setPic(List<PicBean> pic) {
            this.pic = pic;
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

        public String getPublishdate() {
            return publishdate;
        }

        public void setPublishdate(String publishdate) {
            this.publishdate = publishdate;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPeriodcode() {
            return periodcode;
        }

        public void setPeriodcode(String periodcode) {
            this.periodcode = periodcode;
        }

        public int getPraise() {
            return praise;
        }

        public void setPraise(int praise) {
            this.praise = praise;
        }

        public int getComment() {
            return comment;
        }

        public void setComment(int comment) {
            this.comment = comment;
        }

        public int getShare() {
            return share;
        }

        public void setShare(int share) {
            this.share = share;
        }

        public String getIspraise() {
            return ispraise;
        }

        public void setIspraise(String ispraise) {
            this.ispraise = ispraise;
        }

        public String getIsfollow() {
            return isfollow;
        }

        public void setIsfollow(String isfollow) {
            this.isfollow = isfollow;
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

        public List<DynamicListBean.BaseinfoBean.RankBean> getRank() {
            return Rank;
        }

        public void setRank(List<DynamicListBean.BaseinfoBean.RankBean> Rank) {
            this.Rank = Rank;
        }

        /**
         * Equality is tested on the constant side, so a null ispraise gives false rather than
         * throwing.
         */
        public boolean isPraise() {
            return "1".equals(ispraise);
        }

        /**
         * Round trip: setIsPraise(true) then isPraise() gives true; any earlier value, null
         * included, is replaced by "1" or "0".
         */
        public void setIsPraise(boolean praise) {
            this.ispraise = praise ? "1" : "0";
        }

        public boolean isFollw() {
            return "1".equals(isfollow);
        }

        /**
         * Same mapping for isfollow: setIsFollw(false) stores "0", and isFollw() then returns
         * false.
         */
        public void setIsFollw(boolean follow) {
            this.isfollow = follow ? "1" : "0";
        }

        /**
         * One image of a post, holding only its file name; turning it into a full address is left
         * to the caller.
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
}
