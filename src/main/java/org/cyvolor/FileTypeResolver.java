/*
 * Classifies a path by its lowercase ending only. The file itself is never opened.
 */
package org.cyvolor;

import java.util.Locale;

/** The kind of a file, by its extension. */
public class FileTypeResolver {

    public static final int OTHER = 0;
    public static final int APK = 1;
    public static final int TEMP = 2;

    public static int resolve(String path) {
        // Locale.US keeps lowercasing the same on every device. Example: "Base.APK" resolves to
        // APK, and "crash.LOG" to TEMP.
        String name = path.toLowerCase(Locale.US);
        if (name.endsWith(".apk")) {
            return APK;
        }
        if (name.endsWith(".tmp") || name.endsWith(".temp") || name.endsWith(".log")) {
            return TEMP;
        }
        return OTHER;
    }
}
