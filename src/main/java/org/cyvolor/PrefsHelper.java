/*
 * Wraps one private SharedPreferences file holding long, int and boolean values. Every getter
 * returns the given default when the key is absent. Every setter writes with apply, so the value
 * is visible in memory at once and reaches disk later.
 */
package org.cyvolor;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences store. PrefsStore and SettingsStore read and write it too.
 */
public class PrefsHelper {

    static final String FILE_NAME = "booster_prefs";

    /**
     * The file is looked up on each call. Android caches the instance per file name, so all
     * callers share the same in-memory values.
     */
    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static long getLong(Context context, String key, long def) {
        return prefs(context).getLong(key, def);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static int getInt(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return prefs(context).getBoolean(key, def);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
