package com.galnerel.weather.util;

import com.galnerel.weather.entity.Constellation;

import java.util.ArrayList;

/**
 * Holds the sign list that the launcher publishes for the sign picker.
 */
public class Seal {

    private static ArrayList<Constellation> constellationList;

    public static ArrayList<Constellation> getConstellationList() {
        return constellationList;
    }

    public static void setConstellationList(ArrayList<Constellation> list) {
        constellationList = list;
    }
}
