/*
 * A battery-heat push with id 5. shouldNotify reads the last sticky battery broadcast and stores
 * the temperature in whole °C, and getContent formats that stored value. getContent therefore
 * needs shouldNotify to have run first.
 */
package org.cyvolor;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import speedupram.freeclean.boost.junkclean.R;

/** Push 5: the battery is at 40°C or more; opens power optimization. */
public class TemperatureNotification extends PowerSaverNotificationBase {

    private int temperature;

    @Override
    public boolean shouldNotify() {
        if (!isPushAllowed()) return false;
        // A null receiver returns the sticky ACTION_BATTERY_CHANGED intent without registering
        // anything.
        Intent battery = AppContext.get().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // EXTRA_TEMPERATURE is in tenths of a degree. Integer division turns 415 into 41, which
        // notifies, and 399 into 39, which does not.
        temperature = battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
        return temperature >= 40;
    }

    @Override
    public String getContent() {
        return AppContext.get().getString(R.string.push_temperature, TemperatureFormatter.format(temperature));
    }

    @Override
    public String getTrackingName() {
        return "Notification_Temperature_5";
    }

    @Override
    public int getPushId() {
        return 5;
    }
}
