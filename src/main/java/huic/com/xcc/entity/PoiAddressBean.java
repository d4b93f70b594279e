/*
 * The constructor fills all seven string fields at once, and every field also has its own setter.
 * Coordinates are kept as strings like the address parts, so nothing is parsed or validated here.
 */
package huic.com.xcc.entity;

/**
 * 高德 POI 搜索结果，选中后经 EventBus 发给发布页
 */
public class PoiAddressBean {

    /**
     * String coordinate; parse it with Double.parseDouble before any map math, which throws on
     * null or non-numeric text.
     */
    private String longitude;
    private String latitude;
    private String text;
    private String detailAddress;
    private String province;
    private String city;
    private String district;

    /**
     * Longitude comes before latitude; both are String, so swapping the two arguments still
     * compiles and silently moves the point.
     */
    public PoiAddressBean(String lon, String lat, String text, String detailAddress, String province, String city, String district) {
        this.longitude = lon;
        this.latitude = lat;
        this.text = text;
        this.detailAddress = detailAddress;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
