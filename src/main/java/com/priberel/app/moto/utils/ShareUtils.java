/*
 * Shares the app's web page to QQ, Qzone, WeChat friends or WeChat Moments through the Umeng share
 * SDK. Each public method first logs an analytics event. It then builds a UMWeb card from the
 * share URL, a fixed title and description and the launcher icon as thumbnail, and starts a
 * ShareAction for one platform. All four methods report back through the one static listener,
 * which shows a message on success or failure.
 */
package com.priberel.app.moto.utils;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.priberel.app.moto.R;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.base.AppApplication;
import com.priberel.app.moto.view.MessageDialog;

public class ShareUtils {
    //微信好友和朋友圈
    static final SHARE_MEDIA[] platforms = {
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE};

    public static void shareQq(Activity activity){
        // Each method logs its own event id: 26 for QQ, 27 for Qzone, 24 for WeChat and 25 for
        // Moments. Keep each id paired with its platform.
        MobclickAgent.onEvent(activity, "26");
        UMWeb web = new UMWeb(ApiUrls.shareUrl);
        web.setTitle("千万学员的选择，摩托车驾考助手题库，理论实操全覆盖！");//标题
        web.setDescription("实时更新题库，视频精讲，名师辅导，一点就会，轻松过关！");//描述
        web.setThumb(new UMImage(activity, R.mipmap.ic_launcher_mtc));

            // The same title and description are repeated in all four methods, so a text change
            // has to be made in each of them.
            new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                    .setCallback(shareListener)//回调监听器
                    .withMedia(web)
                    .share();
    }

    public static void shareQzone(Activity activity) {

        MobclickAgent.onEvent(activity, "27");
        UMWeb web = new UMWeb(ApiUrls.shareUrl);
        web.setTitle("千万学员的选择，摩托车驾考助手题库，理论实操全覆盖！");//标题
        web.setThumb(new UMImage(activity, R.mipmap.ic_launcher_mtc));  //缩略图
        web.setDescription("实时更新题库，视频精讲，名师辅导，一点就会，轻松过关！");//描述
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.QZONE)
                .setCallback(shareListener)//回调监听器
                .withMedia(web)
                .share();
    }

    public static void shareWeixin(Activity activity) {
        MobclickAgent.onEvent(activity, "24");
        UMWeb web = new UMWeb(ApiUrls.shareUrl);
        web.setTitle("千万学员的选择，摩托车驾考助手题库，理论实操全覆盖！");//标题
        web.setThumb(new UMImage(activity, R.mipmap.ic_launcher_mtc));  //缩略图
        web.setDescription("实时更新题库，视频精讲，名师辅导，一点就会，轻松过关！");//描述
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)//回调监听器
                .withMedia(web)
                .share();
    }
    public static void shareWeixinCircle(Activity activity) {
        MobclickAgent.onEvent(activity, "25");
        UMWeb web = new UMWeb(ApiUrls.shareUrl);
        web.setTitle("千万学员的选择，摩托车驾考助手题库，理论实操全覆盖！");//标题
        web.setThumb(new UMImage(activity, R.mipmap.ic_launcher_mtc));  //缩略图
        web.setDescription("实时更新题库，视频精讲，名师辅导，一点就会，轻松过关！");//描述
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)//回调监听器
                .withMedia(web)
                .share();
    }

    /**
     * A single listener is shared by every share call. It shows its message through the
     * application instance instead of the sharing activity, so it holds no reference to an
     * activity.
     */
    private static UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Only success and failure show text; the start and cancel callbacks leave the screen
            // unchanged.
            MessageDialog.makeText(AppApplication.getInstance(),"分享成功",1).show();

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            MessageDialog.makeText(AppApplication.getInstance(),"分享失败",1).show();

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };



}
