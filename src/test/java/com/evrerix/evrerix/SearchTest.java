/*
 * Exercises tab 1, which searches lots by keyword, and tab 2, which searches named places. It
 * checks the rows, the header and toast text, and that picking a row returns to the map tab with
 * the pop box shown or the place centred. Each helper fills txtKey, triggers the search, runs
 * queued work with idle() and reads the adapter's strings.
 */
package com.evrerix.evrerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchTest extends AppTest {
    private MainActivity main;

    /**
     * Starts a whole new app on each call and keeps main for clickRow.
     */
    private Activity openTab(int tab) throws Exception {
        main = startApp(FIX);
        main.getTabHost().setCurrentTab(tab);
        return main.getLocalActivityManager().getCurrentActivity();
    }

    /** Types the keyword, searches, lets the answer arrive and returns the rows. */
    private static List<String> search(Activity activity, String key) {
        ((EditText) activity.findViewById(R.id.txtKey)).setText(key);
        activity.findViewById(R.id.butSearch).performClick();
        return rows(activity);
    }

    /** Types the keyword, presses Enter (down and up) and returns the rows. */
    private static List<String> enter(Activity activity, String key) {
        EditText field = (EditText) activity.findViewById(R.id.txtKey);
        field.setText(key);
        // Both key events are sent, so the one-row result in the test shows that a full key press
        // gives a single search.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        return rows(activity);
    }

    /** Lets the answer arrive and returns the rows. */
    private static List<String> rows(Activity activity) {
        // Results arrive through the main looper, so queued work is run before the adapter is
        // read.
        idle();
        ListView list = (ListView) activity.findViewById(R.id.listParking);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add((String) list.getAdapter().getItem(i));
        }
        return rows;
    }

    private void clickRow(Activity activity, int position) {
        ((ListView) activity.findViewById(R.id.listParking)).performItemClick(null, position, position);
        // A row click switches the launcher back to tab 0.
        assertSame(AroundActivity.getInstance(), main.getLocalActivityManager().getCurrentActivity());
    }

    @Test
    public void aKeywordInALotsNameRoadsOrAddressListsThoseLots() throws Exception {
        Activity search = openTab(1);
        assertEquals(Arrays.asList("王府井停车场", "东安门停车场"), search(search, "王府井"));
        assertEquals("王府井附近的停车场", text(search, R.id.txtRelust));

        clickRow(search, 1);
        // Row 1 is the second lot listed, so the pop box shows that lot.
        assertEquals("东安门停车场", popBoxText(R.id.txtName));
    }

    @Test
    public void elseTheLotsUnder1000MetresOfThePlaceElseThePlacesElseNothing() throws Exception {
        Activity search = openTab(1);
        // No lot name matches this keyword, so the lots within 1000 m of the place are listed. The
        // latest dialog is no longer showing once the results are in.
        assertEquals(Arrays.asList("南河沿停车场"), search(search, "天安门"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A place with no lot near it lists the place itself. A keyword matching no place gives no
        // rows and the empty-result header.
        assertEquals(Arrays.asList("颐和园"), search(search, "颐和园"));
        assertEquals(0, search(search, "火星").size());
        assertEquals("搜索结果为空", text(search, R.id.txtRelust));
    }

    @Test
    public void anEmptyFieldSearchesNothingAndEnterSearchesOnce() throws Exception {
        assertEquals(0, search(openTab(2), "").size());
        Activity search = openTab(1);
        search(search, "");
        // An empty keyword returns before any dialog is created.
        assertNull(ShadowDialog.getLatestDialog());

        assertEquals(1, enter(search, "天安门").size());
        assertEquals(2, enter(openTab(2), "公园").size());
    }

    @Test
    public void placeSearchListsNamedPlacesWithAPointOnceAndShowsThemOnTheMap() throws Exception {
        Activity search = openTab(2);
        assertEquals(Arrays.asList("景山公园", "北海公园"), search(search, "公园"));

        clickRow(search, 1);
        // Row 1 is the second place, and the map centres on its point.
        assertEquals(39925700, map().getMapCenter().getLatitudeE6());
        assertEquals(116389500, map().getMapCenter().getLongitudeE6());
        assertTrue(map().tap(map().getMapCenter()));
        assertEquals("地　　址：西城区文津街1号", popBoxText(R.id.txtInfo));
        // A place's name is not clickable, unlike a lot's.
        assertFalse(popBox().findViewById(R.id.txtName).isClickable());
    }

    @Test
    public void placeSearchWithNoPlaceToShowSaysSo() throws Exception {
        Activity search = openTab(2);
        // Both keywords are searched on the same tab. The toast is reset first, so each keyword
        // must produce its own toast.
        for (String key : new String[] {"火星", "中山公园"}) {
            ShadowToast.reset();
            assertEquals(0, search(search, key).size());
            assertEquals("搜索结果为空", ShadowToast.getTextOfLatestToast());
        }
    }
}
