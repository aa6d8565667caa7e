/*
 * Filters the city list by name as the user types and returns the tapped city to
 * CityPickerActivity with result code 99 and a "city" extra. The list is loaded from the city.json
 * asset as in the picker, except that pinyin comes from the cleaned name. Each text change
 * rebuilds the shared results list, which both the adapter and the item click handler read.
 */
package com.priberel.app.moto.CitySelect;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.priberel.app.moto.CitySelect.adapter.ResultListAdapter;
import com.priberel.app.moto.CitySelect.bean.AreasBean;
import com.priberel.app.moto.CitySelect.bean.City;
import com.priberel.app.moto.CitySelect.bean.CityPickerBean;
import com.priberel.app.moto.CitySelect.util.GsonUtil;
import com.priberel.app.moto.CitySelect.util.PinyinUtils;
import com.priberel.app.moto.CitySelect.util.ReadAssetsFileUtil;
import com.priberel.app.moto.R;
import com.priberel.app.moto.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CitySearchActivity extends BaseActivity {

    private EditText searchInput;
    private ListView resultListView;
    private ResultListAdapter resultAdapter;
    /**
     * Holds the current matches. The adapter receives this same list, and a click at row i reads
     * results.get(i), so the rows and this list must stay in step.
     */
    List<City> results = new ArrayList<>();
    private ImageView backButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_search);
        searchInput = (EditText)findViewById(R.id.edittext_search_city);
        resultListView = (ListView)findViewById(R.id.listview_result);
        backButton  = (ImageView)findViewById(R.id.iv_search_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving this way sets no result, so the picker's onActivityResult ignores it.
                finish();
            }
        });
        resultAdapter = new ResultListAdapter(this,new ArrayList<>());
        resultListView.setAdapter(resultAdapter);
        String fileName = "city.json";
        String json = ReadAssetsFileUtil.getJson(this, fileName);
        CityPickerBean bean = GsonUtil.getBean(json, CityPickerBean.class);
        Set<City> strings=new HashSet<City>();
        for (AreasBean b: bean.data.areas){
            String name = b.name.replace("\u3000","");
            // Pinyin is derived here from the display name, whereas the picker uses the area's py
            // field; it only affects the order of matches.
            City city = new City(b.id, name, PinyinUtils.getPinYin(name), b.is_hot == 1);
            strings.add(city);
        }
        List<City> dataList = new ArrayList<>(strings);
        Collections.sort(dataList, new Comparator<City>() {
            @Override
            public int compare(City city, City t1) {
                return city.getPinyin().compareTo(t1.getPinyin());
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                results.clear();
                // Matching is a plain substring test on the name against the trimmed input. For
                // input 京, both 北京 and 南京 would match, in pinyin order. Blank input leaves the
                // list empty.
                if (!TextUtils.isEmpty(searchInput.getText().toString().trim())){
                    for (City city: dataList){
                        if (city.getName().contains(searchInput.getText().toString().trim())){
                            results.add(city);
                        }
                    }
                }
                // Runs on every change, including when the input becomes empty, so stale matches
                // disappear.
                resultAdapter.changeData(results);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        resultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent resultIntent = new Intent();
                // The chosen city is read from results at the clicked position; the picker's
                // onActivityResult handles code 99.
                resultIntent.putExtra("city", results.get(i));
                setResult(99, resultIntent);
                finish();


            }
        });

    }
}
