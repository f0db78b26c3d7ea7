/*
 * The player here calls every method declared except onRetry and onSubmit.
 */
package com.afollestad.easyvideoplayer;

import android.net.Uri;

/**
 * Stand-in for the EasyVideoPlayer library's callback (the library is not served): what the
 * player tells its host, including onControlVisible when its controls show or hide.
 */
public interface EasyVideoCallback {

    void onStarted(EasyVideoPlayer player);

    void onPaused(EasyVideoPlayer player);

    void onPreparing(EasyVideoPlayer player);

    void onPrepared(EasyVideoPlayer player);

    void onBuffering(int percent);

    void onError(EasyVideoPlayer player, Exception e);

    void onCompletion(EasyVideoPlayer player);

    void onRetry(EasyVideoPlayer player, Uri source);

    void onSubmit(EasyVideoPlayer player, Uri source);

    void onClickVideoFrame(EasyVideoPlayer player);

    void onControlVisible(boolean visible);
}
