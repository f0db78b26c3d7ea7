/*
 * Drives the extractor activity's MP3 tab under Robolectric against a real extract folder, seeded
 * with two MP3s and a text file before the activity is built. Each test works through the list
 * rows. Tapping a row starts Mp3PlayerService2 with that file's path, and the player bar, seek bar
 * and previous/next buttons then follow the service. Rename and delete go through MaterialDialogs,
 * opened either by a long-press or by a tap on the size text. Every check that reads rows first
 * waits, through rows(), for the adapter and the laid-out children to agree. When a test has built
 * a service controller, tearDown destroys it before the activity.
 */
package cn.welnonex.exctractor;

import static cn.welnonex.exctractor.ExtractorTestSupport.chooseFromRow;
import static cn.welnonex.exctractor.ExtractorTestSupport.click;
import static cn.welnonex.exctractor.ExtractorTestSupport.latestDialog;
import static cn.welnonex.TouchSupport.longPress;
import static cn.welnonex.exctractor.ExtractorTestSupport.row;
import static cn.welnonex.exctractor.ExtractorTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import cn.zhiyin.R;

@RunWith(RobolectricTestRunner.class)
public class ExtractTab2Test {

    private ActivityController<ExtractorActivity> controller;
    /**
     * Null unless a test builds the service from a captured start intent, so tearDown only
     * destroys it when set.
     */
    private ServiceController<Mp3PlayerService2> service;
    private File mp3Dir;
    private RecyclerView recycler;

    @Before
    public void setUp() throws Exception {
        // mp3Dir() deletes the folder together with its parent, so it has to be created again
        // before files go in.
        mp3Dir = ExtractorTestSupport.mp3Dir();
        mp3Dir.mkdirs();
        // The files are written out of name order, yet the tests expect a.mp3 before b.mp3.
        // notes.txt must be left out, which rows(2) below checks.
        for (String name : new String[]{"b.mp3", "a.mp3", "notes.txt"}) {
            FileOutputStream out = new FileOutputStream(new File(mp3Dir, name));
            // 2048 zero bytes, which the row shows as "2K".
            out.write(new byte[2048]);
            out.close();
        }
        // Storage permissions are granted before setup so the activity is built with access to the
        // folder already in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        controller = Robolectric.buildActivity(ExtractorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExtractorActivity.class)).setup();
        recycler = controller.get().findViewById(R.id.aet2_recycler);
        // Expects two rows, a.mp3 and b.mp3, with the text file not listed.
        rows(2);
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        controller.pause().stop().destroy();
    }

    private void rows(final int count) throws Exception {
        // Both counts are needed because the adapter can report the new count before layout has
        // created the child views that row() looks up by position.
        waitUntil(() -> recycler.getAdapter().getItemCount() == count && recycler.getChildCount() == count);
    }

    private String name(int position) {
        return ((TextView) row(recycler, position).findViewById(R.id.aeti_filename)).getText().toString();
    }

    private String nextPath() {
        // Each call consumes the oldest recorded start, so consecutive calls check successive
        // service starts.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getStringExtra("mp3Path");
    }

    private View view(int id) {
        return controller.get().findViewById(id);
    }

    @Test
    public void listsTheMp3sOfTheExtractFolder() throws Exception {
        assertEquals("a.mp3", name(0));
        assertEquals("b.mp3", name(1));
        assertEquals("2K", ((TextView) row(recycler, 1).findViewById(R.id.aeti_filesize)).getText().toString());
    }

    @Test
    public void playsPausesSeeksAndMovesToPreviousAndNext() throws Exception {
        // Every media source reports 120000 ms, which the player shows as a total time of "02:00".
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(120000, 0));
        click(row(recycler, 0));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(new File(mp3Dir, "a.mp3").getPath(), intent.getStringExtra("mp3Path"));
        // Robolectric does not run a started service on its own, so the service is built from the
        // captured intent and given one start command.
        service = Robolectric.buildService(Mp3PlayerService2.class, intent).create().startCommand(0, 1);
        assertTrue(Mp3PlayerService2.isPlaying);

        // Advancing the clock lets the activity's timed updates show the controller.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.VISIBLE, view(R.id.aa_player_controller).getVisibility());
        assertEquals("02:00", ((TextView) view(R.id.total_time)).getText().toString());
        SeekBar seekBar = (SeekBar) view(R.id.media_seekbar);
        seekBar.setProgress(60000);
        // setProgress does not fire the stop-tracking callback, so the listener is called directly
        // to seek to 60000 ms, shown as "01:00".
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("01:00", ((TextView) view(R.id.run_time)).getText().toString());

