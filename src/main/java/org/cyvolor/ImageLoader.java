/*
 * Loads images into ImageViews by two routes. loadImage decodes a local file on a background task,
 * downsampled toward a 256-pixel target and cached by path, then sets the result on completion.
 * loadItemImage and loadUriImage hand an item path or a URI to Glide with center cropping.
 * Universal Image Loader is configured once, on the first getInstance call.
 */
package org.cyvolor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.Callable;

/**
 * Process-wide singleton. It holds a path-keyed bitmap cache for loadImage, plus wrappers over
 * Glide for item and URI images.
 */
public class ImageLoader {

    private static ImageLoader instance;

    private BitmapCache memoryCache;

    private static com.nostra13.universalimageloader.core.ImageLoader imageLoader;

    /**
     * Only the first caller's context configures Universal Image Loader. Later calls ignore their
     * argument.
     */
    public static ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader();
            initImageLoader(context);
        }

        return instance;
    }

    private ImageLoader() {
        // The cache gets an eighth of the runtime's maximum heap as its capacity argument; the
        // long is narrowed to int before dividing.
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        memoryCache = new BitmapCache(maxMemory / 8);
    }

    private static void initImageLoader(Context context) {
        // Three worker threads, and only one cached size per image in memory.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(3)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .build();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config);

        imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    }

    public void loadImage(final String path, final ImageView view) {
        BackgroundTask.run(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                return loadBitmap();
            }

            public Bitmap loadBitmap() {
                Bitmap bm;
                File img = new File(path);
                // Missing paths and directories yield null, which the completion callback still
                // passes to setImageBitmap, clearing the view.
                if(img.exists() && !img.isDirectory()) {
                    // On a miss the decoded bitmap is stored under the path, so later loads of the
                    // same file skip decoding.
                    if (memoryCache.get(path) == null) {
                        bm = decodeSampledBitmap(path);
                        memoryCache.put(path, bm);
                    } else {
                        bm = memoryCache.get(path);
                    }
                } else {
                    bm = null;
                }

                return bm;
            }
        }).onComplete(new ResultCallback<Bitmap>() {
            @Override
            public void onResult(Bitmap result) {
                view.setImageBitmap(result);
            }
        });
    }

    public Bitmap decodeSampledBitmap(String picturePath) {
        Bitmap bm;
        try {
            FileInputStream in = new FileInputStream(picturePath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass reads only the dimensions; no pixel memory is allocated.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
            int imageWidth = options.outWidth;
            int imageHeight = options.outHeight;

            int sampleSize = 1;

            int targetSize = 256;
            // Sample size is the smaller of the two rounded ratios to 256, keeping the shorter
            // side near the target. Example: 1024x768 gives ratios 4 and 3, so sample size 3.
            // Images within 256 on both sides keep 1.
            if (imageWidth > targetSize || imageHeight > targetSize) {
                int widthRatio = Math.round((float) imageWidth / targetSize);
                int heightRatio = Math.round((float) imageHeight / targetSize);

                sampleSize = widthRatio < heightRatio ? widthRatio : heightRatio;
            }
            options.inSampleSize = sampleSize;
            // RGB_565 stores two bytes per pixel instead of four, halving bitmap memory but
            // dropping alpha.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inJustDecodeBounds = false;
            // The bounds pass consumed the first stream, so a fresh stream is opened for the real
            // decode.
            in.close();
            in = new FileInputStream(picturePath);
            bm = BitmapFactory.decodeStream(in, null, options);
            in.close();
        } catch (Exception e) {
            bm = null;
        }

        return bm;
    }

    public void loadItemImage(Activity activity, ScanItem item, ImageView imageView) {
        // Glide ties the request to the activity's lifecycle and crops the image to fill the view.
        Glide.with(activity).load(item.getPath()).centerCrop().into(imageView);
    }

    public void loadUriImage(Activity activity, Uri uri, ImageView imageView) {
        Glide.with(activity).load(uri).centerCrop().into(imageView);
    }
}
