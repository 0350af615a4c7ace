package org.cyvolor;

/** Runs work off the main thread, on ThreadPool. */
public class ThreadUtil {

    public static void execute(Runnable task) {
        ThreadPool.execute(task);
    }
}
