package org.cyvolor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Holds the result of the last junk scan until it is cleaned. */
public class JunkManager {

    private static final JunkManager INSTANCE = new JunkManager();
    private final Result result = new Result();

    public static JunkManager getInstance() {
        return INSTANCE;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        private final List<JunkItem> items = new CopyOnWriteArrayList<>();

        public List<JunkItem> getItems() {
            return items;
        }
    }
}
