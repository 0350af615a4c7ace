package org.cyvolor;

import java.util.ArrayList;
import java.util.List;

/** A list of at most capacity recent items. */
public class BoundedList<E> {

    private final List<E> items;

    public BoundedList(int capacity) {
        items = new ArrayList<>(capacity);
    }

    public synchronized int size() {
        return items.size();
    }

    public synchronized E get(int index) {
        return items.get(index);
    }
}
