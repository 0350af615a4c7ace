/*
 * prepare clears the shared JunkManager result and starts one background producer per
 * JunkItem.Type, each writing into the queue of a fresh Scan, and the caller drains that queue
 * with nextItem until isFinished. Each producer closes its category with a done marker, even after
 * an exception or a stop, so five markers end a full run. pause and cancel share pauseLock with
 * Scan.go, the check made before each emit and each folder of the APK walk.
 */
package org.cyvolor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import mobi.caldador.booster.modules.whitelist.WhiteListActivity;

/**
 * The junk scan over external storage and the running apps. prepare starts one producer per
 * category; nextItem hands out what they find, and each category ends with a done marker.
 * pause holds the producers until getTotalSize(true) or cancel.
 */
public class JunkScanner {

    /**
     * Folders whose children are named by package; findResidual treats a child whose package is
     * not installed as leftover.
     */
    static final String[] APP_DIRS = {"Android/data", "Android/obb", "Android/media"};
    static final String[] AD_DIRS = {".adcache", "adcache", ".ads", ".adsdk"};

    private final Context context;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * paused is read and written only under this lock, where producers of the main scan wait in
     * Scan.go.
     */
    private final Object pauseLock = new Object();
    private boolean paused;
    /**
     * Starts as an empty non-main scan with no producers, so before the first prepare isFinished
     * is true and nextItem times out with null.
     */
    private volatile Scan current = new Scan(false);

    public JunkScanner(Context context) {
        this.context = context.getApplicationContext();
    }

    static File cacheDir(String packageName) {
        return new File(Environment.getExternalStorageDirectory(), "Android/data/" + packageName + "/cache");
    }

