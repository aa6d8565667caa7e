/*
 * Builds the topic-practice list from string resources and hands the rows to TopicAdapter. Each
 * row has a name, plus a pipe-separated list of cell labels taken from the current subject bank.
 */
package com.priberel.app.moto.activity.now;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.priberel.app.moto.R;
import com.priberel.app.moto.adapter.TopicAdapter;
import com.priberel.app.moto.adapter.TopicItemAdapter;
import com.priberel.app.moto.base.BaseActivity;
import com.priberel.app.moto.mode.TopicMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Topic practice: one row per filter, one cell per value, each opening its practice set. */
public class TopicActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        ((TextView) findViewById(R.id.title_text)).setText("考点专题");
        findViewById(R.id.leftbtn).setOnClickListener(v -> finish());
        String[] names = getResources().getStringArray(R.array.topic_names);
        // The labels array is chosen by the same isKms test that TopicItemAdapter uses on a tap,
        // so labels and looked-up values come from the same bank.
        String[] points = getResources().getStringArray(TopicItemAdapter.isKms(this) ? R.array.topic_points_kms : R.array.topic_points_kmy);
        List<TopicMode> topics = new ArrayList<>();
        // Names and points are paired by index, so points needs at least as many entries as names.
        // An entry "a|b|c" gives three cells, and the pipe is escaped because split takes a regex.
        for (int i = 0; i < names.length; i++) {
            topics.add(new TopicMode(names[i], Arrays.asList(points[i].split("\\|"))));
        }
        ((ListView) findViewById(R.id.list_view)).setAdapter(new TopicAdapter(this, topics));
    }
}
