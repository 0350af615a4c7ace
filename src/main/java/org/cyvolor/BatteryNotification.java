/*
 * Decides whether to show push 13 from the current battery level and the count of running apps,
 * and builds its message from that same count. shouldNotify samples both values into fields, so
 * getContent reports the figure seen by the latest check and should be called after it.
 * Thresholds, scheduling and switches come from the push13 fields of the AppConfig notification
 * settings. Icon, intent, action text and type are inherited from PowerSaverNotificationBase.
 */
package org.cyvolor;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.text.format.DateUtils;

import java.util.List;

import mobi.caldador.booster.junkclean.SwiftBoosterService;
import speedupram.freeclean.boost.junkclean.R;

public class BatteryNotification extends PowerSaverNotificationBase {

    /**
     * Running-app count cached by shouldNotify for use in getContent.
     */
    private int appCount;


    /**
     * Battery level in percent, 0 to 100, or 50 when the level could not be read.
     */
    private float batteryPercent;

    @Override
    public boolean shouldNotify() {
        appCount = SwiftBoosterService.getRunningAppCount();
        batteryPercent = getBatteryLevel();

        // Negated OR: notifies only when the battery is at or below its threshold and the app
        // count is at or above its threshold. With thresholds 20 and 5, 15% with 6 apps notifies,
        // while 25% with 6 apps or 15% with 4 apps does not.
        return !(batteryPercent > AppConfig.getInstance().getInterval().getNotification().getPush13_battery_percent()
                || appCount < AppConfig.getInstance().getInterval().getNotification().getPush13_background_apps());
    }

    @Override
    public long getIntervalMillis() {
        return AppConfig.getInstance().getInterval().getNotification().getPush13_day_times()[0] * DateUtils.DAY_IN_MILLIS;
    }

    @Override
    public String getContent() {
        return AppContext.get().getString(R.string.ej, appCount);
    }

    @Override
    public String getTrackingName() {
        return "Notification_Background_Apps_13";
    }

    @Override
    public int getPushId() {
        return 13;
    }

    @Override
    public boolean isEnabled() {
        return AppConfig.getInstance().getInterval().getNotification().isPush13_open();
    }

    @Override
    public int getMaxDays() {
        return AppConfig.getInstance().getInterval().getNotification().getPush13_day_times()[1];
    }

    @Override
    public boolean isMutual() {
        return AppConfig.getInstance().getInterval().getNotification().getPush13_mutual_open() == 1;
    }

    @Override
    public List<Integer> getMutualNumbers() {
        return AppConfig.getInstance().getInterval().getNotification().getPush13_mutual_num();
    }

    @Override
    public int getPriority() {
        return AppConfig.getInstance().getInterval().getNotification().getPush13_priority();
    }

    private float getBatteryLevel() {
        // Passing a null receiver returns the last sticky ACTION_BATTERY_CHANGED broadcast without
        // registering anything, or null if there is none.
        Intent batteryIntent = AppContext.get().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = -1;
        int scale = -1;
        if (batteryIntent != null) {
            level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        }

        // fall back to 50% when the level is unknown
        if (level == -1 || scale == -1) {
            return 50.0f;
        }

        // The level is scaled to a percentage, for example level 45 on scale 100 gives 45.0 and
        // level 3 on scale 4 gives 75.0.
        return ((float) level / scale) * 100.0f;
    }
}
