/*
 * Searches points of interest by keyword through MKSearch and lists the distinct names whose
 * results carry a location. A tap switches to the first tab and passes the whole filtered list,
 * plus the tapped position, to AroundActivity. doSearch starts the request and shows a wait
 * dialog, and onGetPoiResult dismisses that dialog and fills the list. The adapter rows and result
 * are filled together, so a row's position is also its index into result.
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
import android.widget.Toast;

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

import java.util.ArrayList;
import java.util.HashSet;

public class SearchMapActivity extends Activity implements View.OnClickListener, View.OnKeyListener, AdapterView.OnItemClickListener, MKSearchListener {
    private EditText txtKey;
    private Button butSearch;
    private ListView listParking;
    private ProgressDialog waitdialog;
    private MKSearch search;
    private ArrayAdapter<String> adapter;
    /**
     * Kept in step with adapter, so entry i is the POI shown in row i.
     */
    private ArrayList<MKPoiInfo> result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        txtKey = (EditText) findViewById(R.id.txtKey);
        butSearch = (Button) findViewById(R.id.butSearch);
        listParking = (ListView) findViewById(R.id.listParking);

        search = new MKSearch();
        // Registers this activity as the listener, so search answers come back through the
        // MKSearchListener callbacks below.
        search.init(Application.getInstance().getMapManager(), this);

        txtKey.setOnKeyListener(this);
        butSearch.setOnClickListener(this);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        listParking.setAdapter(adapter);
        listParking.setOnItemClickListener(this);

        result = new ArrayList<MKPoiInfo>();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.butSearch){
            doSearch();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Enter searches once, on key down; returning true consumes both its key events so the field
        // does not also handle it.
        if (keyCode == KeyEvent.KEYCODE_ENTER){
            if (event.getAction() == KeyEvent.ACTION_DOWN){
                doSearch();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The first tab is selected before the POI is handed over, and the row position is valid
        // in result because both lists grow together.
        MainActivity.getInstance().getTabHost().setCurrentTab(0);
        AroundActivity.getInstance().showPoi(result, position);
    }

    public void doSearch(){
        String key = txtKey.getText().toString();
        // An empty key does nothing: the old list stays and no dialog opens.
        if (key.length() > 0){
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(txtKey.getWindowToken(), 0);

            // Both lists are emptied together before the request, so rows and result never fall
            // out of step.
            adapter.clear();
            result.clear();
            adapter.notifyDataSetChanged();

            // The answer to this request arrives later in onGetPoiResult.
            search.poiSearchInCity(null, key);
            // waitdialog is assigned only here and dismissed in onGetPoiResult, so that callback
            // relies on a search having been started first.
            waitdialog = ProgressDialog.show(this, null, "正在搜索，请稍后...");
        }
    }

    @Override
    public void onGetPoiResult(MKPoiResult mkPoiResult, int type, int error) {
        // Dismissed before any check, so the dialog also closes on errors.
        waitdialog.dismiss();

        // A nonzero error code or a null result is reported the same way as an empty search.
        if (error == 0 && mkPoiResult != null){
            int cnt = mkPoiResult.getCurrentNumPois();

            // skip entries without a location and duplicate names
            HashSet<String> nameSet = new HashSet<String>();
            for (int n = 0; n < cnt; n++){
                MKPoiInfo info = mkPoiResult.getPoi(n);
                // For example, POIs A, A, B without a point, then C give rows A and C, and result
                // holds the first A and C.
                if (info.pt != null && !nameSet.contains(info.name)){
                    nameSet.add(info.name);
                    adapter.add(info.name);
                    result.add(info);
                }
            }
            adapter.notifyDataSetChanged();

            // Reached when every POI was filtered out or none came back.
            if (result.size() == 0){
                Toast.makeText(this, "搜索结果为空", Toast.LENGTH_SHORT).show();
            }
        }
        else{
            Toast.makeText(this, "搜索结果为空", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only POI search is used, so the other listener callbacks do nothing.
     */
    @Override
    public void onGetDrivingRouteResult(MKDrivingRouteResult mkDrivingRouteResult, int error) { }
    @Override
    public void onGetTransitRouteResult(MKTransitRouteResult mkTransitRouteResult, int error) { }
    @Override
    public void onGetWalkingRouteResult(MKWalkingRouteResult mkWalkingRouteResult, int error) { }
    @Override
    public void onGetAddrResult(MKAddrInfo mkAddrInfo, int error) { }
    @Override
    public void onGetBusDetailResult(MKBusLineResult mkBusLineResult, int error) { }
    @Override
    public void onGetPoiDetailSearchResult(int type, int error) { }
    @Override
    public void onGetSuggestionResult(MKSuggestionResult mkSuggestionResult, int error) { }
}
