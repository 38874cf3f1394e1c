/*
 * Checks the map tab against the lots the parking server returns: markers and icons per status,
 * the pop box and the screens its buttons start, the redraw after a refresh, and locating and
 * recommending. Each test starts a fresh app through startApp, which waits for the first load.
 */
package com.evrerix.evrerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.evrerix.evrerix.Interface.ParkingData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

public class AroundActivityTest extends AppTest {
    /** Each marker's title and the drawable it shows. */
    private static HashMap<String, Integer> markers() {
        // Keys are marker titles, which ParkingOverlay sets to the name, so two markers with one
        // name would count once. getCreatedFromResId gives the resource each marker drawable was
        // loaded from.
        HashMap<String, Integer> markers = new HashMap<String, Integer>();
        for (Overlay overlay : map().getOverlays()) {
            ItemizedOverlay<?> items = (ItemizedOverlay<?>) overlay;
            for (int n = 0; n < items.size(); n++) {
                markers.put(items.getItem(n).getTitle(),
                        shadowOf(items.getItem(n).getMarker()).getCreatedFromResId());
            }
        }
        return markers;
    }

    private static HashMap<String, Integer> lotIcons() {
        // Index 0 stands for status 0, which no loaded lot is expected to have. Statuses 1 to 3
        // use the same icons as AroundActivity's MARKERS.
        int[] icons = {0, R.drawable.ico_status1, R.drawable.ico_status2, R.drawable.ico_status3};
        HashMap<String, Integer> expected = new HashMap<String, Integer>();
        for (ParkingData lot : Application.getInstance().getParkingList().values()) {
            expected.put(lot.name, icons[lot.status]);
        }
        return expected;
    }

    @Test
    public void showsEachLotWithTheIconOfItsState() throws Exception {
        startApp(FIX);
        assertEquals(6, lotIcons().size());
        assertEquals(lotIcons(), markers());
        // The centre comes from FIX: 39.914 × 1e6 is 39914000. The fix was delivered by the idle()
        // calls inside startApp.
        assertEquals(39914000, map().getMapCenter().getLatitudeE6());
    }

    @Test
    public void tapShowsThePopBoxWhoseButtonsStartNavigationAndDetail() throws Exception {
        startApp(FIX);
        ParkingData lot = Application.getInstance().getParkingList().get("1");
        assertTrue(map().tap(lot.location));

        assertEquals(View.VISIBLE, popBox().getVisibility());
        // assertSame shows that the box is pinned to, and the map centred on, the very GeoPoint
        // held in the list.
        assertSame(lot.location, ((MapView.LayoutParams) popBox().getLayoutParams()).point);
        assertSame(lot.location, map().getMapCenter());
        assertEquals("王府井停车场", popBoxText(R.id.txtName));
        assertEquals("状　　态：空\n收费类型：按时收费\n收费标准：首小时10元\n　　　　　之后每小时5元\n地　　址：东城区王府井大街255号",
                popBoxText(R.id.txtInfo));

        popBox().findViewById(R.id.butNavigation).performClick();
        Intent navigation = nextStarted();
        assertEquals(NavigationActivity.class.getName(), navigation.getComponent().getClassName());
        assertEquals("王府井停车场", navigation.getStringExtra("name"));
        // The extras are the lot's coordinates in microdegrees, as ints.
        assertEquals(39915200, navigation.getIntExtra("lat", 0));
        assertEquals(116410600, navigation.getIntExtra("lng", 0));

        popBox().findViewById(R.id.txtName).performClick();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, nextStarted()).setup().get();
        assertEquals("名　　称：王府井停车场\n状　　态：空\n收费类型：按时收费\n收费标准：首小时10元\n　　　　　之后每小时5元\n"
                        + "地　　址：东城区王府井大街255号\n主要道路：王府井大街\n近端道路：金鱼胡同\n远端道路：灯市口大街",
                text(detail, R.id.txtInfo));
    }

    @Test
    public void refreshLoadsTheListAgainAndRedrawsIt() throws Exception {
        startApp(FIX);
        HashMap<String, ParkingData> old = Application.getInstance().getParkingList();
        // Removing lot 1 from the held map and then reporting a load leaves five markers. This
        // shows that showParking empties the lot overlays before adding.
        old.remove("1");
        AroundActivity.getInstance().onParkingLoaded(true);
        assertEquals(5, markers().size());

        AroundActivity.getInstance().findViewById(R.id.butRefresh).performClick();
        // Polls up to 100 × 50 ms. idle() runs the posted callback, and a successful load swaps in
        // a new map, so the identity check with old ends the wait.
        for (int i = 0; i < 100 && Application.getInstance().getParkingList() == old; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(lotIcons(), markers());
    }

    @Test
    public void locateCentresOnTheFixAndRecommendHandsItOn() throws Exception {
        // A null fix makes onReceiveLocation show the toast and leave userLocation unset.
        startApp(null);
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());

        LocationClient.setFix(FIX);
        AroundActivity.getInstance().findViewById(R.id.butLocation).performClick();
        // The answer to requestLocation is queued, so idle() delivers it before the centre is
        // read: 116.41 gives 116410000.
        idle();
        assertEquals(116410000, map().getMapCenter().getLongitudeE6());

        AroundActivity.getInstance().findViewById(R.id.butRecommend).performClick();
        Intent recommend = nextStarted();
        assertEquals(RecommendActivity.class.getName(), recommend.getComponent().getClassName());
        assertEquals(39914000, recommend.getIntExtra("lat", 0));
        assertEquals(116410000, recommend.getIntExtra("lng", 0));
    }
}
