/*
 * Same shape as EMusicPlaying but a separate type. EventBus dispatches by class, so this event
 * reaches only subscribers of this class, which keeps the two streams apart.
 */
package cn.velmetia;

public class EMusicPlaying2 {
    private long duration;
    private int curPosition;
    private String timeString;
    private String totalTime;

    public EMusicPlaying2(long duration, int curPosition, String timeString, String totalTime) {
        this.duration = duration;
        this.curPosition = curPosition;
        this.timeString = timeString;
        this.totalTime = totalTime;
    }

    public long getDuration() {
        return duration;
    }

    public int getCurPosition() {
        return curPosition;
    }

    public String getTimeString() {
        return timeString;
    }

    public String getTotalTime() {
        return totalTime;
    }
}
