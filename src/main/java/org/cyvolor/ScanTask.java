package org.cyvolor;

import java.util.List;

/**
 * Receives the junk scan from the service's scan thread. Each category is one group, in the
 * order app caches, ad caches, obsolete APKs, residual files, memory junk. A progress of 100
 * closes a group; onScanFinished follows once all five are closed.
 */
public abstract class ScanTask {

    private final boolean[] closed = new boolean[5];

    public void onAppCache(int progress, List<JunkItem> items) {
        onGroup0Result(progress, items);
        close(0, progress);
    }

    public void onAdCache(int progress, List<JunkItem> items) {
        onGroup1Result(progress, items);
        close(1, progress);
    }

    public void onObsoleteApk(int progress, List<JunkItem> items) {
        onGroup2Result(progress, items);
        close(2, progress);
    }

    public void onResidualJunk(int progress, List<JunkItem> items) {
        onGroup3Result(progress, items);
        close(3, progress);
    }

    public void onMemoryJunk(int progress, List<JunkItem> items) {
        onGroup4Result(progress, items);
        close(4, progress);
    }

    public void onItemName(String path) {
        onScanStatus(path);
    }

    private void close(int group, int progress) {
        if (progress < 100) {
            return;
        }
        closed[group] = true;
        for (boolean c : closed) {
            if (!c) {
                return;
            }
        }
        onScanFinished();
    }

    protected abstract void onScanStatus(String status);

    protected abstract void onGroup0Result(int progress, List<JunkItem> items);

    protected abstract void onGroup1Result(int progress, List<JunkItem> items);

    protected abstract void onGroup2Result(int progress, List<JunkItem> items);

    protected abstract void onGroup3Result(int progress, List<JunkItem> items);

    protected abstract void onGroup4Result(int progress, List<JunkItem> items);

    protected abstract void onScanFinished();
}
