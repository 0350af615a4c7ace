package org.cyvolor;

/** A settings switch for the service: type 1 = push notifications, type 2 = the notification bar. */
public class NotificationSwitchEvent {

    public final boolean enabled;
    public final int type;

    public NotificationSwitchEvent(boolean enabled, int type) {
        this.enabled = enabled;
        this.type = type;
    }
}
