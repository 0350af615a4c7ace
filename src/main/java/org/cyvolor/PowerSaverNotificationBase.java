/*
 * Shares the presentation of the power-related pushes: one icon, one action label, the
 * BATTERY_SAVER type and an intent that opens PowerOptimizationActivity tagged with source "Push".
 * Subclasses supply only the condition, message and config values.
 */
package org.cyvolor;

import android.content.Intent;

import mobi.caldador.booster.modules.powerOptimize.activities.PowerOptimizationActivity;
import speedupram.freeclean.boost.junkclean.R;

public abstract class PowerSaverNotificationBase extends PushNotification {

    @Override
    public int getIconRes() {
        return R.drawable.np;
    }

    @Override
    public Intent getLaunchIntent() {
        return new Intent(AppContext.get(), PowerOptimizationActivity.class).putExtra("source", "Push");
    }

    @Override
    public String getActionText() {
        return AppContext.get().getString(R.string.kz);
    }

    @Override
    public PushType getType() {
        return PushType.BATTERY_SAVER;
    }
}
