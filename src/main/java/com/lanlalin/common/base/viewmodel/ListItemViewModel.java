/*
 * Pairs one list item with a context for binding; the constructor sets both public fields.
 */
package com.lanlalin.common.base.viewmodel;

import android.content.Context;

/**
 * View model of one list item.
 */
public class ListItemViewModel<T> extends ViewModel {

    public Context context;
    public T item;

    public ListItemViewModel(Context context, T item) {
        this.context = context;
        this.item = item;
    }

    public T getItem() {
        return item;
    }
}
