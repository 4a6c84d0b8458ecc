package com.galnerel.weather.entity;

/**
 * A sign of the zodiac: its name, the drawable names of its icon and banner, and whether it is
 * locked behind a reward video.
 */
public class Constellation {

    private String name;
    private String icon;
    private String banner;
    private boolean lock;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }
}
