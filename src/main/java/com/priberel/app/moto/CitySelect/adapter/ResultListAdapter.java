/*
 * Shows the city search results as a list of names for the city picker. The adapter keeps its own
 * copy of the cities, so changes to the caller's list do nothing until the caller passes them to
 * changeData. Rows are inflated once and then reused.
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

import java.util.ArrayList;
import java.util.List;

/** The cities found by the search, one name per row. */
public class ResultListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * This is a private copy, filled by the constructor and changeData. Clearing and refilling it
     * here never touches a list owned by the caller.
     */
    private final List<City> cities = new ArrayList<>();

    public ResultListAdapter(Context context, List<City> cities) {
        this.context = context;
        this.cities.addAll(cities);
    }

    /**
     * This replaces the whole result set rather than appending to it. An empty list empties the
     * view, and notifyDataSetChanged makes the list redraw its rows.
     */
    public void changeData(List<City> data) {
        cities.clear();
        cities.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public City getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so it identifies the same row again only until the data
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is reused as it is. Only its name text is overwritten below.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_search_result, parent, false);
        }
        ((TextView) view.findViewById(R.id.tv_name)).setText(cities.get(position).getName());
        return view;
    }
}
