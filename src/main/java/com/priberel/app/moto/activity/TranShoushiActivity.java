/*
 * Reuses the activity_traffic layout with a different fixed title and closes itself when leftbtn
 * is tapped.
 */
package com.priberel.app.moto.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priberel.app.moto.R;
import com.priberel.app.moto.base.BaseActivity;

public class TranShoushiActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;

    /**
     * Takes no View argument, since only one view is bound to this handler.
     */
    @OnClick({R.id.leftbtn})
    public void onClick() {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
        // The layout is shared with TrafficActivity, so both binding classes expect the same
        // title_text and leftbtn ids.
        setContentView(R.layout.activity_traffic);
        ButterKnife.bind(this);
        titleText.setText("交通手势");
    }
}
