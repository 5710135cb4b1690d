package com.lanlalin.common.widget.rv.msg;

import java.util.Collections;
import java.util.List;

/**
 * Sent on a list model's insert token: the list adds the items at the index (-1 = at the end).
 */
public class InsertMsg<T> {
    private final int index;
    private final List<T> items;

    private InsertMsg(int index, List<T> items) {
        this.index = index;
        this.items = items;
    }

    public static <T> InsertMsg<T> createFirst(T item) {
        return new InsertMsg<>(0, Collections.singletonList(item));
    }

    public static <T> InsertMsg<T> createEnd(List<T> items) {
        return new InsertMsg<>(-1, items);
    }

    public int getIndex() {
        return index;
    }

    public List<T> getItems() {
        return items;
    }
}
