// Stand-in for Baidu's map SDK, a renderer that is not rebuilt here: the layer of a route, which
// reports the span of its end points for zoomToSpan.
package com.baidu.mapapi.map;

import android.app.Activity;

import com.baidu.mapapi.search.MKRoute;

public class RouteOverlay extends Overlay {
    private MKRoute route;

    public RouteOverlay(Activity activity, MapView mapView) {
    }

    public void setData(MKRoute route) {
        this.route = route;
    }

    public int getLatSpanE6() {
        return Math.abs(route.getEnd().getLatitudeE6() - route.getStart().getLatitudeE6());
    }

    public int getLonSpanE6() {
        return Math.abs(route.getEnd().getLongitudeE6() - route.getStart().getLongitudeE6());
    }
}
