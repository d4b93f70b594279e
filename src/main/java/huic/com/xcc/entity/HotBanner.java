package huic.com.xcc.entity;

/**
 * 首页轮播。typecode, when set, is the native route a tap opens; otherwise url opens in the web page.
 */
public class HotBanner {

    private String picname;
    private String des;
    private String url;
    private String typecode;

    public String getPicname() {
        return picname;
    }

    public void setPicname(String picname) {
        this.picname = picname;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTypecode() {
        return typecode;
    }

    public void setTypecode(String typecode) {
        this.typecode = typecode;
    }
}
