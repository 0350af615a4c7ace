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
        onAppCacheResult(progress, items);
        close(0, progress);
    }

    public void onAdCache(int progress, List<JunkItem> items) {
        onAdCacheResult(progress, items);
        close(1, progress);
    }

    public void onObsoleteApk(int progress, List<JunkItem> items) {
        onObsoleteApkResult(progress, items);
        close(2, progress);
    }

    public void onResidualJunk(int progress, List<JunkItem> items) {
        onResidualJunkResult(progress, items);
        close(3, progress);
    }

    public void onMemoryJunk(int progress, List<JunkItem> items) {
        onMemoryJunkResult(progress, items);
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

    protected abstract void onAppCacheResult(int progress, List<JunkItem> items);

    protected abstract void onAdCacheResult(int progress, List<JunkItem> items);

    protected abstract void onObsoleteApkResult(int progress, List<JunkItem> items);

    protected abstract void onResidualJunkResult(int progress, List<JunkItem> items);

    protected abstract void onMemoryJunkResult(int progress, List<JunkItem> items);

    protected abstract void onScanFinished();
}
