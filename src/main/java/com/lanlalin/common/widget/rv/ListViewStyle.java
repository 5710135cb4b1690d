package com.lanlalin.common.widget.rv;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.lanlalin.common.BR;

/**
 * What a list shows besides its items: the text for an empty list, and whether it is loading.
 */
public class ListViewStyle extends BaseObservable {
    private final String emptyText;
    private boolean refreshing;

    public ListViewStyle(String emptyText) {
        this.emptyText = emptyText;
    }

    @Bindable
    public String getEmptyText() {
        return emptyText;
    }

    @Bindable
    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        notifyPropertyChanged(BR.refreshing);
    }
}
