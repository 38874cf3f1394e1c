// Stand-in for the map manager of Baidu's map SDK, which no registry serves: only the handle that
// MKSearch.init takes.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
    public BMapManager(Context context) {
    }
}
