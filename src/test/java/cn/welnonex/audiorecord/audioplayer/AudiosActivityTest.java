/*
 * Drives the recorded-audio list and its player controls. setUp writes two files of known sizes
 * into the audio folder and registers durations for them with ShadowMediaPlayer before the
 * activity reads the folder. A tap on a row starts Mp3PlayerService with the file path; the test
 * builds that service by hand from the intent and advances the main looper to move playback time
 * on. Long-press dialogs for rename and delete are found through ShadowDialog. The static
 * Mp3PlayerService.isPlaying shows the play state.
 */
package cn.welnonex.audiorecord.audioplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import cn.utils.FileUtils;
import cn.welnonex.TouchSupport;
import cn.welnonex.audiorecord.AudioRecorderActivity;
import cn.welnonex.exctractor.Mp3PlayerService;
import cn.zhiyin.R;

@RunWith(RobolectricTestRunner.class)
public class AudiosActivityTest {

    private File a;
    private File b;
    private ActivityController<AudiosActivity> controller;
    private ServiceController<Mp3PlayerService> service;

    /**
     * Writes a file of zeros of the given size and registers its duration for the path's data
     * source, so a MediaPlayer opened on that path reports it.
     */
    private static File audio(String name, int bytes, int durationMs) throws IOException {
        File file = new File(AudioRecorderActivity.AUDIO_DIR_PATH + name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        return file;
    }

    @Before
    public void setUp() throws IOException {
        // Makes sure the folder exists and is empty, so the list has exactly rows a and b.
        new File(AudioRecorderActivity.AUDIO_DIR_PATH).mkdirs();
        for (File file : FileUtils.getDirFileList(AudioRecorderActivity.AUDIO_DIR_PATH)) {
            file.delete();
        }
        a = audio("a.wav", 3 * 1024, 3000);
        b = audio("b.wav", 3 * 1024 * 1024, 5000);
        // The activity is built only after the files exist, so it lists both.
        controller = Robolectric.buildActivity(AudiosActivity.class).setup();
    }

    @After
    public void tearDown() {
        // service is set only by the tests that start playback; it is destroyed before the
        // activity.
        if (service != null) {
            service.destroy();
        }
        controller.destroy();
    }

    private AudiosActivity activity() {
        return controller.get();
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int position) {
        RecyclerView list = activity().findViewById(R.id.aa_recycler_view);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int id) {
        return ((TextView) activity().findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedService takes the intent off Robolectric's queue, so each call sees a newer
     * start, or null if nothing was started.
     */
    private String nextStartedPath() {
        Intent intent = shadowOf(activity()).getNextStartedService();
        return intent == null ? null : intent.getStringExtra(Mp3PlayerService.MP3_PATH);
    }

    private static void idleFor(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void playPauseResumeSeekAndStepThroughTheList() {
        // 3 × 1024 bytes shows as "3Kb", and 3 × 1024 × 1024 switches to megabytes with two
        // decimals.
        assertEquals("3Kb", ((TextView) row(0).findViewById(R.id.aia_size)).getText().toString());
        assertEquals("3.00Mb", ((TextView) row(1).findViewById(R.id.aia_size)).getText().toString());
        View play = activity().findViewById(R.id.play);
        View pause = activity().findViewById(R.id.pause);
        View playPause = activity().findViewById(R.id.play_pause_layout);

        click(row(0));
        Intent intent = shadowOf(activity()).getNextStartedService();
        assertEquals(a.getAbsolutePath(), intent.getStringExtra(Mp3PlayerService.MP3_PATH));
        // Robolectric does not run started services by itself, so the service is created from the
        // captured intent with start id 1.
        service = Robolectric.buildService(Mp3PlayerService.class, intent).create().startCommand(0, 1);
        // 1200 ms of playback shows 00:01 of 00:03; the seek bar range is the duration in ms, so
        // its progress lies between 1000 and 1200.
        idleFor(1200);
        assertEquals(View.VISIBLE, activity().findViewById(R.id.aa_player_controller).getVisibility());
        assertEquals("00:01", text(R.id.run_time));
        assertEquals("00:03", text(R.id.total_time));
        SeekBar seekBar = activity().findViewById(R.id.media_seekbar);
        assertEquals(3000, seekBar.getMax());
        assertTrue(seekBar.getProgress() >= 1000 && seekBar.getProgress() <= 1200);

        // Coming back to the screen while playing shows the pause icon, as playAudio does.
        controller.pause().resume();
        assertEquals(View.VISIBLE, pause.getVisibility());
        assertEquals(View.GONE, play.getVisibility());

        click(playPause);
        // Reads the service's static flag after a tap while playing.
        assertFalse(Mp3PlayerService.isPlaying);
        assertEquals(View.VISIBLE, play.getVisibility());
        // While paused, 1000 ms more leaves the time at 00:01.
        idleFor(1000);
        assertEquals("00:01", text(R.id.run_time));

        // Play after pause keeps the progress coming.
        click(playPause);
        assertTrue(Mp3PlayerService.isPlaying);
        // About 1200 ms plus 1200 ms of playback shows 00:02.
        idleFor(1200);
        assertEquals("00:02", text(R.id.run_time));

        // setProgress does not run the stop-tracking callback, so the test calls it itself; a seek
        // to 100 ms shows 00:00.
        seekBar.setProgress(100);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        idleFor(500);
        assertEquals("00:00", text(R.id.run_time));

        // Next plays the second row, then stops at the end; previous goes back to the first.
        click(activity().findViewById(R.id.aapp_next));
        intent = shadowOf(activity()).getNextStartedService();
        assertEquals(b.getAbsolutePath(), intent.getStringExtra(Mp3PlayerService.MP3_PATH));
        // The same service instance takes the new path with start id 2.
        service.withIntent(intent).startCommand(0, 2);
        idleFor(500);
        assertEquals("00:05", text(R.id.total_time));
        click(activity().findViewById(R.id.aapp_next));
        // At the last row, next starts no service.
        assertNull(nextStartedPath());
        click(activity().findViewById(R.id.aapp_pre));
        assertEquals(a.getAbsolutePath(), nextStartedPath());
    }

    @Test
    public void longPressOpensRenameOrDeleteWithoutPlaying() {
        TouchSupport.longPress(row(0));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.rdl_rename));
        assertNull(nextStartedPath());
    }

    /**
     * Long-clicks the row, taps the chosen option in the dialog that opens, and returns the dialog
     * that the option then shows.
     */
    private MaterialDialog chooseFromRow(int position, int rdlId) {
        row(position).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog().findViewById(rdlId));
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void previousAfterDeletingEveryRowPlaysNothing() {
        // From the starting state, next plays b, the second row.
        click(activity().findViewById(R.id.aapp_next));
        assertEquals(b.getAbsolutePath(), nextStartedPath());
        click(chooseFromRow(1, R.id.rdl_delete).getActionButton(DialogAction.POSITIVE));
        click(chooseFromRow(0, R.id.rdl_delete).getActionButton(DialogAction.POSITIVE));
        click(activity().findViewById(R.id.aapp_pre));
        // With both rows gone, previous starts no playback.
        assertNull(nextStartedPath());
    }

    @Test
    public void renameThenDeleteFromTheLongPressDialog() {
        // A name already taken is refused: b.wav is not replaced.
        MaterialDialog rename = chooseFromRow(0, R.id.rdl_rename);
        rename.getInputEditText().setText("b");
        click(rename.getActionButton(DialogAction.POSITIVE));
        assertTrue(a.exists());
        // b keeps its 3 MB length, so the rename did not overwrite it.
        assertEquals(3 * 1024 * 1024, b.length());

        rename = chooseFromRow(0, R.id.rdl_rename);
        rename.getInputEditText().setText("song");
        click(rename.getActionButton(DialogAction.POSITIVE));
        assertFalse(a.exists());
        // The typed name gets .wav added.
        assertTrue(new File(AudioRecorderActivity.AUDIO_DIR_PATH + "song.wav").exists());

        // The list is read again: b.wav, song.wav.
        assertEquals("song.wav", ((TextView) row(1).findViewById(R.id.aia_name)).getText().toString());
        // Row 0 is now b.wav.
        click(chooseFromRow(0, R.id.rdl_delete).getActionButton(DialogAction.POSITIVE));
        assertFalse(b.exists());
        RecyclerView list = activity().findViewById(R.id.aa_recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
