package com.priberel.app.moto.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priberel.app.moto.base.BaseActivity;

public class TranShoushiActivity extends BaseActivity {

    @BindView(2131297053)
    TextView titleText;

    @OnClick({2131296648})
    public void onClick() {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
        setContentView(2131492949);
        ButterKnife.bind(this);
        titleText.setText("交通手势");
    }
}
