/*
 * Checks that touching piano keys hands the media player the right raw sound, identifying each
 * sound by the start offset of its raw resource descriptor. A file-descriptor transform records
 * every offset given to a MediaPlayer into a thread-safe list. touchPlays sends a down and up
 * touch to a key, then polls that list until the expected offset shows up. keyNamed finds a key in
 * a row by its label, so the test relies on the key labels matching exactly.
 */
package cn.welnonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.util.DataSource;

import java.io.FileDescriptor;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.zhiyin.R;

@RunWith(RobolectricTestRunner.class)
public class PianoActivityTest {

    /**
     * The transform installed by the test is static Robolectric state, so it is cleared here so
     * that later tests get ordinary data sources.
     */
    @After
    public void resetDataSource() {
        DataSource.reset();
    }

    /**
     * Scans the row's children in order and casts each one to TextView, so every child must be a
     * TextView; a missing label fails the test with an AssertionError.
     */
    private static View keyNamed(ViewGroup row, String name) {
        for (int i = 0; i < row.getChildCount(); i++) {
            if (((TextView) row.getChildAt(i)).getText().toString().equals(name)) {
                return row.getChildAt(i);
            }
        }
        throw new AssertionError("no key " + name);
    }

    /** Touches the key and waits until the player is handed the raw sound with the given id. */
    private static void touchPlays(PianoActivity activity, View key, int rawId, List<Long> played) throws Exception {
        // The resource's start offset is the only thing compared, so two raw sounds that shared an
        // offset could not be told apart.
        long offset = activity.getResources().openRawResourceFd(rawId).getStartOffset();
        long now = SystemClock.uptimeMillis();
        key.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        key.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        // The sound may be handed over off the test thread, so this polls up to 300 times at 10
        // ms, about 3 s, before the final assert prints everything recorded so far.
        for (int i = 0; i < 300 && !played.contains(offset); i++) {
            Thread.sleep(10);
        }
        assertTrue(played.toString(), played.contains(offset));
    }

    @Test
    public void touchedWhiteAndBlackKeysPlayTheirSounds() throws Exception {
        // Each MediaPlayer data source taken from a file descriptor is recorded by its offset.
        final List<Long> played = new CopyOnWriteArrayList<>();
        DataSource.setFileDescriptorTransform(new DataSource.FileDescriptorTransform() {
            @Override
            public String toString(FileDescriptor fd, long offset) {
                // Runs for each descriptor data source, and the returned string becomes that data
                // source's key.
                played.add(offset);
                return "raw@" + offset;
            }
        });
        PianoActivity activity = Robolectric.buildActivity(PianoActivity.class).setup().get();
        ViewGroup white = activity.findViewById(R.id.piano_white_keys);
        ViewGroup black = activity.findViewById(R.id.piano_black_keys);
        // 52 white and 36 black keys make the 88 keys in total.
        assertEquals(52, white.getChildCount());
        assertEquals(36, black.getChildCount());

        // The keys are named by PKMap.getPianoTypeString: PKM[39] is C of group 4 (w40), PKM[40]
        // the black key after it (b40).
        touchPlays(activity, keyNamed(white, "小字一组 C"), R.raw.w40, played);
        touchPlays(activity, keyNamed(black, "小字一组 #C/bD"), R.raw.b40, played);
    }
}
