/*
 * Carries a request for audio playback as an event; type tells which audio, and 1 is the question
 * audio.
 */
package com.priberel.app.moto.mode;

/** Posted to play a question's audio (type 1). */
public class VoiceInfo {
    private final int type;

    public VoiceInfo(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
