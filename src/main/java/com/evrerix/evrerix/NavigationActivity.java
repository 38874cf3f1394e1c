/*
 * Shows a map, takes one position fix, and then plans and draws a driving route from there to a
 * parking lot whose name and microdegree coordinates arrive as Intent extras. onCreate builds the
 * map, a my-location overlay, a location client and a route search, and keeps them all in fields.
 * The location callback recentres the map and starts the driving search, and the search callback
 * replaces the map's overlays with the route. The isActive flag is set in onCreate and onResume
 * and cleared in onPause and onDestroy, so both callbacks do nothing while the screen is not in
 * the foreground.
 */
package com.evrerix.evrerix;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class NavigationActivity extends Activity implements BDLocationListener, MKSearchListener {
    private boolean isActive;
    private MapView mapView;
    private LocationClient locationClient;
    private MyLocationOverlay locationOverlay;
    private MKSearch search;

    private String parkingName;
    /**
     * Target coordinates in microdegrees (degrees × 1,000,000), because they go straight into the
     * GeoPoint constructor; for example, 39.915° arrives as 39915000.
     */
    private int parkingLat, parkingLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isActive = true;

        setTitle("停车场导航");

        // 创建地图控件
        mapView = new MapView(this);
        mapView.setBuiltInZoomControls(true);
        mapView.setDoubleClickZooming(true);
        mapView.getController().enableClick(true);
        mapView.getController().setZoom(12);
        setContentView(mapView);

        // 添加定位图层
        locationOverlay = new MyLocationOverlay(mapView);
        locationOverlay.enableCompass();
        mapView.getOverlays().add(locationOverlay);

        //采集设置
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");// 设置经纬度格式
        option.setScanSpan(0);// 0表示一次性定位，扫描周期
        //启动百度采集
        locationClient = new LocationClient(getApplicationContext());
        // The listener and options are set before start(), so the client runs with this
        // configuration and reports its fix to onReceiveLocation.
        locationClient.registerLocationListener(this);
        locationClient.setLocOption(option);
        locationClient.start();

        // 创建搜索并初始化
        search = new MKSearch();
        // The search reports back through the MKSearchListener methods below, and only
        // onGetDrivingRouteResult acts on a result.
        search.init(Application.getInstance().getMapManager(), this);

        // 获取目标停车场的名称和坐标
        Bundle bundle = getIntent().getExtras();
        parkingName = bundle.getString("name");
        parkingLat = bundle.getInt("lat");
        parkingLng = bundle.getInt("lng");
    }

    @Override
    protected void onDestroy() {
        // Cleared first, so a callback that arrives during teardown returns early instead of
        // touching the destroyed map.
        isActive = false;
        mapView.destroy();
        locationClient.stop();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Cleared so that fixes or routes arriving while paused are dropped; the map view is
        // paused and resumed along with the activity.
        isActive = false;
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        isActive = true;
        mapView.onResume();
        super.onResume();
    }

    /**
     * Feeds the fix to the my-location overlay, centres the map on it and asks for a driving route
     * from it to the parking lot; the route is drawn later, in onGetDrivingRouteResult.
     */
    public void onReceiveLocation(BDLocation location) {
        if (!isActive) {
            return;
        }

        // With no fix there is nothing to centre on, so no route search is started.
        if (location == null) {
            // 无法定位
            Toast.makeText(this, "定位失败", Toast.LENGTH_SHORT).show();
            return;
        }

        // 设置坐标
        LocationData locData = new LocationData();
        locData.latitude = location.getLatitude();
        locData.longitude = location.getLongitude();
        locData.accuracy = location.getRadius();
        locData.direction = location.getDerect();
        locationOverlay.setData(locData);
        // 刷新Overlay
        mapView.refresh();

        // The fix is in degrees, while GeoPoint takes integer microdegrees: 39.915 × 1,000,000
        // gives 39915000, and the cast drops any fraction beyond six decimals.
        GeoPoint point = new GeoPoint(
                (int) (locData.latitude * 1000000), (int) (locData.longitude * 1000000));
        mapView.getController().animateTo(point);

        // 开始搜索路线
        MKPlanNode stNode = new MKPlanNode();
        // The start node carries the street address of the fix and its point, and the end node
        // carries the parking name and point from the Intent.
        stNode.name = location.getAddrStr();
        stNode.pt = point;
        MKPlanNode enNode = new MKPlanNode();
        enNode.name = parkingName;
        enNode.pt = new GeoPoint(parkingLat, parkingLng);
        search.setDrivingPolicy(0);
        search.drivingSearch(null, stNode, null, enNode);
    }

    @Override
    public void onGetDrivingRouteResult(MKDrivingRouteResult res, int err) {
        if (!isActive) {
            return;
        }

        if (err == 0 && res != null) {
            // 创建路线覆盖物并显示
            RouteOverlay routeOverlay = new RouteOverlay(this, mapView);
            routeOverlay.setData(res.getPlan(0).getRoute(0));
            // Clearing removes every overlay, including the my-location overlay, so afterwards
            // only the route is shown.
            mapView.getOverlays().clear();
            mapView.getOverlays().add(routeOverlay);
            mapView.refresh();

            // 使用zoomToSpan()缩放地图，使路线能完全显示在地图上
            mapView.getController().zoomToSpan(
                routeOverlay.getLatSpanE6(), routeOverlay.getLonSpanE6());
            // After zooming so that the route's latitude and longitude span fits, the map is
            // centred on the route's start point.
            mapView.getController().animateTo(res.getStart().pt);
        } else {
            Toast.makeText(this, "获取路线失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onReceivePoi(BDLocation poiLocation) {
    }

    @Override
    public void onGetAddrResult(MKAddrInfo res, int error) {
    }

    @Override
    public void onGetBusDetailResult(MKBusLineResult result, int iError) {
    }

    @Override
    public void onGetPoiDetailSearchResult(int type, int iError) {
    }

    @Override
    public void onGetPoiResult(MKPoiResult res, int type, int error) {
    }

    @Override
    public void onGetSuggestionResult(MKSuggestionResult res, int error) {
    }

    @Override
    public void onGetTransitRouteResult(MKTransitRouteResult res, int error) {
    }

    @Override
    public void onGetWalkingRouteResult(MKWalkingRouteResult res, int error) {
    }
}
