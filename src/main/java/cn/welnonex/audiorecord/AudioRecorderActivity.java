/*
 * Records the microphone on a worker thread into a timestamped .wav file. startRecording checks
 * permissions, opens an AudioRecord and starts the thread. The thread reserves the header, appends
 * little-endian samples while the volatile isRecording holds, then rewrites the header with the
 * real length. stopRecording clears the flag, stops the recorder and joins the thread before
 * releasing it, so the thread is done with audioRecord first. Each read also sends the elapsed
 * seconds and a peak level to the UI thread, where VisualizerHandler animates the GL view.
 */
package cn.welnonex.audiorecord;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welnonex.BaseActivity1;
import cn.welnonex.audiorecord.audioplayer.AudiosActivity;
import cn.welnonex.audiorecord.model.AudioChannel;
import cn.welnonex.audiorecord.model.AudioSource;
import cn.welnonex.audiorecord.model.VisualizerHandler;
import cn.zhiyin.R;

import com.cleveroad.audiovisualization.GLAudioVisualizationView;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Records the microphone into a new 16-bit PCM mono .wav file under AUDIO_DIR_PATH. One button
 * starts and stops; the elapsed time and the level (through VisualizerHandler) follow the samples
 * read; another button opens the list of recordings.
 */
public class AudioRecorderActivity extends BaseActivity1 {

    /**
     * 录音文件的文件夹，以分隔符结尾（AudiosActivity 直接在后面接文件名）
     */
    public static final String AUDIO_DIR_PATH = Environment.getExternalStorageDirectory() + File.separator + "zhiyin" + File.separator + "audio_record" + File.separator;

    private static final int SAMPLE_RATE = 44100;
    /**
     * Length of the RIFF header written by wavHeader; sample data starts at this byte offset.
     */
    private static final int WAV_HEADER_SIZE = 44;

    @BindView(R.id.aar_visualizer)
    GLAudioVisualizationView aar_visualizer;
    @BindView(R.id.aar_time)
    TextView                 aar_time;
    @BindView(R.id.aar_record)
    TextView                 aar_record;

