/*
 * Holds one weather kind as a greenDAO entity that SuitDao maps to the SUIT table, reading rows
 * through the four-argument constructor and writing them through the getters. The id field is the
 * row key, while wid is a separate text key from the API.
 */
package com.galnerel.weather.entity.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.annotation.Unique;

/**
 * A weather kind: its id (wid), name and icon resource name. wid is unique, so storing a kind
 * again replaces it.
 */
@Entity
public class Suit {

    @Id
    private Long id;

    /**
     * Becomes a UNIQUE column, so a plain insert of a second row with the same wid fails; SQLite
     * still lets several rows hold a null wid.
     */
    @Unique
    private String wid;

    private String weather;

    @Property(nameInDb = "RES_NAME")
    private String resName;

    /**
     * Argument order matches the column order id, wid, weather, resName that SuitDao.readEntity
     * reads.
     */
    public Suit(Long id, String wid, String weather, String resName) {
        this.id = id;
        this.wid = wid;
        this.weather = weather;
        this.resName = resName;
    }

    public Suit() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getWid() {
        return this.wid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public String getWeather() {
        return this.weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getResName() {
        return this.resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    @Override
    public String toString() {
        return "Suit{" +
                "id=" + id +
                ", wid='" + wid + '\'' +
                ", weather='" + weather + '\'' +
                ", resName='" + resName + '\'' +
                '}';
    }
}
