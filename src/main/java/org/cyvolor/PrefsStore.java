package org.cyvolor;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * PrefsHelper's store, plus the cached config files kept in the app's files folder.
 */
public class PrefsStore extends PrefsHelper {

    public static long getLong(Context context, String key) {
        return getLong(context, key, 0L);
    }

    public static String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    /** The text of the cached file fileName in the app's files folder, or "" if there is none. */
    public static String readCache(Context context, String fileName) {
        return FileHelper.readText(new File(context.getFilesDir(), fileName).getPath());
    }

    /** Saves text as the cached file fileName (read back with readCache). */
    public static void writeCache(Context context, String fileName, String text) {
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), fileName))) {
            out.write(text.getBytes("UTF-8"));
        } catch (IOException e) {
            DebugLog.logError("can't save " + fileName + ": " + e);
        }
    }
}
