/*
 * Queues ffmpeg commands, each tied to a FileItem, and runs them one at a time through the
 * libffmpeg FFmpeg wrapper, reporting on each job over EventBus. The constructor loads the ffmpeg
 * binary. execFFmpegBinary adds a command to waitMap and calls triggerConvert, which starts one
 * entry if no job is running. Each job posts EExtractResult events for progress, success or
 * failure. Its onFinish removes the entry and clears isBusyNow, then starts the next entry or
 * posts EConvertComplete once the map is empty. Devices that can't run ffmpeg get a non-cancelable
 * alert dialog, which needs a Context that can show dialogs.
 */
package cn.welnonex.exctractor;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import cn.sellebex.Constant;
import cn.velmetia.EConvertComplete;
import cn.velmetia.EExtractResult;
import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import cn.zhiyin.R;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * ffmpeg package functions utils
 */
public class MyFfmpeg {

    private Context context;
    /**
     * True from the moment execute is called until that job's onFinish; it stops a second command
     * from starting.
     */
    private boolean isBusyNow = false;
    private FFmpeg ffmpeg;
    /**
     * Keys are the command arrays themselves. HashMap compares arrays by identity, so removing an
     * entry needs the same array instance. Iteration order is unspecified, so jobs need not run in
     * the order they were queued.
     */
    private Map<String[], FileItem> waitMap;

    public MyFfmpeg(Context context) {
        this.context = context;
        waitMap = new HashMap<>();
        loadFFMpegBinary();
    }

    /**
     * Compares file paths with a linear scan, so it also finds an item that was queued as a
     * different FileItem object with the same path. fileItem and its path must be non-null.
     */
    public boolean isFileItemInWaiting(FileItem fileItem) {
        Iterator iter = waitMap.entrySet().iterator();
        boolean find = false;
        while (iter.hasNext()) {
            Map.Entry pair = (Map.Entry) iter.next();
            FileItem value = (FileItem) pair.getValue();
            if (fileItem.getFilePath().equals(value.getFilePath())) {
                find = true;
                break;
            }
        }
        return find;
    }

    // load ffmpeg binary file to system
    private void loadFFMpegBinary() {
        ffmpeg = FFmpeg.getInstance(context.getApplicationContext());
        if (ffmpeg == null) {
            // A null instance and both load failures, in the callback and the exception, all lead
            // to the same dialog.
            showUnsupportedExceptionDialog();
        } else {
            try {
                ffmpeg.loadBinary(new LoadBinaryResponseHandler() {
                    @Override
                    public void onFailure() {
                        showUnsupportedExceptionDialog();
                    }
                });
            } catch (FFmpegNotSupportedException e) {
                showUnsupportedExceptionDialog();
            }
        }
    }

    /**
     * Queues an ffmpeg command for the given file item and starts converting if idle.
     */
    public void execFFmpegBinary(String[] cmd, FileItem fileItem) {
        if (ffmpeg == null) {
            showUnsupportedExceptionDialog();
        } else {
            // The command is queued before the output folder is made. mkdirs creates the missing
            // parents too.
            waitMap.put(cmd, fileItem);
            File outFFmpegPath = new File(Constant.EXTRACT_MP3_STORE_PATH);
            if (!outFFmpegPath.exists()) {
                outFFmpegPath.mkdirs();
            }
            // If a job is already running, triggerConvert starts nothing; the running job's
            // onFinish picks this entry up later.
            triggerConvert();
        }
    }

    private void showUnsupportedExceptionDialog() {
        new AlertDialog.Builder(context)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(context.getString(R.string.device_not_supported))
                .setMessage(context.getString(R.string.device_not_supported_message))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create()
                .show();
    }

    /**
     * Synchronized so two callers cannot both see isBusyNow false. At most one job starts per
     * call: with entries A and B and nothing running, A starts and the loop breaks on B because
     * the flag is now set.
     */
    private synchronized void triggerConvert() {
        Iterator iter = waitMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry pair = (Map.Entry) iter.next();
            String[] cmd = (String[]) pair.getKey();
            final FileItem fileItem = (FileItem) pair.getValue();
            if (!isBusyNow) {
                isBusyNow = true;
                try {
                    ffmpeg.execute(cmd, new ExecuteBinaryResponseHandler() {
                        @Override
                        public void onFailure(String s) {
                            EventBus.getDefault().post(new EExtractResult(
                                    EExtractResult.RESULT.FAIL, fileItem));
                        }

                        @Override
                        public void onSuccess(String s) {
                            EventBus.getDefault().post(new EExtractResult(
                                    EExtractResult.RESULT.SUCCESS, fileItem));
                        }

                        @Override
                        public void onProgress(String s) {
                            EventBus.getDefault().post(new EExtractResult(
                                    EExtractResult.RESULT.PROGRESS, fileItem, s));
                        }

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onFinish() {
                            // This is the only place an entry leaves the queue, so a failed job is
                            // dropped rather than retried, before the next entry is tried.
                            waitMap.remove(pair.getKey());
                            isBusyNow = false;
                            if (!waitMap.isEmpty()) {
                                triggerConvert();
                            } else {
                                EventBus.getDefault().post(new EConvertComplete());
                            }
                        }
                    });
                } catch (FFmpegCommandAlreadyRunningException e) {
                    // When the library reports that another command is still running, the flag is
                    // cleared, this entry stays in waitMap, and the loop moves on to the next
                    // entry.
                    isBusyNow = false;
                }
            } else {
                break;
            }
        }
    }

    /**
     * Tells callers whether a job is running right now, meaning a new command would wait in the
     * queue.
     */
    public boolean isBusyNow() {
        return isBusyNow;
    }
}
