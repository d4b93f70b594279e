/*
 * Holds the logged-in user's profile as plain fields with a getter and setter each; no method
 * checks or derives anything, so whatever is set is returned as is. Unset strings and the rank
 * list stay null, and F_EnabledMark stays false, until a setter or a deserializer fills them.
 */
package huic.com.xcc.entity;

import java.util.List;

/**
 * 登录用户
 */
public class User {

    private String F_Id;
    private String F_CreatorUserId;
    private String mobile;
    private String nickname;
    private String headpic;
    private String promocode;
    private String promocodeby;
    private String usertypecode;
    private String usertypename;
    /**
     * A primitive boolean, so a missing value reads as false rather than null; its getter takes
     * the isX form used for boolean bean properties.
     */
    private boolean F_EnabledMark;
    private String uuid_wx;
    private String uuid_qq;
    private String uuid_xl;
    /**
     * Reuses the rank entry type nested in DynamicListBean, so a user's ranks and the ranks in
     * dynamic list entries share one shape.
     */
    private List<DynamicListBean.BaseinfoBean.RankBean> rank;

    public String getF_Id() {
        return F_Id;
    }

    public void setF_Id(String F_Id) {
        this.F_Id = F_Id;
    }

    public String getF_CreatorUserId() {
        return F_CreatorUserId;
    }

    public void setF_CreatorUserId(String F_CreatorUserId) {
        this.F_CreatorUserId = F_CreatorUserId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public String getPromocode() {
        return promocode;
    }

    public void setPromocode(String promocode) {
        this.promocode = promocode;
    }

    public String getPromocodeby() {
        return promocodeby;
    }

    public void setPromocodeby(String promocodeby) {
        this.promocodeby = promocodeby;
    }

    public String getUsertypecode() {
        return usertypecode;
    }

    public void setUsertypecode(String usertypecode) {
        this.usertypecode = usertypecode;
    }

    public String getUsertypename() {
        return usertypename;
    }

    public void setUsertypename(String usertypename) {
        this.usertypename = usertypename;
    }

    public boolean isF_EnabledMark() {
        return F_EnabledMark;
    }

    public void setF_EnabledMark(boolean F_EnabledMark) {
        this.F_EnabledMark = F_EnabledMark;
    }

    public String getUuid_wx() {
        return uuid_wx;
    }

    public void setUuid_wx(String uuid_wx) {
        this.uuid_wx = uuid_wx;
    }

    public String getUuid_qq() {
        return uuid_qq;
    }

    public void setUuid_qq(String uuid_qq) {
        this.uuid_qq = uuid_qq;
    }

    public String getUuid_xl() {
        return uuid_xl;
    }

    public void setUuid_xl(String uuid_xl) {
        this.uuid_xl = uuid_xl;
    }

    /**
     * Returns the stored list itself, so changes made through it change this user's ranks; null
     * when never set.
     */
    public List<DynamicListBean.BaseinfoBean.RankBean> getRank() {
        return rank;
    }

    public void setRank(List<DynamicListBean.BaseinfoBean.RankBean> rank) {
        this.rank = rank;
    }
}
