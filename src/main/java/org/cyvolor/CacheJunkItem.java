/*
 * A junk item that gathers cache paths with their sizes, reports a scaled total, and clears cache
 * by asking the system PackageManager, through reflection, to free storage. addEntry and
 * getTotalSize are synchronized on the item, so entries added from one thread and totals read from
 * another see a consistent size. clean does not touch the listed paths; it makes one system-wide
 * request.
 */
package org.cyvolor;

import android.content.Context;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import speedupram.freeclean.boost.junkclean.R;

public class CacheJunkItem extends BaseJunkItem {

    public CacheJunkItem(Context context) {
        super(context, null, null, null, null, 0, 0);
        // Size starts at 0, so every total is the sum of the added entries.
        this.size = 0;
    }

    /**
     * 动态cache路径List
     */
    public List<String> paths = new ArrayList<>();
    /**
     * Runs parallel to paths: index i in both lists describes the same entry.
     */
    public List<Long> sizes = new ArrayList<>();

    /**
     * Both lists grow together, which keeps their indices aligned, and the running size grows by
     * the same amount.
     */
    public synchronized void addEntry(String path, long size) {
        paths.add(path);
        sizes.add(size);
        this.size += size;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.md);
    }

    @Override
    public Bitmap getIconBitmap() {
        if (iconBitmap == null) {
            iconBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ag);
        }
        return iconBitmap;
    }

    @Override
    public Drawable getIconDrawable() {
        if (iconDrawable == null) {
            iconDrawable = context.getResources().getDrawable(R.mipmap.ag);
        }
        return iconDrawable;
    }

    private long extraSize = 0;
    @Override
    public synchronized long getTotalSize() {
        // The total is extraSize plus the scanned size, times sizeFactor, then truncated to long.
        // Example: size 1000, extra 200 and factor 0.5 give 600.
        return (long) (sizeFactor * (extraSize+ size));
    }

    public void setExtraSize(long extra) {
        this.extraSize = extra;
    }

    @Override
    public void clean() {
        PackageManager pm = context.getPackageManager();
        Method freeStorage;

        // Asks the system to free as much cache storage as possible through the hidden PackageManager API
        try {
            // The lookup uses the name and the (long, IPackageDataObserver) signature; if no such
            // method exists, the catch below absorbs the error and clean does nothing.
            freeStorage = pm.getClass().getMethod("freeStorageAndNotify", Long.TYPE, IPackageDataObserver.class);
            // Long.MAX_VALUE asks for as much space as the system can free; the observer ignores
            // the result it is given.
            freeStorage.invoke(pm, Long.MAX_VALUE, new IPackageDataObserver.Stub() {
                @Override
                public void onRemoveCompleted(String packageName, boolean succeeded) {

                }
            });
        } catch (Exception e) {
            // Any failure, including a denied call or a missing method, is only printed.
            e.printStackTrace();
        }
    }
}
