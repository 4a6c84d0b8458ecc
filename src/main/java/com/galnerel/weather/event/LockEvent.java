package com.galnerel.weather.event;

/**
 * Posted when the reward video for the sign at pos has been watched, so that sign unlocks.
 */
public class LockEvent {

    private final int pos;

    public LockEvent(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
