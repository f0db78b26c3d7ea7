/*
 * Holds the four constructor values unchanged and only returns them; nothing here plays a key.
 */
package com.chengtao.pianoview.entity;

/**
 * Stand-in for the piano view library's AutoPlayEntity (the library is not served): one key to
 * play, named by its type, its group and its position in the group, and the time it lasts.
 */
public class AutoPlayEntity {

    private Piano.PianoKeyType type;
    private int group;
    private int position;
    private long currentBreakTime;

    public AutoPlayEntity(Piano.PianoKeyType type, int group, int position, long currentBreakTime) {
        this.type = type;
        this.group = group;
        this.position = position;
        this.currentBreakTime = currentBreakTime;
    }

    public Piano.PianoKeyType getType() {
        return type;
    }

    public int getGroup() {
        return group;
    }

    public int getPosition() {
        return position;
    }

    public long getCurrentBreakTime() {
        return currentBreakTime;
    }
}
