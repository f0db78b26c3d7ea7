/*
 * Drives a metronome from a main-thread Handler: a Runnable advances the beat counter, plays one
 * piano note and reposts itself after ConfigPractise.getTimeInterval(). The start button toggles
 * that loop. The seek bar rewrites the shared static ConfigPractise.BPM and restarts the pending
 * wait, and onPause always stops the loop.
 */
package cn.welnonex;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.raldanix.ConfigPractise;
import cn.raldanix.MyAudioUtils;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.Piano;

/**
 * Tools row 3: ticks every ConfigPractise.getTimeInterval() ms and shows the beat of a 4/4 bar.
 * The seek bar reads and sets ConfigPractise.BPM.
 */
public class MetronomeActivity extends BaseActivity1 {

    private static final int MIN_BPM = 40;
    private static final int MAX_BPM = 240;
    private static final int BEATS_PER_BAR = 4;

    @BindView(R.id.metronome_beat)
    TextView metronome_beat;
    @BindView(R.id.metronome_bpm)
    TextView metronome_bpm;
    @BindView(R.id.metronome_seek)
    SeekBar  metronome_seek;
    @BindView(R.id.metronome_start)
    Button   metronome_start;

    /**
     * Built with the looper of the thread that creates the activity, so ticks run on the UI thread
     * and may set the views.
     */
    private final Handler handler = new Handler();
    private boolean running = false;
    /**
     * 0 means no beat is shown yet; the first tick makes it 1.
     */
    private int beat = 0;

    /**
     * Plays one tick, shows its beat and schedules the next one at the current BPM.
     */
    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // Cycles 1 to 4: beat 4 gives 4 % 4 + 1 = 1, and the starting 0 gives 1.
            beat = beat % BEATS_PER_BAR + 1;
            metronome_beat.setText(String.valueOf(beat));
            MyAudioUtils.getInstance(MetronomeActivity.this).playMusic(Piano.PianoKeyType.WHITE, 5, 0);
            // The interval is read on every tick, so a BPM change also reaches the next post.
            handler.postDelayed(this, ConfigPractise.getTimeInterval());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_metronome);
        ButterKnife.bind(this);
        setTopNvgBar2Title(getString(R.string.metronome_title));
        setTopNvgBar2RightViewVisible(false, false);

        // Progress 0..200 maps to 40..240 BPM by adding MIN_BPM; for example, progress 80 is 120
        // BPM.
        metronome_seek.setMax(MAX_BPM - MIN_BPM);
        // Set before the listener is attached, so showing the stored value neither writes BPM back
        // nor reschedules.
        metronome_seek.setProgress(ConfigPractise.BPM - MIN_BPM);
        metronome_bpm.setText(getString(R.string.metronome_bpm, ConfigPractise.BPM));
        metronome_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ConfigPractise.BPM = progress + MIN_BPM;
                metronome_bpm.setText(getString(R.string.metronome_bpm, ConfigPractise.BPM));
                // A running metronome waits the new interval from now on.
                if (running) {
                    // Removing the queued tick first keeps a single loop; posting without it would
                    // leave two ticks running side by side.
                    handler.removeCallbacks(tickRunnable);
                    handler.postDelayed(tickRunnable, ConfigPractise.getTimeInterval());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @OnClick(R.id.metronome_start)
    public void startOrStop() {
        if (running) {
            stopTicking();
        } else {
            running = true;
            beat = 0;
            metronome_start.setText(R.string.metronome_stop);
            // Plays the first tick at once on this thread; each tick then schedules the next.
            tickRunnable.run();
        }
    }

    private void stopTicking() {
        running = false;
        // With its queued tick removed the loop ends, since only a run posts the next one.
        handler.removeCallbacks(tickRunnable);
        metronome_start.setText(R.string.metronome_start);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopTicking();
    }
}
