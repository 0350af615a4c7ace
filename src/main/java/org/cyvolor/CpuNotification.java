/*
 * shouldNotify reads the temperature and keeps it, and getContent formats that kept value. So
 * shouldNotify must run before getContent, or the text shows 0 or an older reading.
 */
package org.cyvolor;

import speedupram.freeclean.boost.junkclean.R;

/** Push 2: the CPU runs at 50°C or more; opens phone boost. */
public class CpuNotification extends BoostNotificationBase {

    private int temperature;

    @Override
    public boolean shouldNotify() {
        if (!isPushAllowed()) return false;
        temperature = CpuInfo.getTemperature();
        // Example: a hottest zone of 52°C notifies; 49°C does not.
        return temperature >= 50;
    }

    @Override
    public String getContent() {
        return AppContext.get().getString(R.string.push_cpu, TemperatureFormatter.format(temperature));
    }

    @Override
    public String getTrackingName() {
        return "Notification_Cpu_2";
    }

    @Override
    public int getPushId() {
        return 2;
    }
}
