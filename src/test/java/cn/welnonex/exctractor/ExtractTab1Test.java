/*
 * Tests the video tab of ExtractorActivity, which lists videos from MediaStore, extracts their
 * audio to MP3 and renames, deletes or plays them. A fake media provider takes MediaStore inserts
 * made by register, and start builds the activity with or without storage permission and then
 * idles so the list fills. Extraction progress reaches the rows as EExtractResult events posted on
 * EventBus, which the tests post directly to check how the text is worked out. The real extraction
 * test needs an ffmpeg executable on the path to make its input clip.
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
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.easyvideoplayer.EasyVideoPlayer;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import cn.velmetia.EExtractResult;
import cn.zhiyin.R;

@RunWith(RobolectricTestRunner.class)
public class ExtractTab1Test {

    /**
     * Holds the video files and is deleted after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ActivityController<ExtractorActivity> controller;
    private File mp3Dir;

    @Before
    public void setUp() {
        mp3Dir = ExtractorTestSupport.mp3Dir();
        // Registered under the "media" authority, so MediaStore inserts and queries go to the fake
        // provider.
        Robolectric.buildContentProvider(ExtractorTestSupport.FakeMediaProvider.class).create("media");
    }

    @After
    public void tearDown() {
        // controller stays null if a test fails before calling start.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private File video(String name, int bytes, long duration) throws Exception {
        File file = folder.newFile(name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[bytes]);
        out.close();
        return register(file, duration);
    }

    /**
     * Only adds the MediaStore row and never checks that the file exists, so a row with no file
     * behind it can be registered.
     */
    private File register(File file, long duration) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, file.getPath());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.DURATION, duration);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    private RecyclerView start(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // Started as the tools tab starts it: a plain intent.
        controller = Robolectric.buildActivity(ExtractorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExtractorActivity.class)).setup();
        // Idling lets the list finish loading before the recycler is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get().findViewById(R.id.aet_recycler);
    }

    private static String text(RecyclerView recycler, int position, int id) {
        return ((TextView) row(recycler, position).findViewById(id)).getText().toString();
    }

    @Test
    public void listsMediaStoreVideosLargerThanOneByte() throws Exception {
        // Three MediaStore rows: 3072 bytes, 1 byte, and one whose file was never written.
        video("clip.mp4", 3 * 1024, 1000);
        video("tiny.mp4", 1, 1000);
        register(new File(folder.getRoot(), "gone.mp4"), 1000);

        RecyclerView recycler = start(true);

        // Only the 3072-byte clip is listed, shown as "3K".
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertEquals("clip.mp4", text(recycler, 0, R.id.aeti_filename));
        assertEquals("3K", text(recycler, 0, R.id.aeti_filesize));
        assertEquals("提取", text(recycler, 0, R.id.aeti_convert));
    }

    @Test
    public void extractsVideoToMp3AndAsksBeforeExtractingAgain() throws Exception {
        File clip = new File(folder.getRoot(), "clip.mp4");
        // Makes a 1 s clip: a 64×48 test pattern at 10 fps in mpeg4 and a 440 Hz sine in AAC; the
        // output goes to a log file and exit code 0 is required.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=size=64x48:rate=10",
                "-f", "lavfi", "-i", "sine=frequency=440", "-t", "1", "-c:v", "mpeg4", "-c:a", "aac", clip.getPath())
                .redirectErrorStream(true).redirectOutput(new File(folder.getRoot(), "ffmpeg.log")).start();
        assertEquals(0, ffmpeg.waitFor());
        register(clip, 1000);
        final RecyclerView recycler = start(true);

        // Laid out by hand, not by idling, so that no ffmpeg callback can run before the check.
        row(recycler, 0).findViewById(R.id.aeti_convert).performClick();
        recycler.measure(View.MeasureSpec.makeMeasureSpec(recycler.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(recycler.getHeight(), View.MeasureSpec.EXACTLY));
        recycler.layout(recycler.getLeft(), recycler.getTop(), recycler.getRight(), recycler.getBottom());
        // The start toast and the waiting label must show before any extraction callback has run.
        assertEquals("开始提取", ShadowToast.getTextOfLatestToast());
        assertEquals("等待中", text(recycler, 0, R.id.aeti_convert));
        // The next toast after the start toast has to report success, and the row then shows its
        // extracted label.
        waitUntil(() -> !"开始提取".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提取成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已提取", text(recycler, 0, R.id.aeti_convert));
        File mp3 = new File(mp3Dir, "clip.mp3");
        // The MP3 takes the video's base name.
        assertTrue(mp3.length() > 0);

        // A converted video asks first; the new MP3 gets a numbered name beside the first one.
        click(row(recycler, 0).findViewById(R.id.aeti_convert));
        MaterialDialog dialog = latestDialog();
        assertEquals("该视频已提取过，是否再次提取？", dialog.getContentView().getText().toString());
        // Confirming runs a second extraction.
        click(dialog.getActionButton(DialogAction.POSITIVE));
        waitUntil(() -> "提取成功".equals(ShadowToast.getTextOfLatestToast()));
        String[] names = mp3Dir.list();
        assertEquals(2, names.length);
        for (String name : names) {
            // Both names must be clip.mp3 or clip followed by up to two digits, so the second file
            // does not replace the first.
            assertTrue(name, name.matches("clip\\d{0,2}\\.mp3"));
        }
    }

    @Test
    public void progressTextIsTimeOverDurationCappedAtFullAndSkippedWithoutDuration() throws Exception {
        File clip = video("clip.mp4", 2048, 181000);
        RecyclerView recycler = start(true);

        // The duration is 181000 ms, that is 181 s.
        FileItem item = new FileItem("clip.mp4", clip.getPath(), 2048, 181000);
        item.setPosition(0);
        // 01:30.50 is 90.5 s, and 90.5 / 181 = 50%; one hour is past 181 s, so the value is capped
        // at 100%; 18.1 / 181 = 10%.
        String[][] cases = {
                {"size=  512kB time=00:01:30.50 bitrate= 256.0kbits/s", "50%"},
                {"size= 1024kB time=01:00:00.00 bitrate= 256.0kbits/s", "100%"},
                {"size=    0kB time=00:00:18.10 bitrate= 256.0kbits/s", "10%"},
        };
        for (String[] c : cases) {
            // Idling delivers the event on the main thread before the row text is checked.
            EventBus.getDefault().post(new EExtractResult(EExtractResult.RESULT.PROGRESS, item, c[0]));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[0], c[1], text(recycler, 0, R.id.aeti_convert));
        }
        // A video of unknown length (0) keeps the last progress text.
        item.setDuration(0);
        EventBus.getDefault().post(new EExtractResult(EExtractResult.RESULT.PROGRESS, item, cases[0][0]));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10%", text(recycler, 0, R.id.aeti_convert));
    }

    @Test
    public void renamesAndDeletesVideos() throws Exception {
        File first = video("first.mp4", 2048, 1000);
        File second = video("second.mp4", 2048, 1000);
        RecyclerView recycler = start(true);
        assertEquals(2, recycler.getAdapter().getItemCount());

        // Renames the first row to trip; the file keeps its .mp4 extension.
        MaterialDialog rename = chooseFromRow(row(recycler, 0), R.id.rdl_rename);
        rename.getInputEditText().setText("trip");
        click(rename.getActionButton(DialogAction.POSITIVE));
        assertFalse(first.exists());
        assertTrue(new File(folder.getRoot(), "trip.mp4").exists());
        // After the rename, one row is left in the list.
        assertEquals(1, recycler.getAdapter().getItemCount());

        MaterialDialog delete = chooseFromRow(row(recycler, 0), R.id.rdl_delete);
        // The delete prompt starts with the file name.
        assertEquals("second.mp4, 将被永久删除", delete.getContentView().getText().toString());
        click(delete.getActionButton(DialogAction.POSITIVE));
        assertFalse(second.exists());
        assertEquals(0, recycler.getAdapter().getItemCount());
    }

    @Test
    public void longPressOpensRenameOrDeleteWithoutPlaying() throws Exception {
        video("clip.mp4", 2048, 1000);
        RecyclerView recycler = start(true);

        longPress(row(recycler, 0));
        assertNotNull(latestDialog().findViewById(R.id.rdl_rename));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void tabsWorkOnWhenTheirViewsAreMadeAgain() throws Exception {
        File clip = video("clip.mp4", 2048, 181000);
        start(true);
        FragmentManager fragments = controller.get().getSupportFragmentManager();
        // Detaching and attaching each fragment makes its views again; commitNow applies each step
        // at once.
        for (Fragment tab : fragments.getFragments()) {
            fragments.beginTransaction().detach(tab).commitNow();
            fragments.beginTransaction().attach(tab).commitNow();
        }
        final RecyclerView recycler = controller.get().findViewById(R.id.aet_recycler);
        // Waits until the new recycler has bound its single row.
        waitUntil(() -> recycler.getChildCount() == 1);

        FileItem item = new FileItem("clip.mp4", clip.getPath(), 2048, 181000);
        // The event goes to the recreated list; 90.5 s of 181 s shows 50%.
        EventBus.getDefault().post(new EExtractResult(EExtractResult.RESULT.PROGRESS, item,
                "size=  512kB time=00:01:30.50 bitrate= 256.0kbits/s"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("50%", text(recycler, 0, R.id.aeti_convert));
    }

    @Test
    public void tappingVideoPlaysItInThePlayer() throws Exception {
        final List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every data source reports a length of 1000 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> { // not notes still sounding from earlier tests
            // Only players made on the main looper are counted, so players created on other
            // threads are left out.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                players.add(shadow);
            }
        });
        File clip = video("holiday_at_the_seaside.mp4", 2048, 1000);
        RecyclerView recycler = start(true);

        click(row(recycler, 0));
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(player.isFinishing());
        // The title keeps the first 18 characters of the file name and adds "...".
        assertEquals("holiday_at_the_sea...", ((TextView) player.findViewById(R.id.tnb_title)).getText().toString());
        assertEquals(1, players.size());
        // The player gets the file path as a URI and is started.
        assertEquals(DataSource.toDataSource(player, Uri.parse(clip.getPath())), players.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
    }

    @Test
    public void pausingAndPlayingTheVideoGoesOnWhereItStopped() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        video("clip.mp4", 2048, 10000);
        RecyclerView recycler = start(true);
        click(row(recycler, 0));
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class,
                shadowOf(controller.get()).getNextStartedActivity()).setup().get();
        // Lets 3000 ms of the 10000 ms clip play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));

        // The player's own play/pause control: pause, then play again.
        EasyVideoPlayer video = player.findViewById(R.id.avp_player);
        // The player's child at index 1 is tapped twice, first pausing and then playing.
        click(video.getChildAt(1));
        click(video.getChildAt(1));
        // A position of at least 3000 ms shows that playback went on from where it stopped instead
        // of starting over.
        assertTrue(String.valueOf(video.getCurrentPosition()), video.getCurrentPosition() >= 3000);
    }

    @Test
    public void withoutStorageAccessTheActionsOnlyTellSo() throws Exception {
        video("clip.mp4", 2048, 1000);
        RecyclerView recycler = start(false);
        ExtractorActivity activity = controller.get();
        // hasPermission is a static field of ExtractorActivity and is read directly.
        assertFalse(ExtractorActivity.hasPermission);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();

        // Robolectric does not answer permission requests, so the test answers the activity's own
        // request, denying both permissions.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ExtractorActivity.hasPermission);
        // The recycler is looked up again after the result, in case the views were made again.
        recycler = activity.findViewById(R.id.aet_recycler);
        click(row(recycler, 0).findViewById(R.id.aeti_convert));
        assertEquals("没有存储权限", ShadowToast.getTextOfLatestToast());
        assertEquals("提取", text(recycler, 0, R.id.aeti_convert));
        // No extraction ran, so the MP3 folder was never created.
        assertFalse(mp3Dir.exists());
    }
}
