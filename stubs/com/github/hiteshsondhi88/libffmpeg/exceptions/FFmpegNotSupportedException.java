/*
 * Nothing in the FFmpeg class shown here throws this.
 */
package com.github.hiteshsondhi88.libffmpeg.exceptions;

/**
 * Stand-in for the FFmpeg wrapper library's exception (the library is not served): the device
 * cannot run ffmpeg.
 */
public class FFmpegNotSupportedException extends Exception {

    public FFmpegNotSupportedException(String message) {
        super(message);
    }
}
