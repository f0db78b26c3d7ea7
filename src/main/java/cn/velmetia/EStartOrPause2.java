/*
 * Same as EStartOrPause but a separate type, so EventBus delivers it to different subscribers.
 * Position stays -1 when the event is built from the flag.
 */
package cn.velmetia;

public class EStartOrPause2 {
    private boolean stopFlag = false;
    private int position = -1;

    public EStartOrPause2(int position) {
        this.position = position;
    }

    public EStartOrPause2(boolean stopFlag) {
        this.stopFlag = stopFlag;
    }

    public boolean isStopFlag() {
        return stopFlag;
    }

    public int getPosition() {
        return position;
    }
}
