// Stand-in for Baidu's map SDK, a renderer that is not rebuilt here: the layer of the device's fix,
// which draws nothing.
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay {
    public MyLocationOverlay(MapView mapView) {
    }

    public boolean enableCompass() {
        return true;
    }

    public void setData(LocationData data) {
    }
}
