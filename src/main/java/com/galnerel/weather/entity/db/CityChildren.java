/*
 * greenDAO entity for one city under a province. Unlike City, its id is not auto-incremented, so
 * the caller supplies it. name has no @Property, so greenDAO derives its column name.
 */
package com.galnerel.weather.entity.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * A city of a province; parentId is the province's id.
 */
@Entity
public class CityChildren {

    @Id
    private Long id;

    private String name;

    /**
     * Stored in PARENT_ID. It is a Long, so a row with no province can hold null.
     */
    @Property(nameInDb = "PARENT_ID")
    private Long parentId;

    public CityChildren(Long id, String name, Long parentId) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
    }

    public CityChildren() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getParentId() {
        return this.parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }
}
