/*
 * Maps the two recording source choices to MediaRecorder.AudioSource input constants, and the
 * default branch falls back to the microphone value.
 */
package cn.welnonex.audiorecord.model;

import android.media.MediaRecorder;

public enum AudioSource {
    MIC, CAMCORDER;

    public int getSource() {
        switch (this) {
            case MIC:
                return MediaRecorder.AudioSource.MIC;
            case CAMCORDER:
                return MediaRecorder.AudioSource.CAMCORDER;
            default:
                return MediaRecorder.AudioSource.MIC;
        }
    }
}
