/*
 * Steps MetronomeActivity's ticking on Robolectric's paused main looper, moving the clock by exact
 * milliseconds and reading the beat label after each step. At 120 BPM the beat advances every 500
 * ms and wraps from 4 to 1. Moving the seek bar switches to the new period counted from the
 * change, and a second start click stops the ticking.
 */
package cn.welnonex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import cn.raldanix.ConfigPractise;
import cn.zhiyin.R;

@RunWith(RobolectricTestRunner.class)
public class MetronomeActivityTest {

    /**
     * ConfigPractise.BPM is static and the seek bar leaves it at 60, so it is reset to 120 for
     * other tests.
     */
    @After
    public void restoreBpm() {
        ConfigPractise.BPM = 120;
    }

    private static String after(MetronomeActivity activity, long ms) {
        // idleFor runs only the tasks that fall due within the given time, so each call moves the
        // clock exactly ms forward from the last.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        return ((TextView) activity.findViewById(R.id.metronome_beat)).getText().toString();
    }

    @Test
    public void ticksAt120ThenAtNewRateAndStops() {
        MetronomeActivity activity = Robolectric.buildActivity(MetronomeActivity.class).setup().get();
        assertEquals("120 拍/分钟", ((TextView) activity.findViewById(R.id.metronome_bpm)).getText().toString());

        activity.findViewById(R.id.metronome_start).performClick();
        assertEquals("1", after(activity, 0));
        // At 499 ms the beat is still 1, and the 500th ms brings 2.
        assertEquals("1", after(activity, 499));
        assertEquals("2", after(activity, 1));
        assertEquals("3", after(activity, 500));
        assertEquals("4", after(activity, 500));
        // Four ticks after 2, the count wraps from 4 back to 1.
        assertEquals("1", after(activity, 500));

        // 60 BPM: one tick a second, counted from the change.
        ((SeekBar) activity.findViewById(R.id.metronome_seek)).setProgress(60 - 40);
        assertEquals(60, ConfigPractise.BPM);
        assertEquals("60 拍/分钟", ((TextView) activity.findViewById(R.id.metronome_bpm)).getText().toString());
        // The count restarts at 1 and the next tick falls 1000 ms after the change.
        assertEquals("1", after(activity, 999));
        assertEquals("2", after(activity, 1));
        assertEquals("2", after(activity, 999));
        assertEquals("3", after(activity, 1));

        // A second click on the start button stops the ticking, so 5000 ms later the beat is still
        // 3.
        activity.findViewById(R.id.metronome_start).performClick();
        assertEquals("3", after(activity, 5000));
    }
}
