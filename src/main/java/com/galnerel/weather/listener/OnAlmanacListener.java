/*
 * Reports an almanac request: the Almanac on success, or a status code and message.
 */
package com.galnerel.weather.listener;

import com.galnerel.weather.entity.Almanac;

public interface OnAlmanacListener {
    void onAlmanacSuccess(Almanac almanac);

    void onAlmanacFail(int statusCode, String message);

}
