/*
 * Turns Wi-Fi state broadcasts and, on Android M and later, flashlight callbacks into a service
 * start with the update action, so each change makes SwiftBoosterService refresh its notification.
 * start must come before stop: start stores the context that requestUpdate uses and registers both
 * listeners. stop unregisters them with the context it is given.
 */
package org.cyvolor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.camera2.CameraManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import mobi.caldador.booster.junkclean.SwiftBoosterService;

/**
 * While started, asks SwiftBoosterService to redraw the notification bar (ACTION_UPDATE_NOTIFICATION_BAR)
 * whenever Wi-Fi or the flashlight changes state.
 */
public class StatusBarMonitor {

    private Context context;
    /**
     * Typed Object and cast back in stop; it stays null below M, where no torch callback is
     * registered.
     */
    private Object torchCallback;

    private final BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            requestUpdate();
        }
    };

    private void requestUpdate() {
        // Uses the context stored by start, so it works only after start has run.
        context.startService(new Intent(context, SwiftBoosterService.class).setAction("ACTION_UPDATE_NOTIFICATION_BAR"));
    }

    public void start(Context context) {
        this.context = context;
        context.registerReceiver(wifiReceiver, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            CameraManager.TorchCallback callback = new CameraManager.TorchCallback() {
                @Override
                public void onTorchModeChanged(String cameraId, boolean enabled) {
                    requestUpdate();
                }
            };
            ((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)).registerTorchCallback(callback, new Handler(Looper.getMainLooper()));
            // Kept so stop can unregister this same callback instance.
            torchCallback = callback;
        }
    }

    public void stop(Context context) {
        context.unregisterReceiver(wifiReceiver);
        // Null when start ran below M, in which case there is nothing to unregister.
        if (torchCallback != null) {
            ((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)).unregisterTorchCallback((CameraManager.TorchCallback) torchCallback);
        }
    }
}
