package org.cyvolor;

/**
 * Events of the hidden debug mode, posted on the event bus.
 */
public class DebugEvents {

    /** Debug mode was switched; enabled is the new state. */
    public static class DebugToggle {
        public final boolean enabled;

        public DebugToggle(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
