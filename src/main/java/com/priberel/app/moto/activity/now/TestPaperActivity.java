/*
 * Lists the kinds of test paper as plain text rows. A tap opens PulibcListAct with that kind's
 * title and type.
 */
package com.priberel.app.moto.activity.now;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.priberel.app.moto.R;
import com.priberel.app.moto.activity.PulibcListAct;
import com.priberel.app.moto.base.BaseActivity;

/**
 * The kinds of test papers: random practice papers (type 1) and study-mode papers (type 3); a tap
 * opens that kind's paper list.
 */
public class TestPaperActivity extends BaseActivity {
    /**
     * TITLES and TYPES run in parallel: a row's position indexes both arrays. Adding a kind means
     * adding to both, in the same order.
     */
    private static final String[] TITLES = {"随机练习试卷", "背题模式试卷"};
    private static final int[] TYPES = {1, 3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_paper);
        ((TextView) findViewById(R.id.title_text)).setText("试卷练习");
        findViewById(R.id.leftbtn).setOnClickListener(v -> finish());
        ListView list = findViewById(R.id.list_papers);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, TITLES));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent papers = new Intent(this, PulibcListAct.class);
            papers.putExtra("title", TITLES[position]);
            // Example: tapping the second row sends the title "背题模式试卷" and type 3.
            papers.putExtra("type", TYPES[position]);
            startActivity(papers);
        });
    }
}
