package org.cyvolor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The blurry photos of the current scan, as the blurry screen reads them. The scoring itself is
 * BlurryPhotoScanner's; listeners are called on the main thread.
 */
public class PhotoManager {

    public interface PhotoListener {
        void onPhotoFound(ScanItem item);

        void onPhotoScanned(ScanItem item);

        void onScanFinished();
    }

    final BlurryPhotoScanner scanner = new BlurryPhotoScanner();
    private final Map<PhotoListener, BlurryPhotoScanner.ScanListener> bridges = new HashMap<>();

    @SuppressWarnings("unchecked")
    private static List<ScanItem> items(List<PhotoItem> photos) {
        return (List<ScanItem>) (List<?>) photos;
    }

    /** The live list of blurry photos found so far. */
    public List<ScanItem> getPhotos() {
        return items(scanner.getBlurryPhotos());
    }

    public boolean isScanFinished() {
        return scanner.isFinished();
    }

    public int getPhotoCount() {
        return scanner.getBlurryCount();
    }

    /** Drops the checked (deleted) photos and returns what is left. */
    public List<ScanItem> reloadPhotos() {
        return items(scanner.refreshBlurryPhotos());
    }

    public void addListener(final PhotoListener listener) {
        BlurryPhotoScanner.ScanListener bridge = new BlurryPhotoScanner.ScanListener() {
            @Override
            public void onPhotoScanned(PhotoItem photo) {
                listener.onPhotoScanned(photo);
            }

            @Override
            public void onBlurryPhotoFound(PhotoItem photo) {
                listener.onPhotoFound(photo);
            }

            @Override
            public void onScanComplete() {
                listener.onScanFinished();
            }
        };
        bridges.put(listener, bridge);
        scanner.addListener(bridge);
    }

    public void removeListener(PhotoListener listener) {
        scanner.removeListener(bridges.remove(listener));
    }

    void reset() {
        bridges.clear();
        scanner.reset();
    }
}
