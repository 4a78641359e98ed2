/*
 * Opens one private SharedPreferences file in the constructor and hands string and boolean reads
 * and writes straight to it. Every write goes through apply(), which updates the in-memory values
 * at once and saves the file in the background.
 */
package com.welvizo.app.content;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value storage kept in the private SharedPreferences file of the given name.
 */
public class HashStorage {

    private final SharedPreferences mPreferences;

    public HashStorage(Context context, String name) {
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Returns null when the key was never set.
     */
    public String getString(String key) {
        return mPreferences.getString(key, null);
    }

    public boolean getBoolean(String key) {
        // An unset key reads as false, so it cannot be told apart from a stored false. Use the
        // two-argument form when that difference matters.
        return mPreferences.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public void put(String key, String value) {
        // A getString right after this sees the new value even before the file is written. apply()
        // reports no write failure.
        mPreferences.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Removes every key in this named file only. Other preference files keep their keys.
     */
    public void clear() {
        mPreferences.edit().clear().apply();
    }
}
