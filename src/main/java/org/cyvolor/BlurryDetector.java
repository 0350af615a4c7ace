/*
 * Adapts PhotoManager to the blurry-photo listener interface. The count and items come straight
 * from PhotoManager's photo getters, and addListener wraps a Listener in a PhotoListener that
 * forwards the found, scanned and finished callbacks one to one.
 */
package org.cyvolor;

import java.util.List;

/** The blurry half of the photo scan, as the photo manager screen reads it. */
public class BlurryDetector extends PhotoManager {

    public interface Listener {
        void onBlurryFound(ScanItem item);

        void onBlurryPathScanned(ScanItem item);

        void onBlurryFinished();
    }

    public int getCount() {
        return getPhotoCount();
    }

    public List<ScanItem> getItems() {
        return getPhotos();
    }

    public void addListener(final Listener listener) {
        // Each call registers a new wrapper, so adding the same Listener twice delivers every
        // callback to it twice.
        addListener(new PhotoListener() {
            @Override
            public void onPhotoFound(ScanItem item) {
                listener.onBlurryFound(item);
            }

            @Override
            public void onPhotoScanned(ScanItem item) {
                listener.onBlurryPathScanned(item);
            }

            @Override
            public void onScanFinished() {
                listener.onBlurryFinished();
            }
        });
    }
}
