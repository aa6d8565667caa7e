/*
 * A bottom sheet with four share targets and a cancel button. Each target button maps to a number
 * that share() turns into the matching ShareUtils call, and the dialog then closes.
 */
package com.priberel.app.moto.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import com.priberel.app.moto.R;
import com.priberel.app.moto.utils.ShareUtils;

/** Share the app: QQ, Qzone, WeChat or Moments, from a sheet at the bottom. */
public class ShareDialog extends Dialog {
    private final Activity activity;

    public ShareDialog(Activity activity) {
        super(activity, R.style.MyDialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        // The gravity and a full-width, content-height layout make the dialog sit along the bottom
        // edge; both are set after setContentView.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_share_qq).setOnClickListener(v -> share(0));
        findViewById(R.id.tv_share_qzone).setOnClickListener(v -> share(1));
        findViewById(R.id.tv_share_weixin).setOnClickListener(v -> share(2));
        findViewById(R.id.tv_share_circle).setOnClickListener(v -> share(3));
        findViewById(R.id.tv_share_cancel).setOnClickListener(v -> dismiss());
    }

    private void share(int platform) {
        // 0 is QQ, 1 Qzone and 2 WeChat; the default branch covers 3, Moments, and would also take
        // any other number.
        switch (platform) {
            case 0:
                ShareUtils.shareQq(activity);
                break;
            case 1:
                ShareUtils.shareQzone(activity);
                break;
            case 2:
                ShareUtils.shareWeixin(activity);
                break;
            default:
                ShareUtils.shareWeixinCircle(activity);
                break;
        }
        // Dismiss runs after the share call returns, whether or not sharing worked.
        dismiss();
    }
}
