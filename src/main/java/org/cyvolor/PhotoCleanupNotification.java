/*
 * Defines push 16 for photos. The show decision is left entirely to
 * PhotoNotificationBase.shouldNotify. The class only adds a fixed message string, its tracking
 * name and id, and the push16 settings from the AppConfig notification config: on/off switch,
 * interval and maximum from the day_times pair, mutual mode and numbers, and priority.
 */
package org.cyvolor;

import android.text.format.DateUtils;

import java.util.List;

import speedupram.freeclean.boost.junkclean.R;

public class PhotoCleanupNotification extends PhotoNotificationBase {


    @Override
    public boolean shouldNotify() {
        // Delegates unchanged to the base decision; the override adds no condition of its own.
        return super.shouldNotify();
    }

    @Override
    public long getIntervalMillis() {
        // Element 0 of the push16 day_times pair is a day count converted to milliseconds; element
        // 1 is returned by getMaxDays.
        return AppConfig.getInstance().getInterval().getNotification().getPush16_day_times()[0] * DateUtils.DAY_IN_MILLIS;
    }

    @Override
    public String getContent() {
        return AppContext.get().getString(R.string.k7);
    }

    @Override
    public String getTrackingName() {
        return "Notification_Photo_16";
    }

    @Override
    public int getPushId() {
        return 16;
    }

    @Override
    public boolean isEnabled() {
        return AppConfig.getInstance().getInterval().getNotification().isPush16_open();
    }

    @Override
    public int getMaxDays() {
        return AppConfig.getInstance().getInterval().getNotification().getPush16_day_times()[1];
    }

    @Override
    public boolean isMutual() {
        // Mutual mode is on only when the config value is exactly 1.
        return AppConfig.getInstance().getInterval().getNotification().getPush16_mutual_open() == 1;
    }

    @Override
    public List<Integer> getMutualNumbers() {
        return AppConfig.getInstance().getInterval().getNotification().getPush16_mutual_num();
    }

    @Override
    public int getPriority() {
        return AppConfig.getInstance().getInterval().getNotification().getPush16_priority();
    }
}
