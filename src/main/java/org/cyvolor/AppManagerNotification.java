/*
 * Decides whether to show push 19, which prompts reopening the app manager screen after a stretch
 * of non-use, and supplies its text, icon, launch intent and scheduling values. Every threshold
 * and switch comes from the push19 fields of the AppConfig notification settings, read fresh on
 * each call, so config changes take effect without rebuilding the object. shouldNotify also stamps
 * the inherited lastCheckTime with the current time on every call.
 */
package org.cyvolor;

import android.content.Intent;
import android.text.format.DateUtils;

import java.util.List;

import mobi.appmanager.library.ui.main.AppManagerActivity;
import speedupram.freeclean.boost.junkclean.R;

public class AppManagerNotification extends PushNotification {

    @Override
    public boolean shouldNotify() {
        boolean open =
                AppConfig.getInstance().getConsts().isShowAppManager();
        // The push19 day_no_use value is in days; for example 3 days becomes 3 × 86,400,000 =
        // 259,200,000 ms.
        long interval = AppConfig.getInstance().getInterval().getNotification().getPush19_day_no_use() * DateUtils.DAY_IN_MILLIS;
        // Written before the result is known, so the stamp moves forward even when no notification
        // follows.
        lastCheckTime = System.currentTimeMillis();
        // With no recorded use the default 0 makes the elapsed time roughly the whole epoch clock,
        // so the check passes whenever the feature flag is on.
        long lastUseTime = PrefsHelper.getLong(AppContext.get(), "am_last_use_time", 0L);
        return open && (lastCheckTime - lastUseTime) >= interval;
    }

    @Override
    public long getIntervalMillis() {
        // Element 0 of the push19 day_times pair is in days and is turned into milliseconds; the
        // int times long product is long, so it cannot overflow int. Element 1 is what getMaxDays
        // returns.
        return AppConfig.getInstance().getInterval().getNotification().getPush19_day_times()[0] * DateUtils.DAY_IN_MILLIS;
    }

    @Override
    public String getContent() {
        return AppContext.get().getResources().getString(R.string.cr);
    }

    @Override
    public String getActionText() {
        return AppContext.get().getString(R.string.g5);
    }

    @Override
    public int getIconRes() {
        return R.drawable.no;
    }

    @Override
    public Intent getLaunchIntent() {
        // The "source" extra tells the opened screen it was reached from a push.
        return new Intent(AppContext.get(), AppManagerActivity.class).putExtra("source", "Push");
    }

    @Override
    public int getPriority() {
        return AppConfig.getInstance().getInterval().getNotification().getPush19_priority();
    }

    @Override
    public PushType getType() {
        return PushType.APP_MANAGER;
    }

    @Override
    public String getTrackingName() {
        return "Notification_App_Manager_19";
    }

    @Override
    public int getPushId() {
        return 19;
    }

    @Override
    public boolean isEnabled() {
        return AppConfig.getInstance().getInterval().getNotification().isPush19_open();
    }

    @Override
    public int getMaxDays() {
        return AppConfig.getInstance().getInterval().getNotification().getPush19_day_times()[1];
    }

    @Override
    public boolean isMutual() {
        // Only a config value of exactly 1 turns mutual mode on; any other value leaves it off.
        return AppConfig.getInstance().getInterval().getNotification().getPush19_mutual_open() == 1;
    }

    @Override
    public List<Integer> getMutualNumbers() {
        return AppConfig.getInstance().getInterval().getNotification().getPush19_mutual_num();
    }
}
