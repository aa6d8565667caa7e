/*
 * The listener keeps the activity and the dialog it was made for. Each button dismisses that
 * dialog.
 */
package com.priberel.app.moto.activity;

import android.app.Activity;
import android.content.Intent;

import com.priberel.app.moto.activity.now.CouponActivity;
import com.priberel.app.moto.view.ConfirmDialog;

/** The coupon notice after a red envelope: "去看看" opens the coupon list, either button closes it. */
public class CouponDialogListener implements ConfirmDialog.ConfirmListener {
    private final Activity owner;
    private final ConfirmDialog dialog;

    public CouponDialogListener(Activity owner, ConfirmDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onPositive() {
        dialog.dismiss();
        // No "type" extra is sent, so the coupon list opens in its default mode 0 rather than in
        // picking mode.
        owner.startActivity(new Intent(owner, CouponActivity.class));
    }

    @Override
    public void onNegative() {
        dialog.dismiss();
    }
}
