/*
 * Stand-in for GSYVideoPlayer's player callbacks (not served): the two the stand-in player reports.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);
}
