package org.cyvolor;

import java.text.DecimalFormat;

/**
 * A Celsius temperature as text in the unit of the temperature_unit setting (0 = °C, 1 = °F).
 */
public final class TemperatureFormatter {

    private TemperatureFormatter() {
    }

    public static String format(double celsius) {
        DecimalFormat format = new DecimalFormat("0.0");
        if (SettingsStore.get("temperature_unit", 0) == 1) {
            return format.format(celsius * 9 / 5 + 32) + "\u00b0F";
        }
        return format.format(celsius) + "\u00b0C";
    }
}
