package org.cyvolor;

import android.os.Environment;

import java.util.ArrayList;
import java.util.List;

/** The prefixes under which external storage is seen; stripped from paths that are shown. */
public class PathPrefixes {

    public static List<String> getPrefixes() {
        List<String> prefixes = new ArrayList<>();
        prefixes.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        prefixes.add("/storage/emulated/0");
        prefixes.add("/sdcard");
        prefixes.add("/mnt/sdcard");
        return prefixes;
    }
}
