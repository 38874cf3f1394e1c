/*
 * Builds the pop-up box for one parking lot by inflating view_popbox into itself, and keeps the
 * last ParkingData it was given so that a click handler can read it back. setParkingData fills in
 * the text and decides whether the name responds to clicks, and setOnClickListener sends one
 * listener to both the name and the navigation button.
 */
package com.evrerix.evrerix;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrerix.evrerix.Interface.ParkingData;

public class PopBoxView extends RelativeLayout {
    private TextView txtName;
    private TextView txtInfo;
    private Button butNavigation;
    private ParkingData parkingData;

    public PopBoxView(Context context) {
        super(context);

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_popbox, this);

        txtName = (TextView) findViewById(R.id.txtName);
        txtName.setClickable(true);
        txtInfo = (TextView) findViewById(R.id.txtInfo);
        butNavigation = (Button) findViewById(R.id.butNavigation);
    }

    /**
     * Replaces View's version without calling super, so clicks on the box's background reach no
     * listener; the listener can tell the name from the button by the view it receives.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        txtName.setOnClickListener(listener);
        butNavigation.setOnClickListener(listener);
    }

    public void setParkingData(ParkingData data) {
        parkingData = data;

        String info = "";
        // A status above 0 gets the full block and a clickable name. Anything else, such as the
        // status-0 entries SearchActivity builds from places, shows only the address.
        if (data.status > 0) {
            // Labels are padded with full-width spaces to five characters, and each line break in
            // feeText is followed by five more, so later fee lines line up under the values.
            info = String.format(
                    "状　　态：%s\n收费类型：%s\n收费标准：%s\n地　　址：%s",
                    data.getStatusStr(), data.feeType,
                    data.feeText.replace("\n", "\n　　　　　"), data.address);
            txtName.setClickable(true);
        } else {
            info = String.format("地　　址：%s", data.address);
            txtName.setClickable(false);
        }

        txtName.setText(Html.fromHtml("<u><b>" + data.name + "</b></u>"));
        txtInfo.setText(info);
    }

    public ParkingData getParkingData() {
        return parkingData;
    }
}
