// Stand-in for the Baidu location SDK (com.baidu.location): receives a fix, or null when there is none.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
