/*
 * Search result row for a post, holding its author, title, time, place, a topic number and a list
 * of image rows that each carry a url. It has only plain getters and setters.
 */
package huic.com.xcc.ui.search.bean;

import java.util.List;

/**
 * 搜索结果：家长圈
 */
public class SearchMomentBean {

    private String id;
    private String userid;
    private String title;
    private String nickname;
    private String headpic;
    /**
     * The time is kept as the received string, unparsed.
     */
    private String addtime;
    private String address;
    /**
     * topic is an int and reads 0 when never set.
     */
    private int topic;
    /**
     * Null until setImglist is called, and returned without copying. A post with no images may
     * therefore come as either null or empty, depending on what was set.
     */
    private List<ImglistBean> imglist;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getTopic() {
        return topic;
    }

    public void setTopic(int topic) {
        this.topic = topic;
    }

    public List<ImglistBean> getImglist() {
        return imglist;
    }

    public void setImglist(List<ImglistBean> imglist) {
        this.imglist = imglist;
    }

    /**
     * One image entry; url stays null until set.
     */
    public static class ImglistBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
