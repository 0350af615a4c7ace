package org.cyvolor;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The photo recycle bin: deleted photos are moved into the app's own folder and kept 7 days, then
 * deleted for good. The bin remembers each photo's original path so it can be restored.
 */
public class RecycleManager {
    private static File dir() {
        Context context = AppContext.get();
        File base = context.getExternalFilesDir(null);
        return new File(base != null ? base : context.getFilesDir(), "recycle");
    }

    /** The original path of each photo in the bin, by its name there. */
    private static SharedPreferences paths() {
        return AppContext.get().getSharedPreferences("photo_recycle_bin", Context.MODE_PRIVATE);
    }

    /** Moves the photos into the bin; one whose file is already gone is skipped. */
    public void recycle(List<ScanItem> items) {
        File dir = dir();
        dir.mkdirs();
        long now = System.currentTimeMillis();
        List<String> moved = new ArrayList<>();
        for (ScanItem item : items) {
            File file = new File(item.getPath());
            File binned = new File(dir, now + "_" + file.getName());
            if (file.renameTo(binned)) {
                binned.setLastModified(now);
                paths().edit().putString(binned.getName(), file.getPath()).apply();
                moved.add(file.getPath());
            }
        }
        scan(moved);
    }

    /** The photos in the bin, newest first; those kept 7 days are deleted for good. */
    public List<ScanItem> getItems() {
        List<ScanItem> items = new ArrayList<>();
        File[] files = dir().listFiles();
        if (files == null) {
            return items;
        }
        for (File file : files) {
            ScanItem item = new ScanItem(file.getPath(), file.length(), file.lastModified());
            item.recycleTime = file.lastModified();
            if (item.getDaysLeft() <= 0) {
                delete(Collections.singletonList(item));
            } else {
                items.add(item);
            }
        }
        Collections.sort(items, new Comparator<ScanItem>() {
            @Override
            public int compare(ScanItem a, ScanItem b) {
                return Long.compare(b.getTime(), a.getTime());
            }
        });
        return items;
    }

    /** Moves the photos back to where they were. */
    public void restore(List<ScanItem> items) {
        List<String> restored = new ArrayList<>();
        for (ScanItem item : items) {
            File binned = new File(item.getPath());
            String original = paths().getString(binned.getName(), null);
            if (original == null) {
                continue;
            }
            File file = new File(original);
            file.getParentFile().mkdirs();
            if (binned.renameTo(file)) {
                paths().edit().remove(binned.getName()).apply();
                restored.add(original);
            }
        }
        scan(restored);
    }

    /** Deletes the photos for good. */
    public void delete(List<ScanItem> items) {
        for (ScanItem item : items) {
            File binned = new File(item.getPath());
            if (FileDeleter.deleteFile(binned.getPath())) {
                paths().edit().remove(binned.getName()).apply();
            }
        }
    }

    /** Tells the media store that photos left or came back. */
    private void scan(List<String> moved) {
        if (!moved.isEmpty()) {
            MediaScannerConnection.scanFile(AppContext.get(), moved.toArray(new String[0]), null, null);
        }
    }
}
