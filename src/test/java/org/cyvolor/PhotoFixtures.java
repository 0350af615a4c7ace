package org.cyvolor;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Assert;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test photos: scenes drawn on a Canvas and saved as JPEG files on external storage, listed by a
 * stand-in of the device's media store (the "media" provider) that serves rows and files.
 */
public class PhotoFixtures extends ContentProvider {
    public static final List<File> FILES = new ArrayList<>();
    public static final List<Long> TIMES = new ArrayList<>();

    /**
     * Registers an empty media store. Robolectric's native graphics set up their JNI parts on first
     * use, which fails from the scan's pool threads: one photo's thumbnail is read here, on the
     * test's thread, first.
     */
    public static void install() throws IOException {
        FILES.clear();
        TIMES.clear();
        Robolectric.buildContentProvider(PhotoFixtures.class).create("media");
        add("first.jpg", scene(0), 90, 0);
        MediaStore.Images.Thumbnails.getThumbnail(RuntimeEnvironment.getApplication().getContentResolver(), 1,
                MediaStore.Images.Thumbnails.MINI_KIND, null);
        FILES.get(0).delete();
    }

    /** Runs the main thread (and the clock) until the condition holds, for at most 20 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
        }
        Assert.fail("timed out");
    }

    /** A sharp scene: coloured blocks crossed by thin lines. */
    public static Bitmap scene(int seed) {
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Random random = new Random(seed);
        Paint paint = new Paint();
        canvas.drawColor(0xff000000 | random.nextInt());
        for (int i = 0; i < 8; i++) {
            paint.setColor(0xff000000 | random.nextInt());
            int x = random.nextInt(280), y = random.nextInt(200);
            canvas.drawRect(x, y, x + 40 + random.nextInt(120), y + 40 + random.nextInt(100), paint);
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < 30; i++) {
            paint.setColor(0xff000000 | random.nextInt());
            canvas.drawLine(random.nextInt(320), random.nextInt(240), random.nextInt(320), random.nextInt(240), paint);
        }
        return bitmap;
    }

    /** The scene out of focus: seen through only width x (3/4 width) pixels. */
    public static Bitmap blurred(Bitmap sharp, int width) {
        return Bitmap.createScaledBitmap(Bitmap.createScaledBitmap(sharp, width, width * 3 / 4, true), 320, 240, true);
    }

    /** Saves the bitmap as a JPEG photo taken at the given time and lists it in the media store. */
    public static File add(String name, Bitmap bitmap, int quality, long time) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        FILES.add(file);
        TIMES.add(time);
        return file;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (int i = 0; i < FILES.size(); i++) {
            Object[] row = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                String column = projection[c];
                row[c] = column.equals(MediaStore.Images.Media._ID) ? i + 1
                        : column.equals(MediaStore.Images.Media.DATA) ? FILES.get(i).getPath()
                        : column.equals(MediaStore.Images.Media.SIZE) ? FILES.get(i).length()
                        : column.equals(MediaStore.Images.Media.DATE_TAKEN) ? TIMES.get(i) : null;
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = FILES.get((int) ContentUris.parseId(uri) - 1);
        if (file.length() == 0) {
            throw new FileNotFoundException("no thumbnail for an empty file");
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
