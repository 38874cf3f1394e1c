package com.evrerix.evrerix;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.evrerix.evrerix.Interface.Http;
import com.evrerix.evrerix.Interface.ParkingData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public class Application extends android.app.Application {
    /** The parking server's lot list; the stand-in in stubs/ serves it on this machine. */
    public static final String PARKING_URL = "http://localhost:8765/parking.json";

    private static Application instance;
    private BMapManager mapManager;
    private HashMap<String, ParkingData> parkingList;

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mapManager = new BMapManager(this);
        loadParkingList();
    }

    public BMapManager getMapManager() {
        return mapManager;
    }

    /** The lots keyed by id; null until the first load from the parking server is done. */
    public HashMap<String, ParkingData> getParkingList() {
        return parkingList;
    }

    /**
     * Loads the lots from the parking server off the main thread; back on it, keeps them (a failed
     * load keeps the old list) and tells AroundActivity whether the load worked.
     */
    public void loadParkingList() {
        // Posting through a main-looper Handler keeps every write to parkingList, and every call
        // into AroundActivity, on the main thread. Only the fetch and the parse run on the worker.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // parse gives null both when nothing came back and when the JSON is bad. A null here
            // is the only failure signal.
            final HashMap<String, ParkingData> list = parse(Http.HttpGet(PARKING_URL));
            handler.post(() -> {
                if (list != null) {
                    parkingList = list;
                }
                // The load starts in Application.onCreate, possibly before tab 0 exists.
                // AroundActivity.onCreate then draws whatever list is loaded by that time.
                if (AroundActivity.getInstance() != null) {
                    AroundActivity.getInstance().onParkingLoaded(list != null);
                }
            });
        }).start();
    }

    /**
     * Any lot with a missing or mistyped field discards the whole list (null). A repeated id keeps
     * the later lot.
     */
    private static HashMap<String, ParkingData> parse(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONArray lots = new JSONObject(json).getJSONArray("lots");
            HashMap<String, ParkingData> list = new HashMap<String, ParkingData>();
            for (int i = 0; i < lots.length(); i++) {
                JSONObject lot = lots.getJSONObject(i);
                ParkingData parking = new ParkingData();
                parking.id = lot.getString("id");
                parking.name = lot.getString("name");
                parking.address = lot.getString("address");
                parking.mainRoad = lot.getString("mainRoad");
                parking.nearSide = lot.getString("nearSide");
                parking.farSide = lot.getString("farSide");
                parking.status = lot.getInt("status");
                parking.feeType = lot.getString("feeType");
                parking.feeText = lot.getString("feeText");
                // lat and lng arrive as integer microdegrees, for example 39915200 for 39.9152°,
                // which is the unit GeoPoint takes.
                parking.location = new GeoPoint(lot.getInt("lat"), lot.getInt("lng"));
                list.put(parking.id, parking);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
