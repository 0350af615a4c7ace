/*
 * A storage-full push with id 7. shouldNotify measures the external storage volume and stores the
 * used percentage, and getContent puts that value into its text. getContent therefore relies on
 * shouldNotify having run first.
 */
package org.cyvolor;

import android.os.Environment;
import android.os.StatFs;

import speedupram.freeclean.boost.junkclean.R;

/** Push 7: external storage is 80% full or more; opens junk clean. */
public class StorageNotification extends StorageNotificationBase {

    private int usedPercent;

    @Override
    public boolean shouldNotify() {
        if (!isPushAllowed()) return false;
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long total = stat.getTotalBytes();
        // Used space is total minus available: 45 GB used of 64 GB gives 4500 / 64 = 70 after
        // truncation. A zero total counts as 0%.
        usedPercent = total == 0 ? 0 : (int) ((total - stat.getAvailableBytes()) * 100 / total);
        return usedPercent >= 80;
    }

    @Override
    public String getContent() {
        return AppContext.get().getString(R.string.push_storage, usedPercent);
    }

    @Override
    public String getTrackingName() {
        return "Notification_Storage_7";
    }

    @Override
    public int getPushId() {
        return 7;
    }
}
