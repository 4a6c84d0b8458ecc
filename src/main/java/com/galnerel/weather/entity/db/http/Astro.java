/*
 * Plain result object that Gson fills by field name from the constellation API answer, which is
 * why the fields need no setters and QFriend keeps the key's exact spelling.
 * RequestManager.requestConstellationList parses the whole JSON object into it, so top-level keys
 * without a matching field are dropped.
 */
package com.galnerel.weather.entity.db.http;

/**
 * Today's reading of one sign. The five scores are percentages without the % sign.
 */
public class Astro {

    private String name;
    private String all;
    private String health;
    private String love;
    private String money;
    private String work;
    private String color;
    private String QFriend;
    /**
     * Parsed from a JSON number; a missing key leaves it at 0.
     */
    private int number;
    private String summary;

    public String getAll() {
        return all;
    }

    public String getHealth() {
        return health;
    }

    public String getLove() {
        return love;
    }

    public String getMoney() {
        return money;
    }

    public String getWork() {
        return work;
    }

    public String getColor() {
        return color;
    }

    public String getQFriend() {
        return QFriend;
    }

    public int getNumber() {
        return number;
    }

    public String getSummary() {
        return summary;
    }

    @Override
    public String toString() {
        return "Astro{name='" + name + "', all=" + all + ", health=" + health + ", love=" + love
                + ", money=" + money + ", work=" + work + ", color='" + color + "', QFriend='"
                + QFriend + "', number=" + number + "}";
    }
}
