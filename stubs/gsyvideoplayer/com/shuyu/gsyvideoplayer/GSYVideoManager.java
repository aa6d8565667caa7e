/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager (not served): each stand-in player releases its
 * own VideoView with its view, so there is nothing shared to release.
 */
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager {
    public static void releaseAllVideos() {
    }
}
