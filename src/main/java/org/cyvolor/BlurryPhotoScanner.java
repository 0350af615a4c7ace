/*
 * Finds blurry photos in a given list and reports them on the main thread. startScan takes each
 * photo's score from a SharedPreferences cache when one is stored, and otherwise queues the photo
 * for BlurScanWorker threads, which score a downscaled thumbnail and store the score. Every result
 * goes through handleScanResult on the main-thread handler, where a score at or below 50 joins
 * blurryPhotos and fires listener callbacks. pendingCount counts the photos still outstanding;
 * checkScanFinished decrements it once per photo and, at zero, posts completion, which saves a
 * summary. refreshBlurryPhotos and filterBlurryPhotos later prune checked photos from the result
 * list.
 */
package org.cyvolor;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import mobi.caldador.booster.modules.photomanager.PhotoProcessor;

public class BlurryPhotoScanner {

    /**
     * Holds the photos with no stored score; startScan fills it and the workers drain it with
     * non-blocking polls.
     */
    private BlockingQueue<PhotoItem> pendingQueue = new LinkedBlockingDeque<>();

    /**
     * Keeps the worker loops alive. It is cleared when the count reaches zero, or when startScan
     * queues nothing, and either one ends every worker's loop.
     */
    private volatile boolean running = false;

    private List<ScanListener> listeners = new ArrayList<>();

    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Counts the photos not yet finished; it starts at the list size and drops by one per photo in
     * checkScanFinished.
     */
    private volatile AtomicInteger pendingCount = new AtomicInteger(0);

    private int blurryCount = 0;

    private List<PhotoItem> blurryPhotos = new ArrayList<>();

    private AtomicBoolean finished = new AtomicBoolean(false);

    /**
     * Maps a path to its score, loaded lazily from the preferences file by loadScore; prepareScan
     * empties it so each scan re-reads the file.
     */
    private HashMap<String, Long> cachedScores = new HashMap<>();

    public interface ScanListener {

        void onPhotoScanned(PhotoItem photo);

        void onBlurryPhotoFound(PhotoItem photo);

        void onScanComplete();
    }

    /**
     * Unlike prepareScan, this also drops the listeners and any result or completion posts still
     * waiting on the main thread, so none of them reach the UI afterwards.
     */
    public void reset() {
        pendingQueue.clear();
        running = false;
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
        pendingCount.set(0);
        blurryCount = 0;
        blurryPhotos.clear();
        finished.set(false);
        blurryCount = 0;
        cachedScores.clear();
    }

    public void addListener(ScanListener listener) {
        if (listener != null && listeners != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(ScanListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public List<PhotoItem> getBlurryPhotos() {
        return blurryPhotos;
    }

    public int getBlurryCount() {
        return blurryCount;
    }

    /**
     * The score loop runs on the calling thread and sleeps 20 ms for each cached photo, so a long
     * cached list holds up the caller. The workers are started first, so queued photos are scored
     * while the loop is still going.
     */
    public void startScan(List<PhotoItem> photos) {
        prepareScan();
        pendingCount.set(photos.size());
        DebugLog.log("Photo", "calculatePictureCount==" + pendingCount);
        // An empty list leaves the count at 0; checkScanFinished then takes it to -1, which its -1
        // test treats as finished.
        if (pendingCount.get() == 0) {
            checkScanFinished();
        } else {
            DebugLog.log("Photo", "start CreateProductTask");
            running = true;
            // Uses half the cores, rounded up: 8 cores give 4 workers, 3 give 2 and 1 gives 1.
            int threadCount = (Runtime.getRuntime().availableProcessors() + 1) / 2;
            for (int i = 0; i < threadCount; i++) {
                ThreadPool.execute(new BlurScanWorker());
            }

            for (final PhotoItem item : photos) {
                if (!running) {
                    break;
                }
                final double score = loadScore(AppContext.get(), item.getPath());
                // 1E06 is loadScore's not-found result; any stored score is handled at once, with
                // no scoring.
                if (score != 1E06) {
                    SystemClock.sleep(20);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            handleScanResult(item, score);
                        }
                    });
                    DebugLog.log("checkIfFinished local photo");
                    checkScanFinished();
                } else {
                    pendingQueue.add(item);
                }

            }
            // When every photo is cached the workers have nothing to do, so clearing the flag lets
            // their loops exit.
            if (pendingQueue.isEmpty()) {
                running = false;
            }
        }
    }

