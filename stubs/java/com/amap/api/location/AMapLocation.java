package com.amap.api.location;

/**
 * Stand-in for the location SDK's fix: an error code (0 for success) with its text, and the
 * address's city and district.
 */
public class AMapLocation {

    private final int errorCode;
    private final String errorInfo;
    private final String city;
    private final String district;

    public AMapLocation(int errorCode, String errorInfo, String city, String district) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.city = city;
        this.district = district;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
