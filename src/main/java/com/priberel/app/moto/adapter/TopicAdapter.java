/*
 * Lists topics in an AdapterView: each TopicMode becomes one item_topic row with its name and a
 * MyGridView of its strings. Rows and their ViewHolder are reused through the view tag. Every
 * getView builds a fresh TopicItemAdapter for the nested grid and passes it the row position along
 * with the topic's string list.
 */
package com.priberel.app.moto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priberel.app.moto.R;
import com.priberel.app.moto.mode.TopicMode;
import com.priberel.app.moto.view.MyGridView;

import java.util.List;

/**
 * 话题的适配器
 */
public class TopicAdapter extends BaseAdapter {
    private Context context;
    private List<TopicMode> topics;

    public TopicAdapter(Context context, List<TopicMode> topicModes) {
        this.context = context;
        this.topics = topicModes;
    }

    @Override
    public int getCount() {
        // A null topics list gives zero rows. getItem and getView index the list directly.
        return topics != null ? topics.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return topics.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions and are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        ViewHolder mHolder;
        if (null == convertView) {
            view = LayoutInflater.from(context).inflate(R.layout.item_topic, parent, false);
            mHolder = new ViewHolder(view);
            view.setTag(mHolder);
        } else {
            view = convertView;
            mHolder = (ViewHolder) view.getTag();
        }

        TopicMode topicMode = topics.get(position);
        mHolder.tvName.setText(topicMode.getTopicName());
        // A new adapter is made on every bind and replaces the one from the topic this recycled
        // row showed before. The row position goes to it together with the strings.
        TopicItemAdapter adapter = new TopicItemAdapter(context, topicMode.getStringList(), position);
        mHolder.listView.setAdapter(adapter);

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.list_view)
        MyGridView listView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
