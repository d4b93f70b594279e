/*
 * Share payload that implements Serializable, so it can be passed wherever Java serialization is
 * used. The three constructors each delegate to the next shorter one, so every path sets the first
 * five fields, while objectCode and typeCode are filled only by the longer forms or their setters.
 */
package huic.com.xcc.entity;

import java.io.Serializable;

/**
 * 分享内容
 */
public class ShareEntity implements Serializable {

    private String webUrl;
    private String imgUrl;
    private String title;
    private String content;
    private String id;
    private String objectCode;
    private String typeCode;

    /**
     * Sets the five core fields; objectCode and typeCode stay null on this path.
     */
    public ShareEntity(String webUrl, String imgUrl, String title, String content, String id) {
        this.webUrl = webUrl;
        this.imgUrl = imgUrl;
        this.title = title;
        this.content = content;
        this.id = id;
    }

    /**
     * Delegates to the five-argument form first, then adds objectCode; for example, new
     * ShareEntity(url, img, title, text, id, code) leaves typeCode null.
     */
    public ShareEntity(String webUrl, String imgUrl, String title, String content, String id, String objectCode) {
        this(webUrl, imgUrl, title, content, id);
        this.objectCode = objectCode;
    }

    /**
     * Chains through the six-argument form, so all seven fields are set, in the same order as the
     * parameters.
     */
    public ShareEntity(String webUrl, String imgUrl, String title, String content, String id, String objectCode, String typeCode) {
        this(webUrl, imgUrl, title, content, id, objectCode);
        this.typeCode = typeCode;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getObjectCode() {
        return objectCode;
    }

    public void setObjectCode(String objectCode) {
        this.objectCode = objectCode;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
}
