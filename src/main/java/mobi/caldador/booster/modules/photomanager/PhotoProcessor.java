/*
 * Wraps the native library "photo", which is loaded once when the class is first initialized,
 * before any native method can run. A single shared instance holds a 16-value weight array that is
 * passed with every bitmap to the native gray-array routine. The blurry-value routine takes the
 * bitmap and explicit width and height.
 */
package mobi.caldador.booster.modules.photomanager;

import android.graphics.Bitmap;

import org.cyvolor.DebugLog;

public class PhotoProcessor {


    static {
        DebugLog.log("PhotoProcessor=== load");
        System.loadLibrary("photo");

    }
    private double[] weights;
    private static volatile PhotoProcessor instance = null;

    /**
     * Double-checked locking on a volatile field means concurrent first calls build only one
     * instance.
     */
    public static PhotoProcessor getInstance() {
        if (instance == null) {
            synchronized (PhotoProcessor.class) {
                if (instance == null) {
                    instance = new PhotoProcessor();
                }
            }
        }
        return instance;
    }

    private PhotoProcessor() {
        weights = new double[16];
        // Indices 1 to 15 get 1.0; index 0 is overwritten just below.
        for (int i = 1; i < 16; i++) {
            weights[i] = 1.0;
        }
        // The first coefficient is scaled by 1/sqrt(2)
        weights[0] = 1.0 / Math.sqrt(2.0);
    }

    public int[] getGrayArray(Bitmap bitmap) {
        // The same weight array is passed on every call.
        return getBitmapGrayArray(bitmap, weights);
    }

    public native int[] getBitmapGrayArray(Bitmap bitmap, double[] weights);

    public native int getBitmapBlurryValue(Bitmap bitmap, int width, int height);
}
