/*
 * Downloads one file over HTTP on a fresh background thread and reports back to a listener on the
 * main thread. The shared OkHttpClient runs the call synchronously on that thread. The body is
 * copied to the target file in 8 KB chunks, and each change in whole percent is posted as
 * progress. A single success flag is posted at the end, whatever happened. Progress posts always
 * arrive before that flag, because all of them go in order through one main-thread Handler.
 */
package cn.appupdate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import cn.network.okhttp.MyOkHttpClient;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a new version of the app to a file.
 */
public class AppUpdateService {

    public interface OnProgressListener {
        void onProgress(int progress);

        void onSuccess(boolean isSuccess);
    }

    /**
     * Downloads url to filePath on a thread of its own, reporting the percentage done (0 to 100)
     * and then whether it worked to listener, on the main thread.
     */
    public static void startUpdate(Context context, final String url, final String filePath, final OnProgressListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays false for a non-2xx answer or an IOException, so the final callback
                // reports failure in both cases.
                boolean success = false;
                Request request = new Request.Builder().url(url).build();
                try (Response response = MyOkHttpClient.getClient().newCall(request).execute()) {
                    if (response.isSuccessful()) {
                        File file = new File(filePath);
                        file.getParentFile().mkdirs();
                        // This is -1 when the server sends no length, and then every progress post
                        // is 0.
                        long total = response.body().contentLength();
                        long done = 0;
                        int lastProgress = -1;
                        byte[] buffer = new byte[8192];
                        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                            int read;
                            while ((read = in.read(buffer)) != -1) {
                                out.write(buffer, 0, read);
                                done += read;
                                // Example: 3,000,000 of 6,000,000 bytes gives 50. done*100 is
                                // computed in long, so large files do not overflow int before the
                                // division.
                                final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                                // Only changes are posted, so at most 101 progress callbacks reach
                                // the main thread however small the chunks are.
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onProgress(progress);
                                        }
                                    });
                                }
                            }
                        }
                        success = true;
                    }
                } catch (IOException e) {
                    Log.w("AppUpdateService", "download failed: " + url, e);
                }
                final boolean isSuccess = success;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(isSuccess);
                    }
                });
            }
        }).start();
    }
}
