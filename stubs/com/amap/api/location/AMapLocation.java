/*
 * Stand-in for AMap's AMapLocation (AMap location SDK, replaced: no positioning device here): one
 * position fix as the AMapLocationClient stand-in reports it (error code 0 = success).
 */
package com.amap.api.location;

public class AMapLocation {
    public static final int LOCATION_TYPE_GPS = 1;

    private final double latitude;
    private final double longitude;
    private final String city;
    private final String adCode;
    private final String address;

    public AMapLocation(double latitude, double longitude, String city, String adCode, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.adCode = adCode;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }

    public int getErrorCode() {
        return 0;
    }

    public String getErrorInfo() {
        return "success";
    }

    public int getLocationType() {
        return LOCATION_TYPE_GPS;
    }
}
