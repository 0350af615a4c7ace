package org.cyvolor;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import mobi.caldador.booster.modules.phoneBoost.PhoneBoostActivity;
import speedupram.freeclean.boost.junkclean.R;

/** Push 6: the phone is on mobile data; opens phone boost to stop apps that use it. */
public class NetworkNotification extends PushNotification {

    @Override
    public boolean shouldNotify() {
        if (!isPushAllowed()) return false;
        ConnectivityManager cm = (ConnectivityManager) AppContext.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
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

    @Override
    public String getActionText() {
        return AppContext.get().getString(R.string.push_boost);
    }

    @Override
    public int getIconRes() {
        return R.drawable.push_boost;
    }

    @Override
    public Intent getLaunchIntent() {
        return new Intent(AppContext.get(), PhoneBoostActivity.class).putExtra("source", "Push");
    }

    @Override
    public PushType getType() {
        return PushType.BOOST;
    }
}
