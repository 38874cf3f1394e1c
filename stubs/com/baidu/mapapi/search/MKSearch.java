// Replacement for Baidu's search service, whose server is not here: the place search matches the
// keyword against the names and addresses of the places in stubs/places.tsv, and the driving search
// builds its route from the two nodes. Results come later on the main thread; none is an error.
package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class MKSearch {
    private static final int ERROR_NOT_FOUND = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MKSearchListener listener;

    public boolean init(BMapManager manager, MKSearchListener listener) {
        this.listener = listener;
        return true;
    }

    public int setDrivingPolicy(int policy) {
        return 0;
    }

    /** Any city: the data file holds one. */
    public int poiSearchInCity(String city, String key) {
        final ArrayList<MKPoiInfo> found = new ArrayList<MKPoiInfo>();
        for (MKPoiInfo place : readPlaces()) {
            if (place.name.contains(key) || place.address.contains(key)) {
                found.add(place);
            }
        }
        handler.post(() -> listener.onGetPoiResult(found.isEmpty() ? null : new MKPoiResult(found),
                0, found.isEmpty() ? ERROR_NOT_FOUND : 0));
        return 0;
    }

    /**
     * Both cities are ignored, and a node given only by name gives no route in this stub, unlike
     * Baidu's search, which looks names up in the city.
     */
    public int drivingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
        final MKDrivingRouteResult result =
                start == null || end == null || start.pt == null || end.pt == null
                        ? null : new MKDrivingRouteResult(start, end);
        handler.post(() -> listener.onGetDrivingRouteResult(result, result == null ? ERROR_NOT_FOUND : 0));
        return 0;
    }

    /** Lines of name, address, latitude and longitude in microdegrees, tab-separated; # comments. */
    private static ArrayList<MKPoiInfo> readPlaces() {
        ArrayList<MKPoiInfo> places = new ArrayList<MKPoiInfo>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                MKSearch.class.getResourceAsStream("/places.tsv"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] fields = line.split("\t", -1);
                if (line.startsWith("#") || fields.length < 4) {
                    continue;
                }
                MKPoiInfo place = new MKPoiInfo();
                place.name = fields[0];
                place.address = fields[1];
                if (!fields[2].isEmpty()) {
                    place.pt = new GeoPoint(Integer.parseInt(fields[2]), Integer.parseInt(fields[3]));
                }
                places.add(place);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return places;
    }
}
