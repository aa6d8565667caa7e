/*
 * Lets the user pick a target city and returns it to the caller with result code 99 and a "city"
 * extra. Cities come from the city.json asset. They are sorted by pinyin and shown by
 * CityListAdapter, whose first row shows the city found by a Baidu LocationClient and whose second
 * row is a hot-city grid. A list tap, a located-city tap or a pick returned by CitySearchActivity
 * each set the result, post the city id to the server if the user is logged in, and finish. With
 * intent extra "type" equal to 1, back navigation is refused until a city is chosen.
 */
package com.priberel.app.moto.CitySelect;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.priberel.app.moto.CitySelect.adapter.CityListAdapter;
import com.priberel.app.moto.CitySelect.bean.AreasBean;
import com.priberel.app.moto.CitySelect.bean.City;
import com.priberel.app.moto.CitySelect.bean.CityPickerBean;
import com.priberel.app.moto.CitySelect.util.GsonUtil;
import com.priberel.app.moto.CitySelect.util.PinyinUtils;
import com.priberel.app.moto.CitySelect.util.ReadAssetsFileUtil;
import com.priberel.app.moto.CitySelect.widget.SideLetterBar;
import com.priberel.app.moto.R;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.net.HttpCallbacks;
import com.priberel.app.moto.net.HttpClient;
import com.priberel.app.moto.utils.UserPrefs;

