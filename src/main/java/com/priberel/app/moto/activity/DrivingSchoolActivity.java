/*
 * Uses the same layout as the special topic screen, choosing the title and text from the "type"
 * extra.
 */
package com.priberel.app.moto.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.priberel.app.moto.R;
import com.priberel.app.moto.base.BaseActivity;

/** Driving school information: "type" 1 finding a school, 2 booking the road test. */
public class DrivingSchoolActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_days);
        // Every value except 2, including a missing extra, shows the school sign-up text.
        boolean booking = getIntent().getIntExtra("type", 1) == 2;
        ((TextView) findViewById(R.id.title_text)).setText(booking ? "预约考试" : "驾校报名");
        ((TextView) findViewById(R.id.tv_desc)).setText(booking ? R.string.driving_school_booking : R.string.driving_school_join);
        findViewById(R.id.leftbtn).setOnClickListener(v -> finish());
    }
}
