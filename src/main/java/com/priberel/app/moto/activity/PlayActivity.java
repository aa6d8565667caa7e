/*
 * Plays one video full screen from the url extra, using StandardGSYVideoPlayer backed by the
 * system player. onCreate reads the title and url from the intent, reports the view when a nonzero
 * id extra is present, then builds and starts the player. The back button, system back and the
 * fullscreen button all go through OrientationUtils. The pause, resume and destroy callbacks
 * pause, resume and release the player.
 */
package com.priberel.app.moto.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.priberel.app.moto.R;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.mode.BaoGuangSuccess;
import com.priberel.app.moto.net.HttpCallbacks;
import com.priberel.app.moto.net.HttpClient;
import com.priberel.app.moto.utils.JsonUtils;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayActivity extends AppCompatActivity {

    private OrientationUtils orientationUtils;

    private String logTag = "PlayActivityaa";

    private String title;

    private String source;

    private String url;

    StandardGSYVideoPlayer videoPlayer;


    private void initPlayer() {
        // Sets the global player manager to the system player before the video is set up and
        // played.
        PlayerFactory.setPlayManager(SystemPlayerManager.class);
        videoPlayer = findViewById(R.id.video_player);

        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The title passed here appears in the title view that is made visible below.
        videoPlayer.setUp(url, true, title);
        videoPlayer.setThumbImageView(imageView);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);

        // Turns on the player's touch gestures.
        videoPlayer.setIsTouchWiget(true);
        //设置旋转
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rotates the screen rather than switching the player into its own fullscreen
                // mode.
                orientationUtils.resolveByClick();
            }
        });

        //设置返回按键功能
        videoPlayer.startPlayLogic();
        // Sends the player's back button through onBackPressed, so it first undoes a rotated
        // state.
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        videoPlayer.setStartAfterPrepared(true);
        // Installs a callback with no overrides, and onBackPressed clears it again before closing.
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack());
    }

    /**
     * Runs only when the intent carries a nonzero id; an absent id reads as 0 and also skips. A
     * failure is ignored, and code 1 posts BaoGuangSuccess on the default EventBus for subscribers
     * elsewhere.
     */
    private void requestBaoGuang() {
        if(getIntent().getIntExtra("id", 0)!=0){
            JSONObject bodyParams = new JSONObject();
            try {
                bodyParams.put("id", getIntent().getIntExtra("id", 0));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpClient.post(this, ApiUrls.examVideoAltUrl, bodyParams, new HttpCallbacks.ResponseCallback<String>() {

                @Override
                public void onFailure(Request request, Exception e) {

                }

                @Override
                public void onSuccess(String response) {
                    if (1 == JsonUtils.getCode(response)) {
                        EventBus.getDefault().post(new BaoGuangSuccess());
                    }
                }
            }, this);
        }

    }


    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils != null && orientationUtils.getScreenType() == 0) {
            // When getScreenType() returns 0, the press is consumed instead. It clicks the fullscreen button,
            // whose handler calls orientationUtils.resolveByClick(), and the activity stays open.
            if (videoPlayer != null) {
                videoPlayer.getFullscreenButton().performClick();
            }
            return;
        }
        if (videoPlayer != null) {
            // Clears the player callback before the normal back handling closes the activity.
            videoPlayer.setVideoAllCallBack(null);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView so the layout is drawn without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_play);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        source = bundle.getString("source2");
        url = bundle.getString("url");
        // The view report is sent before the player is built and started.
        requestBaoGuang();
        initPlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases every GSY player, then stops the orientation listener.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            // Pauses playback while the activity is in the background, and onResume continues it.
            videoPlayer.onVideoPause();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            videoPlayer.onVideoResume();
        }

    }
}
