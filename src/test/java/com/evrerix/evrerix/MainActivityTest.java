/*
 * Checks that the launcher creates three tabs with the map tab current. It also checks that lot 1
 * from the parking server is parsed field by field, with lat and lng kept as microdegree integers
 * in its GeoPoint.
 */
package com.evrerix.evrerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evrerix.evrerix.Interface.ParkingData;

import org.junit.Test;

import java.util.HashMap;

public class MainActivityTest extends AppTest {
    @Test
    public void startsThreeTabsWithTheLotsLoaded() throws Exception {
        MainActivity main = startApp(FIX);

        assertEquals(3, main.getTabHost().getTabWidget().getTabCount());
        assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof AroundActivity);

        HashMap<String, ParkingData> lots = Application.getInstance().getParkingList();
        assertEquals(6, lots.size());
        ParkingData lot = lots.get("1");
        assertEquals("王府井停车场", lot.name);
        assertEquals("东城区王府井大街255号", lot.address);
        assertEquals("王府井大街 金鱼胡同 灯市口大街", lot.mainRoad + " " + lot.nearSide + " " + lot.farSide);
        // feeText keeps the newline it was sent with.
        assertEquals("空 按时收费 首小时10元\n之后每小时5元", lot.getStatusStr() + " " + lot.feeType + " " + lot.feeText);
        assertEquals(39915200, lot.location.getLatitudeE6());
        assertEquals(116410600, lot.location.getLongitudeE6());
    }
}
