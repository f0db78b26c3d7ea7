/*
 * Supplies every AudioRecord under Robolectric with the same generated signal. install registers
 * one ToneSource for all recorders, and readInShortArray fills each requested buffer from a phase
 * that carries over between calls. waitFor lets a test pump the main looper until a condition
 * holds, such as a redraw count or a read count.
 */
package cn.raldanix.p18_genchang;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowAudioRecord;

import java.util.function.BooleanSupplier;

/** Feeds every AudioRecord a steady sine at 44100 Hz whose frequency a test may change. */
public class ToneSource implements ShadowAudioRecord.AudioRecordSource {
    /**
     * Volatile because the test thread sets it while the recording thread reads it for every
     * sample; 0 makes every sample 0.
     */
    public volatile double frequency;
    public volatile int reads;
    /**
     * Carried between reads so that consecutive buffers join without a jump. At 440 Hz it advances
     * by 2π·440/44100, about 0.0627 rad, per sample, and is kept below 2π.
     */
    private double phase;

    public static ToneSource install(double frequency) {
        ToneSource source = new ToneSource();
        source.frequency = frequency;
        ShadowAudioRecord.setSourceProvider(audioRecord -> source);
        return source;
    }

    @Override
    public int readInShortArray(short[] data, int offset, int size, boolean isBlocking) {
        for (int i = 0; i < size; i++) {
            data[offset + i] = (short) (frequency == 0 ? 0 : 8000 * Math.sin(phase));
            phase = (phase + 2 * Math.PI * frequency / 44100) % (2 * Math.PI);
        }
        reads++;
        try {
            // Each read takes at least 5 ms, so a reading loop does not spin.
            Thread.sleep(5);
        } catch (InterruptedException ignored) {
        }
        return size;
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds of about 10 ms each, roughly 10 s in all. The looper is idled each
        // round so that work the engine posts to the main thread can run before the check.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        fail("timed out");
    }
}
