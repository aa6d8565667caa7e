package com.priberel.app.moto.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/** The points of one topic, one cell each; rows alternate their colour by the topic's row. */
public class TopicItemAdapter extends ArrayAdapter<String> {
    private final int row;

    public TopicItemAdapter(Context context, List<String> items, int row) {
        super(context, android.R.layout.simple_list_item_1, items);
        this.row = row;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = (TextView) super.getView(position, convertView, parent);
        cell.setBackgroundColor(row % 2 == 0 ? Color.parseColor("#E0F7FA") : Color.parseColor("#FFF3E0"));
        return cell;
    }
}
