package org.cyvolor;

import java.util.concurrent.Executor;

/** The service's executors: notification checks and the storage watcher each run in order. */
public class ExecutorProvider {

    public static Executor getScanExecutor() {
        return TaskExecutors.get("scan");
    }

    public static Executor getStorageExecutor() {
        return TaskExecutors.get("storage");
    }
}
