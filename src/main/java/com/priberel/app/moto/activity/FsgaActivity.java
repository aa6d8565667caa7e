package com.priberel.app.moto.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priberel.app.moto.base.BaseActivity;

/**
 * Static page whose only action is the back button, which closes it.
 */
public class FsgaActivity extends BaseActivity {
    @BindView(2131297053)
    TextView titleText;
    @BindView(2131297183)
    TextView mTvAbout;
    @OnClick(2131296648)
    public void onClick() {
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492919);
        ButterKnife.bind(this);
    }
}
