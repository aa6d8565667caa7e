/*
 * Decides what tapping a video does, and carries paying users through the purchase sheet to the
 * product request. open either starts playback at once or shows a PaymentDialog, and choosing an
 * option there calls exchangeVideo. The dialog is kept in a field so that dismiss can close it
 * when the hosting screen goes away.
 */
package com.priberel.app.moto.activity.now;

import android.content.Intent;

import com.priberel.app.moto.activity.PlayActivity;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.base.BaseActivity;
import com.priberel.app.moto.mode.ExamVideoInfo;
import com.priberel.app.moto.net.HttpClient;
import com.priberel.app.moto.utils.BannerJumpUtils;
import com.priberel.app.moto.utils.UserPrefs;
import com.priberel.app.moto.view.PaymentDialog;

import java.util.HashMap;

/**
 * The video lists' gate (the more-videos page and the teacher page): a free video or a video VIP
 * plays; otherwise a logged-in user gets the video VIP payment sheet and a logged-out one the
 * login chooser.
 */
public class VideoGate {
    private final BaseActivity activity;
    /**
     * Replaced on every paid open, so dismiss reaches only the latest sheet.
     */
    private PaymentDialog discountDialog;

    public VideoGate(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * free lets a video play even for users without video VIP. The VIP state is read from
     * UserPrefs on every call.
     */
    public void open(ExamVideoInfo video, boolean free) {
        if (UserPrefs.isVideoVip(activity) || free) {
            Intent intent = new Intent();
            intent.setClass(activity, PlayActivity.class);
            intent.putExtra("type", 101);
            intent.putExtra("id", video.getId());
            intent.putExtra("url", video.getVideoUrl());
            activity.startActivity(intent);
        } else {
            if (UserPrefs.isLoginState(activity)) {
                // The sheet is built with kind 2 and the price UserPrefs keeps under 2.
                // Float.parseFloat throws NumberFormatException if the stored value is not a
                // number.
                discountDialog = new PaymentDialog(activity, 2,
                        Float.parseFloat(UserPrefs.getMoney(activity, 2)));
                discountDialog.setListener(new PaymentDialog.PaymentSelectListener() {
                    @Override
                    public void onPaymentSelected(int discountHouseId, int type) {
                        // The loading dialog goes up before the request starts, and the sheet is
                        // closed right after the request is sent.
                        activity.showLoadingDialog("");
                        exchangeVideo(discountHouseId, type);
                        discountDialog.dismiss();
                    }
                });
                discountDialog.show();
            } else {
                BannerJumpUtils.showLoginDialog(null, activity);
            }
        }
    }

    private void exchangeVideo(int discountHouseId, int type) {
        HashMap<String, String> paramsMap = new HashMap<>();
        // The body names only the app and product type 4. The chosen discountHouseId and payment
        // type go to ExchangeCallback, not into the request.
        paramsMap.put("applyType", "yswymotorcycle");
        paramsMap.put("type", "4");
        HttpClient.post(activity, ApiUrls.productUrl, paramsMap, new ExchangeCallback(activity, discountHouseId, type));
    }

    /** Closes the payment sheet with its screen. */
    public void dismiss() {
        // Does nothing when no paid open has happened yet.
        if(discountDialog!=null){
            discountDialog.dismiss();
            discountDialog.cancel();
        }
    }
}
