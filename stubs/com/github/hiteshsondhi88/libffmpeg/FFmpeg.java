/*
 * A single shared instance finds the binary once with loadBinary and runs one command at a time:
 * execute sets running, starts a thread that sends the merged process output to onProgress line by
 * line, and clears running on the main thread just before the final callbacks.
 */
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the FFmpeg wrapper library (the library, which bundles its own ffmpeg build, is not
 * served). It runs the ffmpeg binary found on the PATH (Debian's /usr/bin/ffmpeg) as a process,
 * one command at a time, and reports to the handler on the main thread.
 */
public class FFmpeg {

    private static FFmpeg instance;

    private String binaryPath;
    private boolean running = false;

    private FFmpeg() {
    }

    /**
     * The context is ignored; one instance is created and shared.
     */
    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg();
        }
        return instance;
    }

    /**
     * Looks for the ffmpeg binary on the PATH; the handler's onFailure runs when there is none.
     */
    public void loadBinary(LoadBinaryResponseHandler handler) throws FFmpegNotSupportedException {
        binaryPath = null;
        String path = System.getenv("PATH");
        if (path != null) {
            for (String dir : path.split(File.pathSeparator)) {
                File file = new File(dir, "ffmpeg");
                if (file.isFile() && file.canExecute()) {
                    binaryPath = file.getPath();
                    break;
                }
            }
        }
        if (binaryPath == null) {
            handler.onFailure();
        }
    }

    /**
     * Runs ffmpeg with the given arguments on a background thread. Each line of its output
     * (standard error included, where ffmpeg writes its "time=" progress) goes to onProgress; the
     * exit code chooses onSuccess (0) or onFailure.
     */
    public synchronized void execute(final String[] cmd, final ExecuteBinaryResponseHandler handler)
            throws FFmpegCommandAlreadyRunningException {
        if (running) {
            throw new FFmpegCommandAlreadyRunningException("FFmpeg command is already running");
        }
        running = true;
        handler.onStart();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final StringBuilder output = new StringBuilder();
                int exitCode;
                try {
                    List<String> command = new ArrayList<>();
                    command.add(binaryPath != null ? binaryPath : "ffmpeg");
                    for (String arg : cmd) {
                        command.add(arg);
                    }
                    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        output.append(line).append('\n');
                        final String progress = line;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                handler.onProgress(progress);
                            }
                        });
                    }
                    exitCode = process.waitFor();
                } catch (IOException | InterruptedException e) {
                    output.append(e.toString());
                    exitCode = -1;
                }
                final boolean success = exitCode == 0;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (FFmpeg.this) {
                            running = false;
                        }
                        if (success) {
                            handler.onSuccess(output.toString());
                        } else {
                            handler.onFailure(output.toString());
                        }
                        handler.onFinish();
                    }
                });
            }
        }).start();
    }
}
