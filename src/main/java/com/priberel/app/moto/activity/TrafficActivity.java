package com.priberel.app.moto.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priberel.app.moto.base.BaseActivity;

public class TrafficActivity extends BaseActivity {
    @BindView(2131297053)
    TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
        setContentView(2131492949);
        ButterKnife.bind(this);
        titleText.setText("交警手势");
    }

    @OnClick({2131296648})
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131296648:
                this.finish();
                break;
            default:
                break;
        }

    }
}
