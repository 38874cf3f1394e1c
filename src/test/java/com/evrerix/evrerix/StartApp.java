package com.evrerix.evrerix;

import static org.robolectric.Shadows.shadowOf;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;

import org.junit.Test;

/**
 * The README's start command, not a test: starts the launcher as Android does, with a fix set on
 * the location stand-in, and prints what the first tab shows. Run: mvn -q test -Dtest=StartApp
 */
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        MainActivity main = startApp(FIX);
        MapView map = map();
        // Coordinates are printed in microdegrees, and the tab index counts from 0.
        System.out.printf("%s, tab %d of %d: %s, map centred on %d,%d (microdegrees), zoom %d%n",
                main.getTitle(), main.getTabHost().getCurrentTab(), main.getTabWidget().getTabCount(),
                main.getCurrentActivity().getClass().getSimpleName(), map.getMapCenter().getLatitudeE6(),
                map.getMapCenter().getLongitudeE6(), map.getZoomLevel());
        System.out.println("Markers (ico_status1 空, ico_status2 忙, ico_status3 满):");
        // Overlay 0 holds searched places and is empty at start, so only lots are printed.
        for (Object overlay : map.getOverlays()) {
            for (int n = 0; n < ((ItemizedOverlay<?>) overlay).size(); n++) {
                OverlayItem item = ((ItemizedOverlay<?>) overlay).getItem(n);
                // The marker's resource name comes from the resource id Robolectric recorded when
                // the drawable was created.
                System.out.printf("  %s  %s at %d,%d%n", main.getResources().getResourceEntryName(
                                shadowOf(item.getMarker()).getCreatedFromResId()), item.getTitle(),
                        item.getPoint().getLatitudeE6(), item.getPoint().getLongitudeE6());
            }
        }
    }
}
