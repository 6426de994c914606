/*
 * Wraps one private SharedPreferences file for reading and writing boolean flags. Each instance
 * opens the file by the same name through the application context, so flags written through one
 * instance are read back through any other.
 */
package com.talnobex.nlsxzdj.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file.
 */
public class SharedPreferencesHelper {
    private final SharedPreferences preferences;

    private SharedPreferencesHelper(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("nlsxzdj", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new helper on each call; no instance is kept here.
     */
    public static SharedPreferencesHelper getInstance(Context context) {
        return new SharedPreferencesHelper(context);
    }

    public boolean getPreferencesBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putPreferencesBoolean(String key, boolean value) {
        // apply() makes the value visible to reads at once and writes it to disk in the
        // background, so the caller never blocks on storage.
        preferences.edit().putBoolean(key, value).apply();
    }
}
