/*
 * Callback pair for weather category requests: the WeatherCategory on success, or a status code
 * and message on failure.
 */
package com.galnerel.weather.listener;

import com.galnerel.weather.entity.WeatherCategory;

public interface OnWeatherCategoryListener {

    void onWeatherCategorySuccess(WeatherCategory weatherCategory);

    void onWeatherCategoryFail(int statusCode, String message);
}
