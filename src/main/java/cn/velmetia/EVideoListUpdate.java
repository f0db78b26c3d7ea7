/*
 * Video counterpart of the audio list event. It copies the given FileItem list, so the sender can
 * reuse its own list afterwards.
 */
package cn.velmetia;

import cn.welnonex.exctractor.FileItem;

import java.util.ArrayList;

public class EVideoListUpdate {
    private ArrayList<FileItem> fileList;

    public EVideoListUpdate(ArrayList<FileItem> fileList) {
        this.fileList = new ArrayList<>();
        this.fileList.addAll(fileList);
    }

    public ArrayList<FileItem> getFileList() {
        return fileList;
    }
}
