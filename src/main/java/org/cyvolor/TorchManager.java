/*
 * Keeps one torch controller per application context. The constructor picks the first camera that
 * reports a flash unit, then registers a main-looper torch callback that copies that camera's
 * torch state into torchOn. isTorchOn reads that copy, and setTorchOn switches the mode and
 * updates it directly.
 */
package org.cyvolor;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

/** The flashlight through the camera2 torch mode (API 23+). */
@TargetApi(Build.VERSION_CODES.M)
public class TorchManager {

    private static TorchManager instance;
    private final Context appContext;
    private final CameraManager cameraManager;
    private String cameraId;
    private boolean torchOn;

    private TorchManager(Context context) {
        appContext = context.getApplicationContext();
        cameraManager = (CameraManager) appContext.getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : cameraManager.getCameraIdList()) {
                // Boolean.TRUE.equals treats a missing FLASH_INFO_AVAILABLE value as no flash. If
                // no camera qualifies, or listing throws, cameraId stays null and setTorchOn does
                // nothing.
                if (Boolean.TRUE.equals(cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    cameraId = id;
                    break;
                }
            }
        } catch (Exception e) {
            DebugLog.log("TorchManager", e);
        }
        cameraManager.registerTorchCallback(new CameraManager.TorchCallback() {
            @Override
            public void onTorchModeChanged(String id, boolean enabled) {
                // Changes on other cameras are ignored, and with a null cameraId no change is ever
                // recorded.
                if (id.equals(cameraId)) {
                    torchOn = enabled;
                }
            }
        }, new Handler(Looper.getMainLooper()));
    }

    public static synchronized TorchManager getInstance(Context context) {
        // one per application object (a new one runs the app anew)
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new TorchManager(context);
        }
        return instance;
    }

    public boolean isTorchOn() {
        return torchOn;
    }

    public void setTorchOn(boolean on) {
        if (cameraId == null) {
            return;
        }
        try {
            cameraManager.setTorchMode(cameraId, on);
            // Set only after setTorchMode returns, so a call that throws leaves the previous
            // state.
            torchOn = on;
        } catch (Exception e) {
            DebugLog.log("TorchManager", e);
        }
    }
}