    /**
     * Scales the MINI_KIND thumbnail so its shorter side is 64 pixels, keeping the aspect ratio.
     * For example, 512x384 has a ratio of 1.33 and becomes 85x64, 384x512 becomes 64x85, and a
     * square stays 64x64. Any exception thrown here, such as one from a missing thumbnail, reaches
     * the worker's catch, which records 100000.
     */
    private double computeBlurryValue(PhotoItem item) {
        int outHeight = 64;
        int outWidth = 64;
        Bitmap thumbnail = MediaStore.Images.Thumbnails.getThumbnail(AppContext.get().getContentResolver(),
                item.getId(), MediaStore.Images.Thumbnails.MINI_KIND, null);
        int height = thumbnail.getHeight();
        int width = thumbnail.getWidth();
        float ratio = (float) width / height;
        if (ratio > 1) {
            outWidth = Math.round(outHeight * ratio);
        } else {
            outHeight = Math.round(outWidth / ratio);
        }

        Bitmap bitmap = Bitmap.createScaledBitmap(thumbnail, outWidth, outHeight, false);
        double value;
        if (bitmap == null) {
            value = 0;
        } else {
            value = PhotoProcessor.getInstance().getBitmapBlurryValue(bitmap, outWidth, outHeight);
            bitmap.recycle();
        }
        thumbnail.recycle();
        return value;
    }

    /**
     * Runs only on the main thread. A score at or below 50 counts as blurry and the photo is
     * pre-checked, so a later refreshBlurryPhotos removes it unless it is unchecked first. Workers
     * already post onPhotoScanned before scoring, so a queued photo reaches onPhotoScanned twice.
     */
    private void handleScanResult(PhotoItem item, double value) {
        if (value <= 50.0) {
            item.setChecked(true);
            blurryPhotos.add(item);
            blurryCount++;
        }
        if (listeners != null) {
            for (ScanListener l : listeners) {
                l.onPhotoScanned(item);
                if (value <= 50.0) {
                    l.onBlurryPhotoFound(item);
                }
            }
        }
    }

