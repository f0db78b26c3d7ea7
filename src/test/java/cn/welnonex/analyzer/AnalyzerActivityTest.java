/*
 * Runs the analyzer screen against a fake microphone and checks what it shows. A ShadowAudioRecord
 * source provider feeds either a steady 440 Hz sine or read errors. waitForChange sleeps and then
 * idles the main looper, which lets the recording thread deliver samples and lets the posted UI
 * updates run. Each test grants or denies RECORD_AUDIO before building the activity and takes the
 * activity down at the end, so no recording carries over into the next test.
 */
package cn.welnonex.analyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioRecord;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;

import cn.zhiyin.R;

@RunWith(RobolectricTestRunner.class)
public class AnalyzerActivityTest {

    /** Idles the main looper until the text view shows something other than its start text. */
    private static String waitForChange(TextView view, String start) throws InterruptedException {
        // Waits up to 500 × 10 ms, about 5 s; the sleep gives the recording thread time, and the
        // idle runs whatever updates it posted to the main thread.
        for (int i = 0; i < 500 && view.getText().toString().equals(start); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.getText().toString();
    }

    private static void grantRecordAudio() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void fedToneShowsItsFrequencyAndLevel() throws Exception {
        grantRecordAudio();
        final double hz = 440.0;
        // t lives in the source and keeps counting across reads, so consecutive buffers join into
        // one continuous 440 Hz sine sampled at 44100 Hz, at amplitude 16384, which is half of
        // full scale.
        ShadowAudioRecord.setSourceProvider(new ShadowAudioRecord.AudioRecordSourceProvider() {
            @Override
            public ShadowAudioRecord.AudioRecordSource get(AudioRecord record) {
                return new ShadowAudioRecord.AudioRecordSource() {
                    private long t = 0;

                    @Override
                    public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                        for (int i = 0; i < size; i++, t++) {
                            data[offset + i] = (short) (16384 * Math.sin(2 * Math.PI * hz * t / 44100));
                        }
                        // Always fills the whole requested size, so reads never come up short.
                        return size;
                    }
                };
            }
        });
        ActivityController<AnalyzerActivity> controller = Robolectric.buildActivity(AnalyzerActivity.class).setup();
        AnalyzerActivity activity = controller.get();

        String freq = waitForChange((TextView) activity.findViewById(R.id.analyzer_freq), "");
        assertTrue(freq, freq.endsWith(" Hz"));
        // The displayed number may be off from 440 by up to 1 Hz.
        assertEquals(hz, Double.parseDouble(freq.replace(" Hz", "")), 1.0);
        // A sine of half full scale has an RMS level of -9.0 dB.
        assertEquals("-9.0 dB", ((TextView) activity.findViewById(R.id.analyzer_level)).getText().toString());
        // Pausing and destroying the activity stops its recording before the next test installs a
        // new source.
        controller.pause().stop().destroy();
    }

    @Test
    public void recordingFailureOrRefusedPermissionShowsMessage() throws Exception {
        grantRecordAudio();
        ShadowAudioRecord.setSourceProvider(new ShadowAudioRecord.AudioRecordSourceProvider() {
            @Override
            public ShadowAudioRecord.AudioRecordSource get(AudioRecord record) {
                return new ShadowAudioRecord.AudioRecordSource() {
                    @Override
                    public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                        // Every read fails, which drives the screen into its error state.
                        return AudioRecord.ERROR_INVALID_OPERATION;
                    }
                };
            }
        });
        ActivityController<AnalyzerActivity> controller = Robolectric.buildActivity(AnalyzerActivity.class).setup();
        TextView msg = controller.get().findViewById(R.id.analyzer_msg);
        String listening = controller.get().getString(R.string.analyzer_listening);
        assertEquals(controller.get().getString(R.string.analyzer_error), waitForChange(msg, listening));
        // A failed recording leaves the frequency text empty.
        assertEquals("", ((TextView) controller.get().findViewById(R.id.analyzer_freq)).getText().toString());
        controller.pause().stop().destroy();

        // Without the permission the screen asks for it; a refusal shows the same message.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        controller = Robolectric.buildActivity(AnalyzerActivity.class).setup();
        AnalyzerActivity activity = controller.get();
        // With the permission denied, building the activity only records a request for
        // RECORD_AUDIO.
        assertEquals(Manifest.permission.RECORD_AUDIO,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric never answers a permission request, so the test calls the result callback
        // itself, with request code 1 and a denial.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.analyzer_error),
                ((TextView) activity.findViewById(R.id.analyzer_msg)).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void helpOpensInstructions() {
        grantRecordAudio();
        ActivityController<AnalyzerActivity> controller = Robolectric.buildActivity(AnalyzerActivity.class).setup();
        AnalyzerActivity activity = controller.get();
        activity.findViewById(R.id.tnb_help).performClick();
        // Takes the intent started by the help button; no new activity runs until the test builds
        // AnalyzerHelpActivity from it below.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnalyzerHelpActivity.class.getName(), next.getComponent().getClassName());
        controller.pause().stop().destroy();

        AnalyzerHelpActivity help = Robolectric.buildActivity(AnalyzerHelpActivity.class, next).setup().get();
        String text = ((TextView) help.findViewById(R.id.help)).getText().toString();
        // The help text must mention 440 Hz and contain no literal paragraph tags, so the markup
        // has to be rendered rather than shown as raw text.
        assertTrue(text, text.contains("440 Hz") && !text.contains("<p>"));
    }

    @Test
    public void tapOnBackArrowLeavesWithoutHelp() {
        grantRecordAudio();
        ActivityController<AnalyzerActivity> controller = Robolectric.buildActivity(AnalyzerActivity.class).setup();
        AnalyzerActivity activity = controller.get();
        // Idling runs layout, so the back view has a real position and size before its center is
        // computed.
        shadowOf(Looper.getMainLooper()).idle();
        View back = activity.findViewById(R.id.tnb_back);
        int[] at = new int[2];
        back.getLocationInWindow(at);
        // The center of the back view in window coordinates; sending the touch to the decor view
        // lets normal hit testing decide which view gets it.
        float x = at[0] + back.getWidth() / 2f, y = at[1] + back.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The back tap finishes the screen without starting any activity, such as the help screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }
}
