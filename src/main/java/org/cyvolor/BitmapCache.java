package org.cyvolor;

import android.graphics.Bitmap;
import android.util.LruCache;

/** Bitmaps by key, least recently used dropped first, bounded by their byte size. */
public class BitmapCache {
    private final LruCache<String, Bitmap> cache;

    public BitmapCache(int maxBytes) {
        cache = new LruCache<String, Bitmap>(maxBytes) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    public Bitmap get(String key) {
        return cache.get(key);
    }

    /** A failed decode (null) is not kept. */
    public void put(String key, Bitmap bitmap) {
        if (bitmap != null) {
            cache.put(key, bitmap);
        }
    }
}