        click(view(R.id.play_pause_layout));
        assertFalse(Mp3PlayerService2.isPlaying);
        assertEquals(View.VISIBLE, view(R.id.play).getVisibility());
        // While paused for 1000 ms the position must not move. After resuming, 60000 + 1200 ms
        // reads "01:01"; if the pause had not held, the display would show "01:02".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        click(view(R.id.play_pause_layout));
        assertTrue(Mp3PlayerService2.isPlaying);
        assertEquals(View.VISIBLE, view(R.id.pause).getVisibility());
        // Play after pause keeps the progress coming.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertEquals("01:01", ((TextView) view(R.id.run_time)).getText().toString());

        // a.mp3 is index 0, so previous only toasts and starts nothing. Next then starts b.mp3,
        // and a second next at the last index only toasts.
        click(view(R.id.aapp_pre));
        assertEquals("已经是第一首", ShadowToast.getTextOfLatestToast());
        click(view(R.id.aapp_next));
        assertEquals(new File(mp3Dir, "b.mp3").getPath(), nextPath());
        click(view(R.id.aapp_next));
        assertEquals("已经是最后一首", ShadowToast.getTextOfLatestToast());
        click(view(R.id.aapp_pre));
        assertEquals(new File(mp3Dir, "a.mp3").getPath(), nextPath());
    }

    @Test
    public void longPressOpensRenameOrDeleteWithoutPlaying() throws Exception {
        // The long-press must open the menu with the rename option without also counting as a tap,
        // so no service start is recorded.
        longPress(row(recycler, 0));
        assertNotNull(latestDialog().findViewById(R.id.rdl_rename));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    private void deleteRow(int position, int rowsLeft) throws Exception {
        // Tapping the size text opens a delete confirmation, and its positive button deletes the
        // file.
        click(row(recycler, position).findViewById(R.id.aeti_filesize));
        click(latestDialog().getActionButton(DialogAction.POSITIVE));
        rows(rowsLeft);
    }

    @Test
    public void previousAfterDeletionsShrankTheListPlaysTheRowBeforeTheDeletedOne() throws Exception {
        // c.mp3 and d.mp3 are created after the list was built. Deleting a.mp3 relists the folder,
        // leaving three rows: b, c, d. Row 2 is therefore d.mp3.
        new FileOutputStream(new File(mp3Dir, "c.mp3")).close();
        new FileOutputStream(new File(mp3Dir, "d.mp3")).close();
        deleteRow(0, 3);
        click(row(recycler, 2));
        assertEquals(new File(mp3Dir, "d.mp3").getPath(), nextPath());

        // d.mp3, then b.mp3 go; c.mp3 is left, the row before d.mp3.
        deleteRow(2, 2);
        // Deleting d leaves [b, c], then deleting b leaves [c]. Previous from the deleted d must
        // play c, now at index 0.
        deleteRow(0, 1);
        click(view(R.id.aapp_pre));
        assertEquals(new File(mp3Dir, "c.mp3").getPath(), nextPath());
    }

    @Test
    public void renamesAndDeletesMp3sTheSizeTextDeletingToo() throws Exception {
        // "tune" becomes tune.mp3, which sorts after b.mp3 and so lands at row 1.
        MaterialDialog rename = chooseFromRow(row(recycler, 0), R.id.rdl_rename);
        rename.getInputEditText().setText("tune");
        click(rename.getActionButton(DialogAction.POSITIVE));
        waitUntil(() -> "tune.mp3".equals(name(1)));
        assertEquals("b.mp3", name(0));

        // Deletes b.mp3 from row 0 through the long-press menu rather than the size text.
        MaterialDialog delete = chooseFromRow(row(recycler, 0), R.id.rdl_delete);
        click(delete.getActionButton(DialogAction.POSITIVE));
        rows(1);
        assertEquals("tune.mp3", name(0));

        // The size text is the row's delete action; deleting the last MP3 empties the list.
        click(row(recycler, 0).findViewById(R.id.aeti_filesize));
        MaterialDialog sizeDelete = latestDialog();
        assertEquals("tune.mp3, 将被永久删除", sizeDelete.getContentView().getText().toString());
        click(sizeDelete.getActionButton(DialogAction.POSITIVE));
        rows(0);
        // The file is gone from disk, not only from the list.
        assertFalse(new File(mp3Dir, "tune.mp3").exists());
    }
}
