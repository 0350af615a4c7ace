/*
 * A push notification that fires only when the whole days since SwiftBoosterService's first-run
 * time equal 3. When tapped, it opens a chooser to share a text built from the app's package name.
 * It supplies its text, button, icon, id 8, tracking name and SHARE type to PushNotification.
 */
package org.cyvolor;

import android.content.Intent;
import android.text.format.DateUtils;

import mobi.caldador.booster.junkclean.SwiftBoosterService;
import speedupram.freeclean.boost.junkclean.R;

/** Push 8: on the 3rd day after the first run, asks to share the app; opens the share chooser. */
public class ShareNotification extends PushNotification {

    @Override
    public boolean shouldNotify() {
        if (!isPushAllowed()) return false;
        // Integer division drops the fraction, so any time from exactly 3 days to just under 4
        // days gives 3. The check therefore holds for a full 24-hour window and is false before
        // and after it.
        return (System.currentTimeMillis() - SwiftBoosterService.getFirstRunTime()) / DateUtils.DAY_IN_MILLIS == 3;
    }

    @Override
    public String getContent() {
        return AppContext.get().getString(R.string.push_share);
    }

    @Override
    public String getTrackingName() {
        return "Notification_Share_8";
    }

    @Override
    public int getPushId() {
        return 8;
    }

    @Override
    public String getActionText() {
        return AppContext.get().getString(R.string.push_share_button);
    }

    @Override
    public int getIconRes() {
        return R.drawable.push_share;
    }

    @Override
    public Intent getLaunchIntent() {
        // The app's package name fills the placeholder in push_share_text.
        String text = AppContext.get().getString(R.string.push_share_text, AppContext.get().getPackageName());
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // A null title leaves the chooser with the system's default heading.
        return Intent.createChooser(send, null);
    }

    @Override
    public PushType getType() {
        return PushType.SHARE;
    }
}
