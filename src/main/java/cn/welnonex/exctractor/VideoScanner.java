/*
 * Walks external storage recursively for files ending in .mp4, .avi or .rmvb and posts them over
 * EventBus in batches. refreshPlayList starts at the storage root, scanDirectory recurses into
 * folders, and try2AddFile reads each match's duration with MediaMetadataRetriever. Matches
 * collect in fileList and are posted as EVideoListUpdate each time it holds 10. A final partial
 * batch and EScanComplete follow the walk. stopScanner sets a flag that ends the walk early;
 * nothing clears it, so a stopped instance scans no more.
 */
package cn.welnonex.exctractor;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;

import cn.velmetia.EScanComplete;
import cn.velmetia.EVideoListUpdate;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频文件扫描专用
 */
public class VideoScanner {

    private ArrayList<FileItem> fileList;
    /**
     * Matching is case-sensitive, so "CLIP.MP4" is not picked up.
     */
    private String mp4 = ".mp4";
    private String avi = ".avi";
    private String rmvb = ".rmvb";
    /**
     * Batch size: a list is posted and cleared as soon as it reaches this many items.
     */
    private final int SIZE = 10;
    /**
     * Checked before each top-level entry and on entering each directory, so files in a folder
     * whose listing has already started are still processed.
     */
    private boolean stopFlag = false;
    private final String SDCARD_ROOT_PATH;
    private Context context;

    public VideoScanner(Context context) {
        SDCARD_ROOT_PATH = Environment.getExternalStorageDirectory().getPath() + "/";
        fileList = new ArrayList<>();
        this.context = context;
    }

    public void refreshPlayList() {
        fileList.clear();
        File home = new File(SDCARD_ROOT_PATH);
        File[] list = home.listFiles();
        // If the root can't be listed or is empty, nothing is posted, not even EScanComplete.
        if (list != null && list.length > 0) {
            for (File file : list) {
                if (stopFlag) {
                    break;
                }

                if (file.isDirectory()) {
                    scanDirectory(file);
                } else {
                    try2AddFile(file);
                    // For example, 23 matches produce posts of 10 and 10 during the walk and a
                    // final post of 3.
                    if (fileList.size() >= SIZE) {
                        EventBus.getDefault().post(new EVideoListUpdate(fileList));
                        fileList.clear();
                    }
                }
            }
            if (fileList.size() > 0) {
                EventBus.getDefault().post(new EVideoListUpdate(fileList));
                fileList.clear();
            }
            // Posted after a stop too, so listeners learn the scan has ended.
            EventBus.getDefault().post(new EScanComplete());
        }
    }

    private void scanDirectory(File directory) {
        if (stopFlag) {
            return;
        }

        if (directory != null) {
            File[] listFiles = directory.listFiles();
            if (listFiles != null && listFiles.length > 0) {
                for (File file : listFiles) {
                    if (file.isDirectory()) {
                        scanDirectory(file);
                    } else {
                        try2AddFile(file);
                        if (fileList.size() >= SIZE) {
                            EventBus.getDefault().post(new EVideoListUpdate(fileList));
                            fileList.clear();
                        }
                    }
                }
            }
        }
    }

    private void try2AddFile(File file) {
        if (file.getName().endsWith(mp4) || file.getName().endsWith(avi) || file.getName().endsWith(rmvb)) {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            try {
                mmr.setDataSource(context, Uri.fromFile(file));
                String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // If the duration is missing, parseLong(null) throws and the catch records the
                // file with duration 0.
                long dur = Long.parseLong(duration);
                mmr.release();
                fileList.add(new FileItem(file.getName(), file.getPath(), file.length(), dur));
            } catch (Exception e) {
                try { mmr.release(); } catch (Exception e2) { }
                // Files the retriever can't read are still listed, with duration 0.
                fileList.add(new FileItem(file.getName(), file.getPath(), file.length(), 0));
            }
        }
    }

    public void stopScanner() {
        // Takes effect only at the next check of the flag, so the scan ends shortly after this
        // call rather than at once.
        stopFlag = true;
    }
}
