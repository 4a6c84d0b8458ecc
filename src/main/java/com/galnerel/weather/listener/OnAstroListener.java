/*
 * Reports an Astro result on success, or a status code and message on failure.
 */
package com.galnerel.weather.listener;

import com.galnerel.weather.entity.db.http.Astro;

public interface OnAstroListener {
    void onAstroSuccess(Astro astro);

    void onAstroFail(int statusCode, String message);
}
