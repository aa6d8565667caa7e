/*
 * Shows one special topic by reading two string arrays that run in parallel, names and texts, at
 * the index given by "type".
 */
package com.priberel.app.moto.activity.now;

import android.os.Bundle;
import android.widget.TextView;

import com.priberel.app.moto.R;
import com.priberel.app.moto.base.BaseActivity;

/** One special topic ("type", its row in the special topics list): its title and text. */
public class OneDaysActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_days);
        // A missing extra shows the first topic. Both arrays must have an entry at this index, or
        // the lookups below throw ArrayIndexOutOfBoundsException.
        int type = getIntent().getIntExtra("type", 0);
        String[] names = getResources().getStringArray(R.array.galias_name);
        String[] values = getResources().getStringArray(R.array.galias_value);
        ((TextView) findViewById(R.id.title_text)).setText(names[type]);
        ((TextView) findViewById(R.id.tv_desc)).setText(values[type]);
        findViewById(R.id.leftbtn).setOnClickListener(v -> finish());
    }
}
