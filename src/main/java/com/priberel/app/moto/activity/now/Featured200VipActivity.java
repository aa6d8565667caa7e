/*
 * Screen for users who already have the VIP: it shows a fixed title, image and button. The button
 * opens RandomSelectAct with type 12 and then closes this screen, and the back view just closes
 * it.
 */
package com.priberel.app.moto.activity.now;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priberel.app.moto.R;
import com.priberel.app.moto.activity.RandomSelectAct;
import com.priberel.app.moto.base.BaseActivity;

public class Featured200VipActivity extends BaseActivity {
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.tv_image)
    ImageView tvImage;
    @BindView(R.id.iv_btn)
    ImageView ivBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_200koujiaoti_2);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // All three views are set from fixed resources, so nothing here depends on user data or
        // network replies.
        titleText.setText(R.string.title_200KouJiaoTiJiQiao);
        tvImage.setImageResource(R.drawable.p1_wx_1);
        ivBtn.setImageResource(R.drawable.p1_btn_1);
    }



    @OnClick({R.id.iv_btn, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 12);
                startActivityWithAnim(RandomSelectAct.class, bundle);
                // falls through: this screen closes either way
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
