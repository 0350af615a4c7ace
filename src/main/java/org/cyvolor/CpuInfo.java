package org.cyvolor;

import java.io.File;

public class CpuInfo {

    static String thermalRoot = "/sys/class/thermal";

    /** °C of the hottest thermal zone (zones give °C or m°C); 0 when none can be read. */
    public static int getTemperature() {
        int max = 0;
        File[] zones = new File(thermalRoot).listFiles();
        if (zones != null) {
            for (File zone : zones) {
                if (!zone.getName().startsWith("thermal_zone")) {
                    continue;
                }
                try {
                    int t = Integer.parseInt(FileHelper.readText(new File(zone, "temp").getPath()).trim());
                    max = Math.max(max, t >= 1000 ? t / 1000 : t);
                } catch (NumberFormatException e) {
                }
            }
        }
        return max;
    }
}
