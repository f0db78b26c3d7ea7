/*
 * Plays one audio file at a time, given by path in each start intent, and reports progress to the
 * UI through EventBus. Every start request resets the single MediaPlayer and loads the new file. A
 * Handler on the main thread then posts an EMusicPlaying event every 500 ms while the player runs.
 * EStartOrPause events seek, pause or resume the same player, and the static isPlaying flag
 * mirrors these changes for screens to read.
 */
package cn.welnonex.exctractor;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;

import cn.velmetia.EMusicPlaying;
import cn.velmetia.EPlayComplete;
import cn.velmetia.EStartOrPause;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Mp3PlayerService extends Service {
    /**
     * Formatted once per started file and reused by every progress event.
     */
    private String totalTime = "";
    private MediaPlayer mMediaPlayer;
    public static final String MP3_PATH = "mp3Path";
    /**
     * Static so UI code can read it without binding; it is set on start, resume, pause,
     * completion, failed load and destroy.
     */
    public static boolean isPlaying = false;

    private static final int AUDIO_PROGRESS_UPDATE_TIME = 500;
    private Handler mProgressUpdateHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        mMediaPlayer = new MediaPlayer();
        // Created in onCreate, which runs on the main thread, so the handler and the progress
        // runnable run there too.
        mProgressUpdateHandler = new Handler();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY below lets the system restart the service with a null intent, which is
        // skipped here.
        if (intent != null) {
            String path = intent.getStringExtra(MP3_PATH);
            if (path != null) {
                File file = new File(path);
                if (file.exists()) {
                    try {
                        // The one player is reused across starts, so it is stopped and reset to
                        // idle before a new data source is set, since setDataSource is allowed
                        // only in the idle state.
                        if (mMediaPlayer.isPlaying()) {
                            mMediaPlayer.stop();
                        }
                        mMediaPlayer.reset();
                        mMediaPlayer.setDataSource(path);
                        //播放器播放循环播放：
                        mMediaPlayer.setLooping(true);

                        //播放完成后listener的回调
                        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                EventBus.getDefault().post(new EPlayComplete());
                                isPlaying = false;
                            }
                        });

                        // prepare blocks until the file is ready, so the duration is known when
                        // totalTime is computed just after.
                        mMediaPlayer.prepare();
                        mMediaPlayer.start();
                        isPlaying = true;
                        totalTime = formatTotalTime();
                        //定时将播放进度返回给ui
                        mProgressUpdateHandler.removeCallbacks(mUpdateProgress);
                        mProgressUpdateHandler.postDelayed(mUpdateProgress, AUDIO_PROGRESS_UPDATE_TIME);

                    } catch (IOException e) {
                        e.printStackTrace();
                        // The previous track was reset, so nothing plays now; the UI is told so.
                        isPlaying = false;
                        EventBus.getDefault().post(new EPlayComplete());
                    }
                }
            }
        }
        return START_STICKY;
    }

    /**
     * 解析时间
     *
     * @param time 当前的播放时长
     */
    @SuppressLint("DefaultLocale")
    private String formatRuntime(int time) {
        StringBuilder playbackStr = new StringBuilder();

        // Example: 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, so "02:05"; minutes are
        // not wrapped at an hour, so 3725000 ms shows "62:05".
        playbackStr.append(String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(time),
                TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time))));
        return playbackStr.toString();
    }

    /**
     * 获取总时长
     */
    @SuppressLint("DefaultLocale")
    private String formatTotalTime() {

        StringBuilder playbackStr = new StringBuilder();
        long totalDuration = 0;
        if (mMediaPlayer != null) {
            try {
                totalDuration = mMediaPlayer.getDuration();//获取总时长
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A zero or unreadable duration leaves the string empty instead of giving "00:00".
        if (totalDuration != 0) {
            playbackStr.append(String.format("%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(totalDuration),
                    TimeUnit.MILLISECONDS.toSeconds(totalDuration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(totalDuration))));
        }
        return playbackStr.toString();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEStartOrPause(EStartOrPause event) {

        // A position of zero or more means a seek; otherwise the stop flag picks pause or resume.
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
                    // The loop ends while paused, because it reschedules only while playing, so a
                    // resume must start it again.
                    mProgressUpdateHandler.removeCallbacks(mUpdateProgress);
                    mProgressUpdateHandler.postDelayed(mUpdateProgress, AUDIO_PROGRESS_UPDATE_TIME);
                }
            }
        }

    }

    /**
     * 循环获取播放进度
     */
    private Runnable mUpdateProgress = new Runnable() {
        @Override
        public void run() {
            try {
                if (mProgressUpdateHandler != null && mMediaPlayer != null) {
                    // The runnable reposts itself only while playing, so a pause, completion or
                    // release ends the loop with no extra call.
                    if (mMediaPlayer.isPlaying()) {

                        int curPosition = mMediaPlayer.getCurrentPosition();
                        String time = formatRuntime(curPosition);
                        EventBus.getDefault().post(new EMusicPlaying(mMediaPlayer.getDuration(),
                                curPosition,
                                time, totalTime));
                        //延迟消息，发生在500ms
                        mProgressUpdateHandler.postDelayed(this, AUDIO_PROGRESS_UPDATE_TIME);
                    }
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Stops and frees the player. Nulling it makes any pending progress run exit without
     * reposting, and isPlaying is cleared for the UI.
     */
    @Override
    public void onDestroy() {
        //服务销毁
        mMediaPlayer.stop();
        mMediaPlayer.reset();
        mMediaPlayer.release();
        mMediaPlayer = null;
        isPlaying = false;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLowMemory() {
    }
}
