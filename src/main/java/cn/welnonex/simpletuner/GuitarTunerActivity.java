/*
 * Joins a P18Activity.AudioRunnable to a P18DisplayView. The runnable gets a callback that redraws
 * the display, and the display holds the same runnable. Recording permission is requested at
 * creation, and the runnable runs only between onResume and onPause.
 */
package cn.welnonex.simpletuner;

import android.os.Bundle;

import cn.raldanix.p18_genchang.P18Activity;
import cn.raldanix.widget.P18DisplayView;
import cn.welnonex.BaseActivity1;
import cn.zhiyin.R;

/**
 * Simple tuner (tools row 1): P18DisplayView shows the note name, accidental, octave and
 * frequency the pitch engine hears. The microphone is read only while the screen is in front.
 */
public class GuitarTunerActivity extends BaseActivity1 {

    private P18Activity.AudioRunnable audioRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p18_simple_tuner);
        setTopNvgBar2Title(getString(R.string.p18_title_simple_tuner));
        setTopNvgBar2RightViewVisible(false, false);

        final P18DisplayView display = findViewById(R.id.p18_simple_display);
        // Each time the runnable fires this callback, the display is asked to redraw through
        // invalidateView.
        audioRunnable = new P18Activity.AudioRunnable(new Runnable() {
            @Override
            public void run() {
                display.invalidateView();
            }
        });
        // Both sides must share this instance before onResume first calls start.
        display.audioRunnable = audioRunnable;
        P18Activity.requestRecordAudio(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starting and stopping are paired with resume and pause, so the microphone is released
        // whenever the screen leaves the front.
        audioRunnable.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        audioRunnable.stop();
    }
}
