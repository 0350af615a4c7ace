/*
 * start installs a logging handler that wraps the process's earlier default handler, so crashes
 * are still handled as before. stop puts that earlier handler back.
 */
package org.cyvolor;

import android.content.Context;
import android.util.Log;

/**
 * Writes uncaught exceptions to the Android log, then hands them to the handler that was there
 * before.
 */
public final class CrashReporter {

    private static boolean started;
    private static Thread.UncaughtExceptionHandler previous;

    private CrashReporter() {
    }

    public static synchronized void start(Context context) {
        // The guard keeps a second start from capturing this reporter's own handler as previous,
        // which would chain it to itself.
        if (started) {
            return;
        }
        started = true;
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                Log.e("CrashReporter", "crash in thread " + thread.getName(), e);
                if (previous != null) {
                    previous.uncaughtException(thread, e);
                }
            }
        });
    }

    public static synchronized void stop(Context context) {
        if (started) {
            // Restores the handler found at start, even when that was null.
            Thread.setDefaultUncaughtExceptionHandler(previous);
            started = false;
        }
    }
}
