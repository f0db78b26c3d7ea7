/*
 * Lists the recorded audio files and drives playback through a player service and the event bus.
 * Tapping a row stops Mp3PlayerService2 and starts Mp3PlayerService with the file's path. A long
 * press opens a rename/delete menu whose actions change the file on disk and reload the list.
 * Play/pause taps and seek-bar releases are posted as EStartOrPause events. EMusicPlaying and
 * EPlayComplete events come back on the main thread and update the time labels, the seek bar and
 * whether the controller is shown.
 */
package cn.welnonex.audiorecord.audioplayer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welnonex.BaseActivity1;
import cn.welnonex.audiorecord.AudioRecorderActivity;
import cn.welnonex.exctractor.Mp3PlayerService;
import cn.welnonex.exctractor.Mp3PlayerService2;
import cn.velmetia.EMusicPlaying;
import cn.velmetia.EPlayComplete;
import cn.velmetia.EStartOrPause;
import cn.utils.FileUtils;
import cn.zhiyin.R;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudiosActivity extends BaseActivity1 {

    /**
     * The play and pause icons are swapped between VISIBLE and GONE together, and the toggle reads
     * mPlayMedia's visibility to decide what to post next.
     */
    @BindView(R.id.play)
    View                   mPlayMedia;
    @BindView(R.id.pause)
    View                   mPauseMedia;
    @BindView(R.id.media_seekbar)
    SeekBar                mMediaSeekBar;
    @BindView(R.id.run_time)
    TextView               mRunTime;
    @BindView(R.id.total_time)
    TextView               mTotalTime;
    @BindView(R.id.aa_recycler_view)
    RecyclerView           aa_recycler_view;
    /**
     * The whole playback bar: shown by onResume when the service flag says it is playing and by
     * each progress event, hidden when playback completes or progress reaches the duration.
     */
    @BindView(R.id.aa_player_controller)
    View                   aa_player_controller;
    @BindView(R.id.play_pause_layout)
    FrameLayout            play_pause_layout;
    @BindView(R.id.aapp_pre)
    ImageView              aapp_pre;
    @BindView(R.id.aapp_next)
    ImageView              aapp_next;
    private AudiosAdapter musicsAdapter;
    /**
     * Index into the adapter's list that previous/next step from; it starts at 0 and is changed
     * only in playPreOrNext.
     */
    private int           curPlayPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audios);
        ButterKnife.bind(this);
        // Events are delivered only between this register and the unregister in onDestroy.
        EventBus.getDefault().register(this);
        //设置标题
        setTopNvgBar2RightViewVisible(false, false);
        setTopNvgBar2Title(getString(R.string.aar_audios));
        // Row callbacks: a tap plays the file by absolute path, and a long press opens the
        // rename/delete menu for it.
        musicsAdapter = new AudiosAdapter(this, new AudiosAdapter.MusicClickListener() {
            @Override
            public void onMusicClick(File file) {
                playAudio(file.getAbsolutePath());
            }

            @Override
            public void onRenameOrDelClicked(File file) {
                showRenameOrDelDialog(file);
            }
        });
        aa_recycler_view.setAdapter(musicsAdapter);
        aa_recycler_view.setLayoutManager(new LinearLayoutManager(this));

        play_pause_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A visible play icon is taken to mean playback is paused, so the tap swaps to the
                // pause icon and posts false; otherwise it swaps back and posts true.
                if (mPlayMedia.getVisibility() == View.VISIBLE) {
                    mPauseMedia.setVisibility(View.VISIBLE);
                    mPlayMedia.setVisibility(View.GONE);
                    EventBus.getDefault().post(new EStartOrPause(false));
                } else {
                    mPauseMedia.setVisibility(View.GONE);
                    mPlayMedia.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new EStartOrPause(true));
                }
            }
        });

        mMediaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            // Only the position at release is sent, as an int EStartOrPause, so dragging posts
            // nothing; the value is in the units of the max set from the last EMusicPlaying
            // duration.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                EventBus.getDefault().post(new EStartOrPause(progress));
            }
        });
        // The list is filled once here and afterwards reloaded only after a rename or delete.
        refreshMusics();//更新音乐列表
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads a static flag on the service class so the controller matches playback when
        // returning to this screen; while playing, the pause icon is the one shown.
        if ( Mp3PlayerService.isPlaying) {
            aa_player_controller.setVisibility(View.VISIBLE);
            mPauseMedia.setVisibility(View.VISIBLE);
            mPlayMedia.setVisibility(View.GONE);
        } else {
            aa_player_controller.setVisibility(View.GONE);
        }
    }

    /**
     * Both buttons reach this method through the view binding, and the view id picks the
     * direction.
     */
    @OnClick({R.id.aapp_pre, R.id.aapp_next})
    public void onPreNextClicked(View view) {
        switch (view.getId()) {
            case R.id.aapp_next:
                playPreOrNext(false);
                break;
            case R.id.aapp_pre:
                playPreOrNext(true);
                break;
        }
    }

    /**
     * Moves curPlayPosition one step and plays that file, stopping at the ends instead of
     * wrapping. With 3 files, next from 2 gives 3, which is clamped back to 2 and nothing plays.
     * Previous from 0 gives -1, which is reset to 0 and nothing plays. On an empty list, next
     * leaves the index at -1, and a later previous resets it to 0.
     */
    private void playPreOrNext(boolean isPre) {
        if (isPre) {
            // A delete may leave the index past the list's end; the step back then starts there.
            curPlayPosition = Math.min(curPlayPosition, musicsAdapter.getItemCount()) - 1;
            if (curPlayPosition < 0) {
                curPlayPosition = 0;
                return;
            }
        } else {
            curPlayPosition++;
            if (curPlayPosition > musicsAdapter.getItemCount() - 1) {
                curPlayPosition = musicsAdapter.getItemCount() - 1;
                return;
            }
        }
        // Reached only with 0 <= curPlayPosition < item count, so getItemAt stays in range.
        File file = musicsAdapter.getItemAt(curPlayPosition);
        playAudio(file.getAbsolutePath());
    }

    /**
     * Stops Mp3PlayerService2 before starting Mp3PlayerService with the path in the MP3_PATH
     * extra. It then shows the pause icon at once, without waiting for a playing event.
     */
    private void playAudio(String absolutePath) {
        stopService(new Intent(this, Mp3PlayerService2.class));

        Intent startMp3Service = new Intent(this, Mp3PlayerService.class);
        startMp3Service.putExtra(Mp3PlayerService.MP3_PATH, absolutePath);


        startService(startMp3Service);
        mPauseMedia.setVisibility(View.VISIBLE);
        mPlayMedia.setVisibility(View.GONE);

    }

    /**
     * Runs on the main thread because it touches views; every event shows the controller again and
     * refreshes both time labels.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEMusicPlaying(EMusicPlaying event) {
        aa_player_controller.setVisibility(View.VISIBLE);
        mRunTime.setText(event.getTimeString());
        mTotalTime.setText(event.getTotalTime());
        // setProgress clamps to the max in effect at that moment, so the max is set first.
        mMediaSeekBar.setMax((int) event.getDuration());
        mMediaSeekBar.setProgress(event.getCurPosition());
        // Checked after setProgress, so a position past the duration, clamped to the max, still
        // hides the controller.
        if (mMediaSeekBar.getProgress() == (int) event.getDuration()) {
            aa_player_controller.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEPlayComplete(EPlayComplete event) {
        // Hides the controller as soon as playback reports completion, whatever the seek bar
        // shows.
        aa_player_controller.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Shows a small menu dialog for the file. Each choice opens its own follow-up dialog and then
     * dismisses this menu.
     */
    public void showRenameOrDelDialog(final File file) {
        View view = getLayoutInflater().inflate(R.layout.rename_del_layout, null);
        TextView rename = view.findViewById(R.id.rdl_rename);
        TextView delete = view.findViewById(R.id.rdl_delete);
        final MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .customView(view,false)
                .show();
        materialDialog.dismiss();
        rename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRenameDialog(file);
                materialDialog.dismiss();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteDialog(file);
                materialDialog.dismiss();
            }
        });
        materialDialog.show();
    }

    private void refreshMusics() {
        // Replaces the adapter's whole list with the files under AUDIO_DIR_PATH and redraws every
        // row.
        musicsAdapter.setMusicList(FileUtils.getDirFileList(AudioRecorderActivity.AUDIO_DIR_PATH));
    }

    /**
     * Asks for a new name that the dialog limits to 2 to 16 characters through inputRange, then
     * renames the file on confirm.
     */
    public void showRenameDialog(final File file) {
        new MaterialDialog.Builder(this)
            .title(getString(R.string.com_rename) + " " + file.getName())
            .content(R.string.com_pls_input_new_name)
            .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
            .inputRange(2, 16).positiveText(R.string.com_confirm)
            .input(null, null, new MaterialDialog.InputCallback() {
                @Override
                public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                    // The new path is AUDIO_DIR_PATH followed directly by the input and ".wav"; no
                    // separator is added here. Every rename ends in ".wav", whatever the original
                    // extension. A name already taken is refused, as renameTo would replace it.
                    File target = new File(AudioRecorderActivity.AUDIO_DIR_PATH + input.toString() + ".wav");
                    if (target.exists()) {
                        Toast.makeText(AudiosActivity.this, getString(R.string.extract_name_exist), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    file.renameTo(target);
                    // Reloads the list so the row shows the new name.
                    refreshMusics();
                }
            }).show();
    }

    /**
     * Asks for confirmation, then deletes the file and reloads the list; closing the dialog
     * without confirming changes nothing.
     */
    public void showDeleteDialog(final File file) {
        new MaterialDialog.Builder(this)
            .title(R.string.com_delete_file)
            .content(getString(R.string.com_delete) + " " + file.getName())
            .positiveText(R.string.com_confirm)
            .onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    file.delete();
                    refreshMusics();
                }
            }).show();
    }

}
