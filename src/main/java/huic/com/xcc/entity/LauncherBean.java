package huic.com.xcc.entity;

/**
 * 启动页：picname is the picture shown while the app starts.
 */
public class LauncherBean {

    private String picname;

    public String getPicname() {
        return picname;
    }

    public void setPicname(String picname) {
        this.picname = picname;
    }
}
