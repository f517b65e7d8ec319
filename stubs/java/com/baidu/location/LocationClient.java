// Stand-in for the Baidu location SDK (com.baidu.location): takes Android's last known location (GPS, then network),
// looks up city/province with android.location.Geocoder when asked, and reports it to the listeners on the main thread.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private Context mContext;
    private List<BDLocationListener> mListeners = new ArrayList<BDLocationListener>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    public LocationClient(Context context) {
        mContext = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public void stop() {
        mStarted = false;
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void start() {
        mStarted = true;
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        try {
            fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (fix == null) {
                fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            fix = null;
        }
        // When there is no fix, the listeners get null; the Baidu SDK instead delivers a
        // BDLocation whose location type holds an error code.
        BDLocation location = null;
        if (fix != null) {
            location = new BDLocation();
            // Latitude and longitude are copied exactly as Android reports them, and the
            // coordinate type in the options is never applied, whereas the Baidu SDK converts
            // fixes to the requested type.
            location.mLatitude = fix.getLatitude();
            location.mLongitude = fix.getLongitude();
            if (mOption.mIsNeedAddress) {
                try {
                    // The Geocoder lookup runs synchronously on the thread that called start(),
                    // unlike the Baidu SDK, which locates in its own service.
                    List<Address> addresses = new Geocoder(mContext).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        location.mCity = addresses.get(0).getLocality();
                        location.mProvince = addresses.get(0).getAdminArea();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        final BDLocation result = location;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!mStarted) {
                    return; // stopped before the fix was reported
                }
                for (BDLocationListener listener : mListeners) {
                    listener.onReceiveLocation(result);
                }
            }
        });
    }
}
