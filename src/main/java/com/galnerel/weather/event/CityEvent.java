package com.galnerel.weather.event;

/**
 * Posted after a city is added, so the city manager reloads its list.
 */
public class CityEvent {

    private final int type;

    public CityEvent(int type) {
        this.type = type;
    }
}
