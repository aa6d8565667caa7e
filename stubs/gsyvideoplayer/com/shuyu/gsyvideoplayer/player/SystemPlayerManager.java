/*
 * Stand-in for GSYVideoPlayer's SystemPlayerManager (not served): the platform's media player.
 */
package com.shuyu.gsyvideoplayer.player;

public class SystemPlayerManager {
}
