// Stand-in for the map controller of Baidu's map SDK, part of a renderer that is not rebuilt here:
// it keeps the map's centre and zoom level.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
    GeoPoint center;
    int zoom = 12;

    public void enableClick(boolean on) {
    }

    public int setZoom(int level) {
        zoom = level;
        return zoom;
    }

    public void animateTo(GeoPoint point) {
        center = point;
    }

    /** Takes the deepest level from 3 to 19 at which the span still fits; each level halves it. */
    public void zoomToSpan(int latSpanE6, int lonSpanE6) {
        int span = Math.max(1, Math.max(latSpanE6, lonSpanE6));
        zoom = Math.max(3, Math.min(19, (int) Math.floor(Math.log(360e6 / span) / Math.log(2))));
    }
}
