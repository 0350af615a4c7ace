/*
 * A junk item built from file and directory paths whose sizes are added up as each path arrives;
 * clean deletes every listed path from disk. addPath, getTotalSize and clean all lock the item, so
 * a path added during cleaning waits until the loop has finished.
 */
package org.cyvolor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import speedupram.freeclean.boost.junkclean.R;

public class FileJunkItem extends BaseJunkItem{
    public FileJunkItem(Context context) {
        super(context, null, null, null, null, 0, 0);
        // Starts at 0, so the reported size is the sum of the added paths.
        size = 0;
    }

    public synchronized void addPath(String path) {
        pathList.add(path);
        // The size is read once, when the path is added.
        size += SizeFormatter.getFileSize(path);
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public synchronized long getTotalSize() {
        // Same scaling as the cache item: extra plus scanned size, times sizeFactor, truncated to
        // long.
        return (long) (sizeFactor * (extraSize + size));
    }

    private long extraSize = 0;

    public void setExtraSize(long extra) {
        this.extraSize = extra;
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

    @Override
    public synchronized void clean() {
        for (String path : pathList) {
            // Results are ignored, so a failed delete neither stops the loop nor changes size.
            FileDeleter.delete(path);
        }
    }
}
