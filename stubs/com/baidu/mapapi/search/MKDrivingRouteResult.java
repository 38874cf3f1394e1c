// Replacement for Baidu's search service, whose server is not here: a driving route of one plan,
// straight from the start node to the end node.
package com.baidu.mapapi.search;

public class MKDrivingRouteResult {
    private final MKPlanNode start;
    private final MKRoutePlan plan;

    public MKDrivingRouteResult(MKPlanNode start, MKPlanNode end) {
        this.start = start;
        plan = new MKRoutePlan(new MKRoute(start.pt, end.pt));
    }

    public MKPlanNode getStart() {
        return start;
    }

    public MKRoutePlan getPlan(int index) {
        return plan;
    }
}
