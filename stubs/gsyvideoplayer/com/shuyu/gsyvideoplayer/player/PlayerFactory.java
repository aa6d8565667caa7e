/*
 * Stand-in for GSYVideoPlayer's PlayerFactory (not served): the stand-in player always plays
 * through the platform; the choice is kept.
 */
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    static Class<?> playManager = SystemPlayerManager.class;

    /**
     * The stored class picks nothing in this stub; the real factory builds its player from it.
     */
    public static void setPlayManager(Class<?> manager) {
        playManager = manager;
    }
}
