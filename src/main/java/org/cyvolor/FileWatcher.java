/*
 * startWatching walks the tree from rootPath and puts one FolderObserver on each folder. Each
 * observer then adds the folders created or moved in below it, and reports files to the listener.
 * All observers share the observers map and the watching flag, guarded by this object's lock.
 * stopWatching ends every observer and empties the map, so a later startWatching walks the tree
 * again.
 */
package org.cyvolor;

import android.os.FileObserver;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Watches a folder and every folder below it, new ones included, and reports files that appear
 * or change. The kind tells what happened: CREATED, WRITTEN, MODIFIED or MOVED_IN.
 */
public class FileWatcher {

    /**
     * Reports created, fully written and moved-in files. Plain MODIFY events are left out.
     */
    public static final int DEFAULT_MASK = FileObserver.CREATE | FileObserver.CLOSE_WRITE | FileObserver.MOVED_TO;

    public static final int CREATED = 2;
    public static final int WRITTEN = 3;
    public static final int MODIFIED = 4;
    public static final int MOVED_IN = 5;

    public interface Listener {
        void onFileFound(File file, String path, int kind);
    }

    private final String rootPath;
    private final int mask;
    private final Map<String, FileObserver> observers = new HashMap<>();
    private Listener listener;
    private boolean watching;

    public FileWatcher(String rootPath, int mask) {
        this.rootPath = rootPath;
        this.mask = mask;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public synchronized void startWatching() {
        watching = true;
        watch(new File(rootPath));
    }

    public synchronized void stopWatching() {
        watching = false;
        for (FileObserver observer : observers.values()) {
            observer.stopWatching();
        }
        observers.clear();
    }

    private synchronized void watch(File dir) {
        // The map, keyed by path, stops a folder from being watched twice. The watching flag makes
        // any watch that arrives after stopWatching do nothing.
        if (!watching || !dir.isDirectory() || observers.containsKey(dir.getPath())) {
            return;
        }
        FileObserver observer = new FolderObserver(dir.getPath());
        observers.put(dir.getPath(), observer);
        observer.startWatching();
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                watch(child);
            }
        }
    }

    private class FolderObserver extends FileObserver {
        private final String dir;

        FolderObserver(String dir) {
            // CREATE and MOVED_TO are always added so new subfolders are followed. The mask check
            // in onEvent still reports only the kinds the caller asked for.
            super(dir, mask | FileObserver.CREATE | FileObserver.MOVED_TO);
            this.dir = dir;
        }

        @Override
        public void onEvent(int event, String name) {
            if (name == null) {
                return;
            }
            File file = new File(dir, name);
            // ALL_EVENTS strips the flag bits the platform sets on top of the event code.
            int what = event & FileObserver.ALL_EVENTS;
            if (file.isDirectory()) {
                if (what == FileObserver.CREATE || what == FileObserver.MOVED_TO) {
                    watch(file);
                }
                return;
            }
            // An event that maps to none of the four kinds gets 0 and is not reported. Example:
            // with DEFAULT_MASK, a file's CLOSE_WRITE becomes WRITTEN, while the CREATE observed
            // for that file is reported as CREATED.
            int kind = what == FileObserver.CREATE ? CREATED : what == FileObserver.CLOSE_WRITE ? WRITTEN
                    : what == FileObserver.MODIFY ? MODIFIED : what == FileObserver.MOVED_TO ? MOVED_IN : 0;
            if ((what & mask) != 0 && kind != 0 && listener != null) {
                listener.onFileFound(file, file.getPath(), kind);
            }
        }
    }
}
