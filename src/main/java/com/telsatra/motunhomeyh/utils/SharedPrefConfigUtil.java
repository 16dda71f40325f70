/*
 * Reads and writes one named private SharedPreferences file. Getters fall back to the caller's
 * default when a key is absent, and the put methods return this, so calls can be chained.
 */
package com.telsatra.motunhomeyh.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings file. Every put is kept at once; commit() writes the file synchronously.
 */
public class SharedPrefConfigUtil {
    private final SharedPreferences preferences;
    /**
     * One editor is made in the constructor and shared by every put, clear and commit.
     */
    private final SharedPreferences.Editor editor;

    public SharedPrefConfigUtil(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public SharedPrefConfigUtil putString(String key, String value) {
        // apply() makes the value visible to the getters at once and writes it to disk in the
        // background.
        editor.putString(key, value).apply();
        return this;
    }

    public SharedPrefConfigUtil putInt(String key, int value) {
        editor.putInt(key, value).apply();
        return this;
    }

    public SharedPrefConfigUtil putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).apply();
        return this;
    }

    public SharedPrefConfigUtil clear() {
        // Removes every key in this file, not only keys written through this object.
        editor.clear().apply();
        return this;
    }

    public boolean commit() {
        // Since each put has already been applied, this mainly forces a synchronous write and
        // reports whether it succeeded.
        return editor.commit();
    }
}
