/*
 * greenDAO entity for a city the user keeps; the annotations make greenDAO generate its table and
 * DAO. The all-fields constructor serves reading rows, and the empty one serves building a new
 * row.
 */
package com.galnerel.weather.entity.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * A city the user keeps. isDefault marks the located city.
 */
@Entity
public class City {

    /**
     * Leave it null on a new City so that insert lets the database assign the next id.
     */
    @Id(autoincrement = true)
    private Long id;

    @Property(nameInDb = "CITY")
    private String city;

    @Property(nameInDb = "IS_DEFAULT")
    private boolean isDefault;

    public City(Long id, String city, boolean isDefault) {
        this.id = id;
        this.city = city;
        this.isDefault = isDefault;
    }

    public City() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean getIsDefault() {
        return this.isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
