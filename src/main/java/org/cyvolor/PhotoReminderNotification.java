/*
 * Defines push 17 for photos. The show decision is left entirely to
 * PhotoNotificationBase.shouldNotify. The class adds only its own message string, tracking name
 * and id, and reads the push17 settings from the AppConfig notification config for the switch,
 * interval, maximum days, mutual mode and numbers, and priority.
 */
package org.cyvolor;

import android.text.format.DateUtils;

import java.util.List;

import speedupram.freeclean.boost.junkclean.R;

public class PhotoReminderNotification extends PhotoNotificationBase {

    @Override
    public boolean shouldNotify() {
        // Delegates unchanged to the base decision; no extra condition is applied here.
        return super.shouldNotify();
    }

    @Override
    public long getIntervalMillis() {
        // Element 0 of the push17 day_times pair is a day count converted to milliseconds; element
        // 1 is returned by getMaxDays.
        return AppConfig.getInstance().getInterval().getNotification().getPush17_day_times()[0] * DateUtils.DAY_IN_MILLIS;
    }

    @Override
    public String getContent() {
        return AppContext.get().getString(R.string.k6);
    }

    @Override
    public String getTrackingName() {
        return "Notification_Photo_17";
    }

    @Override
    public int getPushId() {
        return 17;
    }

    @Override
    public boolean isEnabled() {
        return AppConfig.getInstance().getInterval().getNotification().isPush17_open();
    }

    @Override
    public int getMaxDays() {
        return AppConfig.getInstance().getInterval().getNotification().getPush17_day_times()[1];
    }

    @Override
    public boolean isMutual() {
        // Mutual mode is on only when the config value is exactly 1.
        return AppConfig.getInstance().getInterval().getNotification().getPush17_mutual_open() == 1;
    }

    @Override
    public List<Integer> getMutualNumbers() {
        return AppConfig.getInstance().getInterval().getNotification().getPush17_mutual_num();
    }

    @Override
    public int getPriority() {
        return AppConfig.getInstance().getInterval().getNotification().getPush17_priority();
    }
}
