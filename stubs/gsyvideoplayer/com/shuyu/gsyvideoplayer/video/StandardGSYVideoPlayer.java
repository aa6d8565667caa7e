/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served): the platform's VideoView
 * with a title, a back button, a full-screen button and a thumbnail, playing the given URL.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private final TextView titleView;
    private final TextView backButton;
    private final TextView fullscreenButton;
    private View thumb;
    private String url;
    private boolean startAfterPrepared = true;
    private VideoAllCallBack callBack;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        titleView = label(context, "", Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        backButton = label(context, "返回", Gravity.TOP | Gravity.START);
        fullscreenButton = label(context, "全屏", Gravity.BOTTOM | Gravity.END);
        videoView.setOnPreparedListener(mp -> {
            if (thumb != null) thumb.setVisibility(GONE);
            if (callBack != null) callBack.onPrepared(url);
            if (startAfterPrepared) videoView.start();
        });
        videoView.setOnCompletionListener(mp -> {
            if (callBack != null) callBack.onAutoComplete(url);
        });
    }

    private TextView label(Context context, String text, int gravity) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(24, 24, 24, 24);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    /**
     * cacheWithPlay is ignored and true is always returned; the real player can cache while it
     * plays.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleView.setText(title);
        return true;
    }

    public String getUrl() {
        return url;
    }

    public void setThumbImageView(View view) {
        if (thumb != null) removeView(thumb);
        thumb = view;
        addView(view, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public View getBackButton() {
        return backButton;
    }

    public View getFullscreenButton() {
        return fullscreenButton;
    }

    /**
     * Only enables or disables the VideoView, whereas the real method switches the player's swipe
     * gestures for seek, volume and brightness.
     */
    public void setIsTouchWiget(boolean touch) {
        videoView.setEnabled(touch);
    }

    public void setStartAfterPrepared(boolean start) {
        startAfterPrepared = start;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    /** Loads the URL given to setUp; playback starts once it is prepared. */
    public void startPlayLogic() {
        videoView.setVideoURI(Uri.parse(url));
    }

    public void onVideoPause() {
        videoView.pause();
    }

    public void onVideoResume() {
        videoView.start();
    }
}
