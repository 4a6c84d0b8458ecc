package com.galnerel.weather.event;

/**
 * Posted when the almanac's reward video has been watched, so the picked day's details open.
 */
public class LockMoreEvent {
}
