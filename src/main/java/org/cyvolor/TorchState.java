/*
 * Reports and switches the flashlight through TorchManager on API 23 and up, and through
 * CameraTorch below, choosing on each call by SDK_INT.
 */
package org.cyvolor;

import android.content.Context;
import android.os.Build;

/** The flashlight on every API: TorchManager from API 23, CameraTorch below. */
public class TorchState {

    private final Context context;

    private TorchState(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Each call builds a new wrapper; the torch state itself lives in the TorchManager or
     * CameraTorch instances.
     */
    public static TorchState getInstance(Context context) {
        return new TorchState(context);
    }

    public boolean isOn() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? TorchManager.getInstance(context).isTorchOn() : CameraTorch.getInstance().isTorchOn();
    }

    public void setOn(boolean on) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TorchManager.getInstance(context).setTorchOn(on);
        } else {
            CameraTorch.getInstance().setTorchOn(on);
        }
    }
}
