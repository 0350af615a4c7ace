package org.cyvolor;

import android.content.Context;
import android.net.wifi.WifiManager;

/** Wi-Fi on or off. */
public class WifiStateManager {

    private final WifiManager wifiManager;

    private WifiStateManager(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static WifiStateManager getInstance(Context context) {
        return new WifiStateManager(context);
    }

    public boolean isEnabled() {
        return wifiManager.isWifiEnabled();
    }

    /** One of WifiManager.WIFI_STATE_*. */
    public int getState() {
        return wifiManager.getWifiState();
    }

    public void setEnabled(boolean enabled) {
        wifiManager.setWifiEnabled(enabled);
    }
}
