/*
 * Feeds P18Activity.AudioRunnable with synthetic tones through ToneSource. It checks the note
 * number, measured frequency and transpose the engine reports, and that silence triggers no
 * redraw.
 */
package cn.raldanix.p18_genchang;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AudioRunnableTest {

    /**
     * The relative size of one cent, about 0.000578, so tones[i] * CENT lets the measured
     * frequency be off by at most one cent of the tone.
     */
    private static final double CENT = Math.pow(2, 1 / 1200.0) - 1;

    @Test
    public void noteAndFrequencyOfTones() throws Exception {
        // E2, C4, A4, A#4, a tone just under and just over the quarter tone above A4, C6.
        double[] tones = {82.41, 261.63, 440.0, 466.16, 452.0, 454.0, 1046.5};
        // Expected numbers follow 12·log2(f/440) + 57, rounded. 452 Hz gives 57.47 and rounds to
        // 57, while 454 Hz gives 57.54 and rounds to 58.
        int[] notes = {28, 48, 57, 58, 57, 58, 72};
        for (int i = 0; i < tones.length; i++) {
            ToneSource.install(tones[i]);
            AtomicInteger redraws = new AtomicInteger();
            P18Activity.AudioRunnable engine = new P18Activity.AudioRunnable(redraws::incrementAndGet);
            engine.start();
            ToneSource.waitFor(() -> redraws.get() >= 2);
            engine.stop();
            assertEquals(tones[i] + " Hz", notes[i], engine.note);
            assertEquals(tones[i], engine.frequency, tones[i] * CENT);
            assertEquals(0, engine.transpose);
        }
    }

    @Test
    public void silenceShowsNothing() throws Exception {
        ToneSource source = ToneSource.install(0);
        AtomicInteger redraws = new AtomicInteger();
        P18Activity.AudioRunnable engine = new P18Activity.AudioRunnable(redraws::incrementAndGet);
        engine.start();
        // Five reads show that the engine is consuming audio, so the zero redraw count below means
        // the silence was ignored, not that nothing ran.
        ToneSource.waitFor(() -> source.reads >= 5);
        engine.stop();
        assertEquals(0, redraws.get());
        assertEquals(0.0, engine.frequency, 0);
    }
}
