package org.cyvolor;

/** Called on the main thread once a ThreadPool.runAsync task has finished. */
public interface MainThreadCallback {
    void onDone();
}
