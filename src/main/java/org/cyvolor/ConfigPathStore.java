/*
 * Keeps one directory path per config type in the private "config_path" preferences, keyed by the
 * type's enum name; get returns "" for a type never saved.
 */
package org.cyvolor;

import android.content.Context;

/** The directory each config type was last saved from. */
public class ConfigPathStore {

    public static void save(Context context, ConfigConstants.ConfigType type, String path) {
        // apply writes the value in the background, but a get right after it already sees the new
        // path.
        context.getSharedPreferences("config_path", Context.MODE_PRIVATE).edit().putString(type.name(), path).apply();
    }

    public static String get(Context context, ConfigConstants.ConfigType type) {
        return context.getSharedPreferences("config_path", Context.MODE_PRIVATE).getString(type.name(), "");
    }
}
