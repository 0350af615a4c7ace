package org.cyvolor;

/** Hands the photo screens the blurry photos of the current scan and the recycle bin. */
public class PhotoService {
    private static PhotoService instance;

    private final RecycleManager recycleManager = new RecycleManager();

    public static synchronized PhotoService getInstance() {
        if (instance == null) {
            instance = new PhotoService();
        }
        return instance;
    }

    public PhotoManager getBlurryPhotoManager() {
        return PhotoScanManager.getInstance().getBlurryResult();
    }

    public RecycleManager getRecycleManager() {
        return recycleManager;
    }
}
