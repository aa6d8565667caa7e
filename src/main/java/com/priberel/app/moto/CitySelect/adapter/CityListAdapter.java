/*
 * Feeds the picker's ListView with three row kinds: position 0 shows the locate state, position 1
 * a grid of hot cities, and each later position one city with an optional letter header. setData
 * prepends two placeholder City entries into the caller's list. It also builds a map from each
 * first letter to the row where that letter starts, which the side bar uses. The activity calls
 * updateLocateState as location results arrive, and that call redraws the list. Clicks on any row
 * kind go out through OnCityClickListener.
 */
package com.priberel.app.moto.CitySelect.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priberel.app.moto.CitySelect.bean.City;
import com.priberel.app.moto.CitySelect.util.PinyinUtils;
import com.priberel.app.moto.CitySelect.widget.WrapHeightGridView;
import com.priberel.app.moto.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityListAdapter extends BaseAdapter {

    /**
     * Matches getItemViewType, which returns 0, 1 or 2.
     */
    private static final int VIEW_TYPE_COUNT = 3;

    private Context mContext;
    private LayoutInflater inflater;
    private List<City> mCities;
    /**
     * Maps a first letter to the index of the first row with that letter. Indexes are counted
     * after the two header rows are inserted.
     */
    private HashMap<String, Integer> letterIndexes;
    private String[] sections;
    /**
     * Cities flagged hot, collected in list order by setData and shown in row 1.
     */
    private List<City> mHotData = new ArrayList<>();
    /**
     * Locate codes: 111 locating, 666 failed, 888 located, 999 shows 定位. It starts at 111, so the
     * header reads 正在定位… until the first update.
     */
    private int locateState = 111;
    private City locatedCity;

    private OnCityClickListener onCityClickListener;

    public CityListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Both placeholders are inserted into the passed list itself, so getCount includes them. A new
     * letter section starts wherever an item's first letter differs from the previous one. If rows
     * 2 and 3 share a letter and row 4 differs, the map gets the first letter at 2 and the second
     * at 4.
     */
    public void setData(List<City> data) {
        this.mCities = data;
        //解析data数据源
        inflater = LayoutInflater.from(mContext);
        if (data == null) {
            data = new ArrayList<>();
        }
        // The id -1 placeholders fill positions 0 and 1, which getView renders as header rows
        // rather than as city rows.
        data.add(0, new City(-1, "定位", "0"));//添加定位
        data.add(1, new City(-1, "热门", "1"));//添加热门城市
        int len = data.size();
        letterIndexes = new HashMap<>();
        sections = new String[len];
        for (int index = 0; index < len; index++) {//遍历每一个城市数据
            //获得首字母
            String letter = PinyinUtils.getFirstLetter(data.get(index).getPinyin());
            //与上一项的首字母是否一致，不一致则记录
            boolean isNeedToShow = !TextUtils.equals(letter, index >= 1 ?
                    PinyinUtils.getFirstLetter(data.get(index - 1).getPinyin()) :
                    "");
            if (isNeedToShow) {
                //将要show出来的Letter以及它的角标
                letterIndexes.put(letter, index);
                sections[index] = letter;//记录首字母
            }
            if ( data.get(index).isHot()){
                mHotData.add( data.get(index));
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public City getItem(int position) {
        return mCities == null ? null : mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        // Header rows (types 0 and 1) are inflated fresh on every call and ignore contentView;
        // only city rows reuse views.
        final int viewType = getItemViewType(position);
        switch (viewType) {
            case 0://定位
                contentView = inflater.inflate(R.layout.item_locate_state, parent, false);
                ViewGroup locateRoot = (ViewGroup) contentView.findViewById(R.id.root_locate);
                TextView locatedCityTextView = (TextView) contentView.findViewById(R.id.tv_located_city);
                switch (locateState) {
                    case 666:
                        locatedCityTextView.setText("定位失败");
                        break;
                    case 888:
                        // The activity sets state 888 only with a non-empty name, so locatedCity
                        // has a name here.
                        locatedCityTextView.setText(locatedCity.getName());
                        break;
                    case 999:
                        locatedCityTextView.setText("定位");
                        break;
                    case 111:
                        locatedCityTextView.setText("正在定位…");
                        break;

                }
                locateRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the failed and located states react to taps: 666 asks the activity
                        // to relocate, and 888 selects the located city. 111 and 999 do nothing.
                        if (locateState == 666) { //定位失败，重新定位
                           if (onCityClickListener != null){
                               onCityClickListener.onLocateClick();
                           }
                        }else if (locateState == 888){
                            if (onCityClickListener != null){
                                onCityClickListener.onCityClick(locatedCity);
                            }
                        }
                    }
                });
                break;

            case 1://热门or当前
                contentView = inflater.inflate(R.layout.item_location_grid_city_state, parent, false);
                WrapHeightGridView hotCityGridView = (WrapHeightGridView) contentView.findViewById(R.id.gridview_hot_city);
                // A new grid adapter is made each time this row is drawn, fed from mHotData.
                final HotCityGridAdapter adapter = new HotCityGridAdapter(mContext);

                hotCityGridView.setAdapter(adapter);
                adapter.setData(mHotData);
                hotCityGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (onCityClickListener != null) {
                            onCityClickListener.onCityClick(adapter.getItem(position));
                        }

                    }
                });
                break;

            default:
                final CityViewHolder holder;
                if (contentView == null) {
                    contentView = inflater.inflate(R.layout.item_all_city, parent, false);
                    holder = new CityViewHolder();
                    holder.letter = (TextView) contentView.findViewById(R.id.tv_letter);
                    holder.name = (TextView) contentView.findViewById(R.id.tv_name);
                    contentView.setTag(holder);
                } else {
                    holder = (CityViewHolder) contentView.getTag();
                }

                // City rows start at position 2, so position - 1 is always a valid index. The
                // letter header shows only when this row's first letter differs from the row
                // above, matching how setData recorded sections.
                if (position >= 1) {
                    String cityName = mCities.get(position).getName();
                    holder.name.setText(cityName);
                    String letter = PinyinUtils.getFirstLetter(mCities.get(position).getPinyin());
                    //的首字母是否一致，一致则隐藏，不一致则显示
                    boolean isNeedToShow = !TextUtils.equals(letter, position >= 1
                            ? PinyinUtils.getFirstLetter(mCities.get(position - 1)
                            .getPinyin()) : "");
                    if (isNeedToShow) {
                        holder.letter.setVisibility(View.VISIBLE);
                        holder.letter.setText(letter);

                    } else {
                        holder.letter.setVisibility(View.GONE);
                    }

                    // A new listener is set on each bind, so a recycled view selects the city at
                    // its current position.
                    holder.name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onCityClickListener != null){
                                onCityClickListener.onCityClick(mCities.get(position));
                            }
                        }
                    });
                }
                break;
        }
        return contentView;
    }

    /**
     * Returns -1 when no section starts with the letter.
     */
    public int getLetterPosition(String letter) {
        Integer integer = letterIndexes.get(letter);
        return integer == null ? -1 : integer;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        return position >= 2 ? 2 : position;
    }


    public static class CityViewHolder {
        TextView letter;
        TextView name;
    }

    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

    public interface OnCityClickListener{
        void onCityClick(City city);
        void onLocateClick();
    }

    /**
     * Replaces locatedCity on every call. The id is parsed from cityCode with Integer.parseInt
     * only when a code is given; the name may be null for states other than 888.
     */
    public void updateLocateState(int state, String cityName, String cityCode){
        locateState = state;
        City city = new City();
        if (null != cityCode){
            city.setId(Integer.parseInt(cityCode));
        }
        city.setName(cityName);
        locatedCity = city;
        notifyDataSetChanged();
    }
}
