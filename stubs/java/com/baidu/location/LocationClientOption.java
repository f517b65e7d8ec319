// Stand-in for the Baidu location SDK (com.baidu.location): location request options; only the address flag changes what LocationClient does.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    LocationMode mLocationMode = LocationMode.Hight_Accuracy;
    String mCoorType;
    boolean mIsNeedAddress;
    boolean mNeedDeviceDirect;

    public void setLocationMode(LocationMode mode) {
        mLocationMode = mode;
    }

    public void setCoorType(String coorType) {
        mCoorType = coorType;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        mIsNeedAddress = isNeedAddress;
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
        mNeedDeviceDirect = needDeviceDirect;
    }
}
