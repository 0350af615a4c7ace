package org.cyvolor;

import android.net.Uri;

import java.io.File;

/**
 * A photo file as the photo screens list it: path, size, time, and the marks the screens set on it
 * (ticked for deletion, read as checked by every screen, badged as the best of a
 * similar group).
 */
public class ScanItem {
    private final String path;
    private final long size;
    private final long time;
    private boolean checked;
    private boolean badged;
    private String dateText;
    /** When the photo went into the recycle bin; 0 while it is not there. */
    long recycleTime;

    public ScanItem(String path, long size, long time) {
        this.path = path;
        this.size = size;
        this.time = time;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public long getTime() {
        return time;
    }

    public Uri getUri() {
        return Uri.fromFile(new File(path));
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isBadged() {
        return badged;
    }

    public void setBadged(boolean badged) {
        this.badged = badged;
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }

    /** Days the photo still has in the recycle bin (a photo outside it would get the full 7). */
    public int getDaysLeft() {
        long now = System.currentTimeMillis();
        return TimeUtils.remainingDays(now, recycleTime > 0 ? recycleTime : now);
    }
}
