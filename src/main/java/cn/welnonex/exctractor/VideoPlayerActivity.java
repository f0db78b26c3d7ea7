/*
 * Plays one video, from a path or URL, in an EasyVideoPlayer and keeps the playback position
 * across pauses and activity recreation. The source comes from saved state when the activity is
 * recreated, and otherwise from IntentHelper under "KEY6"; a missing or empty value shows a toast
 * and finishes. curPosition is saved on pause and in the player's own pause callback. It is
 * restored by seeking both on resume and when playback starts. Showing or hiding the player's
 * controls also shows or hides the top navigation bar.
 */
package cn.welnonex.exctractor;

import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.welnonex.BaseActivity1;
import cn.utils.IntentHelper;
import cn.zhiyin.R;

import com.afollestad.easyvideoplayer.EasyVideoCallback;
import com.afollestad.easyvideoplayer.EasyVideoPlayer;

/**
 * Play video files
 */
public class VideoPlayerActivity extends BaseActivity1 implements EasyVideoCallback {

    @BindView(R.id.avp_player)
    EasyVideoPlayer avp_player;
    private final String VIDEO_URL = "VIDEO_URL";
    private final String VIDEO_POS = "VIDEO_POS";
    private String videoUrl;
    /**
     * Playback position in milliseconds; 0 on a fresh launch, so the video starts from the
     * beginning.
     */
    private int curPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);
        setTopNvgBar2RightViewVisible(false, false);
        if (savedInstanceState != null) {
            videoUrl = savedInstanceState.getString(VIDEO_URL);
            // Restoring the position here lets onResume and onStarted seek back after a rotation.
            curPosition = savedInstanceState.getInt(VIDEO_POS);
        } else {
            videoUrl = (String) IntentHelper.getObjectByKey("KEY6");
        }

        if (videoUrl == null || videoUrl.equals("")) {
            Toast.makeText(VideoPlayerActivity.this,
                    getString(R.string.extract_video_path_error), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        String title = "";
        try {
            // The title is the part after the last '/'. For example "/sdcard/Movies/clip.mp4"
            // gives "clip.mp4"; with no '/', lastIndexOf returns -1 and the whole string is used.
            title = (videoUrl.substring(videoUrl.lastIndexOf('/') + 1, videoUrl.length()));
        } catch (Exception e) {
            title = videoUrl;
        }
        // Longer names keep their first 18 characters plus "...", so a 25-character name shows as
        // 21 characters.
        if (title.length() > 18)
            title = title.substring(0, 18) + "...";

        setTopNvgBar2Title(title);
        avp_player.setCallback(this);
        avp_player.setAutoPlay(true);
        avp_player.setSource(Uri.parse(videoUrl));
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        state.putString(VIDEO_URL, videoUrl);
        // Reads the live position from the player instead of curPosition, so state saved during
        // playback holds the latest point.
        state.putInt(VIDEO_POS, avp_player.getCurrentPosition());
        super.onSaveInstanceState(state);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Seeks to the saved position; on a first launch that is 0.
        avp_player.seekTo(curPosition);
    }

    @Override
    public void onPause() {
        super.onPause();
        curPosition = avp_player.getCurrentPosition();
        avp_player.pause();
    }

    @Override
    public void onStarted(EasyVideoPlayer player) {
        // Seeking again once playback starts makes auto-play continue from the saved point rather
        // than from zero.
        avp_player.seekTo(curPosition);
    }

    @Override
    public void onPaused(EasyVideoPlayer player) {
        // A pause from the player's own control caches the position too, so the next start goes on
        // from there.
        curPosition = avp_player.getCurrentPosition();
    }

    @Override
    public void onPreparing(EasyVideoPlayer player) {

    }

    @Override
    public void onPrepared(EasyVideoPlayer player) {
        // Starts playback as soon as the source is prepared, together with the auto-play set in
        // onCreate.
        avp_player.start();
    }

    @Override
    public void onBuffering(int percent) {

    }

    @Override
    public void onError(EasyVideoPlayer player, Exception e) {

    }

    @Override
    public void onCompletion(EasyVideoPlayer player) {

    }

    @Override
    public void onRetry(EasyVideoPlayer player, Uri source) {

    }

    @Override
    public void onSubmit(EasyVideoPlayer player, Uri source) {

    }

    @Override
    public void onClickVideoFrame(EasyVideoPlayer player) {

    }

    @Override
    public void onControlVisible(boolean visible) {
        // Keeps the navigation bar in step with the player's controls.
        setTopNvgBar2Visible(visible);
    }

}
