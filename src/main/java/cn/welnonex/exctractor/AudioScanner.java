/*
 * Builds the list of extracted MP3 files and hands it to subscribers on the default EventBus
 * instead of returning it. Callers run refreshPlayList again whenever the folder changes.
 */
package cn.welnonex.exctractor;

import android.content.Context;

import cn.sellebex.Constant;
import cn.utils.FileUtils;
import cn.velmetia.EAudioListUpdate;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 提取出的mp3文件扫描专用
 */
public class AudioScanner {

    /**
     * The match is case-sensitive and at the end of the name, so a file ending in ".MP3" is
     * skipped.
     */
    private String mp3 = ".mp3";
    private Context context;

    public AudioScanner(Context context) {
        this.context = context;
    }

    /**
     * Lists the .mp3 files of the extract folder, sorted by name, on the caller's thread, and posts
     * them in one EAudioListUpdate, also when there are none, so a deleted last file leaves the
     * list.
     */
    public void refreshPlayList() {
        ArrayList<FileItem> fileList = new ArrayList<>();
        for (File file : FileUtils.getDirFileList(Constant.EXTRACT_MP3_STORE_PATH)) {
            if (file.getName().endsWith(mp3)) {
                // The list shows no duration, so none is read.
                fileList.add(new FileItem(file.getName(), file.getPath(), file.length(), 0));
            }
        }
        // Posted on the calling thread; EventBus then delivers it according to each subscriber's
        // thread mode.
        EventBus.getDefault().post(new EAudioListUpdate(fileList));
    }
}
