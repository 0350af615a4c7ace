/*
 * Decides push 3 from the sticky battery broadcast. It shows only when the base push rules allow
 * it, nothing is plugged in and the charge is at most 20%. The percent is stored in level for
 * getContent.
 */
package org.cyvolor;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import speedupram.freeclean.boost.junkclean.R;

/** Push 3: the battery is at 20% or less and not charging; opens power optimization. */
public class BatteryLowNotification extends PowerSaverNotificationBase {

    private int level;

    @Override
    public boolean shouldNotify() {
        if (!isPushAllowed()) return false;
        // Registering with a null receiver returns the last sticky ACTION_BATTERY_CHANGED intent
        // without registering anything.
        Intent battery = AppContext.get().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Any nonzero EXTRA_PLUGGED value means a power source is attached, so no push.
        if (battery == null || battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0) {
            return false;
        }
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Scaled to a percent with integer division. For example, 40 of 200 gives 20 and shows; 45
        // of 200 gives 22 and does not. A scale of 0 or less is treated as 100.
        level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 100) * 100 / (scale > 0 ? scale : 100);
        return level <= 20;
    }

    @Override
    public String getContent() {
        // Uses the level stored by the last shouldNotify call, so shouldNotify must run first.
        return AppContext.get().getString(R.string.push_battery_low, level);
    }

    @Override
    public String getTrackingName() {
        return "Notification_Battery_Low_3";
    }

    @Override
    public int getPushId() {
        return 3;
    }
}
