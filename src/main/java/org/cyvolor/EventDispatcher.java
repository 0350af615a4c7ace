package org.cyvolor;

/** Another name of the app's one event bus: what is posted here reaches EventBusHub's subscribers. */
public class EventDispatcher {

    public static EventBusHub getDefault() {
        return EventBusHub.getInstance();
    }
}
