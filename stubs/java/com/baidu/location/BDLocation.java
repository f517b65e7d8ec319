// Stand-in for the Baidu location SDK (com.baidu.location): one location fix (coordinates as Android reports them) with its city and province.
package com.baidu.location;

public class BDLocation {
    double mLatitude;
    double mLongitude;
    String mCity;
    String mProvince;

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public String getCity() {
        return mCity;
    }

    public String getProvince() {
        return mProvince;
    }
}
