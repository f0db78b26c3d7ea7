/*
 * Records fake microphone input into WAV files and checks that the file list shows them. Tone
 * hands out a fixed 440 Hz sample buffer through ShadowAudioRecord and counts down a latch once
 * all of it has been read. record taps the record button twice around that latch, finds the single
 * new file by comparing directory listings, and checks its 44-byte header and its samples. The
 * audio folder is emptied before each test so that the listings and the row counts are exact.
 */
package cn.welnonex.audiorecord;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import cn.utils.FileUtils;
import cn.welnonex.audiorecord.audioplayer.AudiosActivity;
import cn.zhiyin.R;

@RunWith(RobolectricTestRunner.class)
public class AudioRecorderActivityTest {

    /** A 440 Hz tone of a set number of samples, handed out as the microphone; then nothing. */
    private static final class Tone implements ShadowAudioRecord.AudioRecordSource {
        final short[] samples;
        final CountDownLatch used = new CountDownLatch(1);
        int pos;

        Tone(int count) {
            samples = new short[count];
            for (int i = 0; i < count; i++) {
                // The amplitude of 12000 stays inside the 16-bit range.
                samples[i] = (short) (12000 * Math.sin(2 * Math.PI * 440 * i / 44100));
            }
        }

        @Override
        public synchronized int readInShortArray(short[] data, int offset, int size, boolean blocking) {
            // Clamps to what is left, so once the buffer is used up every read returns 0.
            int n = Math.min(size, samples.length - pos);
            System.arraycopy(samples, pos, data, offset, n);
            pos += n;
            // Counts down once, when the last sample has been handed out, which tells record that
            // the whole tone has been read.
            if (pos == samples.length) {
                used.countDown();
            }
            if (n == 0) {
                // The short sleep on an empty read keeps the reader from spinning; an interrupt
                // ends the read with 0.
                try { Thread.sleep(5); } catch (InterruptedException e) { return 0; }
            }
            return n;
        }
    }

    @Before
    public void emptyAudioDir() {
        for (File file : FileUtils.getDirFileList(AudioRecorderActivity.AUDIO_DIR_PATH)) {
            file.delete();
        }
    }

    private static void click(AudioRecorderActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File record(AudioRecorderActivity activity, int samples) throws Exception {
        Tone tone = new Tone(samples);
        // Every AudioRecord created from now on reads this tone.
        ShadowAudioRecord.setSourceProvider(audioRecord -> tone);
        // Taking the listing before and after means only the file made by this recording is
        // examined.
        List<File> before = FileUtils.getDirFileList(AudioRecorderActivity.AUDIO_DIR_PATH);
        click(activity, R.id.aar_record);
        assertTrue(tone.used.await(10, TimeUnit.SECONDS));
        // The second tap stops the recording, and the file must exist right after the main looper
        // is idled.
        click(activity, R.id.aar_record);
        List<File> after = FileUtils.getDirFileList(AudioRecorderActivity.AUDIO_DIR_PATH);
        after.removeAll(before);
        assertEquals(1, after.size());
        File wav = after.get(0);
        assertTrue(wav.getName().endsWith(".wav"));

        ByteBuffer bytes = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        // A 44-byte header plus 2 bytes per mono 16-bit sample; for 88200 samples that is 44 +
        // 176400 = 176444 bytes.
        assertEquals(44 + samples * 2, bytes.capacity());
        assertEquals("RIFF", new String(bytes.array(), 0, 4, "US-ASCII"));
        // The RIFF size counts everything after its first 8 bytes: 36 header bytes plus the data.
        assertEquals(36 + samples * 2, bytes.getInt(4));
        assertEquals("WAVEfmt ", new String(bytes.array(), 8, 8, "US-ASCII"));
        assertEquals(16, bytes.getInt(16));
        assertEquals(1, bytes.getShort(20));       // PCM
        assertEquals(1, bytes.getShort(22));       // mono
        assertEquals(44100, bytes.getInt(24));
        // The byte rate is 44100 samples per second × 1 channel × 2 bytes = 88200, and the block
        // align is 2.
        assertEquals(88200, bytes.getInt(28));
        assertEquals(2, bytes.getShort(32));
        assertEquals(16, bytes.getShort(34));
        assertEquals("data", new String(bytes.array(), 36, 4, "US-ASCII"));
        assertEquals(samples * 2, bytes.getInt(40));
        short[] data = new short[samples];
        ((ByteBuffer) bytes.position(44)).asShortBuffer().get(data);
        assertArrayEquals(tone.samples, data);
        return wav;
    }

    @Test
    public void recordsTwoTonesIntoWavFilesThatTheListShows() throws Exception {
        AudioRecorderActivity activity = Robolectric.buildActivity(AudioRecorderActivity.class).setup().get();
        TextView time = activity.findViewById(R.id.aar_time);
        TextView record = activity.findViewById(R.id.aar_record);

        // Without the microphone permission a tap only asks for it.
        click(activity, R.id.aar_record);
        assertEquals(Manifest.permission.RECORD_AUDIO,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(0, FileUtils.getDirFileList(AudioRecorderActivity.AUDIO_DIR_PATH).size());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 88200 samples at 44100 Hz last 2 s, so the timer shows 00:02; the button text goes back
        // to its start label.
        File first = record(activity, 44100 * 2);
        assertEquals("00:02", time.getText().toString());
        assertEquals(activity.getString(R.string.aar_start), record.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // 22050 samples last 0.5 s, which the timer shows as 00:00.
        File second = record(activity, 22050);
        assertEquals("00:00", time.getText().toString());

        click(activity, R.id.aar_audios);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudiosActivity.class.getName(), intent.getComponent().getClassName());
        AudiosActivity audios = Robolectric.buildActivity(AudiosActivity.class, intent).setup().get();
        RecyclerView list = audios.findViewById(R.id.aa_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // 176444 / 1024 ≈ 172.3 gives "172Kb"; 22050 × 2 + 44 = 44144, and 44144 / 1024 ≈ 43.1
        // gives "43Kb". The older recording is in row 0.
        assertRow(list, 0, first.getName(), "172Kb");
        assertRow(list, 1, second.getName(), "43Kb");
    }

    private static void assertRow(RecyclerView list, int position, String name, String size) {
        // Returns null if the row has no view holder yet, so the positions checked have to be laid
        // out.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertEquals(name, ((TextView) holder.itemView.findViewById(R.id.aia_name)).getText().toString());
        assertEquals(size, ((TextView) holder.itemView.findViewById(R.id.aia_size)).getText().toString());
    }
}
