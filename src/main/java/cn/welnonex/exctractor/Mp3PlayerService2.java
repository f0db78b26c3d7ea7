/*
 * Plays one mp3 file on loop inside a started service and publishes playback progress over
 * EventBus. onStartCommand reads a file path from the intent, resets the single MediaPlayer, then
 * prepares and starts it and schedules mUpdateProgress on the Handler. That task reposts itself
 * every 500 ms while the player is playing and posts EMusicPlaying2 with the current and total
 * time. EStartOrPause2 events, handled on the main thread, seek, pause or resume the same player.
 * onCreate registers the subscriber and creates the player before anything else runs, and
 * onDestroy releases the player and unregisters.
 */
package cn.welnonex.exctractor;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;

import cn.velmetia.EMusicPlaying2;
import cn.velmetia.EPlayComplete2;
import cn.velmetia.EStartOrPause2;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 循环播放 mp3 并通过 EventBus 发布播放进度的服务
 */
public class Mp3PlayerService2 extends Service {

    /**
     * Key of the string extra that onStartCommand reads; callers put the path of the mp3 file
     * under it.
     */
    public static final String MP3_PATH = "mp3Path";
    /**
     * Interval in milliseconds between progress posts, and also the delay before the first post
     * after a start or resume.
     */
    private static final int AUDIO_PROGRESS_UPDATE_TIME = 500;
    private MediaPlayer mMediaPlayer;
    private Handler mProgressUpdateHandler;
    /**
     * Static and public, so other code can read it without binding. It is set true on start and
     * resume, and false on pause, completion, load failure and destroy.
     */
    public static boolean isPlaying = false;
    /**
     * The track length as "mm:ss", computed once per track after prepare and sent unchanged in
     * every progress event. It stays empty when the duration reads as 0 or cannot be read.
     */
    private String totalTime = "";

    @Override
    public void onCreate() {
        super.onCreate();

        // Pairs with the unregister in onDestroy; without this registration onEStartOrPause2 is
        // never called.
        EventBus.getDefault().register(this);

        mMediaPlayer = new MediaPlayer();
        mProgressUpdateHandler = new Handler();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound; it is controlled
        // through start intents and EventBus events.
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEStartOrPause2(EStartOrPause2 event) {
        // A non-negative position is a seek in milliseconds and leaves the play state and the
        // progress loop as they are; for example 30000 jumps to 00:30. Only a negative position
        // selects pause (stopFlag true) or resume.
        if (event.getPosition() >= 0) {
            if (mMediaPlayer != null) {
                mMediaPlayer.seekTo(event.getPosition());
            }
        } else {
            if (event.isStopFlag()) {
                if (mMediaPlayer != null) {
                    mMediaPlayer.pause();
                    isPlaying = false;
                }
            } else {
                if (mMediaPlayer != null) {
                    mMediaPlayer.start();
                    isPlaying = true;
                    // Removing the callback before posting it keeps a single progress loop alive.
                    // The loop ends by itself once the player stops playing, so resuming must
                    // start it again.
                    mProgressUpdateHandler.removeCallbacks(mUpdateProgress);
                    mProgressUpdateHandler.postDelayed(mUpdateProgress, AUDIO_PROGRESS_UPDATE_TIME);
                }
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // a sticky restart delivers a null intent
        String path = intent != null ? intent.getStringExtra(MP3_PATH) : null;
        if (path != null) {
            File audioFile = new File(path);

            if (audioFile.exists()) {
                try {
                    // Whatever track was loaded is dropped here; reset brings the player back to
                    // the idle state that setDataSource needs.
                    if (mMediaPlayer.isPlaying()) {
                        mMediaPlayer.stop();
                    }
                    mMediaPlayer.reset();
                    mMediaPlayer.setDataSource(path);
                    // Looping restarts the track each time it ends, so one start keeps the file
                    // playing until it is paused or the service is destroyed.
                    mMediaPlayer.setLooping(true);
                    mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            isPlaying = false;
                            EventBus.getDefault().post(new EPlayComplete2());
                        }
                    });
                    // prepare is synchronous and must come before start; getDuration in
                    // formatTotalTime depends on it.
                    mMediaPlayer.prepare();
                    mMediaPlayer.start();
                    isPlaying = true;

                    // Computed after prepare, because getDuration only returns the real length
                    // once the source is prepared.
                    totalTime = formatTotalTime();
                    mProgressUpdateHandler.removeCallbacks(mUpdateProgress);
                    mProgressUpdateHandler.postDelayed(mUpdateProgress, AUDIO_PROGRESS_UPDATE_TIME);
                } catch (IOException e) {
                    e.printStackTrace();
                    // The previous track was reset, so nothing plays now; the UI is told so.
                    isPlaying = false;
                    EventBus.getDefault().post(new EPlayComplete2());
                }
            }
        }
        // START_STICKY lets the system recreate the service after killing it; that restart carries
        // no path, so the player stays idle until a new start arrives.
        return START_STICKY;
    }

    @Override
    public void onLowMemory() {
    }

    @SuppressLint("DefaultLocale")
    private String formatRuntime(int curTime) {
        StringBuilder playbackStr = new StringBuilder("");

        playbackStr.append(String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(curTime),
                TimeUnit.MILLISECONDS.toSeconds(curTime) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(curTime))));
        return playbackStr.toString();
    }

    @SuppressLint("DefaultLocale")
    private String formatTotalTime() {
        StringBuilder playbackStr = new StringBuilder("");

        long totalTime = 0;
        if (mMediaPlayer != null) {
            try {
                totalTime = mMediaPlayer.getDuration();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (totalTime != 0) {
            playbackStr.append(String.format("%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(totalTime),
                    TimeUnit.MILLISECONDS.toSeconds(totalTime) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(totalTime))));
        }
        return playbackStr.toString();
    }

    /**
     * Each run posts one EMusicPlaying2 with the duration, the position in milliseconds, the
     * formatted position and the cached totalTime, then schedules itself again. When the player is
     * not playing it does not repost, and an exception also ends the loop without a repost.
     */
    private Runnable mUpdateProgress = new Runnable() {
        public void run() {
            try {
                if (mProgressUpdateHandler != null && mMediaPlayer != null) {
                    if (mMediaPlayer.isPlaying()) {
                        int curTime = mMediaPlayer.getCurrentPosition();
                        String curRunTime = formatRuntime(curTime);
                        EventBus.getDefault().post(new EMusicPlaying2(
                                mMediaPlayer.getDuration(), curTime, curRunTime, totalTime));
                        mProgressUpdateHandler.postDelayed(this, AUDIO_PROGRESS_UPDATE_TIME);
                    }
                }
            } catch (Exception e) {
            }
        }
    };

    @Override
    public void onDestroy() {
        // mMediaPlayer is set to null after release, so a progress task that runs late sees the
        // null check and does nothing.
        mMediaPlayer.stop();
        mMediaPlayer.reset();
        mMediaPlayer.release();
        mMediaPlayer = null;
        isPlaying = false;
        EventBus.getDefault().unregister(this);
    }
}
