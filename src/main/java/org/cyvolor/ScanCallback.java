package org.cyvolor;

import java.util.List;

/**
 * <p>
 * Callbacks notified during the scanning process: scan item, progress
 * update and scan finished events.
 * </p>
 */
public interface ScanCallback {

    /**
     * Called when a scan item is reported
     *
     * @param path        path of the item
     * @param malwareInfo malware info
     * @param currentPath currently shown path
     */
    void onScanItem( String path, String malwareInfo, String currentPath );

    /**
     * Called when scan progress changes
     *
     * @param pCurScan     current progress in percent
     * @param pTotalSize    size reached at this progress
     */
    void onProgressUpdate( float pCurScan, long pTotalSize);

    /**
     * Called when scan finished
     *
     * @param pendingItems  pending items
     * @param scannedItems  scanned items
     * @param totalSize  total size
     * @param isAll      completion flag
     */
    void onScanFinished(List<Object> pendingItems, List<Object> scannedItems, long totalSize, boolean isAll);
}
