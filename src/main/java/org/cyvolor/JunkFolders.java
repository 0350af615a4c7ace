/*
 * Collects each filtered package's external cache folder plus the ad folder names at the storage
 * root, skipping any that is not a directory. It returns those folder paths, or, walking them
 * recursively, the path of every plain file inside.
 */
package org.cyvolor;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The junk folders on storage: the apps' caches and the ad caches. */
public class JunkFolders {

    /** The folders themselves, or with foldersOnly false every file in them. */
    public static List<String> queryJunkPaths(Context context, boolean foldersOnly) {
        List<File> folders = new ArrayList<>();
        for (String packageName : AppFilter.getPackages()) {
            folders.add(JunkScanner.cacheDir(packageName));
        }
        for (String dir : JunkScanner.AD_DIRS) {
            folders.add(new File(Environment.getExternalStorageDirectory(), dir));
        }
        List<String> paths = new ArrayList<>();
        for (File folder : folders) {
            if (folder.isDirectory()) {
                if (foldersOnly) {
                    paths.add(folder.getPath());
                } else {
                    addFiles(folder, paths);
                }
            }
        }
        return paths;
    }

    private static void addFiles(File dir, List<String> paths) {
        File[] children = dir.listFiles();
        // listFiles gives null for an unreadable folder, which is then skipped instead of failing
        // the walk.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Subfolders are descended into but never listed themselves; only files are added.
                addFiles(child, paths);
            } else {
                paths.add(child.getPath());
            }
        }
    }
}
