package org.cyvolor;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared background threads. The pool grows as needed, so long-running workers (the
 * blurry-photo scan) don't hold back other work.
 */
public class ThreadPool {

    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        POOL.execute(task);
    }

    public static void execute(Runnable task, Executor executor) {
        executor.execute(task);
    }

    /** Runs the task in the background; whenDone then calls back on the main thread. */
    public static Async runAsync(final Runnable task) {
        return new Async(BackgroundTask.run(new Callable<Void>() {
            @Override
            public Void call() {
                task.run();
                return null;
            }
        }));
    }

    public static class Async {
        private final BackgroundTask<Void> task;

        Async(BackgroundTask<Void> task) {
            this.task = task;
        }

        public void whenDone(final MainThreadCallback callback) {
            task.onComplete(new ResultCallback<Void>() {
                @Override
                public void onResult(Void result) {
                    callback.onDone();
                }
            });
        }
    }
}
