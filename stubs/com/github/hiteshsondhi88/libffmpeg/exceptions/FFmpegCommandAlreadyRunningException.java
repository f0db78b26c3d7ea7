/*
 * Only a message constructor is declared.
 */
package com.github.hiteshsondhi88.libffmpeg.exceptions;

/**
 * Stand-in for the FFmpeg wrapper library's exception (the library is not served): a command is
 * started while another one still runs.
 */
public class FFmpegCommandAlreadyRunningException extends Exception {

    public FFmpegCommandAlreadyRunningException(String message) {
        super(message);
    }
}
