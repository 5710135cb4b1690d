package com.lanlalin.common.widget.rv.msg;

/**
 * Sent on a list model's remove token: the list removes the item at the index.
 */
public class RemoveMsg {
    private final int index;

    private RemoveMsg(int index) {
        this.index = index;
    }

    public static RemoveMsg createIndex(int index) {
        return new RemoveMsg(index);
    }

    public int getIndex() {
        return index;
    }
}
