/*
 * Maps the two recording channel choices to the Android AudioFormat input channel masks that an
 * audio recorder setup expects.
 */
package cn.welnonex.audiorecord.model;

import android.media.AudioFormat;

public enum AudioChannel {
    STEREO, MONO;

    public int getChannel() {
        switch (this) {
            case STEREO:
                return AudioFormat.CHANNEL_IN_STEREO;
            case MONO:
                return AudioFormat.CHANNEL_IN_MONO;
            default:
                return AudioFormat.CHANNEL_IN_STEREO;
        }
    }
}
