/*
 * Event carrying either a list position or a stop flag. The field not given keeps its default,
 * position -1 or stopFlag false, so -1 marks a stop-flag event.
 */
package cn.velmetia;

public class EStartOrPause {
    private boolean stopFlag = false;
    private int position = -1;

    public EStartOrPause(int position) {
        this.position = position;
    }

    public EStartOrPause(boolean stopFlag) {
        this.stopFlag = stopFlag;
    }

    public boolean isStopFlag() {
        return stopFlag;
    }

    public int getPosition() {
        return position;
    }
}
