// Stand-in for Baidu's map SDK, a renderer that is not rebuilt here: the fix a location layer shows.
package com.baidu.mapapi.map;

public class LocationData {
    public double latitude;
    public double longitude;
    public float accuracy;
    public float direction;
}
