/*
 * Wraps one private SharedPreferences file named "weather" behind a static instance that init sets
 * and getInstance returns. Writes use apply, so they return at once and are saved in the
 * background.
 */
package com.galnerel.weather.ad.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences file. The Application calls init once, and later callers go through
 * getInstance().
 */
public class SharedPreUtils {

    private static SharedPreUtils sharedPreUtils;
    private final SharedPreferences preferences;

    private SharedPreUtils(Context context) {
        preferences = context.getSharedPreferences("weather", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Uses the application context so the instance does not hold an Activity. Calling init
        // again swaps in a new wrapper over the same file.
        sharedPreUtils = new SharedPreUtils(context.getApplicationContext());
    }

    public static SharedPreUtils getInstance() {
        return sharedPreUtils;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
