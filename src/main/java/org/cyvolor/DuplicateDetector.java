/*
 * Takes the photo list on a worker thread and makes two passes: first each photo's thumbnail gives
 * a fingerprint and a sharpness score, then unmatched photos seed groups of close fingerprints.
 * Listener calls and every change to groups are posted to the main-thread handler through post,
 * which drops them once reset has raised generation. A scan started after reset therefore reports
 * only to listeners added after that reset.
 */
package org.cyvolor;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import mobi.caldador.booster.modules.photomanager.PhotoProcessor;

/**
 * Finds groups of near-duplicate photos. Each photo's thumbnail gets a DCT fingerprint from
 * PhotoProcessor; photos whose fingerprints differ in at most MAX_DISTANCE bits are grouped with
 * the first photo they match. In each group the sharpest photo is badged as the best, and the
 * others are selected for deletion. Listeners are called on the main thread.
 */
public class DuplicateDetector {

    public interface Listener {
        void onPathScanned(ScanItem item);

        void onGroupFound(DuplicateGroup group);

        void onDuplicateFinished();
    }

    /**
     * distance counts differing array entries: prints differing in 10 places share a group, 11 do
     * not.
     */
    static final int MAX_DISTANCE = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new ArrayList<>();
    private final List<DuplicateGroup> groups = new ArrayList<>();
    /** Raised by reset, so that a scan still running drops its results. */
    private volatile int generation;

    public int getGroupCount() {
        return groups.size();
    }

    public List<DuplicateGroup> getGroups() {
        return groups;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /**
     * Raising generation first means callbacks already queued, or posted later by the old scan,
     * fail post's check; removeCallbacksAndMessages drops those still waiting.
     */
    void reset() {
        generation++;
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        groups.clear();
    }

    /** Removes deleted photos from the groups; a group left with one photo is dropped. */
    public void removeItems(List<ScanItem> items) {
        // Walking backwards keeps groups.remove(i) from shifting a group not yet visited into the
        // current index.
        for (int i = groups.size() - 1; i >= 0; i--) {
            List<ScanItem> groupItems = groups.get(i).getItems();
            groupItems.removeAll(items);
            if (groupItems.size() < 2) {
                groups.remove(i);
            }
        }
    }

    /** Runs on a worker thread. */
    void scan(List<PhotoItem> photos) {
        // Both loops test this snapshot, so a reset stops the worker between photos instead of
        // letting it finish.
        final int scan = generation;
        int count = photos.size();
        int[][] prints = new int[count][];
        double[] sharpness = new double[count];
        for (int i = 0; i < count && scan == generation; i++) {
            final PhotoItem photo = photos.get(i);
            post(scan, new Runnable() {
                @Override
                public void run() {
                    for (Listener l : listeners) {
                        l.onPathScanned(photo);
                    }
                }
            });
            // If the thumbnail cannot be read, prints[i] stays null and the photo is left out of
            // every group; its sharpness stays 0.
            try {
                Bitmap thumb = MediaStore.Images.Thumbnails.getThumbnail(AppContext.get().getContentResolver(),
                        photo.getId(), MediaStore.Images.Thumbnails.MINI_KIND, null);
                prints[i] = PhotoProcessor.getInstance().getGrayArray(thumb);
                sharpness[i] = PhotoProcessor.getInstance().getBitmapBlurryValue(thumb, thumb.getWidth(), thumb.getHeight());
                thumb.recycle();
            } catch (Throwable e) {
                DebugLog.logError(e.toString());
            }
        }
        boolean[] grouped = new boolean[count];
        for (int i = 0; i < count && scan == generation; i++) {
            if (prints[i] == null || grouped[i]) {
                continue;
            }
            List<ScanItem> items = new ArrayList<>();
            int best = i;
            // Starting at j = i puts the seed in its own group, since its distance to itself is 0.
            // With photos 0, 1, 2 where only 0 and 2 are close, 0 and 2 form one group and 1 is
            // left alone.
            for (int j = i; j < count; j++) {
                if (!grouped[j] && prints[j] != null && distance(prints[i], prints[j]) <= MAX_DISTANCE) {
                    grouped[j] = true;
                    items.add(photos.get(j));
                    // The strict comparison keeps the earlier photo when two sharpness scores tie.
                    best = sharpness[j] > sharpness[best] ? j : best;
                }
            }
            // A lone photo is still marked grouped but is never reported.
            if (items.size() > 1) {
                for (ScanItem item : items) {
                    // Only the best photo is badged and left unchecked; every other photo in the
                    // group is checked.
                    item.setBadged(item == photos.get(best));
                    item.setChecked(item != photos.get(best));
                }
                final DuplicateGroup group = new DuplicateGroup(items);
                post(scan, new Runnable() {
                    @Override
                    public void run() {
                        // groups changes only here, on the main thread, so readers there see whole
                        // groups.
                        groups.add(group);
                        for (Listener l : listeners) {
                            l.onGroupFound(group);
                        }
                    }
                });
            }
        }
        post(scan, new Runnable() {
            @Override
            public void run() {
                for (Listener l : listeners) {
                    l.onDuplicateFinished();
                }
            }
        });
    }

    private void post(final int scan, final Runnable runnable) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Checked again when the runnable runs, because reset may come after the post but
                // before the handler runs it.
                if (scan == generation) {
                    runnable.run();
                }
            }
        });
    }

    static int distance(int[] a, int[] b) {
        int d = 0;
        // The loop runs over a's length and compares each entry with the entry of b at the same
        // index.
        for (int i = 0; i < a.length; i++) {
            if (a[i] != b[i]) {
                d++;
            }
        }
        return d;
    }
}
