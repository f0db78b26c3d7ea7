/*
 * Runs a listening thread while the screen is resumed and the microphone permission is held. The
 * thread reads 16-bit mono blocks at 44100 Hz, finds the strongest frequency with a windowed FFT
 * and the RMS level, and posts both to the views through a main-thread Handler. onResume starts
 * the thread; onPause clears the volatile flag and joins it. A denied permission or a recorder
 * failure is posted as ESoundAnalyzerError over EventBus to a main-thread subscriber, which stays
 * registered from onCreate to onDestroy.
 */
package cn.welnonex.analyzer;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.velmetia.ESoundAnalyzerError;
import cn.welnonex.BaseActivity1;
import cn.zhiyin.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tools row 4: listens to the microphone and shows the loudest frequency and the level of each
 * block of FFT_SIZE samples. A recording failure posts ESoundAnalyzerError.
 */
public class AnalyzerActivity extends BaseActivity1 {

    private static final int SAMPLE_RATE = 44100;
    /**
     * Samples per analysis, a power of two: 4096 at 44100 Hz is about 93 ms and 10.8 Hz per bin.
     */
    private static final int FFT_SIZE = 4096;
    private static final int REQUEST_RECORD_AUDIO = 1;

    @BindView(R.id.analyzer_freq)
    TextView analyzer_freq;
    @BindView(R.id.analyzer_level)
    TextView analyzer_level;
    @BindView(R.id.analyzer_msg)
    TextView analyzer_msg;

