/*
 * Shows the activity_traffic layout under a fixed title and closes itself when the left button is
 * tapped; Butter Knife injects the views and the click handler.
 */
package com.priberel.app.moto.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priberel.app.moto.R;
import com.priberel.app.moto.base.BaseActivity;

public class TrafficActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic);
        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // titleText is null before this call.
        ButterKnife.bind(this);
        titleText.setText("交警手势");
    }

    @OnClick({R.id.leftbtn})
    public void onClick(View v) {
        // Only leftbtn is registered for this handler, so the default branch is not reached
        // through the binding.
        switch (v.getId()) {
            case R.id.leftbtn:
                this.finish();
                break;
            default:
                break;
        }

    }
}
