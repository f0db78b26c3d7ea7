/*
 * Only onFailure exists here, with an empty body.
 */
package com.github.hiteshsondhi88.libffmpeg;

/**
 * Stand-in for the FFmpeg wrapper library's load handler (the library is not served): told when no
 * ffmpeg binary can be found.
 */
public class LoadBinaryResponseHandler {

    public void onFailure() {
    }
}
