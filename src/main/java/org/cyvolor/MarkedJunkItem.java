package org.cyvolor;

import android.content.Context;

/**
 * An APK file on storage. A marked one (its app is not installed) is not selected by default and
 * is shown as one to clean with care.
 */
public class MarkedJunkItem extends BaseJunkItem {

    private final boolean marked;

    public MarkedJunkItem(Context context, String packageName, String appName, String path, long size,
                          boolean marked) {
        super(context, Type.OBSOLUTEAPK, packageName, appName, path, size, 0);
        this.marked = marked;
        this.checked = !marked;
    }

    public boolean isMarked() {
        return marked;
    }

    @Override
    public boolean isSelectable() {
        return !marked;
    }
}
