package org.cyvolor;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

/** A photo of the device's media store, with the blur score the blurry scan gives it. */
public class PhotoItem extends ScanItem {
    private final long id;
    private double blurryValue;

    public PhotoItem(long id, String path, long size, long time) {
        super(path, size, time);
        this.id = id;
    }

    public long getId() {
        return id;
    }

    @Override
    public Uri getUri() {
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    public double getBlurryValue() {
        return blurryValue;
    }

    public void setBlurryValue(double blurryValue) {
        this.blurryValue = blurryValue;
    }
}
