package org.cyvolor;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Named background executors. Each name has one thread, so its tasks run in order. */
public class TaskExecutors {

    private static final Map<String, Executor> EXECUTORS = new HashMap<>();

    public static synchronized Executor get(String name) {
        Executor executor = EXECUTORS.get(name);
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
            EXECUTORS.put(name, executor);
        }
        return executor;
    }
}