import okhttp3.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class CityPickerActivity extends FragmentActivity {

    /**
     * Side index of letters; a touched letter scrolls the list to the first row of that letter's
     * section.
     */
    private SideLetterBar sideLetterBar;
    private TextView searchTextView;
    private TextView titleTextView;
    private ListView cityListView;
    private CityListAdapter adapter;
    /**
     * Current location client; replaced on each startLocation call and stopped in onDestroy. Its
     * listener is kept in locationListener so it can be unregistered first.
     */
    private LocationClient locationClient;
    private LocationListener locationListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_picker);

        // initViews must run first because it creates the adapter that initListeners fills and
        // that the permission branch below updates.
        initViews();
        initListeners();
        // Without fine-location permission the header shows failure (state 666) at once;
        // startLocation runs only after a grant arrives in onRequestPermissionsResult under
        // request code 200.
        if (ContextCompat.checkSelfPermission(this,  android.Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED){
            // 若没有获取相关权限
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 200);
            adapter.updateLocateState(666, null, null);

        }else{
            startLocation();
        }
    }

    /**
     * 动态权限申请的回调函数
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only a grant of the first requested permission under code 200 starts locating. A denial
        // leaves the header in the failed state, and tapping that header retries through
        // onLocateClick.
        if(requestCode == 200 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            startLocation();
        }
    }

    /**注意回收sdk资源**/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is detached before the client is stopped, so the client is left with
        // nothing registered when the activity goes away.
        if (null != locationClient){
            if (null  != locationListener){
                locationClient.unRegisterLocationListener(locationListener);
            }
            locationClient.stop();
        }
    }




    /**
     * Builds a new client on every call, including retries from the header row, after stopping the
     * previous one. The listener pushes each fix into the adapter.
     */
    private void startLocation() {
        // On a retry the old client is detached and stopped first, so only one client at a time
        // feeds the header.
        if (null != locationClient) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        locationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        locationListener = new LocationListener();
        locationClient.registerLocationListener(locationListener);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //设置是否需要地址信息
        option.setIsNeedAddress(true);
        //设置是否需要位置语义化结果，可以在BDLocation中getLocationDescribe里得到
        option.setIsNeedLocationDescribe(true);
        // A scan span of 1000 ms asks the SDK for repeated fixes rather than a single one, so the
        // listener keeps refreshing the header until the client is stopped.
        option.setScanSpan(1000);

        option.setCoorType("gcj02");
        option.setNeedDeviceDirect(false);  //设置返回结果是否包括设备的方向
        option.setLocationNotify(true);  //设置是否当GPS有效时输出GPS结果
        option.setIgnoreKillProcess(true);
        option.setIsNeedLocationDescribe(true); //设置是否需要位置语义化结果
        option.setIsNeedLocationPoiList(true); //设置是否需要POI结果，可以在BDLocation中getPoiList中得到
        option.SetIgnoreCacheException(false);  //设置是否收集Crash信息
        option.setOpenGps(true); //设置是否开启gps
        option.setIsNeedAltitude(false);  //设置是否需要海拔高度
        option.setOpenAutoNotifyMode();
        option.setOpenAutoNotifyMode(3000,1,1);

        locationClient.setLocOption(option);
        locationClient.start();
    }

    /**
     * Receives each fix and turns it into a header state: 888 with the city name and code when a
     * name is present, otherwise 666.
     */
    public class LocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();

            float radius = location.getRadius();    //获取定位精度
            String coorType = location.getCoorType();
            //获取经纬度坐标类型


            int errorCode = location.getLocType();
            //获取定位类型、定位错误返回码


            //获取城市编码
            String cityCode = location.getCityCode();

            // A null or empty city name is treated as a failed locate.
            if (null !=  location.getCity() && !location.getCity().equals(""))
            {
                // The trailing 市 is stripped, so "北京市" shows as "北京". cityCode must be numeric
                // text or null, because the adapter parses it with Integer.parseInt.
                adapter.updateLocateState(888, location.getCity().replace("市", "") , cityCode);
            }else
            {
                adapter.updateLocateState(666, null , null);
            }
        }
    }


    protected void initViews(){
        cityListView = (ListView) findViewById(R.id.listview_all_city);
        searchTextView = (TextView)findViewById(R.id.tv_search);
        titleTextView = (TextView)findViewById(R.id.tv_title);
        titleTextView.setText("备考城市");

        // Opens the search screen. Its pick comes back through onActivityResult, which checks
        // result code 99 rather than this request code.
        searchTextView.setOnClickListener(view -> {
            startActivityForResult(new Intent(this, CitySearchActivity.class), 99);
        });

        View backImageView = findViewById(R.id.img_btn_back);
        backImageView.setOnClickListener(view -> {
            // When the caller passed "type" 1, the screen cannot be left without a choice: back
            // shows a toast instead of finishing. onBackPressed applies the same rule.
            if (getIntent().getIntExtra("type", 0) == 1){
                Toast.makeText(this, "请选择备考城市",Toast.LENGTH_LONG).show();
            }else{
                finish();
            }
        });

        TextView mOverlayTextView = (TextView) findViewById(R.id.tv_letter_overlay);
        sideLetterBar = (SideLetterBar) findViewById(R.id.side_letter_bar);
        sideLetterBar.setOverlay(mOverlayTextView);
        // getLetterPosition gives -1 for a letter with no section, and that value is passed to
        // setSelection unchanged.
        sideLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                int position = adapter.getLetterPosition(letter);
                cityListView.setSelection(position);
            }
        });
        // The adapter is created after all view lookups; loadCityData and updateLocateState both
        // need it to exist.
        adapter = new CityListAdapter(this);
        cityListView.setAdapter(adapter);
    }

    /**
     * Reads city.json and builds one City per area. The ideographic space (U+3000) is removed from
     * each name, and pinyin is taken from the area's py field. Cities are collected in a HashSet,
     * so entries equal under City's equals merge into one. They are then sorted by pinyin so each
     * first letter forms one contiguous block. The adapter inserts its two header rows into this
     * same list.
     */
    public void loadCityData(){
        String fileName = "city.json";
        String json = ReadAssetsFileUtil.getJson(this, fileName);
        CityPickerBean bean = GsonUtil.getBean(json, CityPickerBean.class);
        Set<City> cities=new HashSet<City>();
        for (AreasBean b: bean.data.areas){
           String name = b.name.replace("\u3000","");
           City city = new City(b.id, name, PinyinUtils.getPinYin(b.py), b.is_hot == 1);
           cities.add(city);
        }
        List<City> dataList = new ArrayList<>(cities);
        Collections.sort(dataList, new Comparator<City>() {
            @Override
            public int compare(City city, City t1) {
                return city.getPinyin().compareTo(t1.getPinyin());
            }
        });
        adapter.setData(dataList);
    }



    /**
     * Loads data before wiring the clicks. Every selection path below ends in finish, so the
     * result is always set before it.
     */
    protected void initListeners(){
        loadCityData();
        adapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {

            @Override
            public void onCityClick(City city) {
                // The result is set before the optional server post, and finish does not wait for
                // the response. The caller gets the city whatever the request does; both callbacks
                // are empty.
                Intent resultIntent = new Intent();
                resultIntent.putExtra("city", city);
                setResult(99, resultIntent);
                // Only for logged-in users is the choice saved remotely, as a JSON body {"city":
                // id} posted to userInfoCityUrl.
                if (UserPrefs.isLoginState(CityPickerActivity.this)){
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("city",city.getId() );
                    }catch (JSONException jsonException)
                    {
                        jsonException.printStackTrace();
                    }

                    HttpClient.post(CityPickerActivity.this,ApiUrls.userInfoCityUrl,jsonObject, new HttpCallbacks.ResponseCallback<String>()
                    {

                        @Override
                        public void onSuccess(String responseBody) {


                        }

                        @Override
                        public void onFailure(Request request, Exception exception) {


                        }
                    },this);
                }
                finish();
            }

            @Override
            public void onLocateClick() {
                // Sets the header to locating (111) before a fresh client is built, so the row
                // shows progress instead of the old failure.
                adapter.updateLocateState(111, null, null);
                startLocation();

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 99, set by CitySearchActivity on a pick, is handled. Leaving search
        // without a pick does not reach this branch.
        if (resultCode == 99){
            Intent resultIntent = new Intent();
            City city = (City) data.getSerializableExtra("city");
            resultIntent.putExtra("city", data.getSerializableExtra("city"));
            setResult(99, resultIntent);
            if (UserPrefs.isLoginState(CityPickerActivity.this)){
                JSONObject jsonObject = new JSONObject();
                // If the extra holds no city, the post still goes out, with an empty JSON object.
                if (null != city)
                {
                    try {
                        jsonObject.put("city",city.getId() );
                    }catch (JSONException jsonException)
                    {
                        jsonException.printStackTrace();
                    }
                }
                HttpClient.post(CityPickerActivity.this,ApiUrls.userInfoCityUrl,jsonObject, new HttpCallbacks.ResponseCallback<String>()
                {

                    @Override
                    public void onSuccess(String responseBody) {


                    }

                    @Override
                    public void onFailure(Request request, Exception exception) {


                    }
                },this);
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as the header's back button: with "type" 1 the system back is swallowed and
        // only a toast is shown.
        if (getIntent().getIntExtra("type", 0) == 1){
            Toast.makeText(this, "请选择备考城市",Toast.LENGTH_LONG).show();
        }else{
            super.onBackPressed();
        }
    }

}
