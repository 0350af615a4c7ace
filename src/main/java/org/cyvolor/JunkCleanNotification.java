/*
 * Decides whether to show push 1 from the number of days since the last junk clean and the current
 * junk total, and formats both into the message. shouldNotify computes junkDays and junkSize and
 * stores them in fields, so getContent reflects the latest check. It first consults the inherited
 * isPushAllowed, then falls back to the service's first-run time when no clean was ever recorded,
 * and pauses the junk scan before reading the total.
 */
package org.cyvolor;

import android.text.format.DateUtils;

import java.util.List;

import mobi.caldador.booster.junkclean.SwiftBoosterService;
import speedupram.freeclean.boost.junkclean.R;

public class JunkCleanNotification extends StorageNotificationBase {

    /**
     * Both fields are written by shouldNotify and only read by getContent; they keep their last
     * values when the early return skips the update.
     */
    private int junkDays = 0;
    private long junkSize = 0;

    @Override
    public boolean shouldNotify() {
        if (!isPushAllowed()) return false;
        long lastRun = PrefsHelper.getLong(AppContext.get(), "last_junk_clean_time", 0L);

        // A stored 0 means no clean has been recorded, so days are counted from the first-run
        // time.
        if (lastRun == 0) {
            lastRun = SwiftBoosterService.getFirstRunTime();
        }
        // Whole days, truncated: 3.7 days elapsed gives 3.
        junkDays = (int) ((System.currentTimeMillis() - lastRun) * 1.0f / DateUtils.DAY_IN_MILLIS);

        SwiftBoosterService.pauseJunkScan();
        junkSize = SwiftBoosterService.getTotalJunkSize();

        int[] pushDays = AppConfig.getInstance().getInterval().getNotification().getPush1_junktime();

        int junkSizeMb = AppConfig.getInstance().getInterval().getNotification().getPush1_junksize();

        boolean isWithinDays = false;
        boolean isOverSize = false;

        // Requires an exact match, not a minimum: with configured days {1, 3, 7}, 2 days never
        // matches, while 3 does.
        for (int day : pushDays) {
            if (junkDays == day) {
                isWithinDays = true;
                break;
            }
        }
        // The configured size is in megabytes and becomes bytes, so 100 becomes 104,857,600.
        isOverSize = junkSize >= (junkSizeMb * 1024 * 1024);
        return isWithinDays && isOverSize;
    }

    @Override
    public long getIntervalMillis() {
        return AppConfig.getInstance().getInterval().getNotification().getPush1_day_times()[0] * DateUtils.DAY_IN_MILLIS;
    }

    @Override
    public String getContent() {
        return AppContext.get().getString(R.string.g8, junkDays, SizeFormatter.format(junkSize));

    }

    @Override
    public String getTrackingName() {
        return "Notification_Junk_Clean_1";
    }

    @Override
    public int getPushId() {
        return 1;
    }

    @Override
    public boolean isEnabled() {
        return AppConfig.getInstance().getInterval().getNotification().isPush1_open();
    }

    @Override
    public int getMaxDays() {
        return AppConfig.getInstance().getInterval().getNotification().getPush1_day_times()[1];
    }

    @Override
    public boolean isMutual() {
        return AppConfig.getInstance().getInterval().getNotification().getPush1_mutual_open() == 1;
    }

    @Override
    public List<Integer> getMutualNumbers() {
        return AppConfig.getInstance().getInterval().getNotification().getPush1_mutual_num();
    }

    @Override
    public int getPriority() {
        return AppConfig.getInstance().getInterval().getNotification().getPush1_priority();
    }
}
