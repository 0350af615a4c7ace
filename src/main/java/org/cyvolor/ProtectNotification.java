/*
 * shouldNotify computes the whole days since the first run and keeps them in a field. getContent
 * then puts that number into the push text, so it shows the value from the last shouldNotify call.
 * The other methods return a fixed button text, icon, tracking name, id, type and the protection
 * dialog to open.
 */
package org.cyvolor;

import android.content.Intent;
import android.text.format.DateUtils;

import mobi.caldador.booster.junkclean.SwiftBoosterService;
import mobi.caldador.booster.modules.notificationBar.ProtectDialogActivity;
import speedupram.freeclean.boost.junkclean.R;

/** Push 9: every 7th day since the first run, offers the protection summary. */
public class ProtectNotification extends PushNotification {

    /**
     * Stays 0 until a shouldNotify call gets past isPushAllowed.
     */
    private long days;

    @Override
    public boolean shouldNotify() {
        if (!isPushAllowed()) return false;
        // Integer division drops the partial day: 13.5 days since the first run gives 13.
        days = (System.currentTimeMillis() - SwiftBoosterService.getFirstRunTime()) / DateUtils.DAY_IN_MILLIS;
        // Day 0 is excluded, while days 7, 14 and 21 pass. Every check during such a day passes,
        // since days changes only once a day.
        return days > 0 && days % 7 == 0;
    }

    @Override
    public String getContent() {
        return AppContext.get().getString(R.string.push_protect, days);
    }

    @Override
    public String getTrackingName() {
        return "Notification_Protect_9";
    }

    @Override
    public int getPushId() {
        return 9;
    }

    @Override
    public String getActionText() {
        return AppContext.get().getString(R.string.push_protect_button);
    }

    @Override
    public int getIconRes() {
        return R.drawable.push_protect;
    }

    @Override
    public Intent getLaunchIntent() {
        return new Intent(AppContext.get(), ProtectDialogActivity.class);
    }

    @Override
    public PushType getType() {
        return PushType.PROTECT;
    }
}
