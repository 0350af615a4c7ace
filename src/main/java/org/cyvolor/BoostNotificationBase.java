package org.cyvolor;

import android.content.Intent;

import mobi.caldador.booster.modules.phoneBoost.PhoneBoostActivity;
import speedupram.freeclean.boost.junkclean.R;

/**
 * Shared icon, action text, BOOST type and launch target for boost pushes. The launch intent
 * opens PhoneBoostActivity with source "Push".
 */
public abstract class BoostNotificationBase extends PushNotification {

    @Override
    public int getIconRes() {
        return R.drawable.push_boost;
    }

    @Override
    public Intent getLaunchIntent() {
        return new Intent(AppContext.get(), PhoneBoostActivity.class).putExtra("source", "Push");
    }

    @Override
    public String getActionText() {
        return AppContext.get().getString(R.string.push_boost);
    }

    @Override
    public PushType getType() {
        return PushType.BOOST;
    }
}
