package org.cyvolor;

/** The job a result page reports on. */
public enum ResultCategory {
    JUNK, PHONE_BOOST, POWER_BOOST, BATTERY
}
