/*
 * Joins a P18Activity.AudioRunnable to a P18Display_1. Each callback from the runnable invalidates
 * the display, and the display holds the same runnable. Recording permission is requested at
 * creation, and the runnable runs only while the activity is resumed.
 */
package cn.welnonex.tunner;

import android.os.Bundle;

import cn.raldanix.p18_genchang.P18Activity;
import cn.raldanix.p18_genchang.P18Display_1;
import cn.welnonex.BaseActivity1;
import cn.zhiyin.R;

/**
 * Tuner (tools row 8): P18Display_1 draws the note and frequency the pitch engine hears. The
 * microphone is read only while the screen is in front.
 */
public class TunerActivity extends BaseActivity1 {

    private P18Activity.AudioRunnable audioRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p18_tuner);
        setTopNvgBar2Title(getString(R.string.p18_title_tuner));
        setTopNvgBar2RightViewVisible(false, false);

        final P18Display_1 display = findViewById(R.id.p18_tuner_display);
        audioRunnable = new P18Activity.AudioRunnable(new Runnable() {
            @Override
            public void run() {
                // Plain View.invalidate schedules a redraw, which calls onDraw again.
                display.invalidate();
            }
        });
        // Set before onResume starts the runnable, so the display never draws without one.
        display.audioRunnable = audioRunnable;
        P18Activity.requestRecordAudio(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // start here and stop in onPause bracket the whole time the screen is visible.
        audioRunnable.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        audioRunnable.stop();
    }
}
