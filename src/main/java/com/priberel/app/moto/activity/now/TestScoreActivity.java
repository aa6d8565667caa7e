/*
 * Shows a finished mock exam's result from the extras of the intent that launched it. It offers
 * two ways out: back, or a review that reopens the question screen for that same exam.
 */
package com.priberel.app.moto.activity.now;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.priberel.app.moto.R;
import com.priberel.app.moto.activity.RandomSelectAct;
import com.priberel.app.moto.base.BaseActivity;

/**
 * After a mock exam: the score and the number of wrong answers; the review opens that exam's
 * questions again (RandomSelectAct type 11 with the exam's "thisTime").
 */
public class TestScoreActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_score);
        final Bundle extras = getIntent().getExtras();
        // extras must be non-null here. A missing "score" reads as 0, so it shows as a fail,
        // because a pass needs 90 or more (89 fails, 90 passes).
        int score = extras.getInt("score");
        ((TextView) findViewById(R.id.title_text)).setText("考试成绩");
        ((TextView) findViewById(R.id.tv_score)).setText(String.valueOf(score));
        ((TextView) findViewById(R.id.tv_hege)).setText(score >= 90 ? "合格" : "不合格");
        ((TextView) findViewById(R.id.tv_error)).setText(getString(R.string.exam_error_count, extras.getInt("errorNum")));
        findViewById(R.id.leftbtn).setOnClickListener(v -> finish());
        // The review passes on the exam's thisTime as a long (0 when absent), then finishes this
        // screen, so pressing back in the review skips the score page.
        findViewById(R.id.tv_review).setOnClickListener(v -> {
            Intent review = new Intent(this, RandomSelectAct.class);
            review.putExtra("type", 11);
            review.putExtra("thisTime", extras.getLong("thisTime"));
            startActivity(review);
            finish();
        });
    }
}
