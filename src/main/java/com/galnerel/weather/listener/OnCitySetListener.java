/*
 * Receives the city list as a CitySet, or a status code and message on failure.
 */
package com.galnerel.weather.listener;

import com.galnerel.weather.entity.CitySet;

public interface OnCitySetListener {
    void onCitySetSuccess(CitySet citySet);

    void onCitySetFail(int statusCode, String message);
}
