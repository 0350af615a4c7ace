package org.cyvolor;

import android.content.Intent;
import android.text.format.DateUtils;

import mobi.caldador.booster.modules.photomanager.PhotoManagerActivity;
import speedupram.freeclean.boost.junkclean.R;

/**
 * Photo pushes: shown once the photos have gone a day or more without a scan; they open the photo
 * manager with source "Push".
 */
public abstract class PhotoNotificationBase extends PushNotification {

    @Override
    public boolean shouldNotify() {
        if (!isPushAllowed()) return false;
        long lastScan = PrefsHelper.getLong(AppContext.get(), "scan_photo_last_time", 0L);
        return System.currentTimeMillis() - lastScan >= DateUtils.DAY_IN_MILLIS;
    }

    @Override
    public String getActionText() {
        return AppContext.get().getString(R.string.g5);
    }

    @Override
    public int getIconRes() {
        return R.drawable.push_photo;
    }

    @Override
    public Intent getLaunchIntent() {
        return new Intent(AppContext.get(), PhotoManagerActivity.class).putExtra("source", "Push");
    }

    @Override
    public PushType getType() {
        return PushType.PHOTO;
    }
}
