/*
 * Event reporting one extraction outcome for a FileItem: success, failure, or progress with a
 * progress string. The two-argument constructor leaves progress null, so only events built with
 * the three-argument form carry one.
 */
package cn.velmetia;

import cn.welnonex.exctractor.FileItem;

public class EExtractResult {
    private RESULT result;
    private FileItem fileItem;
    private String progress;

    public RESULT getResult() {
        return result;
    }

    public String getProgress() {
        return progress;
    }

    public FileItem getFileItem() {
        return fileItem;
    }

    public EExtractResult(RESULT result, FileItem item) {
        this.fileItem = item;
        this.result = result;
    }

    public EExtractResult(RESULT result, FileItem item, String progress) {
        this.fileItem = item;
        this.result = result;
        this.progress = progress;
    }

    /**
     * Each result maps to a fixed int from 1 to 3, read through getValue.
     */
    public enum RESULT {
        SUCCESS(1),
        FAIL(2),
        PROGRESS(3);

        private int value;

        RESULT(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
