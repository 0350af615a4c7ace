/*
 * Decides whether to show push 12 when memory use and CPU temperature are both high, and supplies
 * its fixed message plus the push12 scheduling values from the AppConfig notification settings.
 * Memory and temperature are read fresh on each shouldNotify call and nothing is cached. Icon,
 * intent, action text and type are inherited from PowerSaverNotificationBase.
 */
package org.cyvolor;

import android.text.format.DateUtils;

import java.util.List;

import speedupram.freeclean.boost.junkclean.R;

public class HighResourceNotification extends PowerSaverNotificationBase {

    @Override
    public boolean shouldNotify() {
        long total = MemoryInfo.getTotalMemory();
        // Used memory as a percentage of total: with 4096 total and 1024 available, (4096 − 1024)
        // × 100 / 4096 = 75.0.
        float percent = (total - MemoryInfo.getAvailableMemory(AppContext.get())) * 100.0f / total;
        int temperature = CpuInfo.getTemperature();

        // Both conditions must hold; high memory with a cool CPU, or the reverse, does not notify.
        return percent >= AppConfig.getInstance().getInterval().getNotification().getPush12_ram_percent()
                && temperature >= AppConfig.getInstance().getInterval().getNotification().getPush12_cpu_temperate();
    }

    @Override
    public long getIntervalMillis() {
        // Element 0 of the push12 day_times pair is a day count converted to milliseconds; element
        // 1 is returned by getMaxDays.
        return AppConfig.getInstance().getInterval().getNotification().getPush12_day_times()[0] * DateUtils.DAY_IN_MILLIS;
    }

    @Override
    public String getContent() {
        return AppContext.get().getString(R.string.en);
    }

    @Override
    public String getTrackingName() {
        return "Notification_Background_Apps_12";
    }

    @Override
    public int getPushId() {
        return 12;
    }

    @Override
    public boolean isEnabled() {
        return AppConfig.getInstance().getInterval().getNotification().isPush12_open();
    }

    @Override
    public int getMaxDays() {
        return AppConfig.getInstance().getInterval().getNotification().getPush12_day_times()[1];
    }

    @Override
    public boolean isMutual() {
        return AppConfig.getInstance().getInterval().getNotification().getPush12_mutual_open() == 1;
    }

    @Override
    public List<Integer> getMutualNumbers() {
        return AppConfig.getInstance().getInterval().getNotification().getPush12_mutual_num();
    }

    @Override
    public int getPriority() {
        return AppConfig.getInstance().getInterval().getNotification().getPush12_priority();
    }
}
