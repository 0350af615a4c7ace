package org.cyvolor;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The photo manager's scan: reads the device's photos from the media store, then looks for
 * near-duplicates and blurry photos at the same time, off the main thread. The results stay here
 * until the next reset.
 */
public class PhotoScanManager {
    private static PhotoScanManager instance;

    private final DuplicateDetector duplicateDetector = new DuplicateDetector();
    private final BlurryDetector blurryDetector = new BlurryDetector();

    public static synchronized PhotoScanManager getInstance() {
        if (instance == null) {
            instance = new PhotoScanManager();
        }
        return instance;
    }

    /** Drops the listeners and results and stops the running scan from reporting. */
    public void reset() {
        duplicateDetector.reset();
        blurryDetector.reset();
    }

    public void addDuplicateListener(DuplicateDetector.Listener listener) {
        duplicateDetector.addListener(listener);
    }

    public void addBlurryListener(BlurryDetector.Listener listener) {
        blurryDetector.addListener(listener);
    }

    public DuplicateDetector getDuplicateResult() {
        return duplicateDetector;
    }

    public BlurryDetector getBlurryResult() {
        return blurryDetector;
    }

    public void start() {
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                final List<PhotoItem> photos = queryPhotos(AppContext.get().getContentResolver());
                ThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        duplicateDetector.scan(photos);
                    }
                });
                blurryDetector.scanner.startScan(photos);
            }
        });
    }

    /** The device's photos whose files are still there. */
    static List<PhotoItem> queryPhotos(ContentResolver resolver) {
        List<PhotoItem> photos = new ArrayList<>();
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{
                MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.DATE_TAKEN}, null, null, null);
        if (cursor == null) {
            return photos;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(1);
                if (path != null && new File(path).isFile()) {
                    photos.add(new PhotoItem(cursor.getLong(0), path, cursor.getLong(2), cursor.getLong(3)));
                }
            }
        } finally {
            cursor.close();
        }
        return photos;
    }
}
