package org.cyvolor;

/** Receives a BackgroundTask's result on the main thread. */
public interface ResultCallback<T> {
    void onResult(T result);
}
