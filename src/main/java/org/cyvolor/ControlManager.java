/*
 * Each call looks the hidden method up again by reflection through method(), and each failure is
 * reported as a plain boolean. isSupported is true only when both methods are found, so callers
 * can check it before offering the switch.
 */
package org.cyvolor;

import android.content.Context;
import android.net.ConnectivityManager;

import java.lang.reflect.Method;

/**
 * Mobile data on or off, through ConnectivityManager's hidden get/setMobileDataEnabled; where the
 * platform no longer has them, the switch is not supported.
 */
public class ControlManager {

    private static final ControlManager instance = new ControlManager();

    public static ControlManager getInstance() {
        return instance;
    }

    /**
     * null when the platform has no method of that name and parameter types.
     */
    private Method method(String name, Class<?>... types) {
        try {
            return ConnectivityManager.class.getDeclaredMethod(name, types);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    public boolean isSupported() {
        return method("getMobileDataEnabled") != null && method("setMobileDataEnabled", boolean.class) != null;
    }

    public boolean isEnabled() {
        try {
            // A missing method makes invoke run on null, and the exception is caught, so
            // unsupported platforms read as "off".
            return (Boolean) method("getMobileDataEnabled").invoke(AppContext.get().getSystemService(Context.CONNECTIVITY_SERVICE));
        } catch (Exception e) {
            return false;
        }
    }

    public boolean setEnabled(Context context, boolean enabled) {
        try {
            // true only when the call itself went through, not that data actually switched on or
            // off.
            method("setMobileDataEnabled", boolean.class).invoke(context.getSystemService(Context.CONNECTIVITY_SERVICE), enabled);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
