package org.cyvolor;

import java.util.ArrayList;
import java.util.List;

/** A list of at most capacity recent items. */
public class BoundedList<E> {

    private final int capacity;
    private final List<E> items = new ArrayList<>();

    public BoundedList(int capacity) {
        this.capacity = capacity;
    }

    public synchronized int size() {
        return Math.min(items.size(), capacity);
    }

    public synchronized E get(int index) {
        return items.get(index);
    }
}