    public synchronized void prepare() {
        // Stopping the old scan wakes its paused producers; they finish into the old scan's queue,
        // so their late items and markers never reach the new one.
        stop(current);
        final Scan scan = new Scan(true);
        current = scan;
        // Cleared before any new producer starts, so the shared result begins empty for this run.
        JunkManager.getInstance().getResult().getItems().clear();
        for (final JunkItem.Type type : JunkItem.Type.values()) {
            // Incremented on this thread before the task is queued, so running cannot read zero
            // while a producer is still pending.
            scan.running.incrementAndGet();
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        scan(type, scan);
                    } finally {
                        // The marker is queued before running drops; the other order would let
                        // isFinished see no producers and an empty queue while a category's marker
                        // was still to come.
                        BaseJunkItem marker = new BaseJunkItem(context, type, null, null, null, 0, 0);
                        marker.done = true;
                        scan.queue.offer(marker);
                        scan.running.decrementAndGet();
                    }
                }
            });
        }
    }

    /** The next item found, or null if none came within half a second. */
    public JunkItem nextItem() {
        try {
            // null means only that nothing arrived in time, not that the scan is over; isFinished
            // tells that.
            return current.queue.poll(500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            return null;
        }
    }

    public boolean isFinished() {
        return current.running.get() == 0 && current.queue.isEmpty();
    }

    public void pause() {
        synchronized (pauseLock) {
            paused = true;
        }
    }

    public void cancel() {
        // Stopping first means the woken producers find stopped set and return instead of going
        // on.
        stop(current);
        synchronized (pauseLock) {
            paused = false;
            pauseLock.notifyAll();
        }
    }

    /** The selected junk on storage now, memory left out; resume ends a pause. */
    public long getTotalSize(boolean resume) {
        // A separate non-main scan runs the storage categories on the calling thread, so it
        // ignores pause and leaves JunkManager untouched; its items are built afresh with their
        // default checked state.
        Scan scan = new Scan(false);
        for (JunkItem.Type type : JunkItem.Type.values()) {
            if (type != JunkItem.Type.MEMORYJUNK) {
                scan(type, scan);
            }
        }
        if (resume) {
            synchronized (pauseLock) {
                paused = false;
                pauseLock.notifyAll();
            }
        }
        long size = 0;
        for (JunkItem item : scan.queue) {
            // Only checked items count: 10 MB of app cache plus a 5 MB APK whose app is not
            // installed (marked, so checked false) gives 10 MB.
            if (item.isChecked()) {
                size += item.getSize();
            }
        }
        return size;
    }

    /** The last result has been cleaned. */
    public void finishScan() {
        JunkManager.getInstance().getResult().getItems().clear();
    }

    public void refresh() {
        cancel();
        finishScan();
    }

    public void release() {
        cancel();
        // shutdownNow interrupts producers waiting in go, which marks their scan stopped;
        // afterwards prepare cannot run again, since the executor rejects new tasks.
        executor.shutdownNow();
    }

    /** The APK files the storage watcher has seen that install this package. */
    public List<JunkItem> findInstallJunk(String packageName) {
        List<JunkItem> items = new ArrayList<>();
        JunkDatabase.Table files = JunkDatabase.getInstance().getFileTable();
        for (ScanResultItem row : files.query(FileTypeResolver.APK)) {
            // Rows whose file is gone are deleted from the file table as they are met, so the
            // index trims itself on each call.
            if (!new File(row.getPath()).isFile()) {
                files.delete(row.getPath());
                continue;
            }
            MarkedJunkItem item = apkItem(row.getPath());
            // An unparsable APK yields a null package name and never matches; packageName itself
            // must not be null.
            if (packageName.equals(item.packageName)) {
                items.add(item);
            }
        }
        return items;
    }

    /** The folders left by this package, if it is no longer installed. */
    public List<JunkItem> findResidualJunk(String packageName) {
        return new ArrayList<JunkItem>(findResidual(packageName).values());
    }

    private void stop(Scan scan) {
        // stopped is volatile, so producers see it without the lock; notifyAll wakes any of them
        // waiting in go.
        scan.stopped = true;
        synchronized (pauseLock) {
            pauseLock.notifyAll();
        }
    }

    private void scan(JunkItem.Type type, Scan scan) {
        File root = Environment.getExternalStorageDirectory();
        switch (type) {
            case APPCACHE:
                for (String packageName : AppFilter.getPackages()) {
                    String path = cacheDir(packageName).getPath();
                    long size = SizeFormatter.getFileSize(path);
                    if (size > 0) {
                        scan.emit(new AppCacheItem(context, packageName, label(packageName), path, size));
                    }
                }
                // All temp files the watcher recorded in the cache table become one combined
                // APPCACHE item; rows whose file no longer exists are deleted on the way.
                FileJunkItem temp = new FileJunkItem(context);
                temp.type = JunkItem.Type.APPCACHE;
                JunkDatabase.Table cache = JunkDatabase.getInstance().getCacheTable();
                for (ScanResultItem row : cache.query(FileTypeResolver.TEMP)) {
                    if (new File(row.getPath()).isFile()) {
                        temp.addPath(row.getPath());
                    } else {
                        cache.delete(row.getPath());
                    }
                }
                if (!temp.getPaths().isEmpty()) {
                    scan.emit(temp);
                }
                break;
            case ADCACHE:
                for (String dir : AD_DIRS) {
                    File folder = new File(root, dir);
                    long size = SizeFormatter.getFileSize(folder.getPath());
                    if (folder.isDirectory() && size > 0) {
                        scan.emit(new BaseJunkItem(context, type, null, null, folder.getPath(), size, 0));
                    }
                }
                break;
            case OBSOLUTEAPK:
                findApks(root, scan);
                break;
            case RESIDUALJUNK:
                for (JunkItem item : findResidual(null).values()) {
                    scan.emit(item);
                }
                break;
            case MEMORYJUNK:
                Set<String> whiteList = WhiteListActivity.getWhiteList(context);
                Set<String> ignored = AppFilter.getIgnoredPackages();
                // Running apps come with their memory use; whitelisted, ignored and the excluded
                // package are left out.
                for (Map.Entry<String, Long> app : RunningApps.getMemoryUsage(context, false).entrySet()) {
                    String packageName = app.getKey();
                    if (!whiteList.contains(packageName) && !ignored.contains(packageName)
                            && !packageName.equals(AppFilter.getExcludedPackage(context))) {
                        scan.emit(new CleanItem(context, packageName, app.getValue()));
                    }
                }
                break;
            default:
                break;
        }
    }

    private void findApks(File dir, Scan scan) {
        File[] children = dir.listFiles();
        // go is checked once per folder, so a pause or stop during the walk takes effect at the
        // next folder or emit.
        if (children == null || !scan.go()) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                findApks(child, scan);
            } else if (FileTypeResolver.resolve(child.getName()) == FileTypeResolver.APK) {
                scan.emit(apkItem(child.getPath()));
            }
        }
    }

    /** An APK is junk when it is broken or its app is installed at the same or a newer version. */
    private MarkedJunkItem apkItem(String path) {
        PackageManager pm = context.getPackageManager();
        long size = new File(path).length();
        PackageInfo archive = pm.getPackageArchiveInfo(path, 0);
        // An unparsable archive becomes an unmarked item, so it is selected by default.
        if (archive == null) {
            return new MarkedJunkItem(context, null, null, path, size, false);
        }
        String label = archive.packageName;
        if (archive.applicationInfo != null) {
            // Pointing both source dirs at the archive lets loadLabel read the label from the APK
            // file itself.
            archive.applicationInfo.sourceDir = path;
            archive.applicationInfo.publicSourceDir = path;
            label = archive.applicationInfo.loadLabel(pm).toString();
        }
        boolean marked = true;
        try {
            // An installed version older than the archive keeps it marked, the same or a newer one
            // unmarks it, and a package that is not installed leaves the default true.
            marked = pm.getPackageInfo(archive.packageName, 0).versionCode < archive.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // not installed: kept unless the user picks it
        }
        return new MarkedJunkItem(context, archive.packageName, label, path, size, marked);
    }

    /** Folders under Android/data, obb and media of packages not installed, one item each. */
    private Map<String, BaseJunkItem> findResidual(String only) {
        Map<String, BaseJunkItem> items = new LinkedHashMap<>();
        for (String dir : APP_DIRS) {
            File[] children = new File(Environment.getExternalStorageDirectory(), dir).listFiles();
            if (children == null) {
                continue;
            }
            for (File child : children) {
                String packageName = child.getName();
                // Skips plain files, other packages when only is set, and any package that label
                // finds installed.
                if (!child.isDirectory() || (only != null && !only.equals(packageName)) || label(packageName) != null) {
                    continue;
                }
                // Merges a package's folders across the three roots: com.a with 3 MB under data
                // and 7 MB under obb becomes one item of 10 MB whose pathList gains the obb
                // folder.
                BaseJunkItem item = items.get(packageName);
                if (item == null) {
                    item = new BaseJunkItem(context, JunkItem.Type.RESIDUALJUNK, packageName, packageName, child.getPath(), 0, 0);
                    items.put(packageName, item);
                } else {
                    item.pathList.add(child.getPath());
                }
                item.size += SizeFormatter.getFileSize(child.getPath());
            }
        }
        return items;
    }

    /** The app's name, or null if it is not installed. */
    private String label(String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** One run of the producers; the main scan also fills JunkManager and honours pause. */
    private class Scan {
        final BlockingQueue<JunkItem> queue = new LinkedBlockingQueue<>();
        final AtomicInteger running = new AtomicInteger();
        final boolean main;
        volatile boolean stopped;

        Scan(boolean main) {
            this.main = main;
        }

        boolean go() {
            synchronized (pauseLock) {
                // Only the main scan waits, and only while paused and not stopped; an interrupt
                // ends the wait by marking the scan stopped.
                while (main && paused && !stopped) {
                    try {
                        pauseLock.wait();
                    } catch (InterruptedException e) {
                        stopped = true;
                    }
                }
            }
            return !stopped;
        }

        void emit(JunkItem item) {
            if (go()) {
                queue.offer(item);
                if (main) {
                    JunkManager.getInstance().getResult().getItems().add(item);
                }
            }
        }
    }
}
