package com.evrerix.evrerix;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

/**
 * The launcher: tab 0 is the map of lots around, then the parking search and the place search.
 */
public class MainActivity extends TabActivity {
    private static MainActivity instance;

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set before the tabs start, so their activities can already reach it.
        instance = this;

        // The order fixes the tab indices: tab 0 starts as current, 1 is the parking search and 2
        // the place search, as the tests assume.
        addTab("周边", AroundActivity.class);
        addTab("搜索", SearchActivity.class);
        addTab("地点", SearchMapActivity.class);
    }

    private void addTab(String label, Class<?> activity) {
        TabHost tabHost = getTabHost();
        tabHost.addTab(tabHost.newTabSpec(label).setIndicator(label)
                .setContent(new Intent(this, activity)));
    }
}
