package org.cyvolor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import speedupram.freeclean.boost.junkclean.R;

/** Push 4: Wi-Fi is on but connected to no network; opens power optimization. */
public class WifiNotification extends PowerSaverNotificationBase {

    @Override
    public boolean shouldNotify() {
        if (!isPushAllowed()) return false;
        ConnectivityManager cm = (ConnectivityManager) AppContext.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return WifiStateManager.getInstance(AppContext.get()).isEnabled() && (wifi == null || !wifi.isConnected());
    }

    @Override
    public String getContent() {
        return AppContext.get().getString(R.string.push_wifi);
    }

    @Override
    public String getTrackingName() {
        return "Notification_Wifi_4";
    }

    @Override
    public int getPushId() {
        return 4;
    }
}
