/*
 * Shares the presentation of the storage pushes: one icon, one action label, the JUNK_CLEAN type,
 * and an intent opening StorageActivity tagged with source "Push". It also supplies a scan
 * interval read from the AppConfig notification settings.
 */
package org.cyvolor;

import android.content.Intent;

import mobi.caldador.booster.modules.storage.StorageActivity;
import speedupram.freeclean.boost.junkclean.R;

public abstract class StorageNotificationBase extends PushNotification {

    long lastScanTime = 0l;

    @Override
    public int getIconRes() {
        return R.drawable.nr;
    }

    @Override
    public Intent getLaunchIntent() {
        return new Intent(AppContext.get(), StorageActivity.class).putExtra("source", "Push");
    }


    @Override
    public String getActionText() {
        return AppContext.get().getString(R.string.kx);
    }

    @Override
    public PushType getType() {
        return PushType.JUNK_CLEAN;
    }

    @Override
    public int getScanInterval() {
        // Read from config on each call, so subclasses see config changes without caching.
        return AppConfig.getInstance().getInterval().getNotification().getScanTimeInterval();
    }
}
