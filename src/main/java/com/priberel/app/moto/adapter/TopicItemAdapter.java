/*
 * Backs the cells inside one topic row. It shows each label with the stock single-line layout,
 * tints cells by row parity, and on a tap turns the row and cell indexes into a RandomSelectAct
 * launch. Values and extra names come from parallel string arrays indexed the same way as the
 * labels TopicActivity builds.
 */
package com.priberel.app.moto.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import com.priberel.app.moto.R;
import com.priberel.app.moto.activity.RandomSelectAct;
import com.priberel.app.moto.utils.UserPrefs;

/**
 * The cells of one topic row; rows alternate their colour. A cell opens topic practice (type 5)
 * with its row's filter (titleType row + 1) and its value from the topic arrays.
 */
public class TopicItemAdapter extends ArrayAdapter<String> {
    private final int row;

    public TopicItemAdapter(Context context, List<String> items, int row) {
        super(context, android.R.layout.simple_list_item_1, items);
        this.row = row;
    }

    /** Subject four's bank ("kms") or subject one's. */
    public static boolean isKms(Context context) {
        // The constant comes first, so a null stored value counts as not kms.
        return "kms".equals(UserPrefs.getKm(context));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = (TextView) super.getView(position, convertView, parent);
        // Even rows get the first tint and odd rows the second, so rows 0 and 2 match.
        cell.setBackgroundColor(row % 2 == 0 ? Color.parseColor("#E0F7FA") : Color.parseColor("#FFF3E0"));
        cell.setOnClickListener(v -> {
            // The value is looked up at tap time: take entry row of the bank's values array, split
            // it on the pipe, then take item position. It has to line up with the label at the
            // same spot.
            String value = getContext().getResources().getStringArray(isKms(getContext()) ? R.array.topic_values_kms : R.array.topic_values_kmy)[row].split("\\|")[position];
            String extra = getContext().getResources().getStringArray(R.array.topic_extras)[row];
            Intent intent = new Intent(getContext(), RandomSelectAct.class).putExtra("type", 5).putExtra("titleType", row + 1);
            // The extra name decides how the value is sent. subjectTypeName sends it as a string,
            // any other non-empty name sends it as an int (parseInt must succeed), and an empty
            // name sends only type and titleType.
            if ("subjectTypeName".equals(extra)) {
                intent.putExtra(extra, value);
            } else if (!extra.isEmpty()) {
                intent.putExtra(extra, Integer.parseInt(value));
            }
            getContext().startActivity(intent);
        });
        return cell;
    }
}