    private VisualizerHandler visualizerHandler;
    /**
     * Made per recording in startRecording, read by the worker, then released and nulled in
     * stopRecording.
     */
    private AudioRecord       audioRecord;
    private Thread            recordThread;
    /**
     * volatile because the worker and its posted Runnables read it while the UI thread clears it.
     */
    private volatile boolean  isRecording = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aar_activity_recorder);
        ButterKnife.bind(this);
        setTopNvgBar2RightViewVisible(false, false);
        setTopNvgBar2Title(getString(R.string.aar_recorder));
        visualizerHandler = new VisualizerHandler();
        aar_visualizer.linkTo(visualizerHandler);
        aar_time.setText(formatTime(0));
    }

    @Override
    public void onResume() {
        super.onResume();
        aar_visualizer.onResume();
    }

    @Override
    public void onPause() {
        aar_visualizer.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Leaving mid-recording still completes the file, since stopRecording waits for the header
        // to be written.
        if (isRecording) {
            stopRecording();
        }
        aar_visualizer.release();
        super.onDestroy();
    }

    @OnClick({R.id.aar_record, R.id.aar_audios})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aar_record:
                if (isRecording) {
                    stopRecording();
                } else {
                    startRecording();
                }
                break;
            case R.id.aar_audios:
                startActivity(new Intent(this, AudiosActivity.class));
                break;
        }
    }

    /**
     * Asks for the microphone and storage first when they are not granted; the user taps again
     * once allowed.
     */
    private void startRecording() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return;
        }
        new File(AUDIO_DIR_PATH).mkdirs();
        // Names sort by start time to the millisecond, and Locale.US keeps the digits ASCII.
        final File wavFile = new File(AUDIO_DIR_PATH
                + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".wav");
        int channel = AudioChannel.MONO.getChannel();
        // The minimum buffer in bytes also sizes each read: 3584 bytes would give 1792 samples,
        // about 41 ms at 44100 Hz.
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, channel, AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = new AudioRecord(AudioSource.MIC.getSource(), SAMPLE_RATE, channel,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        final short[] buffer = new short[bufferSize / 2];
        audioRecord.startRecording();
        // Set before the thread starts so its loop runs from the first check.
        isRecording = true;
        aar_time.setText(formatTime(0));
        aar_record.setText(R.string.aar_stop);
        recordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                writeWav(wavFile, buffer);
            }
        });
        recordThread.start();
    }

    /**
     * Stopping the AudioRecord ends a blocking read; the thread then writes the header and ends.
     */
    private void stopRecording() {
        // Cleared first so the worker leaves its loop once stop() ends the read in progress.
        isRecording = false;
        audioRecord.stop();
        try {
            // Waits until the header is written and the file closed, so release() below cannot
            // happen during a read.
            recordThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        audioRecord.release();
        audioRecord = null;
        visualizerHandler.stop();
        aar_record.setText(R.string.aar_start);
    }

    /**
     * Runs on the recording thread: the samples go little-endian after a 44-byte header that is
     * filled in once the length is known.
     */
    private void writeWav(File wavFile, short[] buffer) {
        // Two bytes per sample, enough for the largest read of buffer.length samples.
        byte[] bytes = new byte[buffer.length * 2];
        long samples = 0;
        RandomAccessFile wav = null;
        try {
            wav = new RandomAccessFile(wavFile, "rw");
            wav.setLength(0);
            // A zero placeholder, so the samples start at byte 44 and the header can be filled in
            // later.
            wav.write(new byte[WAV_HEADER_SIZE]);
            while (isRecording) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                // Nothing is written for a zero or negative count; the loop checks the flag again.
                if (read <= 0) {
                    continue;
                }
                int peak = 0;
                for (int i = 0; i < read; i++) {
                    // Low byte first, then high: the sample 0x1234 is stored as 0x34, 0x12.
                    bytes[2 * i] = (byte) buffer[i];
                    bytes[2 * i + 1] = (byte) (buffer[i] >> 8);
                    peak = Math.max(peak, Math.abs(buffer[i]));
                }
                wav.write(bytes, 0, read * 2);
                samples += read;
                // 峰值的分贝数（0 到约 90），VisualizerHandler 除以 100 后分档
                final float level = peak > 0 ? (float) (20 * Math.log10(peak)) : 0f;
                // Whole seconds: 88200 samples at 44100 Hz is 2, shown as 00:02.
                final long seconds = samples / SAMPLE_RATE;
                // level and seconds are final copies, so the Runnable shows this read's values
                // even if it runs after the next read.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        aar_time.setText(formatTime(seconds));
                        // 停止后才到的电平不再画，否则波形会重新动起来
                        if (isRecording) {
                            visualizerHandler.onDataReceived(level);
                        }
                    }
                });
            }
            // Returns to the placeholder now that the count is known; each sample is 2 bytes.
            wav.seek(0);
            wav.write(wavHeader(samples * 2));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (wav != null) {
                try {
                    wav.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds the 44-byte header for mono 16-bit PCM at SAMPLE_RATE; the 32-bit size fields take
     * dataSize cast to int.
     */
    private static byte[] wavHeader(long dataSize) {
        int channels = 1;
        int bitsPerSample = 16;
        int blockAlign = channels * bitsPerSample / 8;
        byte[] header = new byte[WAV_HEADER_SIZE];
        putText(header, 0, "RIFF");
        // The RIFF size counts the 36 header bytes after this field plus the data: 10 s is 882000
        // data bytes, giving 882036.
        putInt(header, 4, (int) (36 + dataSize));
        putText(header, 8, "WAVE");
        putText(header, 12, "fmt ");
        // 16 is the length of the fmt fields that follow, at offsets 20 to 35.
        putInt(header, 16, 16);
        putShort(header, 20, 1);
        putShort(header, 22, channels);
        putInt(header, 24, SAMPLE_RATE);
        // Byte rate: 44100 × 2 = 88200 bytes per second.
        putInt(header, 28, SAMPLE_RATE * blockAlign);
        putShort(header, 32, blockAlign);
        putShort(header, 34, bitsPerSample);
        putText(header, 36, "data");
        putInt(header, 40, (int) dataSize);
        return header;
    }

    private static void putText(byte[] header, int offset, String text) {
        for (int i = 0; i < text.length(); i++) {
            // Each char is cut to one byte, which suits the ASCII chunk tags.
            header[offset + i] = (byte) text.charAt(i);
        }
    }

    private static void putInt(byte[] header, int offset, int value) {
        // Low half then high half gives four little-endian bytes: 88200, which is 0x15888, is
        // stored as 0x88, 0x58, 0x01, 0x00.
        putShort(header, offset, value);
        putShort(header, offset + 2, value >> 16);
    }

    private static void putShort(byte[] header, int offset, int value) {
        header[offset] = (byte) value;
        header[offset + 1] = (byte) (value >> 8);
    }

    private static String formatTime(long seconds) {
        // Minutes are not capped at 59: 3725 s shows as 62:05.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
