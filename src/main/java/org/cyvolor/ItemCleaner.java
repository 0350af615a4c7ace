package org.cyvolor;

import android.content.Context;

import java.util.List;

/** Cleans the items a CleanConfirmDialog confirms: the photos go into the recycle bin. */
public class ItemCleaner {
    private static ItemCleaner instance;

    public static synchronized ItemCleaner getInstance(Context context) {
        if (instance == null) {
            instance = new ItemCleaner();
        }
        return instance;
    }

    public void clean(List<ScanItem> items) {
        PhotoService.getInstance().getRecycleManager().recycle(items);
    }

    /** The "remember" choice itself goes back to the dialog's caller as onConfirm's skipWarning. */
    public void cleanAndRemember(List<ScanItem> items) {
        clean(items);
    }
}
