/*
 * Static shortcuts that read and write settings through PrefsHelper with AppContext's context, so
 * callers need no Context of their own; the class cannot be instantiated.
 */
package org.cyvolor;

/**
 * The user's settings, in PrefsHelper's store, through the application context.
 */
public final class SettingsStore {

    private SettingsStore() {
    }

    public static boolean get(String key, boolean def) {
        return PrefsHelper.getBoolean(AppContext.get(), key, def);
    }

    public static int get(String key, int def) {
        return PrefsHelper.getInt(AppContext.get(), key, def);
    }

    /**
     * Strings are read straight from PrefsHelper's SharedPreferences.
     */
    public static String get(String key, String def) {
        return PrefsHelper.prefs(AppContext.get()).getString(key, def);
    }

    public static void put(String key, boolean value) {
        PrefsHelper.putBoolean(AppContext.get(), key, value);
    }

    public static void put(String key, int value) {
        PrefsHelper.putInt(AppContext.get(), key, value);
    }

    /**
     * Long values use getLong and putLong rather than get and put, so a call with an int default
     * such as get(key, 0) reaches the int store, not this one.
     */
    public static long getLong(String key, long def) {
        return PrefsHelper.getLong(AppContext.get(), key, def);
    }

    public static void putLong(String key, long value) {
        PrefsHelper.putLong(AppContext.get(), key, value);
    }
}