    /**
     * Bound to the main looper, so Runnables posted by the listening thread may update the views.
     */
    private final Handler handler = new Handler();
    /**
     * volatile so the listening thread sees the false written by onPause and leaves both loops.
     */
    private volatile boolean listening = false;
    /**
     * Non-null while a thread runs, which keeps repeated resumes from starting a second one.
     */
    private Thread listenThread = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analyzer);
        ButterKnife.bind(this);
        setTopNvgBar2Title(getString(R.string.analyzer_title));
        setTopNvgBar2RightViewVisible(true, false);
        EventBus.getDefault().register(this);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO},
                    REQUEST_RECORD_AUDIO);
        }
    }

    /**
     * Listening starts on resume once the permission is held: after the permission dialog the
     * screen is resumed again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {
            startListening();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, as when the request is cancelled, counts as a denial.
        if (requestCode == REQUEST_RECORD_AUDIO && (grantResults.length == 0
                || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            EventBus.getDefault().post(new ESoundAnalyzerError());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Blocks the main thread until the worker leaves its loop and releases the recorder, so
        // the microphone is free once the screen is paused.
        stopListening();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void helpClicked() {
        startActivity(new Intent(this, AnalyzerHelpActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onESoundAnalyzerError(ESoundAnalyzerError event) {
        // MAIN thread mode lets an error posted from the worker still touch the view.
        analyzer_msg.setText(R.string.analyzer_error);
    }

    private void startListening() {
        if (listenThread != null) {
            return;
        }
        listening = true;
        listenThread = new Thread(new Runnable() {
            @Override
            public void run() {
                listen();
            }
        });
        listenThread.start();
    }

    private void stopListening() {
        listening = false;
        if (listenThread != null) {
            try {
                listenThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            listenThread = null;
        }
    }

    /**
     * Runs on the listening thread: reads blocks of FFT_SIZE samples until stopped and posts each
     * result to the screen.
     */
    private void listen() {
        AudioRecord record = null;
        try {
            // The recorder buffer holds at least one whole block: 4096 samples of 2 bytes is 8192
            // bytes.
            int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
                    Math.max(minSize, FFT_SIZE * 2));
            // Throws IllegalStateException when the recorder could not be set up.
            record.startRecording();
            short[] samples = new short[FFT_SIZE];
            while (listening) {
                int filled = 0;
                // Fills one block over as many reads as needed, for example four reads of 1024
                // samples, and gives up mid-block once listening is false.
                while (filled < FFT_SIZE && listening) {
                    int read = record.read(samples, filled, FFT_SIZE - filled);
                    // A negative count is an error code; throwing sends it to the catch below,
                    // which reports it.
                    if (read < 0) {
                        throw new IllegalStateException("AudioRecord.read returned " + read);
                    }
                    filled += read;
                }
                if (filled == FFT_SIZE) {
                    final double frequency = loudestFrequency(samples, SAMPLE_RATE);
                    final double level = levelDb(samples);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            analyzer_freq.setText(getString(R.string.analyzer_freq, frequency));
                            analyzer_level.setText(getString(R.string.analyzer_level, level));
                        }
                    });
                }
            }
        } catch (RuntimeException e) {
            // Any runtime failure, from the constructor, startRecording or a read, ends the thread
            // and posts the error to the screen.
            e.printStackTrace();
            EventBus.getDefault().post(new ESoundAnalyzerError());
        } finally {
            // record stays null when the constructor threw; otherwise it is released on every
            // exit.
            if (record != null) {
                record.release();
            }
        }
    }

    /**
     * Root mean square level in dB below full scale (0 dB is a full-scale square wave); silence
     * gives the floor of one step, about -90 dB.
     */
    static double levelDb(short[] samples) {
        double sum = 0;
        for (short s : samples) {
            // Squares add up in a double: 4096 full-scale samples sum to about 4.4e12, which is
            // past the int range.
            sum += (double) s * s;
        }
        double rms = Math.sqrt(sum / samples.length);
        // The clamp to 1 avoids log10 of 0; an rms of 3277 gives 20 × log10(0.1) ≈ −20 dB.
        return 20 * Math.log10(Math.max(rms, 1) / 32768.0);
    }

    /**
     * Frequency in Hz of the strongest bin of the Hann-windowed spectrum, refined between its
     * neighbours by a parabola through the log magnitudes. samples.length must be a power of two.
     */
    static double loudestFrequency(short[] samples, int sampleRate) {
        int n = samples.length;
        double[] re = new double[n];
        double[] im = new double[n];
        for (int i = 0; i < n; i++) {
            // Hann weights run from 0 at both ends to 1 in the middle, so a tone leaks less into
            // far bins.
            re[i] = samples[i] * (0.5 - 0.5 * Math.cos(2 * Math.PI * i / (n - 1)));
        }
        fft(re, im);

        double[] mag = new double[n / 2];
        // The search starts at bin 1, so the constant offset in bin 0 never wins and mag[0] is
        // never read.
        int peak = 1;
        for (int k = 1; k < n / 2; k++) {
            mag[k] = Math.log(Math.hypot(re[k], im[k]) + 1e-9);
            // Strict > keeps the lowest bin on ties, so silence returns bin 1, about 10.77 Hz.
            if (mag[k] > mag[peak]) {
                peak = k;
            }
        }
        double shift = 0;
        if (peak > 1 && peak < n / 2 - 1) {
            double a = mag[peak - 1], b = mag[peak], c = mag[peak + 1];
            double denominator = a - 2 * b + c;
            if (denominator != 0) {
                // Vertex of the parabola through the three points: a=1, b=3, c=2 gives 0.5 × (−1)
                // / (−3) ≈ +0.17 bin, toward the larger neighbour.
                shift = 0.5 * (a - c) / denominator;
            }
        }
        // Converts the bin index to Hz: bin 41.2 at 44100 Hz with n=4096 gives 41.2 × 44100 / 4096
        // ≈ 443.6 Hz.
        return (peak + shift) * sampleRate / n;
    }

    /**
     * In-place iterative radix-2 FFT; re.length must be a power of two.
     */
    static void fft(double[] re, double[] im) {
        int n = re.length;
        // Bit-reversal permutation.
        for (int i = 1, j = 0; i < n; i++) {
            int bit = n >> 1;
            // j is kept as the bit-reverse of i: adding 1 from the top bit clears the set bits
            // from high to low, then sets the first clear one.
            for (; (j & bit) != 0; bit >>= 1) {
                j ^= bit;
            }
            j ^= bit;
            if (i < j) {
                double t = re[i];
                re[i] = re[j];
                re[j] = t;
                t = im[i];
                im[i] = im[j];
                im[j] = t;
            }
        }
        // Each pass merges pairs of half-length transforms, doubling len from 2 to n: 12 passes
        // for 4096.
        for (int len = 2; len <= n; len <<= 1) {
            double angle = -2 * Math.PI / len;
            double wRe = Math.cos(angle), wIm = Math.sin(angle);
            for (int start = 0; start < n; start += len) {
                double curRe = 1, curIm = 0;
                for (int k = 0; k < len / 2; k++) {
                    int a = start + k, b = a + len / 2;
                    // b is multiplied by the current twiddle, then subtracted from and added to a;
                    // b is written first because re[a] and im[a] are still needed.
                    double bRe = re[b] * curRe - im[b] * curIm;
                    double bIm = re[b] * curIm + im[b] * curRe;
                    re[b] = re[a] - bRe;
                    im[b] = im[a] - bIm;
                    re[a] += bRe;
                    im[a] += bIm;
                    // The twiddle advances by one complex multiply by w per k; nextRe keeps the
                    // old curRe for the imaginary part.
                    double nextRe = curRe * wRe - curIm * wIm;
                    curIm = curRe * wIm + curIm * wRe;
                    curRe = nextRe;
                }
            }
        }
    }
}
