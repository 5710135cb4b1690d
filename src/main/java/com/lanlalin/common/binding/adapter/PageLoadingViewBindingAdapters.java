package com.lanlalin.common.binding.adapter;

import android.view.View;

import com.lanlalin.common.widget.PageLoadingView;

/**
 * Binding adapter of PageLoadingView.
 */
public class PageLoadingViewBindingAdapters {

    /** Hidden while the list has items; otherwise loading, or the empty text once loaded empty. */
    public static void initPageLoadingView(PageLoadingView view, String emptyText, boolean hasData,
                                           boolean loading, boolean empty) {
        view.setVisibility(hasData ? View.GONE : View.VISIBLE);
        if (loading) {
            view.showLoading();
        } else if (empty) {
            view.showEmpty(emptyText);
        }
    }
}
