// Replacement for Baidu's search service, whose server is not here: a plan of one route.
package com.baidu.mapapi.search;

public class MKRoutePlan {
    private final MKRoute route;

    public MKRoutePlan(MKRoute route) {
        this.route = route;
    }

    public MKRoute getRoute(int index) {
        return route;
    }
}
