package org.cyvolor;

/** The settings screen's name for a {@link ScanEvent}; the service receives it as one. */
public class NoticeEvent extends ScanEvent {

    public NoticeEvent(boolean enabled, int type) {
        super(enabled, type);
    }
}
