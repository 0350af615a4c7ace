/*
 * Decides push 6 from the active network. isPushAllowed runs first and applies the scan interval;
 * only then is the network checked. The text, tracking name and id are fixed values, with the id
 * also used as the priority by default.
 */
package org.cyvolor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import speedupram.freeclean.boost.junkclean.R;

/** Push 6: the phone is on mobile data; opens phone boost to stop apps that use it. */
public class NetworkNotification extends BoostNotificationBase {

    @Override
    public boolean shouldNotify() {
        // Every call records lastCheckTime in isPushAllowed, even when this returns early and the
        // network is never looked at.
        if (!isPushAllowed()) return false;
        ConnectivityManager cm = (ConnectivityManager) AppContext.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A null network (none active) or one not yet connected gives false, and so does Wi-Fi or
        // any type other than mobile.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    @Override
    public String getContent() {
        return AppContext.get().getString(R.string.push_network);
    }

    @Override
    public String getTrackingName() {
        return "Notification_Network_6";
    }

    @Override
    public int getPushId() {
        return 6;
    }
}