    /**
     * Called once per photo: from the caller's thread for cached photos and from worker threads
     * for scored ones. The atomic decrement lets only one caller see 0.
     */
    private void checkScanFinished() {
        int result = pendingCount.decrementAndGet();
        DebugLog.log("checkIfFinished=== calculatePictureCount=" + pendingCount.get());
        DebugLog.log("checkIfFinished=== threadFlag=" + running);
        if (result == 0 || result == -1) {
            running = false;
            // Every result post is made before its photo's decrement, so all results are queued
            // ahead of this completion post, which marks the scan finished and saves it.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    finished.set(true);
                    saveScanResult(true);
                    for (ScanListener l : listeners) {
                        l.onScanComplete();
                    }
                }
            });
        }
    }

    /**
     * Clears the per-scan state but leaves the listeners and pendingCount alone; startScan sets
     * pendingCount right after this.
     */
    private void prepareScan() {
        pendingQueue.clear();
        blurryCount = 0;
        finished.set(false);
        if (blurryPhotos != null) {
            blurryPhotos.clear();
        } else {
            blurryPhotos = new ArrayList<>();
        }
        if (cachedScores != null) {
            cachedScores.clear();
        }
    }

    /**
     * Loops until running is false. Because poll does not block, an empty queue is retried every
     * 20 ms.
     */
    public class BlurScanWorker implements Runnable {
        @Override
        public void run() {
            while (running) {
                final PhotoItem item = pendingQueue.poll();
                if (item != null) {
                    DebugLog.log("Photo", "updateMessageM picId= " + item.getId());
                    try {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listeners != null) {
                                    for (ScanListener l : listeners) {
                                        l.onPhotoScanned(item);
                                    }
                                }
                            }
                        });
                        double blurryValue = computeBlurryValue(item);
                        item.setBlurryValue(blurryValue);
                    } catch (Throwable e) {
                        item.setBlurryValue(100000.0);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listeners != null) {
                                    for (ScanListener l : listeners) {
                                        l.onPhotoScanned(item);
                                    }
                                }
                            }
                        });
                        DebugLog.logError(e.toString());
                    }
                    final double score = item.getBlurryValue();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // saveScore rounds up to long, so 42.7 is read back as 43 and 50.2 as
                            // 51 on a later scan.
                            saveScore(AppContext.get(), score, item.getPath());
                            handleScanResult(item, score);
                        }
                    });
                    checkScanFinished();
                } else {
                    DebugLog.log("Photo", "take null from blurryPhotoQueue, waiting...");
                    SystemClock.sleep(20);
                }
            }
        }
    }

    public boolean isFinished() {
        return finished.get();
    }

    /**
     * Removes checked photos from the list and deletes their stored scores, so those photos are
     * scored afresh on a later scan. It then rewrites the saved count and size without touching
     * the last-scan time, and returns the same list object the scanner keeps.
     */
    public List<PhotoItem> refreshBlurryPhotos() {
        if (blurryPhotos != null && blurryPhotos.size() > 0) {
            Iterator<PhotoItem> iter = blurryPhotos.iterator();
            while (iter.hasNext()) {
                PhotoItem item = iter.next();
                if (item.isChecked()) {
                    iter.remove();
                    removeScore(AppContext.get(), item.getPath());
                }
            }
            blurryCount = blurryPhotos.size();
        }
        saveScanResult(false);
        return blurryPhotos;
    }

    /**
     * Sets each photo's checked flag to whether userSelects holds a photo with the same id, then
     * lets refreshBlurryPhotos delete the matches. For example, blurry A, B and C with a selection
     * of B leaves A and C. With an empty or null selection the flags stay as they are, so photos
     * still checked from handleScanResult are removed.
     */
    public List<PhotoItem> filterBlurryPhotos(List<PhotoItem> userSelects) {
        if (blurryPhotos != null && blurryPhotos.size() > 0 && userSelects != null && userSelects.size() > 0) {
            for (PhotoItem item : blurryPhotos) {
                item.setChecked(false);
                for (PhotoItem userItem : userSelects) {
                    if (item.getId() == userItem.getId()) {
                        item.setChecked(true);
                    }
                }
            }
        }
        blurryPhotos = refreshBlurryPhotos();
        return blurryPhotos;
    }

    /**
     * Sums the sizes of the listed photos and stores the count and the total; the last-scan time
     * is written only after a full scan.
     */
    private void saveScanResult(boolean allComplete) {
        long size = 0;
        if (blurryPhotos != null) {
            for (PhotoItem item : blurryPhotos) {
                size += item.getSize();
            }
        }
        PrefsHelper.putBoolean(AppContext.get(), "duplicate_photo_can_scan", false);
        PrefsHelper.putInt(AppContext.get(), "blurry_photo_count", blurryCount);
        PrefsHelper.putLong(AppContext.get(), "blurry_photo_size", size);
        if (allComplete) {
            PrefsHelper.putLong(AppContext.get(), "scan_photo_last_time", System.currentTimeMillis());
        }
    }

    // 模糊照片结果
    public void saveScore(Context context, double score, String photoPath) {
        // Scores are stored as longs, keyed by photo path, in a private preferences file; apply
        // writes them in the background.
        SharedPreferences.Editor editor = context.getSharedPreferences("mediaphoto_blurru_list", Context.MODE_PRIVATE).edit(
        );
        // Rounded up, so a score above 50 stays above 50.
        editor.putLong(photoPath, (long) Math.ceil(score));
        editor.apply();
    }


    /**
     * Loads the whole preferences file into the cache on first use, and again whenever the cache
     * is empty, so a file with no entries is re-read on every call. Stored values are longs, so
     * any score returned is a whole number, and 1E06 means there is no entry.
     */
    private double loadScore(Context context, String photoPath) {
        if (cachedScores == null || cachedScores.size() == 0) {
            cachedScores = (HashMap<String, Long>) context.getSharedPreferences("mediaphoto_blurru_list", Context.MODE_PRIVATE).getAll(
            );
        }

        if (cachedScores.containsKey(photoPath)) {
            return cachedScores.get(photoPath);
        }
        return 1E06;
    }

    /**
     * Deletes one path's stored score; the in-memory cache keeps the value until prepareScan
     * clears it.
     */
    public void removeScore(Context context, String photoPath) {
        SharedPreferences.Editor editor = context.getSharedPreferences("mediaphoto_blurru_list", Context.MODE_PRIVATE).edit();
        editor.remove(photoPath);
        editor.apply();
    }
}
