/*
 * Returns a device identifier, preferring the system ANDROID_ID and otherwise a stored random one.
 */
package com.telsatra.motunhomeyh.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceUtils {

    /**
     * The device's ANDROID_ID, or else a random UUID made once and kept in its own preferences
     * file (so a logout, which clears the app settings, does not change it).
     */
    public static String getUniqueId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        // The "device" preferences file is separate from the app settings; the UUID is generated
        // on the first call and reused afterwards, and apply writes it asynchronously.
        SharedPreferences prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        id = prefs.getString("uuid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", id).apply();
        }
        return id;
    }
}
