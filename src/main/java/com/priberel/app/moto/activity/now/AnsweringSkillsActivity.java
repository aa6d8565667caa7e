package com.priberel.app.moto.activity.now;

import android.os.Bundle;
import android.widget.TextView;

import com.priberel.app.moto.R;
import com.priberel.app.moto.base.BaseActivity;

/** How to answer the theory questions quickly: the answering skills. */
public class AnsweringSkillsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answering_skills);
        ((TextView) findViewById(R.id.title_text)).setText("答题技巧");
        findViewById(R.id.leftbtn).setOnClickListener(v -> finish());
    }
}
