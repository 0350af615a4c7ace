/*
 * Static helpers behind the panel's ringer and Bluetooth switches; each call fetches the audio
 * service or default adapter afresh, so no state is kept between calls, and on a device without
 * Bluetooth the Bluetooth methods do nothing or report off.
 */
package org.cyvolor;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.media.AudioManager;

/** Ringer (sound on, or vibrate) and Bluetooth switches of the floating ball panel. */
public class FunctionState {

    public static boolean isRingerOn(Context context) {
        // Only normal mode counts as on; silent and vibrate both read as off.
        return ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
    }

    /**
     * Off means vibrate, never silent, so switching off and reading back gives false.
     */
    public static void setRingerOn(Context context, boolean on) {
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE))
                .setRingerMode(on ? AudioManager.RINGER_MODE_NORMAL : AudioManager.RINGER_MODE_VIBRATE);
    }

    /** One of BluetoothAdapter.STATE_*, or -1 without Bluetooth. */
    public static int getBluetoothState() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter == null ? -1 : adapter.getState();
    }

    public static boolean isBluetoothOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public static void setBluetoothOn(boolean on) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            if (on) {
                adapter.enable();
            } else {
                adapter.disable();
            }
        }
    }
}
