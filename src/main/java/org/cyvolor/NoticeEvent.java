package org.cyvolor;

/** The settings screen's name for a {@link NotificationSwitchEvent}; the service receives it as one. */
public class NoticeEvent extends NotificationSwitchEvent {

    public NoticeEvent(boolean enabled, int type) {
        super(enabled, type);
    }
}
