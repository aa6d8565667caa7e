/*
 * Shows a static screen from the activity_fsga layout, and its only action is the back view, whose
 * click closes the activity.
 */
package com.priberel.app.moto.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priberel.app.moto.R;
import com.priberel.app.moto.base.BaseActivity;

public class FsgaActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_about)
    TextView mTvAbout;
    @OnClick(R.id.leftbtn)
    public void onClick() {
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fsga);
        // Binding sets titleText and mTvAbout, but onCreate changes neither, so both keep the text
        // from the layout.
        ButterKnife.bind(this);
    }
}
