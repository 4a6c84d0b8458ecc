/*
 * Sends messages to the Android error-level log, but only while isDebug is true.
 */
package com.galnerel.weather.ad.util;

import android.util.Log;

public class Logger {

    private static  boolean isDebug = true;

    public static void outPut(String tag,String message){

        if (isDebug)
            Log.e(tag, message);

    }
}
