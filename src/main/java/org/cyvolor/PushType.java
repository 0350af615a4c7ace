package org.cyvolor;

/** Kind of push; its ordinal is the notification id, so one kind shows one notification at a time. */
public enum PushType {
    JUNK_CLEAN, BATTERY_SAVER, APP_MANAGER, PHOTO, BOOST, SHARE, PROTECT
}
