package org.cyvolor;

import android.content.Intent;

import mobi.caldador.booster.modules.phoneBoost.PhoneBoostActivity;
import speedupram.freeclean.boost.junkclean.R;

/** Push 2: the CPU runs at 50°C or more; opens phone boost. */
public class CpuNotification extends PushNotification {

    private int temperature;

    @Override
    public boolean shouldNotify() {
        if (!isPushAllowed()) return false;
        temperature = CpuInfo.getTemperature();
        return temperature >= 50;
    }

    @Override
    public String getContent() {
        return AppContext.get().getString(R.string.push_cpu, temperature);
    }

    @Override
    public String getTrackingName() {
        return "Notification_Cpu_2";
    }

    @Override
    public int getPushId() {
        return 2;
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
