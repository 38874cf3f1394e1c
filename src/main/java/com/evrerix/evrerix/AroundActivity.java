/*
 * Draws the lots held by Application as markers on a Baidu map, one ItemizedOverlay per status
 * plus overlay 0 for searched places, and shows a pop box for the tapped marker. Application calls
 * onParkingLoaded on the main thread after each load, and that redraws through showParking.
 * onCreate also calls showParking, because a load can finish before this activity exists. Location
 * fixes arrive in onReceiveLocation, which keeps userLocation for Recommend. showPopBox and
 * showPoi are public and reached through the static instance.
 */
package com.evrerix.evrerix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.evrerix.evrerix.Interface.ParkingData;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Tab 0: the lots on the map, one marker icon per state, and the pop box of a tapped lot; refresh,
 * locate and recommend.
 */
public class AroundActivity extends Activity implements View.OnClickListener, BDLocationListener {
    /** The marker of each status; status 0 is a searched place. */
    private static final int[] MARKERS = {android.R.drawable.ic_menu_myplaces,
            R.drawable.ico_status1, R.drawable.ico_status2, R.drawable.ico_status3};

    /**
     * Set in onCreate and never cleared. Application checks it for null, so a load that ends
     * before this tab is created only updates the list.
     */
    private static AroundActivity instance;

    private MapView mapView;
    private PopBoxView popBox;
    private LocationClient locationClient;
    private GeoPoint userLocation;
    /**
     * Indexed by status: overlays[s] draws with MARKERS[s], so a lot's status must lie within 0 to
     * 3.
     */
    private final ParkingOverlay[] overlays = new ParkingOverlay[MARKERS.length];

    public static AroundActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_around);

        mapView = (MapView) findViewById(R.id.mapView);
        for (int status = 0; status < overlays.length; status++) {
            overlays[status] = new ParkingOverlay(getResources().getDrawable(MARKERS[status]), mapView);
            mapView.getOverlays().add(overlays[status]);
        }

        // The pop box is a child of the map and stays hidden until showPopBox pins it to a point
        // with MapView.LayoutParams.
        popBox = new PopBoxView(this);
        popBox.setOnClickListener(this);
        popBox.setVisibility(View.GONE);
        mapView.addView(popBox);

        findViewById(R.id.butRefresh).setOnClickListener(this);
        findViewById(R.id.butLocation).setOnClickListener(this);
        findViewById(R.id.butRecommend).setOnClickListener(this);

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(0);
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(this);
        locationClient.setLocOption(option);
        // start() asks for a fix that arrives later through onReceiveLocation, so userLocation is
        // null until then.
        locationClient.start();

        // Draws whatever list is already loaded. If none is loaded yet, onParkingLoaded draws it
        // when the load ends.
        showParking();
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Read before the switch for the two pop-box cases. Those clicks only come after
        // showPopBox has set a lot, since the pop box starts hidden.
        ParkingData parking = popBox.getParkingData();
        switch (view.getId()) {
            case R.id.butRefresh:
                // Only starts the load. The markers change when Application reports back through
                // onParkingLoaded, and a failed load keeps the old markers and shows a toast.
                Application.getInstance().loadParkingList();
                break;
            case R.id.butLocation:
                locationClient.requestLocation();
                break;
            case R.id.butRecommend:
                // No fix has been received yet. Recommend needs a position, so it shows the
                // failure toast instead.
                if (userLocation == null) {
                    Toast.makeText(this, "定位失败", Toast.LENGTH_SHORT).show();
                    break;
                }
                intent = new Intent(this, RecommendActivity.class);
                // Sent as integer microdegrees, e.g. 39914000 for latitude 39.914.
                intent.putExtra("lat", userLocation.getLatitudeE6());
                intent.putExtra("lng", userLocation.getLongitudeE6());
                startActivity(intent);
                break;
            case R.id.butNavigation:
                intent = new Intent(this, NavigationActivity.class);
                intent.putExtra("name", parking.name);
                intent.putExtra("lat", parking.location.getLatitudeE6());
                intent.putExtra("lng", parking.location.getLongitudeE6());
                startActivity(intent);
                break;
            case R.id.txtName:
                intent = new Intent(this, DetailActivity.class);
                intent.putExtra("id", parking.id);
                startActivity(intent);
                break;
        }
    }

    public void onReceiveLocation(BDLocation location) {
        if (location == null) {
            Toast.makeText(this, "定位失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Converts degrees to the microdegree integers GeoPoint takes, truncating: 39.914 becomes
        // 39914000 and 116.41 becomes 116410000. A null fix returns above and leaves any earlier
        // userLocation in place.
        userLocation = new GeoPoint(
                (int) (location.getLatitude() * 1000000), (int) (location.getLongitude() * 1000000));
        mapView.getController().animateTo(userLocation);
    }

    public void onReceivePoi(BDLocation poiLocation) {
    }

    /** Called by Application when a load from the parking server ends. */
    public void onParkingLoaded(boolean loaded) {
        if (loaded) {
            showParking();
        } else {
            Toast.makeText(this, "获取停车场失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void showParking() {
        HashMap<String, ParkingData> parkingList = Application.getInstance().getParkingList();
        if (parkingList == null) {
            return;
        }
        // Overlay 0 holds searched places and is left as it is. Only the lot overlays are emptied
        // first, so lots gone from the new list lose their markers.
        for (int status = 1; status < overlays.length; status++) {
            overlays[status].clear();
        }
        for (ParkingData parking : parkingList.values()) {
            // Each lot goes to the overlay of its status, e.g. a status-2 lot is drawn with
            // ico_status2.
            overlays[parking.status].add(parking);
        }
        mapView.refresh();
    }

    /** Centres the map on the lot and shows its pop box there. */
    public void showPopBox(ParkingData data) {
        popBox.setParkingData(data);
        // BOTTOM_CENTER anchors the box's bottom centre on the lot's point, so the box sits above
        // the marker.
        popBox.setLayoutParams(new MapView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, data.location, MapView.LayoutParams.BOTTOM_CENTER));
        popBox.setVisibility(View.VISIBLE);
        mapView.getController().animateTo(data.location);
    }

    /** Shows the searched places on the map, centred on the one at position. */
    public void showPoi(ArrayList<MKPoiInfo> list, int position) {
        // Replaces the previous search's places. Each entry is built as a ParkingData with status
        // 0 and no id.
        overlays[0].clear();
        for (MKPoiInfo info : list) {
            ParkingData place = new ParkingData();
            place.name = info.name;
            place.address = info.address;
            place.location = info.pt;
            place.status = 0;
            overlays[0].add(place);
        }
        mapView.refresh();
        // position must index list; the map centres on that entry's point.
        mapView.getController().animateTo(list.get(position).pt);
    }

    /** The markers of one status; a tap shows that lot's pop box. */
    private class ParkingOverlay extends ItemizedOverlay<OverlayItem> {
        /**
         * Parallel to the overlay's items. add and clear change both together, so the index onTap
         * receives picks the matching lot.
         */
        private final ArrayList<ParkingData> lots = new ArrayList<ParkingData>();

        ParkingOverlay(Drawable marker, MapView mapView) {
            super(marker, mapView);
        }

        void add(ParkingData parking) {
            lots.add(parking);
            addItem(new OverlayItem(parking.location, parking.name, parking.address));
        }

        void clear() {
            lots.clear();
            removeAll();
        }

        @Override
        protected boolean onTap(int index) {
            // ParkingOverlay is an inner class, so this calls the activity's showPopBox. Returning
            // true marks the tap handled.
            showPopBox(lots.get(index));
            return true;
        }
    }
}
