package org.cyvolor;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;

/**
 * A value computed on ThreadPool and handed to the main thread. The callback is called even when
 * the work finished before onComplete was attached. A call that throws gives no result.
 */
public class BackgroundTask<T> {

    private boolean done;
    private T result;
    private ResultCallback<T> callback;

    public static <T> BackgroundTask<T> run(final Callable<T> callable) {
        final BackgroundTask<T> task = new BackgroundTask<>();
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.finish(callable.call());
                } catch (Exception e) {
                    Log.e("BackgroundTask", "task failed", e);
                }
            }
        });
        return task;
    }

    public synchronized BackgroundTask<T> onComplete(ResultCallback<T> callback) {
        this.callback = callback;
        deliver();
        return this;
    }

    private synchronized void finish(T value) {
        result = value;
        done = true;
        deliver();
    }

    private void deliver() {
        if (!done || callback == null) {
            return;
        }
        final ResultCallback<T> target = callback;
        final T value = result;
        callback = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onResult(value);
            }
        });
    }
}
