/*
 * Runs the sing-along screen. Each subject gives a note to play and a target frequency. Meanwhile
 * AudioRunnable reads the microphone on its own thread, estimates the sung pitch and posts a
 * redraw of the display view, which reads the same AudioRunnable. The engine is created once in
 * onCreate, started in each onResume and stopped in each onPause. stop() joins the thread, so the
 * recorder is released before the pause returns.
 */
package cn.raldanix.p18_genchang;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.raldanix.BasePractiseActivity;
import cn.raldanix.MyAudioUtils;
import cn.raldanix.widget.P18DisplayView;
import cn.zhiyin.R;

import com.chengtao.pianoview.entity.AutoPlayEntity;

import java.util.Locale;

/**
 * 跟唱: plays one note of SubjectP18 and shows the pitch the user sings next to the note's target
 * frequency. The microphone is read only while the screen is in front.
 */
public class P18Activity extends BasePractiseActivity {

    @BindView(R.id.p18_target)
    TextView       p18_target;
    @BindView(R.id.p18_display)
    P18DisplayView p18_display;

    private MyAudioUtils  audioUtils    = null;
    private SubjectP18    curSubjectP18 = null;
    private AudioRunnable audioRunnable = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p18_activity);
        ButterKnife.bind(this);
        setTopNvgBar2Title(getString(R.string.frg1_shichang_1));

        audioUtils = MyAudioUtils.getInstance(this);
        // The redraw runs on the main thread through the engine's handler, so it may touch the
        // view directly.
        audioRunnable = new AudioRunnable(new Runnable() {
            @Override
            public void run() {
                p18_display.invalidateView();
            }
        });
        // The display reads note and frequency from this same engine, so it is set here, before
        // onResume can post the first redraw.
        p18_display.audioRunnable = audioRunnable;
        requestRecordAudio(this);
        showNextSubject();
    }

    @Override
    public void onResume() {
        super.onResume();
        audioRunnable.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        audioRunnable.stop();
    }

    @OnClick({R.id.p18_btn_play, R.id.p18_btn_next})
    public void handleOnClick(View view) {
        switch (view.getId()) {
            case R.id.p18_btn_play:
                if (isMediaReady()) {
                    setMediaReadyAfterSpecTime(1500);
                    AutoPlayEntity playEntity = curSubjectP18.getPlayEntity();
                    audioUtils.playMusic(playEntity.getType(), playEntity.getGroup(), playEntity.getPosition());
                }
                break;
            case R.id.p18_btn_next:
                showNextSubject();
                break;
            default:
                break;
        }
    }

    private void showNextSubject() {
        curSubjectP18 = new SubjectP18();
        // %4.2f keeps two decimals, so 440 becomes "440.00Hz"; the digits follow the default
        // locale.
        p18_target.setText(String.format(Locale.getDefault(), "%4.2fHz", curSubjectP18.getAnswer()));
    }

    /**
     * Asks for the microphone when it is not granted yet. The permission dialog pauses the
     * screen, so the engine starts again in onResume once the user has answered.
     */
    public static void requestRecordAudio(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // Nothing is requested once permission is granted, so calling this on every onCreate
            // shows the dialog only until the user grants it.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
        }
    }

    /**
     * The pitch engine: reads the microphone on its own thread from start() until stop(), finds
     * the fundamental frequency of each block of samples and, when there is a clear pitch, keeps
     * it in frequency and note and posts the redraw given to it on the main thread.
     */
    public static class AudioRunnable implements Runnable {

        private static final int SAMPLE_RATE = 44100;
        private static final int SAMPLES = 4096;    // one block, about 93 ms
        private static final int MIN_FREQUENCY = 50;
        private static final int MIN_AMPLITUDE = 256; // quieter blocks are taken as silence
        private static final int A4_NOTE = 57;       // semitones from C0 to A4
        private static final double A4_FREQUENCY = 440.0;

        /**
         * Last clear pitch in Hz. It is written on the audio thread and kept through silence, so
         * the display shows the last sung pitch until a new one is found.
         */
        public double frequency;
        /**
         * Semitones from C0 of the nearest equal-tempered note, so 440 Hz gives 57.
         */
        public int note;
        /**
         * Semitones the displays subtract from note; 0 shows concert pitch.
         */
        public int transpose;

        private final Runnable redraw;
        private final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * Volatile so that stop() on the main thread is seen by the loop, which ends after its
         * current read.
         */
        private volatile boolean running;
        private Thread thread;

        public AudioRunnable(Runnable redraw) {
            this.redraw = redraw;
        }

        public void start() {
            running = true;
            thread = new Thread(this, "AudioRunnable");
            thread.start();
        }

        /**
         * Blocks the caller until run() has stopped and released the recorder, which takes about
         * one block of reading at most. A second call finds thread null and returns.
         */
        public void stop() {
            running = false;
            if (thread != null) {
                try {
                    thread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                thread = null;
            }
        }

        @Override
        public void run() {
            // At least SAMPLES*2 bytes, one full block of 16-bit samples, so a single read can
            // fill the buffer.
            int size = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT), SAMPLES * 2);
            AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
            // Without the microphone permission the recorder is not initialised; nothing is shown.
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                audioRecord.release();
                return;
            }
            audioRecord.startRecording();
            short[] buffer = new short[SAMPLES];
            while (running) {
                // Blocks until up to SAMPLES samples arrive. A negative count is an error code and
                // ends the loop; a shorter read is still analysed.
                int length = audioRecord.read(buffer, 0, SAMPLES);
                if (length < 0) {
                    break;
                }
                double f = estimate(buffer, length);
                if (f > 0) {
                    // Example: 880 Hz gives 12*log2(2) = 12, so note 69; 261.63 Hz gives -9, so
                    // note 48.
                    note = (int) Math.round(12 * Math.log(f / A4_FREQUENCY) / Math.log(2)) + A4_NOTE;
                    frequency = f;
                    handler.post(redraw);
                }
            }
            audioRecord.stop();
            audioRecord.release();
        }

        /**
         * Normalised square difference of the block with itself shifted by each lag (1 at a whole
         * period), taking the first peak after the first zero crossing that reaches nine tenths of
         * the highest; a parabola through that peak and its neighbours gives the period between
         * samples. Returns 0 for silence or when no peak is clear.
         */
        private static double estimate(short[] buffer, int length) {
            int loudest = 0;
            for (int i = 0; i < length; i++) {
                loudest = Math.max(loudest, Math.abs(buffer[i]));
            }
            if (loudest < MIN_AMPLITUDE) {
                return 0;
            }
            // Lags go up to 44100/50 = 882 samples, so pitches below 50 Hz are not found. A short
            // read can lower this limit to half its length.
            int maxLag = Math.min(SAMPLE_RATE / MIN_FREQUENCY, length / 2);
            double[] nsdf = new double[maxLag + 1];
            for (int lag = 0; lag <= maxLag; lag++) {
                double acf = 0, m = 0;
                for (int i = 0; i + lag < length; i++) {
                    acf += (double) buffer[i] * buffer[i + lag];
                    m += (double) buffer[i] * buffer[i] + (double) buffer[i + lag] * buffer[i + lag];
                }
                // Each value lies between -1 and 1, and nsdf[0] is 1.
                nsdf[lag] = m > 0 ? 2 * acf / m : 0;
            }
            int lag = 1;
            // Skips the lobe around lag 0, which is always the highest, by walking to the first
            // value at or below zero.
            while (lag < maxLag && nsdf[lag] > 0) {
                lag++;
            }
            double best = 0;
            for (int i = lag; i < maxLag; i++) {
                best = Math.max(best, nsdf[i]);
            }
            // Below 0.5 the block is taken as noise with no clear pitch.
            if (best < 0.5) {
                return 0;
            }
            for (; lag < maxLag; lag++) {
                // lag stays below maxLag, so lag+1 is still inside nsdf. Taking the first high
                // peak rather than the very highest avoids picking a multiple of the period.
                if (nsdf[lag] >= 0.9 * best && nsdf[lag] >= nsdf[lag - 1] && nsdf[lag] >= nsdf[lag + 1]) {
                    double a = nsdf[lag - 1], b = nsdf[lag], c = nsdf[lag + 1];
                    // Example: a=0.8, b=0.95, c=0.9 at lag 100 give an offset of -0.1/-0.4 = 0.25,
                    // so 44100/100.25 is about 439.9 Hz.
                    return SAMPLE_RATE / (lag + (a - c) / (2 * (a - 2 * b + c)));
                }
            }
            return 0;
        }
    }
}
