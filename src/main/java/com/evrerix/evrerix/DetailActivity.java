/*
 * Looks up the lot named by the id extra in Application's loaded list and shows every field as
 * labelled lines. The list must be loaded and hold that id, or data is null.
 */
package com.evrerix.evrerix;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.evrerix.evrerix.Interface.ParkingData;

/** The whole record of the lot whose id comes in the extra "id". */
public class DetailActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        ParkingData data = Application.getInstance().getParkingList()
                .get(getIntent().getStringExtra("id"));
        // Line breaks in feeText get five full-width spaces, so extra lines line up under the
        // first value.
        setTitle(data.name);
        ((TextView) findViewById(R.id.txtInfo)).setText(String.format(
                "名　　称：%s\n状　　态：%s\n收费类型：%s\n收费标准：%s\n地　　址：%s\n主要道路：%s\n近端道路：%s\n远端道路：%s",
                data.name, data.getStatusStr(), data.feeType,
                data.feeText.replace("\n", "\n　　　　　"), data.address,
                data.mainRoad, data.nearSide, data.farSide));
    }
}
