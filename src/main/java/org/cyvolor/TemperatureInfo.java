package org.cyvolor;

/** A temperature in °C. */
public class TemperatureInfo {

    public final int value;

    public TemperatureInfo(int value) {
        this.value = value;
    }
}
