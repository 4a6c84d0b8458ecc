/*
 * Callback pair for weather requests: success passes the Weather object, and failure passes the
 * status code and message.
 */
package com.galnerel.weather.listener;

import com.galnerel.weather.entity.Weather;

public interface OnWeatherListener {
    /**
     * 天气回调
     *
     * @param weather
     */
    void onWeatherSuccess(Weather weather);

    void onWeatherFail(int statusCode, String message);
}
