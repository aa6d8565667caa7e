/*
 * Backs the hot-city grid in the second row of the picker list. It keeps the list passed to
 * setData and shows each city's name in a recycled cell holding one TextView. Taps are handled by
 * the grid's item listener in CityListAdapter, which reads cities back through getItem.
 */
package com.priberel.app.moto.CitySelect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priberel.app.moto.CitySelect.bean.City;
import com.priberel.app.moto.R;

import java.util.List;

public class HotCityGridAdapter extends BaseAdapter {

    private Context mContext;
    private List<City> mCities;

    public HotCityGridAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the given list by reference and redraws; a null list shows an empty grid.
     */
    public void setData(List<City> data) {
        this.mCities = data;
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
        HotCityViewHolder holder;
        // A new cell is inflated only when no recycled view is offered; otherwise the holder
        // stored in its tag is reused.
        if (contentView == null) {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.item_hot_city, parent, false);
            holder = new HotCityViewHolder();
            holder.name = (TextView) contentView.findViewById(R.id.tv_hot_city_name);
            contentView.setTag(holder);
        } else {
            holder = (HotCityViewHolder) contentView.getTag();
        }
        holder.name.setText(mCities.get(position).getName());
        return contentView;
    }


    public static class HotCityViewHolder {
        TextView name;
    }

}
