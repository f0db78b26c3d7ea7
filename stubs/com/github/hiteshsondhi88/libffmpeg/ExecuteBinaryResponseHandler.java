/*
 * Every callback body is empty; subclasses override the ones they need.
 */
package com.github.hiteshsondhi88.libffmpeg;

/**
 * Stand-in for the FFmpeg wrapper library's command handler (the library is not served). All calls
 * come on the main thread: onStart, then onProgress for each output line, then onSuccess or
 * onFailure with the whole output, then onFinish.
 */
public class ExecuteBinaryResponseHandler {

    public void onStart() {
    }

    public void onProgress(String message) {
    }

    public void onSuccess(String message) {
    }

    public void onFailure(String message) {
    }

    public void onFinish() {
    }
}
