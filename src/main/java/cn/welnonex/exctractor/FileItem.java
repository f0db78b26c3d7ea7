package cn.welnonex.exctractor;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * A video (tab 1) or an extracted MP3 (tab 2). Videos are stored with their converted flag; the
 * list position, the conversion progress and the waiting flag live only in memory.
 */
@Entity
public class FileItem {

    @Id(autoincrement = true)
    private Long id;
    private String fileName;
    private String filePath;
    private long fileLen;
    private long duration;
    private boolean isConverted;

    @Transient
    private int position;
    @Transient
    private String progress;
    @Transient
    private boolean isWaiting;

    public FileItem(String fileName, String filePath, long fileLen, long duration) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileLen = fileLen;
        this.duration = duration;
    }

    @Generated(hash = 1594466404)
    public FileItem(Long id, String fileName, String filePath, long fileLen, long duration, boolean isConverted) {
        this.id = id;
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileLen = fileLen;
        this.duration = duration;
        this.isConverted = isConverted;
    }

    @Generated(hash = 1290476097)
    public FileItem() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileLen() {
        return this.fileLen;
    }

    public void setFileLen(long fileLen) {
        this.fileLen = fileLen;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean getIsConverted() {
        return this.isConverted;
    }

    public void setIsConverted(boolean isConverted) {
        this.isConverted = isConverted;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public boolean getIsWaiting() {
        return isWaiting;
    }

    public void setIsWaiting(boolean isWaiting) {
        this.isWaiting = isWaiting;
    }
}
