/*
 * Drives RecommendActivity and NavigationActivity from intents carrying the lat and lng
 * microdegree extras. It checks the rows listed, the route drawn, and the toasts shown when there
 * is nothing to show.
 */
package com.evrerix.evrerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.RouteOverlay;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RecommendAndNavigationTest extends AppTest {
    @Test
    public void recommendListsTheLotsUnder250MetresNearestFirstOrSaysThereIsNone() throws Exception {
        startApp(FIX);
        AroundActivity.getInstance().findViewById(R.id.butRecommend).performClick();
        RecommendActivity recommend =
                Robolectric.buildActivity(RecommendActivity.class, nextStarted()).setup().get();

        ListAdapter rows = recommend.getListView().getAdapter();
        // Three rows, in order of their distance from FIX; lot 4 lies past the 250 m limit.
        assertEquals(3, rows.getCount());
        assertEquals("金鱼胡同停车场", rows.getItem(0));
        assertEquals("王府井停车场", rows.getItem(1));
        assertEquals("东安门停车场", rows.getItem(2));
        // Choosing row 1 shows that lot's pop box on the map tab and closes the list.
        recommend.getListView().performItemClick(null, 1, 1);
        assertEquals("王府井停车场", popBoxText(R.id.txtName));
        assertTrue(recommend.isFinishing());

        // A point far from every lot yields no rows, only the toast.
        Intent far = new Intent().putExtra("lat", 40000000).putExtra("lng", 116300000);
        Robolectric.buildActivity(RecommendActivity.class, far).setup();
        assertEquals("附近没有推荐停车场", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void navigationDrawsTheRouteFromTheFixToTheLotOrSaysThereIsNoFix() throws Exception {
        startApp(FIX);
        Intent intent = new Intent().putExtra("name", "王府井停车场")
                .putExtra("lat", 39915200).putExtra("lng", 116410600);
        NavigationActivity navigation =
                Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        // idle() runs what was queued during setup, including the fix.
        idle();
        MapView map = (MapView) ((ViewGroup) navigation.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, map.getOverlays().size());
        RouteOverlay route = (RouteOverlay) map.getOverlays().get(0);
        // The route spans lot minus fix: 1200 microdegrees of latitude and 600 of longitude.
        assertEquals(39915200 - 39914000, route.getLatSpanE6());
        assertEquals(116410600 - 116410000, route.getLonSpanE6());
        assertEquals(39914000, map.getMapCenter().getLatitudeE6());
        assertEquals(116410000, map.getMapCenter().getLongitudeE6());
        assertEquals(18, map.getZoomLevel());

        // Reset, so an earlier toast cannot satisfy the last assertion.
        ShadowToast.reset();
        LocationClient.setFix(null);
        Robolectric.buildActivity(NavigationActivity.class, intent).setup();
        idle();
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());
    }
}
