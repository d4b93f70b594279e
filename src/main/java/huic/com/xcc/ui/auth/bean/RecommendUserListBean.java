/*
 * Holds the users suggested for following during registration. Each entry carries an id, a
 * nickname, a head image and a mobile number, and adds a public isChecked flag with no accessor,
 * which is read and written directly.
 */
package huic.com.xcc.ui.auth.bean;

import java.util.List;

/**
 * 注册时推荐关注的用户
 */
public class RecommendUserListBean {

    /**
     * Stays null until setDatalist or a deserializer assigns it, so iterating it before then
     * throws a NullPointerException.
     */
    private List<RecommendUserBean> datalist;

    public List<RecommendUserBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<RecommendUserBean> datalist) {
        this.datalist = datalist;
    }

    public static class RecommendUserBean {

        private String F_Id;
        private String nickname;
        private String headpic;
        private String mobile;
        /**
         * A public field with no getter or setter, so it starts as false and is changed by direct
         * assignment; the other fields go through accessors.
         */
        public boolean isChecked;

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
    }
}
