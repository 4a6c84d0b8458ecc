package com.galnerel.weather.event;

import com.galnerel.weather.entity.Constellation;

/**
 * Posted when a sign is picked, so the reading screen switches to it.
 */
public class AstroEvent {

    private final Constellation constellation;

    public AstroEvent(Constellation constellation) {
        this.constellation = constellation;
    }

    public Constellation getConstellation() {
        return constellation;
    }
}
