/*
 * Lists the known parking lots within 250 metres of a position passed in as microdegree lat/lng
 * extras, in the order given by ParkingData's compareTo, and hands the chosen lot to
 * AroundActivity. onCreate fills the adapter from result after sorting it, so a row position
 * indexes result directly in onItemClick.
 */
package com.evrerix.evrerix;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.evrerix.evrerix.Interface.ParkingData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RecommendActivity extends ListActivity implements AdapterView.OnItemClickListener {
    private ArrayList<ParkingData> result;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("推荐停车场");

        // 获取当前位置
        Bundle bundle = getIntent().getExtras();
        int lat = bundle.getInt("lat");
        int lng = bundle.getInt("lng");
        GeoPoint userLocation = new GeoPoint(lat, lng);

        // 将250米附近的停车场加入推荐列表
        result = new ArrayList<ParkingData>();
        HashMap<String, ParkingData> parkingList =
                Application.getInstance().getParkingList();
        for (Map.Entry<String, ParkingData> entry : parkingList.entrySet()) {
            ParkingData parking = entry.getValue();
            // The distance in metres is written onto each entry. For example, a lot 180 m away is
            // kept and one 260 m away is dropped.
            parking.distance = DistanceUtil.getDistance(parking.location, userLocation);
            if (parking.distance < 250) {
                result.add(parking);
            }
        }

        if (result.size() > 0) {
            // 对推荐列表排序
            Collections.sort(result);

            // 创建推荐列表
            adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
            for (ParkingData parking : result) {
                adapter.add(parking.name);
            }
            setListAdapter(adapter);
            getListView().setOnItemClickListener(this);
        } else {
            // When nothing matches, no adapter or click listener is set, so the list stays empty.
            Toast.makeText(this, "附近没有推荐停车场", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 通知AroundActivity显示弹出框点击的数据对象
        AroundActivity.getInstance().showPopBox(result.get(position));
        // Closes this screen once the selection has been handed over.
        finish();
    }
}
