/*
 * A plain name and mobile pair with getters and setters and no checks; both fields are null until
 * set.
 */
package huic.com.xcc.entity;

/**
 * 通讯录条目（ContactInfoReq.datalist）
 */
public class ContactInfo {

    private String name;
    private String mobile;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
