// Stand-in for Baidu's location SDK, a device that is not here: one fix in degrees.
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String addrStr;

    public BDLocation(double latitude, double longitude, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.addrStr = addrStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Always 0 in this stub, unlike Baidu's, which gives the fix's accuracy radius in metres.
     */
    public float getRadius() {
        return 0;
    }

    public float getDerect() {
        return 0;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
