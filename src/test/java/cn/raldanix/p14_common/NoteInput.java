/*
 * Lets dictation-screen tests act like a user and listen for playback. click and settle press a
 * view and let the main looper run what it posted. enter taps a recycler slot and presses the
 * panel buttons for a note's sharp flag, level and value, and shown reads a slot's value text
 * back. countSounds and awaitSounds count MediaPlayer data sources across the worker threads that
 * play notes.
 */
package cn.raldanix.p14_common;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import cn.zhiyin.R;

/**
 * Test helper for the dictation screens: enters notes the way a user does (tap a slot, then the
 * note panel's buttons) and counts the sounds that are opened for playing.
 */
public class NoteInput {

    /**
     * Indexed by note value minus one, so values 1 to 7 map to these seven buttons; any other
     * value makes enter throw ArrayIndexOutOfBoundsException.
     */
    private static final int[] VALUE_BUTTONS = {R.id.vnp_btn1, R.id.vnp_btn2, R.id.vnp_btn3,
            R.id.vnp_btn4, R.id.vnp_btn5, R.id.vnp_btn6, R.id.vnp_btn7};

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** Runs the main looper a little, so posted work and the recycler's layout pass happen. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Taps slot {@code index} of the recycler and enters the note of {@code note} on the panel. */
    public static void enter(Activity activity, int recyclerId, int index, WrapEntity note) {
        RecyclerView recycler = activity.findViewById(recyclerId);
        recycler.findViewHolderForAdapterPosition(index).itemView.performClick();
        settle();
        // Modifiers are pressed before the value. A note with flag 1, level -2 and value 3 presses
        // vnp_btn10, then vnp_btn12 twice, then vnp_btn3.
        if (note.getTransformFlag() == 1) {
            click(activity, R.id.vnp_btn10);
        }
        for (int i = 0; i < Math.abs(note.getLevel()); i++) {
            click(activity, note.getLevel() > 0 ? R.id.vnp_btn11 : R.id.vnp_btn12);
        }
        click(activity, VALUE_BUTTONS[note.getEntityValue() - 1]);
    }

    /** The text that slot {@code index} of the recycler shows as its note value. */
    public static String shown(Activity activity, int recyclerId, int index) {
        RecyclerView recycler = activity.findViewById(recyclerId);
        TextView value = recycler.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.vn_tv2);
        return value.getText().toString();
    }

    /**
     * Counts every sound a MediaPlayer is given from now on, once notes still sounding from earlier
     * tests' screens (played on worker threads) have died away.
     */
    public static AtomicInteger countSounds() throws InterruptedException {
        final AtomicInteger count = new AtomicInteger();
        // The provider is called once per data source given to a MediaPlayer and replaces any
        // provider set earlier, so only the latest counter sees new sounds.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> {
            count.incrementAndGet();
            return new ShadowMediaPlayer.MediaInfo();
        });
        int before;
        // Sleeps in 1.6 s windows until one passes with no new sound, then zeroes the counter; the
        // returned counter keeps counting after that.
        do {
            before = count.get();
            Thread.sleep(1600);
        } while (count.get() != before);
        count.set(0);
        return count;
    }

    /** Waits (real time, played on worker threads) until {@code count} reaches {@code expected}. */
    public static int awaitSounds(AtomicInteger count, int expected) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Waits in real time because the sounds arrive from other threads. After 10 s it gives up
        // and returns whatever count was reached, and the caller's assertion reports the
        // shortfall.
        while (count.get() < expected && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // The screen blocks playing again until its wait has run out on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        return count.get();
    }
}
