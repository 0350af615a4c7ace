/*
 * Singleton flashlight switch whose on state is simply whether it holds an open Camera. Turning on
 * opens the default camera, sets torch flash mode and starts a preview; turning off stops the
 * preview and releases the camera. A request for the state already held does nothing, and any
 * exception releases the camera so isTorchOn reads false.
 */
package org.cyvolor;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

/** The flashlight through the old camera API (below API 23): the camera is held while it is on. */
public class CameraTorch {

    private static CameraTorch instance;
    private Camera camera;

    public static synchronized CameraTorch getInstance() {
        if (instance == null) {
            instance = new CameraTorch();
        }
        return instance;
    }

    public boolean isTorchOn() {
        return camera != null;
    }

    public void setTorchOn(boolean on) {
        try {
            if (on && camera == null) {
                camera = Camera.open();
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
                // The preview needs an output surface, so an unattached SurfaceTexture serves as
                // one; no frames are shown.
                camera.setPreviewTexture(new SurfaceTexture(0));
                camera.startPreview();
            } else if (!on && camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        } catch (Exception e) {
            DebugLog.log("CameraTorch", e);
            // For example, when open succeeds but setParameters throws, the camera is released and
            // cleared, so the next on request starts again from open.
            if (camera != null) {
                camera.release();
                camera = null;
            }
        }
    }
}
