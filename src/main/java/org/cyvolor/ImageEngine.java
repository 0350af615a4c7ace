package org.cyvolor;

import com.nostra13.universalimageloader.core.ImageLoader;

/** The app's image engine: Universal Image Loader, set up once with an ImageEngineConfig. */
public class ImageEngine {
    private static final ImageEngine instance = new ImageEngine();

    public static ImageEngine getInstance() {
        return instance;
    }

    public void init(ImageEngineConfig config) {
        ImageLoader.getInstance().init(config.configuration);
    }
}
