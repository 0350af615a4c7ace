package org.cyvolor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * One entry of the junk scan, or the marker that closes a category (isDone). Selection is one
 * flag, read by isChecked.
 */
public abstract class JunkItem {

    /** The scan's categories. */
    public enum Type {
        APPCACHE, ADCACHE, OBSOLUTEAPK, MEMORYJUNK, RESIDUALJUNK
    }

    protected Type type;
    protected boolean done;
    protected boolean checked = true;

    public Type getType() {
        return type;
    }

    public boolean isDone() {
        return done;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isSelectable() {
        return true;
    }

    public long getTotalSize() {
        return getSize();
    }

    public void release() {
    }

    public abstract String getPath();

    public abstract List<String> getPaths();

    public abstract long getSize();

    public abstract String getTitle();

    public abstract String getAppName();

    public abstract Drawable getIconDrawable();

    public abstract Bitmap getIconBitmap();

    public abstract void clean();
}
