/*
 * Finds parking lots for a typed keyword in two stages. doSearch first matches the keyword as a
 * substring against five text fields of every known lot. Only when nothing matches does it start a
 * place search through the map SDK and show a wait dialog. onGetPoiResult then lists lots within
 * 1000 metres of the first place found, or the places themselves if no lot is that close. Every
 * row is added to the adapter together with its ParkingData in result, so onItemClick can use the
 * row position to pick the entry it hands to AroundActivity after switching to the first tab.
 */
package com.evrerix.evrerix;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.evrerix.evrerix.Interface.ParkingData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends Activity
        implements View.OnClickListener, View.OnKeyListener, AdapterView.OnItemClickListener, MKSearchListener {
    private EditText txtKey;
    private Button butSearch;
    private TextView txtRelust;
    private ListView listParking;

    /**
     * Names shown in the list; result holds the matching ParkingData at the same positions.
     */
    private ArrayAdapter<String> adapter;
    private ArrayList<ParkingData> result;

    private MKSearch search;
    /**
     * Created in doSearch only when a place search starts, and dismissed in onGetPoiResult.
     */
    private ProgressDialog waitdialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        txtKey = (EditText) findViewById(R.id.txtKey);
        butSearch = (Button) findViewById(R.id.butSearch);
        txtRelust = (TextView) findViewById(R.id.txtRelust);
        listParking = (ListView) findViewById(R.id.listParking);

        txtKey.setOnKeyListener(this);
        butSearch.setOnClickListener(this);

        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        listParking.setAdapter(adapter);
        listParking.setOnItemClickListener(this);
        result = new ArrayList<ParkingData>();
    }

    @Override
    public void onClick(View view) {
        // Only the search button is wired to this listener.
        if (view.getId() == R.id.butSearch) {
            doSearch();
        }
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Enter triggers one search, on key down; both its key events are consumed so the text field
        // does not take a newline.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                doSearch();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 切换到周边Tab
        MainActivity.getInstance().getTabHost().setCurrentTab(0);
        // 通知AroundActivity显示弹出框点击的数据对象
        AroundActivity.getInstance().showPopBox(result.get(position));
    }

    /**
     * Does nothing for an empty keyword. Otherwise it hides the keyboard, empties both the list
     * and result, and tries the local match before any network search.
     */
    public void doSearch() {
        String key = txtKey.getText().toString();
        if (key.length() > 0) {
            // 隐藏软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(txtKey.getWindowToken(), 0);

            txtRelust.setText(key + "附近的停车场");
            adapter.clear();
            result.clear();

            // 遍历所有停车场，找出包含关键字的停车场列表
            HashMap<String, ParkingData> parkingList =
                    Application.getInstance().getParkingList();
            if (parkingList != null) {
                for (Map.Entry<String, ParkingData> entry : parkingList.entrySet()) {
                    ParkingData parking = entry.getValue();
                    // indexOf matches anywhere in the text and is case-sensitive: key "Park"
                    // matches a lot named "Central Park Garage", but "park" does not.
                    if (parking.name.indexOf(key) >= 0 ||
                            parking.mainRoad.indexOf(key) >= 0 ||
                            parking.nearSide.indexOf(key) >= 0 ||
                            parking.farSide.indexOf(key) >= 0 ||
                            parking.address.indexOf(key) >= 0) {
                        adapter.add(parking.name);
                        result.add(parking);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            // The network search runs only when the local pass found nothing, so a local hit means
            // no dialog and no SDK call.
            if (result.size() == 0) {
                // 搜索关键字
                search = new MKSearch();
                search.init(Application.getInstance().getMapManager(), this);
                // Passes a null city; the answer comes back through onGetPoiResult.
                search.poiSearchInCity(null, key);

                // The dialog is shown after the search call, and onGetPoiResult dismisses it
                // first, whatever the outcome.
                waitdialog = ProgressDialog.show(
                        this, null, "正在搜索，请稍后...");

            }
        }
    }

    /**
     * The first place returned serves as the anchor for a distance filter over every known parking
     * lot.
     */
    @Override
    public void onGetPoiResult(MKPoiResult res, int type, int error) {
        waitdialog.dismiss();

        if (error == 0 && res != null) {
            // If there is no first place, info is null: both filling steps are skipped and the
            // empty-result text is shown.
            MKPoiInfo info = res.getPoi(0);
            GeoPoint pt = info != null ? info.pt : null;
            // 遍历所有停车场，找出范围在1000米以内的停车场列表
            HashMap<String, ParkingData> parkingList =
                    Application.getInstance().getParkingList();
            if (parkingList != null && info != null) {
                for (Map.Entry<String, ParkingData> entry : parkingList.entrySet()) {
                    ParkingData parking = entry.getValue();
                    double distance = DistanceUtil.getDistance(parking.location, pt);
                    // Metres from the anchor. For example, a lot 600 m away is listed and one 1200
                    // m away is not.
                    if (distance < 1000) {
                        adapter.add(parking.name);
                        result.add(parking);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            // The places are wrapped as ParkingData with status 0, so PopBoxView shows only their
            // address, and the heading keeps the keyword text set in doSearch.
            if (result.size() == 0 && info != null) {
                // 附近没有停车场时列出搜索到的地点
                List<MKPoiInfo> mkPoiInfos = res.getAllPoi();
                for (MKPoiInfo mkPoiInfo : mkPoiInfos) {
                    adapter.add(mkPoiInfo.name);
                    ParkingData parking = new ParkingData();
                    parking.name = mkPoiInfo.name;
                    parking.address = mkPoiInfo.address;
                    parking.location = mkPoiInfo.pt;
                    parking.status = 0;
                    result.add(parking);
                }
            } else if (result.size() == 0) {
                txtRelust.setText("搜索结果为空");
            }
        } else {
            // The list was already emptied by doSearch, so on an error or a null result only the
            // heading changes.
            txtRelust.setText("搜索结果为空");
        }
    }

    @Override
    public void onGetAddrResult(MKAddrInfo res, int error) {
    }

    @Override
    public void onGetBusDetailResult(MKBusLineResult result, int iError) {
    }

    @Override
    public void onGetDrivingRouteResult(MKDrivingRouteResult res, int error) {
    }

    @Override
    public void onGetPoiDetailSearchResult(int type, int iError) {
    }

    @Override
    public void onGetSuggestionResult(MKSuggestionResult res, int error) {
    }

    @Override
    public void onGetTransitRouteResult(MKTransitRouteResult res, int error) {
    }

    @Override
    public void onGetWalkingRouteResult(MKWalkingRouteResult res, int error) {
    }
}
